/*
 * Binds the transfer screen's wallet-id input, amount input and confirm button to a TransferModel
 * in both directions. Setting the model, or a change to one of its observable fields, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits, reads
 * only the values they cover, re-registers the observed fields and pushes text, alpha, enabled
 * state and the click listener to the views. Text the user types flows back through the two
 * inverse listeners into the model's ObservableFields, which marks them dirty again, so the button
 * state follows each keystroke. The button is enabled only when both texts are non-empty and
 * isClick is false.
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

public class ActivityTransfer2BindingImpl extends ActivityTransfer2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No layouts are included here. Views that have ids but no expressions fill bindings slots
        // 4 to 8, after the four bound views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_target_walletId, 4);
        sViewsWithIds.put(R.id.tv_receiver, 5);
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.tv_symbol, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText targetWalletIdInput;
    // variables
    @Nullable
    private OnClickListenerImpl mSureClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener amountTextAttrChanged = new InverseBindingListener() {
        // Runs after the amount text changes and copies it into data.amount only when both the
        // model and that field exist; otherwise the typed text is dropped. Setting the field
        // notifies its observers, which reaches onChangeDataAmount and schedules a rebind, so the
        // button state is recomputed.
        @Override
        public void onChange() {
            // Inverse of data.amount.get()
            //         is data.getAmount().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(amount);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.amount != null
            boolean dataAmountJavaLangObjectNull = false;
            // data
            com.welmebex.wepay.ui.viewModel.TransferModel data = mData;
            // data.amount
            androidx.databinding.ObservableField<java.lang.String> dataAmount = null;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                dataAmount = data.getAmount();

                dataAmountJavaLangObjectNull = (dataAmount) != (null);
                if (dataAmountJavaLangObjectNull) {

                    dataAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener targetWalletIdTextAttrChanged = new InverseBindingListener() {
        // Same path as the amount listener, for the wallet-id input: the text reaches
        // data.targetWalletId only when the model and the field are non-null, and the set then
        // arrives back as a slot-0 field change.
        @Override
        public void onChange() {
            // Inverse of data.targetWalletId.get()
            //         is data.getTargetWalletId().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(targetWalletIdInput);
            // localize variables for thread safety
            // data.targetWalletId != null
            boolean dataTargetWalletIdJavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.targetWalletId
            androidx.databinding.ObservableField<java.lang.String> dataTargetWalletId = null;
            // data
            com.welmebex.wepay.ui.viewModel.TransferModel data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                dataTargetWalletId = data.getTargetWalletId();

                dataTargetWalletIdJavaLangObjectNull = (dataTargetWalletId) != (null);
                if (dataTargetWalletIdJavaLangObjectNull) {

                    dataTargetWalletId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // setters
    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.TransferModel Data) {
        // Bit 0x10 marks a model change and appears in every mask in executeBindings except the
        // watcher-setup one, so a new model refreshes the views, the registrations and the click
        // listener. Id 2 is the same variable id that setVariable matches.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and fills nine slots: 0 to 3 come from the tagged bound views,
     * and 4 to 8 come from sViewsWithIds.
     */
    public ActivityTransfer2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTransfer2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The temporary tags on the bound views are cleared once mapBindings has found them, and
        // setRootTag lets this binding be found from its root view. The final invalidateAll
        // schedules the first full bind.
        this.add.setTag(null);
        this.amount.setTag(null);
        this.targetWalletIdInput = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.targetWalletIdInput.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x20 alone gives a full refresh because every mask in executeBindings includes it, and
     * the text-watcher setup tests only this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the starting value -1, means a rebind is still pending.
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
        // Only variable id 2, the data variable, is accepted, and any other id returns false. A
        // value that is not a TransferModel fails the cast with a ClassCastException.
        if (2 == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.TransferModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the field was registered under in executeBindings. Slots 1 and
        // 2 both hold data.isClick() with separate listeners: one feeds the enabled state and one
        // feeds the alpha.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTargetWalletId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataIsClick((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataIsClickOther((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDataAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableField.set sends, and only that sets bit
     * 0x1. Returning true asks for a rebind. The other three handlers follow the same pattern with
     * bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeDataTargetWalletId(androidx.databinding.ObservableField<java.lang.String> DataTargetWalletId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsClick(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsClickOther(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAmount(androidx.databinding.ObservableField<java.lang.String> DataAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.welmebex.wepay.ui.viewModel.TransferModel data = mData;
        // data.targetWalletId
        androidx.databinding.ObservableField<java.lang.String> dataTargetWalletId = null;
        // data.targetWalletId.get()
        java.lang.String dataTargetWalletIdGet = null;
        // data.amount
        androidx.databinding.ObservableField<java.lang.String> dataAmount = null;
        // data.amount.get()
        java.lang.String dataAmountGet = null;
        // TextUtils.isEmpty(data.amount.get())
        boolean isEmptyDataAmountGet = false;
        // TextUtils.isEmpty(data.targetWalletId.get())
        boolean isEmptyDataTargetWalletIdGet = false;
        // TextUtils.isEmpty(data.amount.get()) ? true : TextUtils.isEmpty(data.targetWalletId.get())
        boolean isEmptyDataAmountGetIsEmptyDataTargetWalletIdGet = false;
        // data.isClick, read for the enabled state
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick = null;
        // data.isClick.get()
        java.lang.Boolean dataIsClickGet = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(dataIsClickGet)
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsClickGet = false;
        // data.isClick, read for the alpha
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClickOther = null;
        // data.isClick.get()
        java.lang.Boolean dataIsClickGet1 = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(dataIsClickGet1)
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsClickGet1 = false;
        // enabled state of the add button
        boolean addEnabled = false;
        // alpha of the add button
        float addAlpha = 0f;
        // data::sure
        android.view.View.OnClickListener sureClickListener = null;

        // Bits 0x1 to 0x20 record source changes: wallet id, isClick for enabled, isClick for
        // alpha, amount, model and full refresh. Bits from 0x40 up are set only on the local copy,
        // to record which branch of a condition must still be evaluated.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Wallet id is read here only when it, the model or a full refresh is dirty. Otherwise
            // it may still be read further down under 0x40.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (data != null) {
                        // read data.targetWalletId
                        dataTargetWalletId = data.getTargetWalletId();
                    }
                // Re-registering after each read moves the slot-0 listener onto the current field,
                // or drops it when the field is null.
                updateRegistration(0, dataTargetWalletId);

                    if (dataTargetWalletId != null) {
                        // read data.targetWalletId.get()
                        dataTargetWalletIdGet = dataTargetWalletId.get();
                    }
            }
            // The listener stub is created once and reused, and it is rebound only on a model
            // change or a full refresh. With a null model sureClickListener stays null, and the
            // button's listener is cleared further down.
            if ((dirtyFlags & 0x30L) != 0 && data != null) {

                    if (mSureClickListener == null) {
                        mSureClickListener = new OnClickListenerImpl();
                    }
                    // read data::sure
                    sureClickListener = mSureClickListener.setValue(data);
            }

                // Amount is read on every dirty pass, because both the enabled result and the
                // alpha result start from it.
                if (data != null) {
                    // read data.amount
                    dataAmount = data.getAmount();
                }
            updateRegistration(3, dataAmount);

                if (dataAmount != null) {
                    // read data.amount.get()
                    dataAmountGet = dataAmount.get();
                }

                // read TextUtils.isEmpty(data.amount.get())
                isEmptyDataAmountGet = android.text.TextUtils.isEmpty(dataAmountGet);

            // Records which side of the amount test was taken: 0x80 means empty, which already
            // makes the combined test true, and 0x40 means non-empty, which requires the wallet
            // id.
            if (((dirtyFlags & 0x3fL) != 0)) {
                if (isEmptyDataAmountGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // The wallet id matters for the condition only when amount has text. For example, amount
        // "5" with a null wallet id gives isEmptyDataTargetWalletIdGet true.
        if ((dirtyFlags & 0x40L) != 0) {
                if (data != null) {
                    // read data.targetWalletId
                    dataTargetWalletId = data.getTargetWalletId();
                }
            updateRegistration(0, dataTargetWalletId);

                if (dataTargetWalletId != null) {
                    // read data.targetWalletId.get()
                    dataTargetWalletIdGet = dataTargetWalletId.get();
                }

                // read TextUtils.isEmpty(data.targetWalletId.get())
                isEmptyDataTargetWalletIdGet = android.text.TextUtils.isEmpty(dataTargetWalletIdGet);
        }
        // True when either text is empty. When amount is empty, the wallet-id flag stays false but
        // is not consulted.
        if ((dirtyFlags & 0x3fL) != 0) {

                // read TextUtils.isEmpty(data.amount.get()) ? true : TextUtils.isEmpty(data.targetWalletId.get())
                isEmptyDataAmountGetIsEmptyDataTargetWalletIdGet = isEmptyDataAmountGet ? true : isEmptyDataTargetWalletIdGet;

            // 0x3d is every source bit except 0x2 and gates the alpha work, while 0x3b is every
            // source bit except 0x4 and gates the enabled work. Each records 0x100 or 0x1000 when
            // isClick must still be read, and 0x200 or 0x2000 when an empty text already decides
            // the result.
            if ((dirtyFlags & 0x3dL) != 0) {
                if (isEmptyDataAmountGetIsEmptyDataTargetWalletIdGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3bL) != 0) {
                if (isEmptyDataAmountGetIsEmptyDataTargetWalletIdGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // isClick is read and registered under slot 1 only when both texts are filled. safeUnbox
        // turns a null Boolean into false, so a missing value counts as not clicked.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (data != null) {
                    // read data.isClick
                    dataIsClick = data.isClick();
                }
            updateRegistration(1, dataIsClick);

                if (dataIsClick != null) {
                    // read data.isClick.get()
                    dataIsClickGet = dataIsClick.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(data.isClick.get())
                androidxDatabindingViewDataBindingSafeUnboxDataIsClickGet = androidx.databinding.ViewDataBinding.safeUnbox(dataIsClickGet);
        }
        // The same read under slot 2, feeding the alpha.
        if ((dirtyFlags & 0x100L) != 0) {

                if (data != null) {
                    // read data.isClick
                    dataIsClickOther = data.isClick();
                }
            updateRegistration(2, dataIsClickOther);

                if (dataIsClickOther != null) {
                    // read data.isClick.get()
                    dataIsClickGet1 = dataIsClickOther.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(data.isClick.get())
                androidxDatabindingViewDataBindingSafeUnboxDataIsClickGet1 = androidx.databinding.ViewDataBinding.safeUnbox(dataIsClickGet1);
        }
        // For example, both texts filled with isClick false gives false here and an alpha of 1.0.
        // Any empty text, or isClick true, gives 0.3.
        if ((dirtyFlags & 0x3dL) != 0) {

                // read isEmptyDataAmountGetIsEmptyDataTargetWalletIdGet ? true : safeUnbox(data.isClick.get())
                boolean isEmptyOrDataIsClickForAlpha = isEmptyDataAmountGetIsEmptyDataTargetWalletIdGet ? true : androidxDatabindingViewDataBindingSafeUnboxDataIsClickGet1;

            if ((dirtyFlags & 0x3dL) != 0) {
                if (isEmptyOrDataIsClickForAlpha) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read isEmptyOrDataIsClickForAlpha ? 0.3f : 1.0f
                addAlpha = isEmptyOrDataIsClickForAlpha ? 0.3f : 1.0f;
        }
        // The enabled state is the negation of the same condition. Amount "5", wallet id "abc" and
        // isClick false enable the button, and setting isClick to true disables it on the next
        // pass.
        if ((dirtyFlags & 0x3bL) != 0) {

                // read isEmptyDataAmountGetIsEmptyDataTargetWalletIdGet ? true : safeUnbox(data.isClick.get())
                boolean isEmptyOrDataIsClickForEnabled = isEmptyDataAmountGetIsEmptyDataTargetWalletIdGet ? true : androidxDatabindingViewDataBindingSafeUnboxDataIsClickGet;

                // read isEmptyOrDataIsClickForEnabled ? false : true
                addEnabled = isEmptyOrDataIsClickForEnabled ? false : true;
        }
        // View.setAlpha exists from API 11, so the alpha is applied only on builds at that level
        // or above.
        if ((dirtyFlags & 0x3dL) != 0 && getBuildSdkInt() >= 11) {
            add.setAlpha(addAlpha);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            add.setEnabled(addEnabled);
        }
        // Only a model change or a full refresh touches the listener, and a null model clears it.
        if ((dirtyFlags & 0x30L) != 0) {
            this.add.setOnClickListener(sureClickListener);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged, so
        // echoing back a value the user just typed does not reset the input or loop through the
        // watcher.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, dataAmountGet);
        }
        // Watchers are attached only on a full refresh, which the starting value -1 and the
        // constructor's invalidateAll ensure for the first pass. setData alone does not attach
        // them again.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.targetWalletIdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, targetWalletIdTextAttrChanged);
        }
        // The wallet-id text is pushed only under 0x31, the same mask under which it was read at
        // the top. When only 0x40 caused the read, for example after a change to amount alone, the
        // text is left as it is.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetWalletIdInput, dataTargetWalletIdGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.TransferModel value;
        /**
         * Returning null for a null model means the caller clears the button's listener instead of
         * attaching one with no model behind it.
         */
        public OnClickListenerImpl setValue(com.welmebex.wepay.ui.viewModel.TransferModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the model's sure method, using the model stored by the
         * latest bind that had one.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.sure(arg0);
        }
    }
}
