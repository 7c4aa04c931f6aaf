/*
 * Binds an AcceptModel view model to the accept layout. Two edit texts mirror the model's
 * requestId and walletId observable strings in both directions, and three buttons get click
 * listeners that call the model's transfer, send and rejection handlers. Each change arrives
 * through setData, invalidateAll or an observed field change; it sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * that depend on them. Button enabled state and alpha come from whether the two strings are empty,
 * and text the user types flows back into the fields through the inverse listeners.
 */
package com.garribex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garribex.chat.R;

public class ActivityAcceptBindingImpl extends ActivityAcceptBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids that have no bound expression to their slots in the bindings array;
        // the constructor fills slots 0 to 5 with bound views, so these use 6 to 8 and mapBindings
        // is asked for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.requestId, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.rl_wallet, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private ActivityAcceptBindingImpl.OnClickListenerImpl mSendListener;
    private ActivityAcceptBindingImpl.OnClickListenerImpl1 mTransferListener;
    private ActivityAcceptBindingImpl.OnClickListenerImpl2 mRejectionListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.requestId.get()
            //         is data.requestId.set((String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // data
            com.welmebex.wepay.ui.viewModel.AcceptModel data = mData;
            // data.requestId
            androidx.databinding.ObservableField<java.lang.String> dataRequestId = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.requestId != null
            boolean dataRequestIdJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataRequestId = data.getRequestId();

                dataRequestIdJavaLangObjectNull = (dataRequestId) != (null);
                if (dataRequestIdJavaLangObjectNull) {




                    dataRequestId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the requestId handler, but copies the walletId edit text into data.walletId under
     * the same two null guards.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.walletId.get()
            //         is data.walletId.set((String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // data
            com.welmebex.wepay.ui.viewModel.AcceptModel data = mData;
            // data.walletId
            androidx.databinding.ObservableField<java.lang.String> dataWalletId = null;
            // data.walletId != null
            boolean dataWalletIdJavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataWalletId = data.getWalletId();

                dataWalletIdJavaLangObjectNull = (dataWalletId) != (null);
                if (dataWalletIdJavaLangObjectNull) {




                    dataWalletId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;
    public ActivityAcceptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 9-slot array using sViewsWithIds and hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAcceptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding watches: walletId as local field 0 and
        // requestId as local field 1, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.rootView.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        // Forces the first bind, so the views show the model, or its absence, as soon as binding
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which every mask in executeBindings includes, so all views are
                // refreshed; earlier bits are dropped because the full rebind covers them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the data variable, the same id setData passes to notifyPropertyChanged;
        // any other id is rejected by returning false.
        if (2 == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.AcceptModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.AcceptModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 falls inside the listener mask 0xc and both text masks, so a new model rebinds
            // the texts, the button states and the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a field registered through updateRegistration changes; localFieldId picks
        // which field, 0 for walletId and 1 for requestId.
        switch (localFieldId) {
            case 0 :
                return onChangeDataWalletId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataRequestId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataWalletId(androidx.databinding.ObservableField<java.lang.String> DataWalletId, int fieldId) {
        // ObservableField.set reports its change with field id 0, so only that id marks walletId
        // dirty (0x1); other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRequestId(androidx.databinding.ObservableField<java.lang.String> DataRequestId, int fieldId) {
        // Marks requestId dirty with 0x2, which falls in masks 0xe and 0xf, so the requestId text,
        // the two requestId-driven buttons and the combined button are rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dataWalletId = null;
        boolean isWallet = false;
        androidx.databinding.ObservableField<java.lang.String> dataRequestId = null;
        java.lang.String dataWalletIdGet = null;
        boolean dataRequstIdBoolean = false;
        java.lang.String dataRequestIdGet = null;
        com.welmebex.wepay.ui.viewModel.AcceptModel data = mData;
        boolean flag = false;
        float isWalletBoolean0Point30Point0 = 0;
        boolean dataRequestIdGetEmpty = false;
        boolean dataWalletIdGetEmpty = false;
        android.view.View.OnClickListener androidViewViewOnClickListenerDataTran = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerDataSen = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerDataReje = null;
        float isWalletBoolean0Point00Point3 = 0;

        // 0xf covers every input bit; the walletId value is read on any change because the
        // combined button state at the end needs it.
        if ((dirtyFlags & 0xfL) != 0) {


            if (data != null) {
                    // read data.walletId
                    dataWalletId = data.getWalletId();
            }
            // Registers the current walletId field as local field 0, so its later set calls reach
            // onChangeDataWalletId; registering again on each pass follows a replaced model.
            updateRegistration(0, dataWalletId);
            if (dataWalletId != null) {
                // read data.walletId.get()
                dataWalletIdGet = dataWalletId.get();
            }


            // read TextUtils.isEmpty(data.walletId.get())
            dataWalletIdGetEmpty = android.text.TextUtils.isEmpty(dataWalletIdGet);
            // Bits 0x40 and above never reach mDirtyFlags; they record locally which branch was
            // taken, and 0x40 (walletId not empty) is tested below to decide whether requestId
            // must be read.
            if (((dirtyFlags & 0xfL) != 0)) {
                if (dataWalletIdGetEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Listeners are rebuilt only for a new model or a full rebind; with no model the three
            // locals stay null and the buttons lose their listeners.
            if ((dirtyFlags & 0xcL) != 0 && data != null) {

                    // read data::transfer
                    androidViewViewOnClickListenerDataTran = (((mTransferListener == null) ? (mTransferListener = new ActivityAcceptBindingImpl.OnClickListenerImpl1()) : mTransferListener).setValue(data));
                    // read data::send
                    androidViewViewOnClickListenerDataSen = (((mSendListener == null) ? (mSendListener = new ActivityAcceptBindingImpl.OnClickListenerImpl()) : mSendListener).setValue(data));
                    // read data::rejection
                    androidViewViewOnClickListenerDataReje = (((mRejectionListener == null) ? (mRejectionListener = new ActivityAcceptBindingImpl.OnClickListenerImpl2()) : mRejectionListener).setValue(data));
            }
            // 0xe means requestId changed, a new model or a full rebind; a walletId-only change
            // (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                if (data != null) {
                    // read data.requestId
                    dataRequestId = data.getRequestId();
                }
                updateRegistration(1, dataRequestId);
                if (dataRequestId != null) {
                    // read data.requestId.get()
                    dataRequestIdGet = dataRequestId.get();
                }


                // read TextUtils.isEmpty(data.requestId.get())
                dataRequestIdGetEmpty = android.text.TextUtils.isEmpty(dataRequestIdGet);
                if (((dirtyFlags & 0xeL) != 0)) {
                    if (dataRequestIdGetEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read TextUtils.isEmpty(data.requestId.get()) ? 0.3f : 1.0f
                isWalletBoolean0Point30Point0 = dataRequestIdGetEmpty ? 0.3f : 1.0f;
                // read !TextUtils.isEmpty(data.requestId.get())
                dataRequstIdBoolean = !dataRequestIdGetEmpty;
            }
        }
        // Reached when walletId is not empty. If only walletId changed (flags 0x1), the block
        // above was skipped and dataRequestIdGetEmpty is still false, so requestId is read here to
        // get its real emptiness for the combined state. Example: walletId set to "w1" while
        // requestId is empty sets 0x40, the read finds requestId empty, and the send-listener
        // button stays disabled.
        if ((dirtyFlags & 0x40L) != 0) {

            if (data != null) {
                // read data.requestId
                dataRequestId = data.getRequestId();
            }
            updateRegistration(1, dataRequestId);
            if (dataRequestId != null) {
                // read data.requestId.get()
                dataRequestIdGet = dataRequestId.get();
            }


            // read TextUtils.isEmpty(data.requestId.get())
            dataRequestIdGetEmpty = android.text.TextUtils.isEmpty(dataRequestIdGet);
            if (((dirtyFlags & 0xeL) != 0)) {
                if (dataRequestIdGetEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // read TextUtils.isEmpty(data.walletId.get()) ? true : TextUtils.isEmpty(data.requestId.get())
                isWallet = dataWalletIdGetEmpty ? true : dataRequestIdGetEmpty;
            if (((dirtyFlags & 0xfL) != 0)) {
                if (isWallet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read !(TextUtils.isEmpty(data.walletId.get()) ? true : TextUtils.isEmpty(data.requestId.get()))
                flag = !isWallet;
                // read !(TextUtils.isEmpty(data.walletId.get()) ? true : TextUtils.isEmpty(data.requestId.get())) ? 1.0f : 0.3f
                isWalletBoolean0Point00Point3 = !isWallet ? 1.0f : 0.3f;
        }
        // Only requestId-dependent views are touched here, so a walletId-only change leaves them
        // as they were.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataRequestIdGet);
            this.mboundView3.setEnabled(dataRequstIdBoolean);
            this.send.setEnabled(dataRequstIdBoolean);
            // View.setAlpha exists from API level 11, so older devices keep full opacity.
            if(getBuildSdkInt() >= 11) {
                this.mboundView3.setAlpha((float) isWalletBoolean0Point30Point0);
                this.send.setAlpha((float) isWalletBoolean0Point30Point0);
            }
        }
        // The text watchers that feed the inverse listeners are installed only on a full rebind;
        // they keep working across model swaps because the listeners read mData when the text
        // changes.
        if ((8L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // 0xd means walletId changed, a new model or a full rebind; a requestId-only change leaves
        // the walletId text alone.
        if ((0xdL & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataWalletIdGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setOnClickListener(androidViewViewOnClickListenerDataTran);
            this.mboundView5.setOnClickListener(androidViewViewOnClickListenerDataSen);
            this.send.setOnClickListener(androidViewViewOnClickListenerDataReje);
        }
        // Applies the combined state computed above: alpha 1.0 and enabled only when both strings
        // are non-empty, otherwise alpha 0.3 and disabled.
        if ((dirtyFlags & 0xfL) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.mboundView5.setAlpha((float) isWalletBoolean0Point00Point3);
            }
                this.mboundView5.setEnabled(flag);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.AcceptModel value;
        public ActivityAcceptBindingImpl.OnClickListenerImpl setValue(com.welmebex.wepay.ui.viewModel.AcceptModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.send(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to the model's transfer method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.AcceptModel value;
        public ActivityAcceptBindingImpl.OnClickListenerImpl1 setValue(com.welmebex.wepay.ui.viewModel.AcceptModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.transfer(arg0);
        }
    }
    /**
     * Same pattern again, forwarding clicks to the model's rejection method.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.AcceptModel value;
        public ActivityAcceptBindingImpl.OnClickListenerImpl2 setValue(com.welmebex.wepay.ui.viewModel.AcceptModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rejection(arg0);
        }
    }
}
