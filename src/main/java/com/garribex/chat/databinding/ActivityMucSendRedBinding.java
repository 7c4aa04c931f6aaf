/*
 * Keeps typed references to the views of the activity_muc_send_red layout and offers static
 * factories that inflate that layout or attach to a view that is already inflated. It declares no
 * bound variable, so it only gives direct access to the layout's views, among them an EditText, a
 * RecyclerView, a SideBar, several TextViews and a MergerStatus. The overloads without a component
 * pass the default binding component to the ones that take it, and those build the concrete
 * binding through ViewDataBinding.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.chat.R;
import com.garribex.chat.sortlist.SideBar;
import com.garribex.chat.view.MergerStatus;

public abstract class ActivityMucSendRedBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it can be read as soon as inflate or
   * bind returns.
   */
  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MergerStatus mergerStatus;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchRl;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Declared only as View, so a caller needing a more specific type must cast it.
   */
  @NonNull
  public final View view;

  /**
   * _localFieldCount is passed straight to the base class, which reserves that many observable
   * slots. The views are stored in the fields of the same names.
   */
  protected ActivityMucSendRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleLeft, RecyclerView listView, MergerStatus mergerStatus,
      RelativeLayout rlContent, LinearLayout rootView, EditText searchEt, LinearLayout searchRl,
      SideBar sidebar, TextView textDialog, TextView tvTitleCenter, TextView tvTitleRight,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleLeft = ivTitleLeft;
    this.listView = listView;
    this.mergerStatus = mergerStatus;
    this.rlContent = rlContent;
    this.rootView = rootView;
    this.searchEt = searchEt;
    this.searchRl = searchRl;
    this.sidebar = sidebar;
    this.textDialog = textDialog;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleRight = tvTitleRight;
    this.view = view;
  }

  @NonNull
  public static ActivityMucSendRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses root for layout parameters and adds the inflated view to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMucSendRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMucSendRedBinding>inflateInternal(inflater, R.layout.activity_muc_send_red, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMucSendRedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes are not turned into layout
    // parameters until the view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMucSendRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMucSendRedBinding>inflateInternal(inflater, R.layout.activity_muc_send_red, null, false, component);
  }

  public static ActivityMucSendRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMucSendRedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from activity_muc_send_red, because bind
    // picks the binding class by that layout id.
    return (ActivityMucSendRedBinding)bind(component, view, R.layout.activity_muc_send_red);
  }
}
