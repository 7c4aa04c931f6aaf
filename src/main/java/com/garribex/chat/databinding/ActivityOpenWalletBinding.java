/*
 * Declares the binding base for activity_open_wallet: one public final field per view with an id,
 * and a bindable OpenWalletModel. The static factories all end in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_open_wallet, so the concrete class returned is whichever one
 * DataBindingUtil maps to that layout. setData is abstract, leaving a subclass to store the model
 * and schedule the rebind. getData only reads the stored field.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;
import com.welmebex.wepay.ui.viewModel.OpenWalletModel;

/**
 * Base binding for activity_open_wallet: the form's rows, the profession spinner and the add button.
 */
public abstract class ActivityOpenWalletBinding extends ViewDataBinding {
    @NonNull
    public final Button add;
    @NonNull
    public final RelativeLayout mark;
    @NonNull
    public final RelativeLayout rlCard;
    @NonNull
    public final RelativeLayout rlName;
    @NonNull
    public final RelativeLayout rlNick;
    @NonNull
    public final RelativeLayout rlPhone;
    @NonNull
    public final RelativeLayout rlProfession;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Spinner spinner;
    @Bindable
    protected OpenWalletModel mData;

    protected ActivityOpenWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button add, RelativeLayout mark, RelativeLayout rlCard, RelativeLayout rlName, RelativeLayout rlNick, RelativeLayout rlPhone, RelativeLayout rlProfession, ConstraintLayout rootView, Spinner spinner
    ) {
        // _localFieldCount sizes the base class's table of watched observables; the views are
        // stored as they are passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.mark = mark;
        this.rlCard = rlCard;
        this.rlName = rlName;
        this.rlNick = rlNick;
        this.rlPhone = rlPhone;
        this.rlProfession = rlProfession;
        this.rootView = rootView;
        this.spinner = spinner;
    }

    public abstract void setData(@Nullable OpenWalletModel Data);

    @Nullable
    public OpenWalletModel getData() {
        return mData;
    }

    @NonNull
    public static ActivityOpenWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true, the inflated view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOpenWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and builds the binding mapped to that id.
        return ViewDataBinding.<ActivityOpenWalletBinding>inflateInternal(inflater, R.layout.activity_open_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOpenWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters from XML are dropped.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOpenWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOpenWalletBinding>inflateInternal(inflater, R.layout.activity_open_wallet, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_open_wallet; bind builds the binding from
     * that view.
     */
    public static ActivityOpenWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the binding mapped to this layout is an
        // ActivityOpenWalletBinding.
        return (ActivityOpenWalletBinding) bind(component, view, R.layout.activity_open_wallet);
    }
}
