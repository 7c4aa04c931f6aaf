/*
 * Keeps a recharge screen's views in step with a RechargeModel. The amount edit text shows the
 * model's amount field and writes edits back to it. The add button's click handler, enabled state
 * and alpha come from that amount and the model's isClick flag. Setters and field-change callbacks
 * only OR bits into mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the object's lock and updates just the views whose inputs changed. Text typed by the
 * user flows back through amountTextAttrChanged into the model, whose change notification sets the
 * amount bit again and schedules another pass.
 */
package com.garribex.chat.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;
import com.welmebex.wepay.ui.viewModel.RechargeModel;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression; mapBindings stores each in the bindings array at
     * the given index, which is why the constructor casts slots 3, 4 and 5 to the card view and
     * the two text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.tv_symbol, 5);
    }
    // listeners
    private OnClickListenerImpl mSureListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener amountTextAttrChanged = new InverseBindingListener() {
        // Runs when the amount field's text changes, through the watcher installed in
        // executeBindings: it copies the current text into data.getAmount(), and does nothing when
        // no model is set or the model's amount field is null.
        @Override
        public void onChange() {
            // Inverses of the InverseBindingAdapter methods: getTextString
            java.lang.String resolveAmount = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amount);
            // getData().getAmount() != null
            boolean ObservableFieldDataAmountObject = false;
            // getData().getAmount()
            androidx.databinding.ObservableField<java.lang.String> ObservableFieldDataAmount = null;
            // getData() != null
            boolean DataJavaLangObjectNull = false;
            // getData()
            RechargeModel data = mData;



            DataJavaLangObjectNull = (data) != (null);
            if (DataJavaLangObjectNull) {

                ObservableFieldDataAmount = data.getAmount();
                ObservableFieldDataAmountObject = (ObservableFieldDataAmount) != (null);
                if (ObservableFieldDataAmountObject) {
                    // getData().getAmount().set(((java.lang.String)resolveAmount))
                    ObservableFieldDataAmount.set(((java.lang.String) resolveAmount));
                }
            }
        }
    };
    /**
     * Bits: 0x1 and 0x2 mark the isClick field under local ids 0 and 1, 0x4 the amount field, 0x8
     * the data variable and 0x10 a full refresh; 0x20 and higher are only set on the local copy
     * inside executeBindings. Starting at -1 makes hasPendingBindings true even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a six-slot array: the root at 0, the bound
        // edit text and button at 1 and 2, and the id-only views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the local ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.add.setTag(null);
        this.amount.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every mask tested in
                // executeBindings contains 0x10; this one bit refreshes all views and also
                // reinstalls the text watcher, which is guarded by 0x10 alone.
                mDirtyFlags = 0x10L;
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
        // Only variable id 2 is handled, by routing it to setData; any other id changes nothing
        // and returns false, so the caller knows the variable does not belong to this layout.
        if (2 == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.RechargeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.RechargeModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 rebuilds the click listener and rereads amount and isClick from the new
            // model; notifyPropertyChanged(2) tells observers of this binding that its data
            // property changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids come from the updateRegistration calls in executeBindings. The same isClick
        // field is registered twice, as 0 for the enabled state and 1 for the alpha, and 2 is the
        // amount field. Returning true means a dirty bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsClick((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataIsClick1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsClick(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClick, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change that ObservableField.set reports; any other id
            // is ignored and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataIsClick1(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClick, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataAmount(androidx.databinding.ObservableField<java.lang.String> DataAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving while the views
        // update sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsClickGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsClick1Get = false;
        boolean dataButtonEnabled = false;
        androidx.databinding.ObservableField<java.lang.String> dataAmount = null;
        java.lang.Boolean dataIsClickGet = null;
        java.lang.Boolean dataIsClick1Get = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick1 = null;
        java.lang.String dataAmountGet = null;
        boolean dataButtonTransparent = false;
        android.view.View.OnClickListener dataSureAndroidViewViewOnClickListener = null;
        float dataButtonTransparentViewFloat03F10F = 0.0f;
        com.welmebex.wepay.ui.viewModel.RechargeModel data = mData;
        boolean dataAmountEmpty = false;

        if ((dirtyFlags & 0x1fL) != 0) {

                // The listener is rebuilt only when the model itself changed or on a full refresh.
                // One OnClickListenerImpl is reused, and setValue returns null for a null model,
                // so the button's listener is cleared.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (data != null) {
                        // read data::sure
                        dataSureAndroidViewViewOnClickListener = (((mSureListener == null) ? (mSureListener = new OnClickListenerImpl()) : mSureListener).setValue(data));
                    }
                }

                if (data != null) {
                    // read data.amount
                    dataAmount = data.getAmount();
                }

                // Registering a null field drops whatever was registered under id 2 before, so a
                // replaced model's amount no longer triggers rebinds.
                updateRegistration(2, dataAmount);
                if (dataAmount != null) {
                    // read data.amount.get()
                    dataAmountGet = dataAmount.get();
                }


                // read TextUtils.isEmpty(data.amount.get())
                dataAmountEmpty = TextUtils.isEmpty(dataAmountGet);
            // isClick matters for the enabled state only when the amount is non-empty, so 0x20
            // requests reading it and 0x40 records that it is skipped. For example, amount "" sets
            // 0x40, leaves isClick unread and yields enabled false.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (dataAmountEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Same split for the alpha: 0x200 asks for a second read of isClick under local id 1,
            // and 0x400 marks the empty case that needs none.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (dataAmountEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (data != null) {
                    // read isClick
                    dataIsClick = data.isClick();
                }

                updateRegistration(0, dataIsClick);
                // safeUnbox below turns a missing isClick value into false, so a null field or
                // null content counts as not clicked.
                if (dataIsClick != null) {
                    // read isClick.get()
                    dataIsClickGet = dataIsClick.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isClick.get())
                androidxDatabindingViewDataBindingSafeUnboxDataIsClickGet = androidx.databinding.ViewDataBinding.safeUnbox(dataIsClickGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (data != null) {
                    // read isClick
                    dataIsClick1 = data.isClick();
                }

                updateRegistration(1, dataIsClick1);
                if (dataIsClick1 != null) {
                    // read isClick.get()
                    dataIsClick1Get = dataIsClick1.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isClick.get())
                androidxDatabindingViewDataBindingSafeUnboxDataIsClick1Get = androidx.databinding.ViewDataBinding.safeUnbox(dataIsClick1Get);
        }
        // With amount "5" and isClick false the inner expression is false, giving enabled true;
        // with isClick true, or with an empty or null amount, it gives false.
        if ((dirtyFlags & 0x1dL) != 0) {

                // enabled only with a non-empty amount and while not clicked
                dataButtonEnabled = !((dataAmountEmpty) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxDataIsClickGet));
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                // Transparent is the inverse of the enabled rule: amount "" gives true and alpha
                // 0.3f, while amount "5" with isClick false gives false and alpha 1.0f.
                dataButtonTransparent = ((dataAmountEmpty) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxDataIsClick1Get));
            if ((dirtyFlags & 0x1eL) != 0) {
                if (dataButtonTransparent) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ((buttonTransparent) ? (0.3f) : (1.0f))
                dataButtonTransparentViewFloat03F10F = ((dataButtonTransparent) ? (0.3f) : (1.0f));
        }

        if ((dirtyFlags & 0x1eL) != 0) {

                // View.setAlpha exists from API level 11, so older builds keep the button's
                // default opacity.
                if(getBuildSdkInt() >= 11) {

                    this.add.setAlpha(dataButtonTransparentViewFloat03F10F);
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.add.setEnabled(dataButtonEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.add.setOnClickListener(dataSureAndroidViewViewOnClickListener);
        }
        // The text is pushed only when the amount field, the model or a full refresh changed it,
        // never for isClick changes; TextViewBindingAdapter.setText skips text equal to what is
        // shown, so a value just written back by the watcher is not set again.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, dataAmountGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Guarded by 0x10 alone, so the watcher feeding amountTextAttrChanged is attached
            // after construction or invalidateAll, not on every data change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that clicks are forwarded to; it is replaced each time the listener is bound to a
         * new model.
         */
        private com.welmebex.wepay.ui.viewModel.RechargeModel value;
        public OnClickListenerImpl setValue(com.welmebex.wepay.ui.viewModel.RechargeModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's sure method; setValue hands this listener out
            // only when value is non-null.
            this.value.sure(arg0); 
        }
    }
}
