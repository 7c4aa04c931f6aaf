/*
 * Holds typed references to the views of the acctivity_business_circle_search layout, so callers
 * reach the search field, filter rows, user lists and pull-to-refresh list without looking them up
 * by id. Each field is final and is set once in the constructor from views that a subclass
 * resolves. The static inflate methods build the view tree and the binding together, while bind
 * wraps a tree that is already inflated. Both routes go through ViewDataBinding with this layout's
 * resource id, and the overloads that take no component pass DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garribex.chat.R;

public abstract class AcctivityBusinessCircleSearchBinding extends ViewDataBinding {
  /**
   * Root of the layout; the Impl fills it from slot 0 of its bindings array, the slot kept for the
   * root view.
   */
  @NonNull
  public final LinearLayout activityBusinessLl;

  @NonNull
  public final RelativeLayout addressBookLl;

  /**
   * Typed as the pull-to-refresh library's list view rather than a plain ListView, so its own
   * methods are reachable without a cast.
   */
  @NonNull
  public final PullToRefreshListView discoverListview;

  @NonNull
  public final LinearLayout filterConditionLl;

  @NonNull
  public final LinearLayout filterConditionPeopleLl;

  @NonNull
  public final TextView filterConditionPeopleTv;

  @NonNull
  public final LinearLayout filterConditionTimeLl;

  @NonNull
  public final TextView filterConditionTimeTv;

  @NonNull
  public final View filterConditionTimeV;

  @NonNull
  public final ConstraintLayout horizontalUserCl;

  @NonNull
  public final RecyclerView horizontalUserRv;

  @NonNull
  public final TextView horizontalUserTv;

  @NonNull
  public final View horizontalUserV;

  @NonNull
  public final TextView loadFragment;

  @NonNull
  public final TextView placeholderV;

  @NonNull
  public final ConstraintLayout searchBusinessCircleCl;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchEditDelete;

  @NonNull
  public final ConstraintLayout searchUserCl;

  @NonNull
  public final ConstraintLayout searchUserContentCl;

  @NonNull
  public final ImageView searchUserIv;

  @NonNull
  public final RecyclerView searchUserRl;

  @NonNull
  public final TextView searchUserTv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Takes the views in field order, which is alphabetical by name and not their order in the
   * layout. A subclass must pass them in exactly this order, since many share a type and a swapped
   * pair would still compile.
   */
  protected AcctivityBusinessCircleSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBusinessLl, RelativeLayout addressBookLl,
      PullToRefreshListView discoverListview, LinearLayout filterConditionLl,
      LinearLayout filterConditionPeopleLl, TextView filterConditionPeopleTv,
      LinearLayout filterConditionTimeLl, TextView filterConditionTimeTv, View filterConditionTimeV,
      ConstraintLayout horizontalUserCl, RecyclerView horizontalUserRv, TextView horizontalUserTv,
      View horizontalUserV, TextView loadFragment, TextView placeholderV,
      ConstraintLayout searchBusinessCircleCl, EditText searchEdit, ImageView searchEditDelete,
      ConstraintLayout searchUserCl, ConstraintLayout searchUserContentCl, ImageView searchUserIv,
      RecyclerView searchUserRl, TextView searchUserTv, TextView tvCancel) {
    // _localFieldCount tells ViewDataBinding how many observed fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBusinessLl = activityBusinessLl;
    this.addressBookLl = addressBookLl;
    this.discoverListview = discoverListview;
    this.filterConditionLl = filterConditionLl;
    this.filterConditionPeopleLl = filterConditionPeopleLl;
    this.filterConditionPeopleTv = filterConditionPeopleTv;
    this.filterConditionTimeLl = filterConditionTimeLl;
    this.filterConditionTimeTv = filterConditionTimeTv;
    this.filterConditionTimeV = filterConditionTimeV;
    this.horizontalUserCl = horizontalUserCl;
    this.horizontalUserRv = horizontalUserRv;
    this.horizontalUserTv = horizontalUserTv;
    this.horizontalUserV = horizontalUserV;
    this.loadFragment = loadFragment;
    this.placeholderV = placeholderV;
    this.searchBusinessCircleCl = searchBusinessCircleCl;
    this.searchEdit = searchEdit;
    this.searchEditDelete = searchEditDelete;
    this.searchUserCl = searchUserCl;
    this.searchUserContentCl = searchUserContentCl;
    this.searchUserIv = searchUserIv;
    this.searchUserRl = searchUserRl;
    this.searchUserTv = searchUserTv;
    this.tvCancel = tvCancel;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only supplies layout
   * parameters and the returned root is not added to it.
   */
  @NonNull
  public static AcctivityBusinessCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcctivityBusinessCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding, which inflates it and creates that layout's binding;
    // the type argument only fixes the declared return type.
    return ViewDataBinding.<AcctivityBusinessCircleSearchBinding>inflateInternal(inflater, R.layout.acctivity_business_circle_search, root, attachToRoot, component);
  }

  @NonNull
  public static AcctivityBusinessCircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it delegates with no root and no attach, so the new root has no parent
    // layout parameters until a caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcctivityBusinessCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcctivityBusinessCircleSearchBinding>inflateInternal(inflater, R.layout.acctivity_business_circle_search, null, false, component);
  }

  /**
   * For a tree inflated elsewhere; the view must be the root of this layout, and the result is
   * cast to this type.
   */
  public static AcctivityBusinessCircleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcctivityBusinessCircleSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is created for the view, and the cast holds only when
    // that binding is of this type.
    return (AcctivityBusinessCircleSearchBinding)bind(component, view, R.layout.acctivity_business_circle_search);
  }
}
