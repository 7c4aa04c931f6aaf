/*
 * Binds an AcceptModel to the red packet details layout. The slot 1 and slot 2 edit texts stay in
 * sync with the model's requestId and walletId fields in both directions, and three buttons call
 * the model's transfer, send and rejection. A button is enabled, at full alpha, only when the id
 * text it depends on is non-empty; otherwise it is disabled at alpha 0.3. setData, invalidateAll
 * and the field observers in onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and refreshes only the views whose bits are
 * set.
 */
package com.garribex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garribex.chat.R;
import com.welmebex.wepay.ui.viewModel.AcceptModel;

/**
 * The base class receives the views at binding slots 6, 8, 0, 4 and 7; this class keeps the four
 * other bound views itself.
 */
public class ActivityRedPacketDetailsBindingImpl extends ActivityRedPacketDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 6 to 8, after the tagged views in
        // slots 0 to 5, so mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.requestId, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.rl_wallet, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    /**
     * Slot 2 edit text, kept in both directions in sync with walletId; slot 1 above does the same
     * for requestId.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    /**
     * Slot 3 button: its click calls the model's transfer, and it is enabled only while requestId
     * is non-empty.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Slot 5 button: its click calls send, and it is enabled only when walletId and requestId are
     * both non-empty.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // variables
    @Nullable
    private OnClickListenerImpl mDataSendAndroidViewViewOnClickListener;
    /**
     * The stubs are created on the first bind with a non-null model, then reused, with setValue
     * swapping in the current model.
     */
    @Nullable
    private OnClickListenerImpl1 mDataTransferAndroidViewViewOnClickListener;
    /**
     * Its clicks call the model's rejection; executeBindings attaches it to the send view.
     */
    @Nullable
    private OnClickListenerImpl2 mDataRejectionAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits slot 1 and copies its text into model.requestId. If no model is
        // bound or requestId is null, the edit is dropped and the model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of model.requestId.get()
            //         is model.requestId.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // model
            com.welmebex.wepay.ui.viewModel.AcceptModel model = mData;
            // model.requestId != null
            boolean modelRequestIdJavaLangObjectNull = false;
            // model.requestId
            androidx.databinding.ObservableField<java.lang.String> modelRequestId = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelRequestId = model.getRequestId();

                modelRequestIdJavaLangObjectNull = (modelRequestId) != (null);
                if (modelRequestIdJavaLangObjectNull) {




                    // Setting the field notifies this binding, registered on it as local field 1,
                    // which schedules a rebind that writes the same text back.
                    // TextViewBindingAdapter.setText skips text equal to what is shown, so this
                    // does not loop.
                    modelRequestId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the slot 1 listener but for slot 2 and walletId; the set ends in
     * onChangeDataWalletId marking bit 0x1.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.walletId.get()
            //         is model.walletId.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // model
            com.welmebex.wepay.ui.viewModel.AcceptModel model = mData;
            // model.walletId != null
            boolean modelWalletIdJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.walletId
            androidx.databinding.ObservableField<java.lang.String> modelWalletId = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelWalletId = model.getWalletId();

                modelWalletIdJavaLangObjectNull = (modelWalletId) != (null);
                if (modelWalletIdJavaLangObjectNull) {




                    modelWalletId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The 2 passed to super is how many observable fields this binding may register, matching the
     * local ids 0 and 1 used by updateRegistration.
     */
    private ActivityRedPacketDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Button) bindings[4]
                , (android.view.View) bindings[7]
                );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        // Clears the tag that mapBindings used to find each slot's view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.rootView.setTag(null);
        this.send.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind; no view shows model values until executeBindings runs.
        invalidateAll();
    }

    public ActivityRedPacketDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills all 9 slots before the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: the masks 0xf, 0xe, 0xd and 0xc in executeBindings all
                // include 0x8, so every view is refreshed and the text watchers are attached too.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings.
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
        // Id 2 is the data variable; any other id returns false and changes nothing.
        if (2 == variableId) {
            setData((AcceptModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable AcceptModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 matches the 0xf, 0xe, 0xd and 0xc blocks, so a new model rereads both fields,
            // resets both texts and rebuilds the click listeners.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's own property 2 before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, 0 for walletId and 1 for requestId.
        // Returning true schedules a rebind; false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeDataWalletId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataRequestId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataWalletId(androidx.databinding.ObservableField<java.lang.String> DataWalletId, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 alone matches the 0xf and 0xd blocks, so it refreshes the walletId text
                    // and the slot 5 state but not the slot 3 or send buttons.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRequestId(androidx.databinding.ObservableField<java.lang.String> DataRequestId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches the 0xf and 0xe blocks: the requestId text, the slot 3 and send
                    // states and the slot 5 state are refreshed, while the walletId text is not.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are updating sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data.walletId.get()
        java.lang.String dataWalletIdGet = null;
        // data.requestId.get()
        java.lang.String dataRequestIdGet = null;
        // data
        AcceptModel data = mData;
        // TextUtils.isEmpty(data.walletId.get())
        boolean dataWalletIdGetIsEmpty = false;
        // TextUtils.isEmpty(data.requestId.get())
        boolean dataRequestIdGetIsEmpty = false;
        // !TextUtils.isEmpty(data.requestId.get())
        boolean dataRequestIdGetNotEmpty = false;
        // data.walletId
        androidx.databinding.ObservableField<java.lang.String> dataWalletId = null;
        // data.requestId
        androidx.databinding.ObservableField<java.lang.String> dataRequestId = null;
        android.view.View.OnClickListener dataSendAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataTransferAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataRejectionAndroidViewViewOnClickListener = null;
        // TextUtils.isEmpty(data.requestId.get()) ? 0.3f : 1f
        float dataRequestIdGetIsEmptyViewFloat03ViewFloat1 = 0;
        // TextUtils.isEmpty(data.walletId.get()) ? true : TextUtils.isEmpty(data.requestId.get())
        boolean dataBoolean = false;
        // !dataBoolean
        boolean dataRequestIdGetIsEmptyDataBooleanDataRequestIdGetIsEmpty11 = false;
        // dataBoolean ? 0.3f : 1f
        float dataRequestIdGetIsEmptyViewFloat03ViewFloat0 = 0;

        // Every dirty case enters here, since 0xf covers all four input bits.
        if ((dirtyFlags & 0xfL) != 0) {
            if (data != null) {
                // read data.walletId
                dataWalletId = data.getWalletId();
            }
            // Observes walletId as local field 0, replacing any earlier registration; a null field
            // leaves nothing registered.
            updateRegistration(0, dataWalletId);
            if (dataWalletId != null) {
                // read data.walletId.get()
                dataWalletIdGet = dataWalletId.get();
            }
            // TextUtils.isEmpty treats null and "" alike, so no model, no field or empty text all
            // count as empty.
            dataWalletIdGetIsEmpty = android.text.TextUtils.isEmpty(dataWalletIdGet);
            if ((dirtyFlags & 0xfL) != 0) {
                if (dataWalletIdGetIsEmpty) {
                    // The branch is recorded only in the local copy; the 0x40 case makes the block
                    // below read requestId.
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Listeners are rebuilt only for a new model or a full invalidation; with a null model
            // they stay null and the later setOnClickListener calls clear the clicks.
            if ((dirtyFlags & 0xcL) != 0 && data != null) {
                dataSendAndroidViewViewOnClickListener = (((mDataSendAndroidViewViewOnClickListener == null) ? (mDataSendAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataSendAndroidViewViewOnClickListener).setValue(data));
                dataTransferAndroidViewViewOnClickListener = (((mDataTransferAndroidViewViewOnClickListener == null) ? (mDataTransferAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataTransferAndroidViewViewOnClickListener).setValue(data));
                dataRejectionAndroidViewViewOnClickListener = (((mDataRejectionAndroidViewViewOnClickListener == null) ? (mDataRejectionAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataRejectionAndroidViewViewOnClickListener).setValue(data));
            }
            // requestId is read here only when it or the model changed; a walletId-only change
            // skips this and relies on the 0x40 block.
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
                dataRequestIdGetIsEmpty = android.text.TextUtils.isEmpty(dataRequestIdGet);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (dataRequestIdGetIsEmpty) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Example: requestId "" gives alpha 0.3 and enabled false for the slot 3 and send
                // buttons; "r1" gives alpha 1 and enabled true.
                dataRequestIdGetIsEmptyViewFloat03ViewFloat1 = dataRequestIdGetIsEmpty ? 0.3f : 1.0f;
                dataRequestIdGetNotEmpty = !dataRequestIdGetIsEmpty;
            }
        }
        // the wallet id is set, so the request id decides the combined state
        if ((dirtyFlags & 0x40L) != 0) {
            // This is needed for a walletId-only change (bit 0x1), where the 0xe block was skipped
            // and requestId would otherwise keep its default of non-empty. When both blocks run,
            // it reads the same value twice.
            if (data != null) {
                // read data.requestId
                dataRequestId = data.getRequestId();
            }
            updateRegistration(1, dataRequestId);
            if (dataRequestId != null) {
                // read data.requestId.get()
                dataRequestIdGet = dataRequestId.get();
            }
            dataRequestIdGetIsEmpty = android.text.TextUtils.isEmpty(dataRequestIdGet);
            if ((dirtyFlags & 0xeL) != 0) {
                if (dataRequestIdGetIsEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: walletId "w1" and requestId "" give dataBoolean true, so slot 5 is disabled
            // at 0.3. An empty walletId makes it true whatever requestId holds.
            dataBoolean = dataWalletIdGetIsEmpty ? true : dataRequestIdGetIsEmpty;
            if ((dirtyFlags & 0xfL) != 0) {
                if (dataBoolean) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            dataRequestIdGetIsEmptyDataBooleanDataRequestIdGetIsEmpty11 = !dataBoolean;
            dataRequestIdGetIsEmptyViewFloat03ViewFloat0 = dataBoolean ? 0.3f : 1.0f;
        }

        // The mask leaves the slot 1 text and the two requestId-driven buttons alone on a
        // walletId-only change.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataRequestIdGet);
            this.mboundView3.setEnabled(dataRequestIdGetNotEmpty);
            this.send.setEnabled(dataRequestIdGetNotEmpty);

            // Alpha is set only on API level 11 and later; below that, only the enabled state
            // changes.
            if(getBuildSdkInt() >= 11) {

                this.mboundView3.setAlpha(dataRequestIdGetIsEmptyViewFloat03ViewFloat1);
                this.send.setAlpha(dataRequestIdGetIsEmptyViewFloat03ViewFloat1);
            }
        }
        // Runs only when invalidateAll has set 0x8; the constructor does this once, wiring both
        // two-way listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for a walletId change, a new model or a full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataWalletIdGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Slot 3 gets transfer, slot 5 gets send, and the send view gets rejection.
            this.mboundView3.setOnClickListener(dataTransferAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(dataSendAndroidViewViewOnClickListener);
            this.send.setOnClickListener(dataRejectionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {


            if(getBuildSdkInt() >= 11) {

                this.mboundView5.setAlpha(dataRequestIdGetIsEmptyViewFloat03ViewFloat0);
            }
            // Enabled is the negation of dataBoolean, so slot 5 needs both ids non-empty.
            this.mboundView5.setEnabled(dataRequestIdGetIsEmptyDataBooleanDataRequestIdGetIsEmpty11);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this stub forwards clicks to.
         */
        private AcceptModel value;
        public OnClickListenerImpl setValue(AcceptModel value) {
            this.value = value;
            // A null model yields no listener at all, so the view gets a null click listener
            // rather than this stub.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Passes the clicked view on to the model's send.
                this.value.send(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AcceptModel value;
        public OnClickListenerImpl1 setValue(AcceptModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Passes the clicked view on to the model's transfer.
                this.value.transfer(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private AcceptModel value;
        public OnClickListenerImpl2 setValue(AcceptModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Passes the clicked view on to the model's rejection.
                this.value.rejection(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.walletId
        flag 1 (0x2L): data.requestId
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(data.requestId.get()) ? 0.3f : 1f
        flag 5 (0x20L): TextUtils.isEmpty(data.requestId.get()) ? 0.3f : 1f
        flag 6 (0x40L): TextUtils.isEmpty(data.walletId.get()) ? true : TextUtils.isEmpty(data.requestId.get())
        flag 7 (0x80L): TextUtils.isEmpty(data.walletId.get()) ? true : TextUtils.isEmpty(data.requestId.get())
        flag 8 (0x100L): combined emptiness ? 0.3f : 1f
        flag 9 (0x200L): combined emptiness ? 0.3f : 1f
    flag mapping end*/
}
