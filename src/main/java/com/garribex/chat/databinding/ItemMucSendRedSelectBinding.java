/*
 * Abstract binding for the item_muc_send_red_select layout. It holds the layout's avatar, category
 * title, check box, head area, root and two name text views, plus the MucSendRedSelectBean they
 * display. Subclasses implement setMucSendRedSelectBean to store the bean and schedule a rebind.
 * The static inflate and bind methods build the concrete binding through ViewDataBinding, using
 * the default component or a given one.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;
import com.garribex.chat.bean.MucSendRedSelectBean;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemMucSendRedSelectBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImg;

  @NonNull
  public final TextView catagoryTitle;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout headArea;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userRemarkNameTv;

  /**
   * Changed only through setMucSendRedSelectBean; null until then, and getMucSendRedSelectBean
   * returns it as is.
   */
  @Bindable
  protected MucSendRedSelectBean mMucSendRedSelectBean;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the views come from its
   * bindings array and the final fields never change afterwards.
   */
  protected ItemMucSendRedSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImg, TextView catagoryTitle, CheckBox checkBox, FrameLayout headArea,
      LinearLayout rootView, TextView userNameTv, TextView userRemarkNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImg = avatarImg;
    this.catagoryTitle = catagoryTitle;
    this.checkBox = checkBox;
    this.headArea = headArea;
    this.rootView = rootView;
    this.userNameTv = userNameTv;
    this.userRemarkNameTv = userRemarkNameTv;
  }

  /**
   * Implementations store the bean, mark it dirty and request a rebind; in the implementation
   * shown, passing null unchecks the box and clears the name.
   */
  public abstract void setMucSendRedSelectBean(@Nullable MucSendRedSelectBean mucSendRedSelectBean);

  @Nullable
  public MucSendRedSelectBean getMucSendRedSelectBean() {
    return mMucSendRedSelectBean;
  }

  @NonNull
  public static ItemMucSendRedSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMucSendRedSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_muc_send_red_select, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMucSendRedSelectBinding>inflateInternal(inflater, R.layout.item_muc_send_red_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMucSendRedSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMucSendRedSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<ItemMucSendRedSelectBinding>inflateInternal(inflater, R.layout.item_muc_send_red_select, null, false, component);
  }

  public static ItemMucSendRedSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMucSendRedSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_muc_send_red_select.
    return (ItemMucSendRedSelectBinding)bind(component, view, R.layout.item_muc_send_red_select);
  }
}
