/*
 * Declares the binding base for activity_start: typed fields for its text view and root, and a
 * bindable StartModel. Each static inflate or bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_start. When no component is
 * passed, DataBindingUtil's default component is used. setData is abstract, so a subclass decides
 * how the model reaches the views; getData returns whatever was last stored.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;
import com.welmebex.wepay.ui.viewModel.StartModel;

/**
 * Base binding for activity_start: the page the wallet opens on while it finds out whether the user has a wallet.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Stored by setData and returned by getData; null until set.
     */
    @Bindable
    protected StartModel mData;

    protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView content, ConstraintLayout rootView
    ) {
        // _localFieldCount tells the base class how many observables the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.rootView = rootView;
    }

    public abstract void setData(@Nullable StartModel Data);

    @Nullable
    public StartModel getData() {
        return mData;
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout parameters from XML are dropped.
        return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_start.
     */
    public static ActivityStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityStartBinding) bind(component, view, R.layout.activity_start);
    }
}
