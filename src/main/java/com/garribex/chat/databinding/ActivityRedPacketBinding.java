/*
 * Declares the view holder for the red packet layout: public final references to its edit texts,
 * buttons, card views, rows and labels, plus a bindable RedPacketModel whose setter a subclass
 * supplies. Every static inflate and bind method funnels into ViewDataBinding, which either
 * inflates R.layout.activity_red_packet or attaches to an existing view, then returns the matching
 * binding instance. The non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.garribex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;
import com.welmebex.wepay.ui.viewModel.RedPacketModel;

/**
 * Abstract because writing mData into the views is left to the concrete subclass; this class only
 * stores the views and the model.
 */
public abstract class ActivityRedPacketBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText amount;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final Button luck;
    @NonNull
    public final androidx.cardview.widget.CardView luckCardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText num;
    @NonNull
    public final Button one;
    @NonNull
    public final TextView redNum;
    @NonNull
    public final RelativeLayout rlAllAmount;
    @NonNull
    public final RelativeLayout rlAmount;
    @NonNull
    public final RelativeLayout rlNum;
    @NonNull
    public final RelativeLayout rlTargetWalletId;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText singleAmount;
    @NonNull
    public final TextView symbol;
    @NonNull
    public final TextView symbol2;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvReceiver;
    @NonNull
    public final TextView tvSymbol;
    @Bindable
    protected RedPacketModel mData;

    /**
     * Each view argument is stored in the field of the same name; _localFieldCount tells
     * ViewDataBinding how many observable slots the subclass registers.
     */
    protected ActivityRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText amount, androidx.cardview.widget.CardView cardView
        , Button luck, androidx.cardview.widget.CardView luckCardView
        , androidx.appcompat.widget.AppCompatEditText num, Button one
        , TextView redNum, RelativeLayout rlAllAmount
        , RelativeLayout rlAmount, RelativeLayout rlNum
        , RelativeLayout rlTargetWalletId, androidx.constraintlayout.widget.ConstraintLayout rootView
        , androidx.appcompat.widget.AppCompatEditText singleAmount, TextView symbol
        , TextView symbol2, TextView tv
        , TextView tvAmount, TextView tvNum
        , TextView tvReceiver, TextView tvSymbol
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.cardView = cardView;
        this.luck = luck;
        this.luckCardView = luckCardView;
        this.num = num;
        this.one = one;
        this.redNum = redNum;
        this.rlAllAmount = rlAllAmount;
        this.rlAmount = rlAmount;
        this.rlNum = rlNum;
        this.rlTargetWalletId = rlTargetWalletId;
        this.rootView = rootView;
        this.singleAmount = singleAmount;
        this.symbol = symbol;
        this.symbol2 = symbol2;
        this.tv = tv;
        this.tvAmount = tvAmount;
        this.tvNum = tvNum;
        this.tvReceiver = tvReceiver;
        this.tvSymbol = tvSymbol;
    }

    //getters
    @Nullable
    public RedPacketModel getData() {
        return mData;
    }
    //getters end

    //setters
    public abstract void setData(@Nullable RedPacketModel data);
    //setters end

    @NonNull
    public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_red_packet into root, attaching it only when
        // attachToRoot is true, and builds the binding for the result.
        return ViewDataBinding.<ActivityRedPacketBinding>inflateInternal(inflater, R.layout.activity_red_packet, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attachment, the root view is returned detached and gets no
        // layout params from a parent.
        return ViewDataBinding.<ActivityRedPacketBinding>inflateInternal(inflater, R.layout.activity_red_packet, null, false, component);
    }
    public static ActivityRedPacketBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of activity_red_packet, since the base
        // bind picks the binding class from that layout id.
        return (ActivityRedPacketBinding)bind(component, view, R.layout.activity_red_packet);
    }
}
