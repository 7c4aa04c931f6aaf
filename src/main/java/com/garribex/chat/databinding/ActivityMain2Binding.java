/*
 * Keeps typed references to the views of the activity_main2 layout and to the MainModel bound to
 * it, and offers static factories that inflate that layout or wrap a view that is already
 * inflated. The inflate and bind overloads without a component pass the default binding component
 * on to the overloads that take one, and those create the concrete binding through
 * ViewDataBinding. A subclass supplies setData, which stores the model in mData and schedules a
 * rebind. getData reads the same field back.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;
import com.welmebex.wepay.ui.viewModel.MainModel;

public abstract class ActivityMain2Binding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor from the object the subclass
   * passes in, so it can be read as soon as inflate or bind returns.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llBill;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button send;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView withdraw;

  @Bindable
  protected MainModel mData;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * tracking. The view arguments are stored in the public fields of the same names.
   */
  protected ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout llBill, LinearLayout llHead, LinearLayout llRecharge,
      TextView recharge, RelativeLayout rlAccount, RelativeLayout rlCard,
      RelativeLayout rlSettings, NestedScrollView rootView, Button send, Toolbar toolbar,
      ImageView toolbarBack, TextView withdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.llBill = llBill;
    this.llHead = llHead;
    this.llRecharge = llRecharge;
    this.recharge = recharge;
    this.rlAccount = rlAccount;
    this.rlCard = rlCard;
    this.rlSettings = rlSettings;
    this.rootView = rootView;
    this.send = send;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.withdraw = withdraw;
  }

  /**
   * An implementation stores the model and requests a rebind rather than updating the views at
   * once. Null is accepted.
   */
  public abstract void setData(@Nullable MainModel data);

  @Nullable
  public MainModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_main2 and adds it to root only when attachToRoot is true.
    // Otherwise root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned binding's root is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, null, false, component);
  }

  public static ActivityMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMain2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_main2, because bind picks the
    // binding class by that layout id.
    return (ActivityMain2Binding)bind(component, view, R.layout.activity_main2);
  }
}
