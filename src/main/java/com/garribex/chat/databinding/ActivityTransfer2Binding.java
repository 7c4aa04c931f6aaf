/*
 * Declares the binding base for activity_transfer2: a public final field per view with an id, and
 * a bindable TransferModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_transfer2. When no component is
 * passed, DataBindingUtil's default component is used. setData is abstract, so a subclass decides
 * how the model reaches the views; getData returns the last model stored.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;
import com.welmebex.wepay.ui.viewModel.TransferModel;

/**
 * Base binding for activity_transfer2: the receiver's row, the amount card and the add button.
 */
public abstract class ActivityTransfer2Binding extends ViewDataBinding {
    @NonNull
    public final Button add;
    @NonNull
    public final AppCompatEditText amount;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout rlTargetWalletId;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvReceiver;
    @NonNull
    public final TextView tvSymbol;
    @Bindable
    protected TransferModel mData;

    protected ActivityTransfer2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , Button add, AppCompatEditText amount, CardView cardView, RelativeLayout rlTargetWalletId, ConstraintLayout rootView, TextView tv, TextView tvReceiver, TextView tvSymbol
    ) {
        // _localFieldCount sizes the base class's table of watched observables; the views are
        // stored as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.amount = amount;
        this.cardView = cardView;
        this.rlTargetWalletId = rlTargetWalletId;
        this.rootView = rootView;
        this.tv = tv;
        this.tvReceiver = tvReceiver;
        this.tvSymbol = tvSymbol;
    }

    public abstract void setData(@Nullable TransferModel Data);

    @Nullable
    public TransferModel getData() {
        return mData;
    }

    @NonNull
    public static ActivityTransfer2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransfer2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and builds the binding mapped to that id.
        return ViewDataBinding.<ActivityTransfer2Binding>inflateInternal(inflater, R.layout.activity_transfer2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTransfer2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from XML are dropped.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransfer2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTransfer2Binding>inflateInternal(inflater, R.layout.activity_transfer2, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_transfer2.
     */
    public static ActivityTransfer2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTransfer2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding mapped to this layout extends
        // ActivityTransfer2Binding.
        return (ActivityTransfer2Binding) bind(component, view, R.layout.activity_transfer2);
    }
}
