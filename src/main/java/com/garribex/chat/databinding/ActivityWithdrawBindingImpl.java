/*
 * Binds a withdraw screen to a WithdrawModel. The amount field shows and edits data.amount in both
 * directions, and one text view shows data.fee. Another text view sends clicks to data.all. The
 * withdraw button shows data.arrivalAmountText and sends clicks to data.sure. It is enabled at
 * full opacity only when the amount has text and data.isClick is false. Observers of the model's
 * observable fields, and setData, set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose masks overlap
 * them, as named in the flag mapping at the end.
 */
package com.garribex.chat.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;

@SuppressWarnings("unchecked")
public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into fixed slots 5 to 7 of the bindings array, and mapBindings
        // fills slots 0 to 4 with the views that take bound values, the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.tv_symbol, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private com.garribex.chat.databinding.ActivityWithdrawBindingImpl.OnClickListenerImpl mSureClickListener;
    private com.garribex.chat.databinding.ActivityWithdrawBindingImpl.OnClickListenerImpl1 mAllClickListener;

    public ActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps up to 8 views under root into an array indexed as above, then passes it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, ids 0 to 4 in onFieldChange; the casts
        // assume the layout puts these view types at these slots.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[4]
            );
        // Clears the tags that mapBindings used to find the bound views; views found by id are
        // left alone.
        this.amount.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rootView.setTag(null);
        this.withdraw.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass sets every view and also
        // attaches the amount text watcher, which is attached only under the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 lies in every mask executeBindings tests, so this
                // single bit drives all branches.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings, from setData, a field change or
            // invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the binding as it
        // was, and a value of another type fails the cast.
        if (2 == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.WithdrawModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.WithdrawModel Data) {
        // The model is stored without updateRegistration, so only its observable fields,
        // registered during executeBindings, are watched for changes.
        this.mData = Data;
        synchronized(this) {
            // Bit 0x20 lies in every mask except the pure 0x40 one, so a new model refreshes all
            // values and rebinds both click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration in executeBindings;
        // returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataArrivalAmountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataIsClick((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataIsClickSecond((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDataFee((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataArrivalAmountText(androidx.databinding.ObservableField<java.lang.String> DataArrivalAmountText, int fieldId) {
        // fieldId 0 is a change of the whole field, which is what set() on an ObservableField
        // reports; bit 0x1 refreshes the withdraw button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsClick(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClick, int fieldId) {
        // Local fields 1 and 2 both watch data.isClick; bit 0x2 feeds the enabled state and bit
        // 0x4, below, feeds the alpha.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsClickSecond(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClickSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataFee(androidx.databinding.ObservableField<java.lang.String> DataFee, int fieldId) {
        // Bit 0x8 reruns only the fee text branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAmount(androidx.databinding.ObservableField<java.lang.String> DataAmount, int fieldId) {
        // Bit 0x10 reruns the amount text and both derived button states, since both depend on
        // whether the amount is empty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dataArrivalAmountText = null;
        boolean dataIsClickSecond = false;
        java.lang.String dataArrivalAmountTextGet = null;
        boolean dataIsClick = false;
        com.garribex.chat.databinding.ActivityWithdrawBindingImpl.OnClickListenerImpl mSureClickListenerAndroidViewViewOnClickListenerNull = null;
        com.welmebex.wepay.ui.viewModel.WithdrawModel data = mData;
        java.lang.String dataAmountGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick2 = null;
        java.lang.Boolean dataIsClickGet = null;
        java.lang.Boolean dataIsClickSecondGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataFee = null;
        boolean dataAmountGetIsEmpty = false;
        boolean withdrawEnabled = false;
        androidx.databinding.ObservableField<java.lang.String> dataAmount = null;
        com.garribex.chat.databinding.ActivityWithdrawBindingImpl.OnClickListenerImpl1 mAllClickListenerAndroidViewViewOnClickListenerNull = null;
        java.lang.String dataFeeGet = null;
        float dataIsClickSecondViewAlpha03FloatViewAlpha1Float = 0;

        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                if (data != null) {
                    // read data.arrivalAmountText
                    dataArrivalAmountText = data.getArrivalAmountText();
                }
                // Registering on each pass moves the observer to the ObservableField the model now
                // returns, or drops it when that is null.
                updateRegistration(0, dataArrivalAmountText);


                if (dataArrivalAmountText != null) {
                    // read data.arrivalAmountText.get()
                    dataArrivalAmountTextGet = dataArrivalAmountText.get();
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                // With a null model both listener locals stay null, so the views' click listeners
                // are cleared below.
                if (data != null) {
                    // read data::sure
                    mSureClickListenerAndroidViewViewOnClickListenerNull = (((mSureClickListener == null) ? (mSureClickListener = new com.garribex.chat.databinding.ActivityWithdrawBindingImpl.OnClickListenerImpl()) : mSureClickListener).setValue(data));
                    // read data::all
                    mAllClickListenerAndroidViewViewOnClickListenerNull = (((mAllClickListener == null) ? (mAllClickListener = new com.garribex.chat.databinding.ActivityWithdrawBindingImpl.OnClickListenerImpl1()) : mAllClickListener).setValue(data));
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (data != null) {
                    // read data.fee
                    dataFee = data.getFee();
                }
                updateRegistration(3, dataFee);


                if (dataFee != null) {
                    // read data.fee.get()
                    dataFeeGet = dataFee.get();
                }
            }
            // 0x76 includes the isClick bits 0x2 and 0x4 because the enabled and alpha branches
            // need dataAmountGetIsEmpty recomputed even when only isClick changed.
            if ((dirtyFlags & 0x76L) != 0) {

                if (data != null) {
                    // read data.amount
                    dataAmount = data.getAmount();
                }
                updateRegistration(4, dataAmount);


                if (dataAmount != null) {
                    // read data.amount.get()
                    dataAmountGet = dataAmount.get();
                }
                // read TextUtils.isEmpty(data.amount.get())
                dataAmountGetIsEmpty = android.text.TextUtils.isEmpty(dataAmountGet);
                // For the enabled state, 0x80 is set when the amount has text so isClick is read
                // below, and 0x100 when it is empty so that read is skipped.
                if((dirtyFlags & 0x72L) != 0) {
                    if(dataAmountGetIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Same split for the alpha: 0x800 reads isClick through local field 2, 0x1000
                // skips the read.
                if((dirtyFlags & 0x74L) != 0) {
                    if(dataAmountGetIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }

        // Reached only when the amount has text; registers isClick as local field 1.
        if ((dirtyFlags & 0x80L) != 0) {

            if (data != null) {
                // read data.isClick
                dataIsClick1 = data.isClick();
            }
            updateRegistration(1, dataIsClick1);


            if (dataIsClick1 != null) {
                // read data.isClick.get()
                dataIsClickGet = dataIsClick1.get();
            }

                // safeUnbox turns a null Boolean into false, so a missing isClick value counts as
                // not clicked.
                dataIsClick = androidx.databinding.ViewDataBinding.safeUnbox(dataIsClickGet);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            if (data != null) {
                // read data.isClick
                dataIsClick2 = data.isClick();
            }
            updateRegistration(2, dataIsClick2);


            if (dataIsClick2 != null) {
                // read data.isClick.get()
                dataIsClickSecondGet = dataIsClick2.get();
            }

                dataIsClickSecond = androidx.databinding.ViewDataBinding.safeUnbox(dataIsClickSecondGet);
        }
        // Enabled only when the amount has text and isClick is false; for example amount "50" with
        // isClick false gives true, while an empty amount or isClick true gives false.
        if ((dirtyFlags & 0x72L) != 0) {

                // read !(TextUtils.isEmpty(data.amount.get()) ? true : data.isClick.get())
                withdrawEnabled = !((dataAmountGetIsEmpty) ? (true) : (dataIsClick));
        }
        if ((dirtyFlags & 0x74L) != 0) {

                // The same condition sets the opacity: true gives 0.3f and false gives 1.0f, so a
                // disabled button is also dimmed.
                boolean dataAmountGetIsEmptyBooleanTrueDataIsClick = ((dataAmountGetIsEmpty) ? (true) : (dataIsClickSecond));
            if((dirtyFlags & 0x74L) != 0) {
                if(dataAmountGetIsEmptyBooleanTrueDataIsClick) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read (TextUtils.isEmpty(data.amount.get()) ? true : data.isClick.get()) ? 0.3f : 1.0f
                dataIsClickSecondViewAlpha03FloatViewAlpha1Float = ((dataAmountGetIsEmptyBooleanTrueDataIsClick) ? (0.3f) : (1.0f));
        }

        // 0x70 covers the amount bit, a new model and invalidate-all; the adapter's setText
        // returns early for unchanged text, which ends the loop with amountandroidTextAttrChanged.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, dataAmountGet);
        }
        // The watcher is attached only when the invalidate-all bit is set, and it sends each edit
        // back through amountandroidTextAttrChanged.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView2.setOnClickListener(mAllClickListenerAndroidViewViewOnClickListenerNull);
            this.withdraw.setOnClickListener(mSureClickListenerAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataFeeGet);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // setAlpha exists only from API 11, so older builds keep the default opacity.
            if(getBuildSdkInt() >= 11) {
                this.withdraw.setAlpha(dataIsClickSecondViewAlpha03FloatViewAlpha1Float);
            }
        }
        if ((dirtyFlags & 0x72L) != 0) {
            this.withdraw.setEnabled(withdrawEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The withdraw button's text is data.arrivalAmountText, not a fixed label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdraw, dataArrivalAmountTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model from the last setValue; onClick calls it without a null check, and executeBindings
         * only attaches this listener when setValue returned it for a non-null model.
         */
        private com.welmebex.wepay.ui.viewModel.WithdrawModel value;
        public OnClickListenerImpl setValue(com.welmebex.wepay.ui.viewModel.WithdrawModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's sure method.
            this.value.sure(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl but calls the model's all method; one instance, kept in
     * mAllClickListener, is reused across rebinds.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.WithdrawModel value;
        public OnClickListenerImpl1 setValue(com.welmebex.wepay.ui.viewModel.WithdrawModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.all(arg0); 
        }
    }
    /**
     * Reverse half of the amount binding: reads the EditText text and writes it into data.amount,
     * or does nothing when the model or its amount field is null; that set notifies local field 4
     * and triggers a rebind.
     */
    private androidx.databinding.InverseBindingListener amountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.amount.get()
            //         is data.amount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amount);
            // data
            com.welmebex.wepay.ui.viewModel.WithdrawModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.amount
            androidx.databinding.ObservableField<java.lang.String> dataAmount = null;
            // data.amount != null
            boolean dataAmountJavaLangObjectNull1 = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                dataAmount = data.getAmount();

                dataAmountJavaLangObjectNull1 = (dataAmount) != (null);
                if (dataAmountJavaLangObjectNull1) {




                    dataAmount.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.arrivalAmountText
        flag 1 (0x2L): data.isClick
        flag 2 (0x4L): data.isClick
        flag 3 (0x8L): data.fee
        flag 4 (0x10L): data.amount
        flag 5 (0x20L): data
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): TextUtils.isEmpty(data.amount.get()) ? true : data.isClick.get()
        flag 8 (0x100L): TextUtils.isEmpty(data.amount.get()) ? true : data.isClick.get()
        flag 9 (0x200L): (TextUtils.isEmpty(data.amount.get()) ? true : data.isClick.get()) ? 0.3f : 1.0f
        flag 10 (0x400L): (TextUtils.isEmpty(data.amount.get()) ? true : data.isClick.get()) ? 0.3f : 1.0f
        flag 11 (0x800L): TextUtils.isEmpty(data.amount.get()) ? true : data.isClick.get()
        flag 12 (0x1000L): TextUtils.isEmpty(data.amount.get()) ? true : data.isClick.get()
    flag mapping end*/
}
