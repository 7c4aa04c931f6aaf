/*
 * Declares the view fields and the AccountModel variable shared by bindings of the
 * activity_account layout, and leaves setData to the concrete subclass. The static inflate methods
 * build a binding from that layout through ViewDataBinding.inflateInternal, and bind attaches one
 * to a view already inflated from it. The overloads that take no component use the default one
 * from DataBindingUtil.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;

public abstract class ActivityAccountBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout auth;
    @NonNull
    public final ImageView authStatus;
    @NonNull
    public final RelativeLayout mark;
    @NonNull
    public final RelativeLayout rlCard;
    @NonNull
    public final RelativeLayout rlName;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView status;
    @NonNull
    public final View view;
    // variables
    @Bindable
    protected com.welmebex.wepay.ui.viewModel.AccountModel mData;
    /**
     * _localFieldCount tells the base class how many observable fields the concrete binding will
     * register; each view argument is stored in the public field of the same name.
     */
    protected ActivityAccountBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout auth,
        ImageView authStatus, RelativeLayout mark,
        RelativeLayout rlCard, RelativeLayout rlName,
        ConstraintLayout rootView, ImageView status,
        View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auth = auth;
        this.authStatus = authStatus;
        this.mark = mark;
        this.rlCard = rlCard;
        this.rlName = rlName;
        this.rootView = rootView;
        this.status = status;
        this.view = view;
    }

    public abstract void setData(@Nullable com.welmebex.wepay.ui.viewModel.AccountModel Data);

    @Nullable
    public com.welmebex.wepay.ui.viewModel.AccountModel getData() {
        return mData;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
    }
    public static ActivityAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the activity_account layout id so the base class builds the binding for that
        // layout, then casts the result.
        return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
    }
}
