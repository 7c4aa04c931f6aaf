/*
 * Binding for the activity_accept layout: it holds typed references to two RelativeLayouts, a
 * ConstraintLayout root, a send Button and a plain View, plus a bindable AcceptModel slot. The
 * views are fixed at construction. The model is supplied afterwards through setData, which a
 * subclass implements, and is read back through getData. Inflation and binding go through
 * ViewDataBinding with this layout's id, using the default component unless one is passed.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;
import com.welmebex.wepay.ui.viewModel.AcceptModel;

public abstract class ActivityAcceptBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout requestId;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button send;

  @NonNull
  public final View view;

  @Bindable
  protected AcceptModel mData;

  protected ActivityAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout requestId, RelativeLayout rlWallet, ConstraintLayout rootView, Button send,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requestId = requestId;
    this.rlWallet = rlWallet;
    this.rootView = rootView;
    this.send = send;
    this.view = view;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and which views it
   * refreshes; null is accepted.
   */
  public abstract void setData(@Nullable AcceptModel data);

  @Nullable
  public AcceptModel getData() {
    // Returns the same model object the binding holds, without making a copy.
    return mData;
  }

  @NonNull
  public static ActivityAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAcceptBinding>inflateInternal(inflater, R.layout.activity_accept, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and no attach.
    return ViewDataBinding.<ActivityAcceptBinding>inflateInternal(inflater, R.layout.activity_accept, null, false, component);
  }

  public static ActivityAcceptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAcceptBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding; the cast assumes it is this type.
    return (ActivityAcceptBinding)bind(component, view, R.layout.activity_accept);
  }
}
