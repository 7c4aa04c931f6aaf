package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;
import com.welmebex.wepay.net.bean.ResponseBean;

/**
 * Holds the views of item_transaction_rl plus one bindable Transaction; every view field is
 * non-null once bound.
 */
public abstract class ItemTransactionRlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView paymentType;

  /**
   * Written only through setData in the generated subclass; getData just returns it.
   */
  @Bindable
  protected ResponseBean.Transaction mData;

  protected ItemTransactionRlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, RelativeLayout bg, TextView cardNumber, TextView direction, TextView num,
      TextView paymentType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.bg = bg;
    this.cardNumber = cardNumber;
    this.direction = direction;
    this.num = num;
    this.paymentType = paymentType;
  }

  public abstract void setData(ResponseBean.Transaction data);

  public ResponseBean.Transaction getData() {
    return mData;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view itself.
   */
  public static ItemTransactionRlBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransactionRlBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The default-component overload above delegates here; the layout id ties this binding to
    // item_transaction_rl.
    return ViewDataBinding.<ItemTransactionRlBinding>inflateInternal(inflater, R.layout.item_transaction_rl, root, attachToRoot, component);
  }

  public static ItemTransactionRlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransactionRlBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so root layout params are not resolved.
    return ViewDataBinding.<ItemTransactionRlBinding>inflateInternal(inflater, R.layout.item_transaction_rl, null, false, component);
  }

  public static ItemTransactionRlBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransactionRlBinding bind(View view, Object component) {
    // The view must come from item_transaction_rl, or the cast fails.
    return (ItemTransactionRlBinding)bind(component, view, R.layout.item_transaction_rl);
  }
}
