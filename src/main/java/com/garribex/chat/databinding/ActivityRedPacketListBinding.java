/*
 * Gives typed access to the views of activity_red_packet_list and creates or attaches a binding
 * for that layout. Every inflate overload and bind ends in a ViewDataBinding call with this layout
 * id, using the default component when none is passed. The view fields are final and are set once
 * in the protected constructor.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;

public abstract class ActivityRedPacketListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlLuck;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * _localFieldCount is how many observable fields the binding may register; the views arrive
   * already located in the inflated hierarchy.
   */
  protected ActivityRedPacketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlLuck, RelativeLayout rlNormal, RelativeLayout rlOne,
      ConstraintLayout rootView, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLuck = rlLuck;
    this.rlNormal = rlNormal;
    this.rlOne = rlOne;
    this.rootView = rootView;
    this.view = view;
    this.view2 = view2;
  }

  @NonNull
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_red_packet_list and returns its binding; when attachToRoot is true, the
    // new views are added to root.
    return ViewDataBinding.<ActivityRedPacketListBinding>inflateInternal(inflater, R.layout.activity_red_packet_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the views are not attached to anything.
    return ViewDataBinding.<ActivityRedPacketListBinding>inflateInternal(inflater, R.layout.activity_red_packet_list, null, false, component);
  }

  public static ActivityRedPacketListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from activity_red_packet_list.
    return (ActivityRedPacketListBinding)bind(component, view, R.layout.activity_red_packet_list);
  }
}
