/*
 * Declares the ending screen's binding: typed fields for its thirteen views plus a StartModel
 * variable held in mData. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with the activity_ending layout. The overloads without a
 * component supply DataBindingUtil's default component. Storing the model is left to setData in
 * the subclass, and getData reads it back.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;
import com.welmebex.wepay.ui.viewModel.StartModel;

public abstract class ActivityEndingBinding extends ViewDataBinding {
    @Bindable
    protected StartModel mData;
    public final TextView amount;
    public final TextView amount1;
    public final TextView content;
    public final Button finish;
    public final ImageView iv;
    public final TextView payWay;
    public final RelativeLayout rl;
    public final RelativeLayout rlAmount;
    public final RelativeLayout rlPayWay;
    public final ConstraintLayout rootView;
    public final TextView time;
    public final TextView tvAmount;
    public final View view;

    /**
     * The views arrive in the same order as the fields, already cast by the subclass from its
     * bindings array.
     */
    protected ActivityEndingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView amount, TextView amount1, TextView content, Button finish, ImageView iv
            , TextView payWay, RelativeLayout rl, RelativeLayout rlAmount, RelativeLayout rlPayWay
            , ConstraintLayout rootView, TextView time, TextView tvAmount, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.amount1 = amount1;
        this.content = content;
        this.finish = finish;
        this.iv = iv;
        this.payWay = payWay;
        this.rl = rl;
        this.rlAmount = rlAmount;
        this.rlPayWay = rlPayWay;
        this.rootView = rootView;
        this.time = time;
        this.tvAmount = tvAmount;
        this.view = view;
    }

    @Deprecated
    public static ActivityEndingBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        return (ActivityEndingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ending
                , null, false, _bindingComponent);
    }

    @Deprecated
    public static ActivityEndingBinding bind(@NonNull View view, Object _bindingComponent) {
        return (ActivityEndingBinding) bind(_bindingComponent, view, R.layout.activity_ending);
    }

    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    public static ActivityEndingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEndingBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the inflated tree is not added to root; root then only supplies
     * layout parameters.
     */
    @Deprecated
    public static ActivityEndingBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {

        return (ActivityEndingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ending, root, attachToRoot, _bindingComponent);
    }

    public static ActivityEndingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each subclass decides what storing a new model involves, for example whether it also
     * schedules a rebind.
     */
    public abstract void setData(@Nullable StartModel Data);

    /**
     * Returns whatever setData last stored, or null before the first call.
     */
    public StartModel getData() {
        return mData;
    }
}
