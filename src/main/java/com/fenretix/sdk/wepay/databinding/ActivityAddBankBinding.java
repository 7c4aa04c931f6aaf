/*
 * Keeps an add-bank-card screen's views in step with an AddBankCardModel and a nullable Boolean
 * check flag. Setters and observable-field callbacks set bits in a shared dirty-flag word under
 * the object lock, then request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. Two EditTexts write typed text back into the
 * model's bankName1 and phone fields. The add button is enabled at full opacity only when bank
 * name and phone are non-empty, check is true and the model's isClick value is false; otherwise it
 * is disabled at 0.3 alpha.
 */
package com.fenretix.sdk.wepay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenretix.sdk.wepay.R;
import com.fenretix.sdk.wepay.ui.viewModel.AddBankCardModel;

public class ActivityAddBankBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps views found by id rather than by binding tag to slots 7 through 10 of the array that
     * mapBindings fills; the constructor reads those slots to set mark, ll, agreement and ivCheck.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mark, 7);
        sViewsWithIds.put(R.id.ll, 8);
        sViewsWithIds.put(R.id.agreement, 9);
        sViewsWithIds.put(com.garribex.chat.R.id.iv_check, 10);
    }
    // views
    public final android.widget.Button add;
    @NonNull
    public final android.widget.LinearLayout agreement;
    @NonNull
    public final android.widget.ImageButton ivCheck;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final android.widget.TextView loanAgreement;
    @NonNull
    public final android.widget.RelativeLayout mark;
    /**
     * Root layout in slot 0. This view and slots 1 to 3 have no public accessor and are written
     * only inside executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    public final android.widget.TextView serviceAgreement;
    // variables
    @Nullable
    private AddBankCardModel mData;
    /**
     * Nullable. executeBindings unboxes it with safeUnbox, so a null check counts as false and
     * keeps the add button disabled.
     */
    @Nullable
    private Boolean mCheck;
    // listeners
    @Nullable
    private OnClickListenerImpl mDataSureAndroidViewViewOnClickListener;
    /**
     * Click wrappers are created the first time a rebind runs with a non-null model. Later rebinds
     * reuse them and only swap the model they forward to.
     */
    @Nullable
    private OnClickListenerImpl1 mDataLookAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mDataServiceAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the first EditText's text changes and copies that text into data.bankName1. If
        // no model is set or bankName1 is null, the typed value is dropped and the model is left
        // unchanged. mData is read on every call, so edits always go to the current model.
        @Override
        public void onChange() {
            // Inverse of data.bankName1: data.bankName1.set(callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // data
            com.fenretix.sdk.wepay.ui.viewModel.AddBankCardModel data = mData;
            // data.bankName1 != null
            boolean dataBankName1JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.bankName1
            androidx.databinding.ObservableField<java.lang.String> dataBankName1 = null;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataBankName1 = data.getBankName1();

                dataBankName1JavaLangObjectNull = (dataBankName1) != (null);
                if (dataBankName1JavaLangObjectNull) {




                    // Setting the field notifies its observers, including this binding through
                    // slot 0. onChangeDataBankName1 then marks flag 0x1 and a rebind pushes the
                    // same text back into the EditText.
                    dataBankName1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the bank-name listener, but for the second EditText and data.phone; a
     * null model or a null phone field drops the edit.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.phone: data.phone.set(callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // data.phone != null
            boolean dataPhoneJavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.fenretix.sdk.wepay.ui.viewModel.AddBankCardModel data = mData;
            // data.phone
            androidx.databinding.ObservableField<java.lang.String> dataPhone = null;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataPhone = data.getPhone();

                dataPhoneJavaLangObjectNull = (dataPhone) != (null);
                if (dataPhoneJavaLangObjectNull) {




                    dataPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Constructor
    public ActivityAddBankBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves four observable slots, matching local field ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Walks the layout into 11 slots: indices 0 to 6 are views carrying binding tags, and 7 to
        // 10 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.add = (android.widget.Button) bindings[6];
        // Each tagged view has its tag cleared once it has been captured into its field.
        this.add.setTag(null);
        this.agreement = (android.widget.LinearLayout) bindings[9];
        this.ivCheck = (android.widget.ImageButton) bindings[10];
        this.ll = (android.widget.LinearLayout) bindings[8];
        this.loanAgreement = (android.widget.TextView) bindings[4];
        this.loanAgreement.setTag(null);
        this.mark = (android.widget.RelativeLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.serviceAgreement = (android.widget.TextView) bindings[5];
        this.serviceAgreement.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass. Without it no view would receive model values, and the
        // EditTexts would get no text watchers.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit 0x40 rather than OR-ing it in; this
                // also drops the all-ones initial value. Every top-level mask tested in
                // executeBindings contains 0x40, so every view is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    /**
     * True whenever any dirty bit is still set, that is, between a setter or field change and the
     * next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter. Id 2 sets the model and id 1 the check flag. Any other id is ignored and
     * returns false, so the caller knows the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.fenretix.sdk.wepay.ui.viewModel.AddBankCardModel) variable);
        }
        else if (1 == variableId) {
            setCheck((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks flag 0x10, which every model-dependent mask contains. The next pass re-reads all four
     * model fields, re-registers observers and rebinds click listeners. A null model blanks the
     * texts, removes the click listeners and disables the add button, because the null bank name
     * counts as empty.
     */
    public void setData(@Nullable AddBankCardModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public AddBankCardModel getData() {
        return mData;
    }
    /**
     * Marks flag 0x20. Only the add button's enabled state and alpha depend on check, through mask
     * 0x77.
     */
    public void setCheck(@Nullable Boolean Check) {
        this.mCheck = Check;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public Boolean getCheck() {
        return mCheck;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is bankName1, 1 is isClick, 2 is
        // phone and 3 is name. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBankName1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataIsClick((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an ObservableField reports when its value is set, marks flag 0x1. Any
     * other id changes nothing and returns false.
     */
    private boolean onChangeDataBankName1(androidx.databinding.ObservableField<java.lang.String> DataBankName1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 appears only in the add-button mask 0x77, so an isClick change recomputes the
     * button state without touching any text.
     */
    private boolean onChangeDataIsClick(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 drives both the phone text (mask 0x54) and the add-button state (mask 0x77).
     */
    private boolean onChangeDataPhone(androidx.databinding.ObservableField<java.lang.String> DataPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8 is in mask 0x58 but not in 0x77, so a name change refreshes only the TextView
     * showing the name.
     */
    private boolean onChangeDataName(androidx.databinding.ObservableField<java.lang.String> DataName, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Changes that arrive during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at neutral values and stay so when a branch is skipped. That is why each
        // view is written only under the same mask that filled its value.
        float dataIsClickAddEnabledXor2 = 0.0f;
        java.lang.String dataPhoneGet = null;
        boolean dataPhoneGetJavaLangStringEmptyDataBankName1GetJavaLangStringEmptyJavaLangStringEmptyDataIsClick = false;
        boolean checkUnboxDataBankName1GetJavaLangStringEmpty = false;
        boolean checkUnbox = false;
        java.lang.Boolean dataIsClickGet = null;
        boolean dataPhoneGetJavaLangStringEmpty = false;
        android.view.View.OnClickListener dataLookAndroidViewViewOnClickListener = null;
        boolean dataIsClickAddEnabled = false;
        java.lang.String dataNameGet = null;
        android.view.View.OnClickListener dataSureAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataServiceAndroidViewViewOnClickListener = null;
        com.fenretix.sdk.wepay.ui.viewModel.AddBankCardModel data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataBankName1 = null;
        java.lang.String dataBankName1Get = null;
        boolean dataBankName1GetJavaLangStringEmpty = false;
        java.lang.Boolean check = mCheck;
        androidx.databinding.ObservableField<java.lang.String> dataPhone = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick = null;
        androidx.databinding.ObservableField<java.lang.String> dataName = null;

        // 0x7f covers every direct input. The derived bits 0x80 to 0x4000 are only added to the
        // local copy below and never stored back into mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Bank name is needed both for its own text and as the first term of the add-button
            // condition, so it is read whenever any input of that condition changes.
            if ((dirtyFlags & 0x77L) != 0) {

                    if (data != null) {
                        // read data.bankName1
                        dataBankName1 = data.getBankName1();
                    }
                    // Registers this binding on the current field in slot 0, or clears the slot
                    // when the field is null, so later set() calls reach onChangeDataBankName1.
                    updateRegistration(0, dataBankName1);


                    if (dataBankName1 != null) {
                        // read data.bankName1.get()
                        dataBankName1Get = dataBankName1.get();
                    }


                    // read data.bankName1.get().isEmpty()
                    dataBankName1GetJavaLangStringEmpty = android.text.TextUtils.isEmpty(dataBankName1Get);
                // Records which branch of the bank-name test holds: 0x1000 when the name is empty,
                // 0x800 when it is not. Only the 0x800 case needs the phone value for the button.
                if((dirtyFlags & 0x77L) != 0) {
                    if(dataBankName1GetJavaLangStringEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // Listeners depend on the model instance, not its fields, so they are rebuilt only
            // when the model is replaced or on a full rebind.
            if ((dirtyFlags & 0x50L) != 0) {

                    if (data != null) {
                        // setValue returns null for a null model. Here data is non-null, so each
                        // cached wrapper is returned and reused.
                        dataSureAndroidViewViewOnClickListener = ((mDataSureAndroidViewViewOnClickListener==null)?(mDataSureAndroidViewViewOnClickListener = new OnClickListenerImpl()):mDataSureAndroidViewViewOnClickListener).setValue(data);
                        dataLookAndroidViewViewOnClickListener = ((mDataLookAndroidViewViewOnClickListener==null)?(mDataLookAndroidViewViewOnClickListener = new OnClickListenerImpl1()):mDataLookAndroidViewViewOnClickListener).setValue(data);
                        dataServiceAndroidViewViewOnClickListener = ((mDataServiceAndroidViewViewOnClickListener==null)?(mDataServiceAndroidViewViewOnClickListener = new OnClickListenerImpl2()):mDataServiceAndroidViewViewOnClickListener).setValue(data);
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (data != null) {
                        // read data.phone
                        dataPhone = data.getPhone();
                    }
                    // Slot 2 observes whatever phone field the current model holds, so replacing
                    // the model moves the observer to the new field.
                    updateRegistration(2, dataPhone);


                    if (dataPhone != null) {
                        // read data.phone.get()
                        dataPhoneGet = dataPhone.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (data != null) {
                        // read data.name
                        dataName = data.getName();
                    }
                    updateRegistration(3, dataName);


                    if (dataName != null) {
                        // read data.name.get()
                        dataNameGet = dataName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

                // Reached when bank name is non-empty. Phone is re-read here because the 0x54
                // block may have been skipped: with only flag 0x1 set, the local flags become 0x1
                // | 0x800 and phone would otherwise stay unread.
                if (data != null) {
                    // read data.phone
                    dataPhone = data.getPhone();
                }
                updateRegistration(2, dataPhone);


                if (dataPhone != null) {
                    // read data.phone.get()
                    dataPhoneGet = dataPhone.get();
                }


                // read data.phone.get().isEmpty()
                dataPhoneGetJavaLangStringEmpty = android.text.TextUtils.isEmpty(dataPhoneGet);
        }
        // Combines the first two terms. If bank name is empty, the result is true without
        // consulting phone, whose flag is still false. 0x200 marks the case where check still has
        // to be consulted.
        if ((dirtyFlags & 0x77L) != 0) {

                // read data.bankName1.get().isEmpty() ? true : data.phone.get().isEmpty()
                dataPhoneGetJavaLangStringEmptyDataBankName1GetJavaLangStringEmptyJavaLangStringEmptyDataIsClick = ((dataBankName1GetJavaLangStringEmpty) ? (true) : (dataPhoneGetJavaLangStringEmpty));
            if((dirtyFlags & 0x77L) != 0) {
                if(dataPhoneGetJavaLangStringEmptyDataBankName1GetJavaLangStringEmptyJavaLangStringEmptyDataIsClick) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // safeUnbox turns a null check into false, so null behaves as unchecked and makes this
        // term true.
        if ((dirtyFlags & 0x200L) != 0) {

                // read !check
                checkUnbox = !androidx.databinding.ViewDataBinding.safeUnbox(check);
        }
        // Adds the check term. 0x80 means bank name, phone and check all pass, so isClick decides
        // the result.
        if ((dirtyFlags & 0x77L) != 0) {

                // read data.bankName1.get().isEmpty() ? true : data.phone.get().isEmpty() ? true : !check
                checkUnboxDataBankName1GetJavaLangStringEmpty = ((dataPhoneGetJavaLangStringEmptyDataBankName1GetJavaLangStringEmptyJavaLangStringEmptyDataIsClick) ? (true) : (checkUnbox));
            if((dirtyFlags & 0x77L) != 0) {
                if(checkUnboxDataBankName1GetJavaLangStringEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // isClick is read and observed only when all three earlier terms are false. Otherwise the
        // button is already disabled, and isClick could not change the result.
        if ((dirtyFlags & 0x80L) != 0) {

                if (data != null) {
                    // read data.isClick
                    dataIsClick = data.isClick();
                }
                updateRegistration(1, dataIsClick);


                if (dataIsClick != null) {
                    // read data.isClick.get()
                    dataIsClickGet = dataIsClick.get();
                }


                // read data.isClick.get().booleanValue()
                dataIsClickGet = androidx.databinding.ViewDataBinding.safeUnbox(dataIsClickGet);
        }
        // Example: bank name "x", phone "y", check true and isClick false give false at every
        // step, so the button is enabled with alpha 1.0. With isClick true or check null, the
        // result is true and the button is disabled with alpha 0.3. A null isClick unboxes to
        // false.
        if ((dirtyFlags & 0x77L) != 0) {

                // read data.bankName1.get().isEmpty() ? true : data.phone.get().isEmpty() ? true : !check ? true : data.isClick.get().booleanValue()
                checkUnboxDataBankName1GetJavaLangStringEmpty = ((checkUnboxDataBankName1GetJavaLangStringEmpty) ? (true) : (dataIsClickGet));
            if((dirtyFlags & 0x77L) != 0) {
                if(checkUnboxDataBankName1GetJavaLangStringEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read !(data.bankName1.get().isEmpty() ? true : data.phone.get().isEmpty() ? true : !check ? true : data.isClick.get().booleanValue())
            dataIsClickAddEnabled = !checkUnboxDataBankName1GetJavaLangStringEmpty;
            // read data.bankName1.get().isEmpty() ? true : data.phone.get().isEmpty() ? true : !check ? true : data.isClick.get().booleanValue() ? 0.3f : 1.0f
            dataIsClickAddEnabledXor2 = ((checkUnboxDataBankName1GetJavaLangStringEmpty) ? (0.3f) : (1.0f));
        }
        // batch finished
        if ((dirtyFlags & 0x77L) != 0) {

                // View.setAlpha exists only from API level 11, so on older platforms only the
                // enabled state changes.
                if (getBuildSdkInt() >= 11) {
                    this.add.setAlpha(dataIsClickAddEnabledXor2);
                }
                this.add.setEnabled(dataIsClickAddEnabled);
        }
        // When the model is null the three listeners are null, which removes any earlier click
        // handlers from these views.
        if ((dirtyFlags & 0x50L) != 0) {

            this.add.setOnClickListener(dataSureAndroidViewViewOnClickListener);
            this.loanAgreement.setOnClickListener(dataLookAndroidViewViewOnClickListener);
            this.serviceAgreement.setOnClickListener(dataServiceAndroidViewViewOnClickListener);
        }
        // The name TextView has no write-back; it only follows data.name.
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataNameGet);
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches, so
        // echoing typed text back does not reset the EditText.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBankName1Get);
        }
        // Text watchers are attached only on a full rebind, after construction or invalidateAll,
        // not on every model change. They keep working across model swaps because the inverse
        // listeners read mData each time.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // Phone text is pushed when the phone field, the model or the whole layout changes.
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataPhoneGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to the model stored by the last setValue. setValue returns null for a
         * null model, so the caller installs no listener at all.
         */
        private AddBankCardModel value;
        public OnClickListenerImpl setValue(AddBankCardModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed only from executeBindings with a non-null model, so value is set when a
            // click arrives.
            this.value.sure(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to the model's look method; executeBindings
     * installs it on loanAgreement.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AddBankCardModel value;
        public OnClickListenerImpl1 setValue(AddBankCardModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.look(arg0);
        }
    }
    /**
     * Same pattern, forwarding to the model's service method; executeBindings installs it on
     * serviceAgreement.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private AddBankCardModel value;
        public OnClickListenerImpl2 setValue(AddBankCardModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.service(arg0);
        }
    }
    /**
     * Uses the default DataBindingComponent; with attachToRoot true, the inflated layout is added
     * to root.
     */
    public static ActivityAddBankBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and returns the binding built for its tagged views.
     */
    public static ActivityAddBankBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityAddBankBinding>inflate(inflater, com.garribex.chat.R.layout.activity_add_bank, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddBankBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the resulting root, so no parent-derived layout parameters
     * are applied.
     */
    public static ActivityAddBankBinding inflate(android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.garribex.chat.R.layout.activity_add_bank, null, false), bindingComponent);
    }
    public static ActivityAddBankBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must carry this layout's root binding tag; any other view is rejected with a
     * RuntimeException before any field is assigned.
     */
    public static ActivityAddBankBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_add_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddBankBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data.bankName1
        flag 1 (0x2L): data.isClick
        flag 2 (0x4L): data.phone
        flag 3 (0x8L): data.name
        flag 4 (0x10L): data
        flag 5 (0x20L): check
        flag 6 (0x40L): full rebind
        flag 7 (0x80L): data.bankName1.get().isEmpty() ? true : data.phone.get().isEmpty() ? true : !check is false
        flag 8 (0x100L): data.bankName1.get().isEmpty() ? true : data.phone.get().isEmpty() ? true : !check is true
        flag 9 (0x200L): data.bankName1.get().isEmpty() ? true : data.phone.get().isEmpty() is false
        flag 10 (0x400L): data.bankName1.get().isEmpty() ? true : data.phone.get().isEmpty() is true
        flag 11 (0x800L): data.bankName1.get().isEmpty() is false
        flag 12 (0x1000L): data.bankName1.get().isEmpty() is true
        flag 13 (0x2000L): data.bankName1.get().isEmpty() ? true : data.phone.get().isEmpty() ? true : !check ? true : data.isClick.get().booleanValue() is false
        flag 14 (0x4000L): data.bankName1.get().isEmpty() ? true : data.phone.get().isEmpty() ? true : !check ? true : data.isClick.get().booleanValue() is true
    flag mapping end*/
}
