/*
 * Holds the views of the red packet details layout: two rows, a send button, a plain view and the
 * root constraint layout. It also keeps a bindable AcceptModel whose setter a subclass supplies.
 * Its inflate and bind factories work like those of the red packet binding but use
 * R.layout.activity_red_packet_details.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;
import com.welmebex.wepay.ui.viewModel.AcceptModel;

public abstract class ActivityRedPacketDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout requestId;
    @NonNull
    public final RelativeLayout rlWallet;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final Button send;
    @NonNull
    public final View view;
    /**
     * Model last passed to setData; getData returns null before any call.
     */
    @Bindable
    protected AcceptModel mData;

    /**
     * Stores each view in its field; _localFieldCount is the number of observable slots the
     * subclass registers.
     */
    protected ActivityRedPacketDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , RelativeLayout requestId, RelativeLayout rlWallet
        , androidx.constraintlayout.widget.ConstraintLayout rootView, Button send, View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.requestId = requestId;
        this.rlWallet = rlWallet;
        this.rootView = rootView;
        this.send = send;
        this.view = view;
    }

    //getters
    @Nullable
    public AcceptModel getData() {
        return mData;
    }
    //getters end

    //setters
    public abstract void setData(@Nullable AcceptModel data);
    //setters end

    @NonNull
    public static ActivityRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the details layout into root, attaching only when attachToRoot is true.
        return ViewDataBinding.<ActivityRedPacketDetailsBinding>inflateInternal(inflater, R.layout.activity_red_packet_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view comes back unattached and without parent layout params.
        return ViewDataBinding.<ActivityRedPacketDetailsBinding>inflateInternal(inflater, R.layout.activity_red_packet_details, null, false, component);
    }
    public static ActivityRedPacketDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRedPacketDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of activity_red_packet_details for this cast to hold.
        return (ActivityRedPacketDetailsBinding)bind(component, view, R.layout.activity_red_packet_details);
    }
}
