/*
 * Binding for the acctivity_select_friend layout, exposing its root LinearLayout and a ListView.
 * The inflate overloads build the views and the binding together, optionally under a parent, and
 * bind wraps a tree that is already inflated. Each passes this layout's id to ViewDataBinding,
 * using DataBindingUtil's default component unless one is given.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;

public abstract class AcctivitySelectFriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView selectFriendRv;

  /**
   * Both views come already resolved from a subclass and are stored in final fields, so a binding
   * never points at different views later.
   */
  protected AcctivitySelectFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView, ListView selectFriendRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.selectFriendRv = selectFriendRv;
  }

  @NonNull
  public static AcctivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. With attachToRoot true, the inflated root is added to root and
    // root's layout parameters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcctivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcctivitySelectFriendBinding>inflateInternal(inflater, R.layout.acctivity_select_friend, root, attachToRoot, component);
  }

  @NonNull
  public static AcctivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcctivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root stays detached until a caller adds it.
    return ViewDataBinding.<AcctivitySelectFriendBinding>inflateInternal(inflater, R.layout.acctivity_select_friend, null, false, component);
  }

  public static AcctivitySelectFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcctivitySelectFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library builds; the cast assumes it is this type.
    return (AcctivitySelectFriendBinding)bind(component, view, R.layout.acctivity_select_friend);
  }
}
