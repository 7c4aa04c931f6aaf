/*
 * Abstract data binding for the activity_recharge layout: it holds the views the layout gives ids
 * to and the bound RechargeModel, and offers static factories that inflate the layout or bind an
 * existing view. A subclass implements setData and the binding logic; the factories return it
 * through the base class lookup by layout id.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.welmebex.wepay.ui.viewModel.RechargeModel;

public abstract class ActivityRechargeBinding extends ViewDataBinding {

    // 布局的 root
    @NonNull
    public final ConstraintLayout rootView;
    // 充值金额
    @NonNull
    public final AppCompatEditText amount;
    // 卡片
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Button add;
    @NonNull
    public final TextView tv;
    // 充值金额符号
    @NonNull
    public final TextView tvSymbol;
    /**
     * Set through the subclass's setData and read back by getData; null while no model is bound.
     */
    @Bindable
    protected RechargeModel mData;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the view
     * arguments come from that subclass's mapped bindings array.
     */
    protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button add, AppCompatEditText amount, CardView cardView, ConstraintLayout rootView, TextView tv, TextView tvSymbol
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.amount = amount;
        this.cardView = cardView;
        this.rootView = rootView;
        this.tv = tv;
        this.tvSymbol = tvSymbol;
    }

    public abstract void setData(@Nullable RechargeModel Data);

    @Nullable
    public RechargeModel getData() {
        return mData;
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller places the returned root view
        // itself, for example with setContentView.
        return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
    }

    /**
     * For a view already inflated from activity_recharge; the default component is used.
     */
    public static ActivityRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding class to create for the view.
        return (ActivityRechargeBinding) bind(component, view, R.layout.activity_recharge);
    }
}
