/*
 * Keeps the views of activity_main2 in step with a MainModel. It shows the model's amount text in
 * one TextView and sends clicks on eleven views to the model's action methods. setData,
 * invalidateAll and changes to the observed amount field set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under a lock and updates only the
 * parts whose bits are set. Each action has a small static listener class that is reused across
 * rebinds and pointed at the current model.
 */
package com.garribex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;

public class ActivityMain2BindingImpl extends ActivityMain2Binding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are reached by id. For
        // example, the view with R.id.iv lands in bindings[16], which the constructor passes as
        // iv. The other slots, 0 to 12, are found from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 13);
        sViewsWithIds.put(com.dwjluoajdlw.zdjowi.R.id.toolbar, 14);
        sViewsWithIds.put(R.id.ll_recharge, 15);
        sViewsWithIds.put(R.id.iv, 16);
        sViewsWithIds.put(R.id.recharge, 17);
        sViewsWithIds.put(R.id.withdraw, 18);
        sViewsWithIds.put(R.id.ll_bill, 19);
    }
    // views
    @NonNull
    private final Button mboundView10;
    /**
     * The mboundView fields hold views that carry a binding expression but are not exposed in the
     * base class. The number in each name is that view's slot in the bindings array.
     */
    @NonNull
    private final Button mboundView12;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    // variables
    private OnClickListenerImpl mDataWithdrawAndroidViewViewOnClickListener;
    /**
     * One holder per model action. executeBindings creates each holder the first time it is needed
     * and afterwards only swaps the model it points at, so a rebind does not allocate new
     * listeners.
     */
    private OnClickListenerImpl1 mDataSettingsAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDataReceiveAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDataBillAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mDataRedPacketAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mDataMyCardAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mDataSendAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mDataTransferAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mDataAccountAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mDataRechargeAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mDataBackAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the observed amount changed, 0x2 means setData was called, and 0x4 means
     * everything must rebind. The constructor's invalidateAll replaces the starting value -1 with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityMain2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, slots 0 to 19, which covers the highest index, 19,
        // used for ll_bill.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMain2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot. executeBindings uses it for the amount field at
        // index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView10 = (android.widget.Button) bindings[10];
        // Clearing each tag removes the binding marker that was used to locate the view, which
        // leaves the tag free for other use.
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rlAccount.setTag(null);
        this.rlCard.setTag(null);
        this.rlSettings.setTag(null);
        this.rootView.setTag(null);
        this.send.setTag(null);
        this.toolbarBack.setTag(null);
        // Tags the root with this binding, so a later bind or DataBindingUtil.getBinding on the
        // same view finds this instance.
        setRootTag(root);
        // Makes the first executeBindings apply the listeners and the text even before setData is
        // called, in which case all of them are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced. 0x4 falls inside
                // both the 0x6 and 0x7 masks in executeBindings, so every listener and the text
                // are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for data. Any other id is not handled here and is reported as
        // false.
        if (2 == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.MainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.MainModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 selects both the listener block and the text block in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(2) tells observers of this binding that data changed.
        // requestRebind then schedules executeBindings instead of running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only slot 0, the amount field, is
        // ever registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataAmount(androidx.databinding.ObservableField<java.lang.String> DataAmount, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField reports on
        // set. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is set, so the next executeBindings refreshes the text but
                    // leaves the listeners alone, since 0x1 & 0x6 is 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // update sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAmountGet = null;
        // Reads the model once. Every listener and the text below use this local copy.
        com.welmebex.wepay.ui.viewModel.MainModel data = mData;
        android.view.View.OnClickListener dataTransferAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataAccountAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataRechargeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataReceiveAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataWithdrawAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataBillAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataRedPacketAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataMyCardAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataSendAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataSettingsAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> dataAmount = null;

        // Example: after setData alone, dirtyFlags is 0x2. Both 0x2 & 0x7 and 0x2 & 0x6 are
        // non-zero, so the listeners and the text are recomputed. After an amount change alone,
        // dirtyFlags is 0x1, so the listener branch is skipped and only the text is read.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                // When data is null, every listener local stays null, and the assignments below
                // remove the views' click handlers.
                if (data != null) {
                    // read data != null ? data.settings(View) : null
                    dataSettingsAndroidViewViewOnClickListener = (((((mDataSettingsAndroidViewViewOnClickListener == null) ? (mDataSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataSettingsAndroidViewViewOnClickListener).setValue(data))));
                    // read data != null ? data.myCard(View) : null
                    dataMyCardAndroidViewViewOnClickListener = (((((mDataMyCardAndroidViewViewOnClickListener == null) ? (mDataMyCardAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mDataMyCardAndroidViewViewOnClickListener).setValue(data))));
                    // read data != null ? data.back(View) : null
                    dataBackAndroidViewViewOnClickListener = (((((mDataBackAndroidViewViewOnClickListener == null) ? (mDataBackAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mDataBackAndroidViewViewOnClickListener).setValue(data))));
                    // read data != null ? data.redPacket(View) : null
                    dataRedPacketAndroidViewViewOnClickListener = (((((mDataRedPacketAndroidViewViewOnClickListener == null) ? (mDataRedPacketAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mDataRedPacketAndroidViewViewOnClickListener).setValue(data))));
                    // read data != null ? data.bill(View) : null
                    dataBillAndroidViewViewOnClickListener = (((((mDataBillAndroidViewViewOnClickListener == null) ? (mDataBillAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDataBillAndroidViewViewOnClickListener).setValue(data))));
                    // read data != null ? data.receive(View) : null
                    dataReceiveAndroidViewViewOnClickListener = (((((mDataReceiveAndroidViewViewOnClickListener == null) ? (mDataReceiveAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataReceiveAndroidViewViewOnClickListener).setValue(data))));
                    // read data != null ? data.withdraw(View) : null
                    dataWithdrawAndroidViewViewOnClickListener = (((((mDataWithdrawAndroidViewViewOnClickListener == null) ? (mDataWithdrawAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataWithdrawAndroidViewViewOnClickListener).setValue(data))));
                    // read data != null ? data.send(View) : null
                    dataSendAndroidViewViewOnClickListener = (((((mDataSendAndroidViewViewOnClickListener == null) ? (mDataSendAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mDataSendAndroidViewViewOnClickListener).setValue(data))));
                    // read data != null ? data.transfer(View) : null
                    dataTransferAndroidViewViewOnClickListener = (((((mDataTransferAndroidViewViewOnClickListener == null) ? (mDataTransferAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mDataTransferAndroidViewViewOnClickListener).setValue(data))));
                    // read data != null ? data.account(View) : null
                    dataAccountAndroidViewViewOnClickListener = (((((mDataAccountAndroidViewViewOnClickListener == null) ? (mDataAccountAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mDataAccountAndroidViewViewOnClickListener).setValue(data))));
                    // read data != null ? data.recharge(View) : null
                    dataRechargeAndroidViewViewOnClickListener = (((((mDataRechargeAndroidViewViewOnClickListener == null) ? (mDataRechargeAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mDataRechargeAndroidViewViewOnClickListener).setValue(data))));
                }
            }
                // The amount is read whenever any of the three bits is set, because the text may
                // need updating even when only 0x1 changed.
                if (data != null) {
                    // read data.amount
                    dataAmount = data.getAmount();
                }
                // Registers the current amount observable in slot 0 in place of any earlier one,
                // so later changes to it arrive at onFieldChange. Passing null drops the
                // registration.
                updateRegistration(0, dataAmount);

                // A null observable leaves dataAmountGet null, and that null is what the text view
                // is given.
                if (dataAmount != null) {
                    // read data.amount.get()
                    dataAmountGet = dataAmount.get();
                }
        }
        // Listeners are reapplied only when the model was set or all bindings were invalidated,
        // never for an amount change alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView10.setOnClickListener(dataTransferAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(dataReceiveAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(dataRechargeAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(dataWithdrawAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(dataBillAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(dataRedPacketAndroidViewViewOnClickListener);
            this.rlAccount.setOnClickListener(dataAccountAndroidViewViewOnClickListener);
            this.rlCard.setOnClickListener(dataMyCardAndroidViewViewOnClickListener);
            this.rlSettings.setOnClickListener(dataSettingsAndroidViewViewOnClickListener);
            this.send.setOnClickListener(dataSendAndroidViewViewOnClickListener);
            this.toolbarBack.setOnClickListener(dataBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so the TextView also follows amount changes on the
            // model that is already bound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataAmountGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose withdraw method runs when mboundView4 is clicked. It is replaced on each
         * rebind rather than creating a new listener.
         */
        private com.welmebex.wepay.ui.viewModel.MainModel value;
        public OnClickListenerImpl setValue(com.welmebex.wepay.ui.viewModel.MainModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings clear the view's listener, so
            // this listener is attached only while value is non-null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through to the model method.
            this.value.withdraw(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl: attached to rlSettings and forwards clicks to settings.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.MainModel value;
        public OnClickListenerImpl1 setValue(com.welmebex.wepay.ui.viewModel.MainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.settings(arg0); 
        }
    }
    /**
     * Same pattern: attached to toolbarBack and forwards clicks to back.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.MainModel value;
        public OnClickListenerImpl10 setValue(com.welmebex.wepay.ui.viewModel.MainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    /**
     * Same pattern: attached to mboundView12 and forwards clicks to receive.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.MainModel value;
        public OnClickListenerImpl2 setValue(com.welmebex.wepay.ui.viewModel.MainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.receive(arg0); 
        }
    }
    /**
     * Same pattern: attached to mboundView5 and forwards clicks to bill.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.MainModel value;
        public OnClickListenerImpl3 setValue(com.welmebex.wepay.ui.viewModel.MainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bill(arg0); 
        }
    }
    /**
     * Same pattern: attached to mboundView6 and forwards clicks to redPacket.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.MainModel value;
        public OnClickListenerImpl4 setValue(com.welmebex.wepay.ui.viewModel.MainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.redPacket(arg0); 
        }
    }
    /**
     * Same pattern: attached to rlCard and forwards clicks to myCard.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.MainModel value;
        public OnClickListenerImpl5 setValue(com.welmebex.wepay.ui.viewModel.MainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.myCard(arg0); 
        }
    }
    /**
     * Same pattern: attached to the send button and forwards clicks to send.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.MainModel value;
        public OnClickListenerImpl6 setValue(com.welmebex.wepay.ui.viewModel.MainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.send(arg0); 
        }
    }
    /**
     * Same pattern: attached to mboundView10 and forwards clicks to transfer.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.MainModel value;
        public OnClickListenerImpl7 setValue(com.welmebex.wepay.ui.viewModel.MainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.transfer(arg0); 
        }
    }
    /**
     * Same pattern: attached to rlAccount and forwards clicks to account.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.MainModel value;
        public OnClickListenerImpl8 setValue(com.welmebex.wepay.ui.viewModel.MainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.account(arg0); 
        }
    }
    /**
     * Same pattern: attached to mboundView3 and forwards clicks to recharge.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.MainModel value;
        public OnClickListenerImpl9 setValue(com.welmebex.wepay.ui.viewModel.MainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.recharge(arg0); 
        }
    }
}
