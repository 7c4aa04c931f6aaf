/*
 * Abstract binding for the withdraw layout. It exposes that layout's views as final fields and
 * holds the WithdrawModel as the bindable data property. The static inflate and bind methods all
 * resolve R.layout.activity_withdraw through ViewDataBinding, and a concrete subclass supplies
 * setData and the view lookup.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText amount;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView tv;

  @NonNull
  public final android.widget.TextView tvSymbol;

  @NonNull
  public final android.widget.Button withdraw;

  /**
   * Holds the current model. The subclass stores it in setData, and getData returns it.
   */
  @Bindable
  protected com.welmebex.wepay.ui.viewModel.WithdrawModel mData;

  /**
   * _localFieldCount is the number of observable registration slots the subclass will use. The
   * views arrive already located by the subclass.
   */
  protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText amount,
      androidx.cardview.widget.CardView cardView,
      androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView tv,
      android.widget.TextView tvSymbol, android.widget.Button withdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.cardView = cardView;
    this.rootView = rootView;
    this.tv = tv;
    this.tvSymbol = tvSymbol;
    this.withdraw = withdraw;
  }

  public abstract void setData(@Nullable com.welmebex.wepay.ui.viewModel.WithdrawModel Data);

  @Nullable
  public com.welmebex.wepay.ui.viewModel.WithdrawModel getData() {
    return mData;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_withdraw, using the default component.
   */
  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
