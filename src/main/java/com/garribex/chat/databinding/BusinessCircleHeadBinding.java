/*
 * Abstract binding for the business_circle_head layout that exposes its root RelativeLayout, with
 * static methods that inflate the layout or bind an existing view; the overloads without a
 * component take DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;

public abstract class BusinessCircleHeadBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootView;

  protected BusinessCircleHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Holds the RelativeLayout handed in by the subclass constructor.
    this.rootView = rootView;
  }

  @NonNull
  public static BusinessCircleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessCircleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.business_circle_head into root, attaching it only when
    // attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<BusinessCircleHeadBinding>inflateInternal(inflater, R.layout.business_circle_head, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessCircleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessCircleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<BusinessCircleHeadBinding>inflateInternal(inflater, R.layout.business_circle_head, null, false, component);
  }

  public static BusinessCircleHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessCircleHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from business_circle_head.
    return (BusinessCircleHeadBinding)bind(component, view, R.layout.business_circle_head);
  }
}
