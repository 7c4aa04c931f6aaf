/*
 * Gives typed access to the views of activity_red_packets, among them a toolbar, text fields for
 * name, amount and count, an image, and a tab layout with a view pager. It also offers inflate and
 * bind factories for that layout. Each factory hands the layout id to ViewDataBinding and uses the
 * default component when none is given. The view fields are final and are assigned once in the
 * protected constructor.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garribex.chat.R;

public abstract class ActivityRedPacketsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views are passed already found; this constructor only stores them and forwards
   * _localFieldCount to ViewDataBinding.
   */
  protected ActivityRedPacketsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView count, ImageView image, TextView name, LinearLayout rootView,
      TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.count = count;
    this.image = image;
    this.name = name;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityRedPacketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_red_packets and returns its binding; when attachToRoot is true, the views
    // are added to root.
    return ViewDataBinding.<ActivityRedPacketsBinding>inflateInternal(inflater, R.layout.activity_red_packets, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedPacketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityRedPacketsBinding>inflateInternal(inflater, R.layout.activity_red_packets, null, false, component);
  }

  public static ActivityRedPacketsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from activity_red_packets.
    return (ActivityRedPacketsBinding)bind(component, view, R.layout.activity_red_packets);
  }
}
