/*
 * Holds typed references to the bill screen's root LinearLayout, its TabLayout and its ViewPager.
 * Static methods create the binding either by inflating the activity_bill layout or by attaching
 * to an already inflated view. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones, which do the work.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garribex.chat.R;

public abstract class ActivityBillBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount is the number of observables a subclass will watch; the three views are
     * kept as final fields for direct access.
     */
    protected ActivityBillBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootView, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Deprecated
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        return (ActivityBillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bill
                , null, false, _bindingComponent);
    }

    @Deprecated
    public static ActivityBillBinding bind(@NonNull View view, Object _bindingComponent) {
        return (ActivityBillBinding) bind(_bindingComponent, view, R.layout.activity_bill);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the resulting root
     * view itself.
     */
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters, and it receives the inflated tree only when attachToRoot is
     * true.
     */
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {

        return (ActivityBillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bill, root, attachToRoot, _bindingComponent);
    }

    /**
     * Attaches to a view that was already inflated from activity_bill, using the default
     * component.
     */
    public static ActivityBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
