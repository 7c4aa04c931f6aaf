/*
 * Declares the binding base for activity_transaction_detail: a typed field for the root and a
 * bindable transaction. All static inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or bind with that layout's id. They use DataBindingUtil's
 * default component unless one is passed. setData is abstract; getData returns the last
 * transaction stored, or null.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;
import com.welmebex.wepay.net.bean.ResponseBean;

/**
 * Base binding for activity_transaction_detail: one transaction of the bill, field by field.
 */
public abstract class ActivityTransactionDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Stored by setData and read by getData; null until set.
     */
    @Bindable
    protected ResponseBean.Transaction mData;

    protected ActivityTransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootView
    ) {
        // _localFieldCount tells the base class how many observables a subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    public abstract void setData(@Nullable ResponseBean.Transaction Data);

    @Nullable
    public ResponseBean.Transaction getData() {
        return mData;
    }

    @NonNull
    public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTransactionDetailBinding>inflateInternal(inflater, R.layout.activity_transaction_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout parameters from XML are dropped.
        return ViewDataBinding.<ActivityTransactionDetailBinding>inflateInternal(inflater, R.layout.activity_transaction_detail, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_transaction_detail.
     */
    public static ActivityTransactionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTransactionDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds when the binding mapped to this layout extends
        // ActivityTransactionDetailBinding.
        return (ActivityTransactionDetailBinding) bind(component, view, R.layout.activity_transaction_detail);
    }
}
