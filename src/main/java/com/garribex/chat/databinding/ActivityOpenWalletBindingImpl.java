/*
 * Keeps four text fields of an open-wallet form in two-way sync with an OpenWalletModel and drives
 * the submit button from them. Changes arrive as bits in mDirtyFlags: setData, invalidateAll and
 * the five ObservableField callbacks each set one bit, then a rebind runs executeBindings, which
 * snapshots and clears the bits and updates only the views whose masks match. User edits go the
 * other way through the four InverseBindingListeners, whose ObservableField.set calls come back as
 * field changes and schedule the next rebind. The button is enabled at full opacity only when id
 * card number, name, mobile and profession are all non-empty; the nickname never affects it.
 */
package com.garribex.chat.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garribex.chat.R;
import com.welmebex.wepay.ui.viewModel.OpenWalletModel;

public class ActivityOpenWalletBindingImpl extends ActivityOpenWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AppCompatEditText mboundView1;
    @NonNull
    private final AppCompatEditText mboundView2;
    @NonNull
    private final AppCompatEditText mboundView3;
    @NonNull
    private final AppCompatEditText mboundView4;
    /**
     * Created on the first rebind that has a non-null model and reused afterwards; setValue only
     * swaps the model that clicks are forwarded to.
     */
    private OnClickListenerImpl mDataSureAndroidViewViewOnClickListener;
    // writes edits of the name field back to data.getName()
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit text as a String; if the model or its name field is null the edit is
            // dropped and lives only in the view. Setting the field fires onChangeDataName, which
            // marks bit 0x10 so the next executeBindings writes the same text back to this view.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            boolean dataJavaLangObjectNull = false;
            // localize variables for thread safety
            OpenWalletModel data = mData;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                boolean dataNameJavaLangObjectNull = false;
                ObservableField<java.lang.String> dataName = null;
                boolean dataNameCallbackArg_0JavaLangObjectNull = false;
                dataName = data.getName();

                dataNameJavaLangObjectNull = (dataName) != (null);
                if (dataNameJavaLangObjectNull) {
                    dataNameCallbackArg_0JavaLangObjectNull = true;
                }
                if (dataNameCallbackArg_0JavaLangObjectNull) {

                    dataName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // writes edits of the id card field back to data.getIdCardNo()
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow as the name listener; the set fires onChangeDataIdCardNo (bit 0x8), which
            // also re-evaluates the button state.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            boolean dataJavaLangObjectNull = false;
            // localize variables for thread safety
            OpenWalletModel data = mData;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                boolean dataIdCardNoJavaLangObjectNull = false;
                ObservableField<java.lang.String> dataIdCardNo = null;
                boolean dataIdCardNoCallbackArg_0JavaLangObjectNull = false;
                dataIdCardNo = data.getIdCardNo();

                dataIdCardNoJavaLangObjectNull = (dataIdCardNo) != (null);
                if (dataIdCardNoJavaLangObjectNull) {
                    dataIdCardNoCallbackArg_0JavaLangObjectNull = true;
                }
                if (dataIdCardNoCallbackArg_0JavaLangObjectNull) {

                    dataIdCardNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // writes edits of the mobile field back to data.getMobile()
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for the mobile field; the set marks bit 0x1, which re-runs both the mobile
            // text binding and the button check.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            boolean dataJavaLangObjectNull = false;
            // localize variables for thread safety
            OpenWalletModel data = mData;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                boolean dataMobileJavaLangObjectNull = false;
                ObservableField<java.lang.String> dataMobile = null;
                boolean dataMobileCallbackArg_0JavaLangObjectNull = false;
                dataMobile = data.getMobile();

                dataMobileJavaLangObjectNull = (dataMobile) != (null);
                if (dataMobileJavaLangObjectNull) {
                    dataMobileCallbackArg_0JavaLangObjectNull = true;
                }
                if (dataMobileCallbackArg_0JavaLangObjectNull) {

                    dataMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // writes edits of the nickname field back to data.getNickName()
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for the nickname field; the set marks bit 0x4, which only re-binds the
            // nickname text because every button mask leaves that bit out.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            boolean dataJavaLangObjectNull = false;
            // localize variables for thread safety
            OpenWalletModel data = mData;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                boolean dataNickNameJavaLangObjectNull = false;
                ObservableField<java.lang.String> dataNickName = null;
                boolean dataNickNameCallbackArg_0JavaLangObjectNull = false;
                dataNickName = data.getNickName();

                dataNickNameJavaLangObjectNull = (dataNickName) != (null);
                if (dataNickNameJavaLangObjectNull) {
                    dataNickNameCallbackArg_0JavaLangObjectNull = true;
                }
                if (dataNickNameCallbackArg_0JavaLangObjectNull) {

                    dataNickName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x40 before
     * the first binding. Bits 0x1 to 0x10 are the mobile, profession, nickname, id card and name
     * fields, 0x20 is a new model and 0x40 a full refresh; higher bits are set only inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 6 to 12 in the bindings array;
        // slots 0 to 5 are the root, the four edit texts and the button, found through their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mark, 6);
        sViewsWithIds.put(R.id.rl_name, 7);
        sViewsWithIds.put(R.id.rl_card, 8);
        sViewsWithIds.put(R.id.rl_phone, 9);
        sViewsWithIds.put(R.id.rl_nick, 10);
        sViewsWithIds.put(R.id.rl_profession, 11);
        sViewsWithIds.put(com.dwjluoajdlw.zdjowi.R.id.spinner, 12);
    }

    public ActivityOpenWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 13-slot array, one slot per tagged or
        // listed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityOpenWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tells the base class there are 5 observable slots, matching the localFieldIds 0 to 4
        // used by updateRegistration and onFieldChange. Each cast assumes the layout puts that
        // view type in that slot; any other type makes construction throw ClassCastException.
        super(bindingComponent, root, 5
                , (Button) bindings[5]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (Spinner) bindings[12]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.add.setTag(null);
        this.mboundView1 = (AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so the views take the model values and the text
        // watchers get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x40 alone is part of every mask tested in
            // executeBindings, so it already forces every view update.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit, from a model swap or a field change, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the same id passed to notifyPropertyChanged in setData; any other id returns
        // false so the caller knows this layout has no such variable.
        if (2 == variableId) {
            setData((OpenWalletModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable OpenWalletModel Data) {
        // Bit 0x20 makes executeBindings reread every field of the new model, re-register their
        // observers and rebuild the click listener; a null model clears all four texts, disables
        // the button and removes its listener.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 mobile, 1 profession, 2
        // nickname, 3 id card, 4 name. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDataMobile((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeDataProfession((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeDataNickName((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeDataIdCardNo((ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeDataName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataMobile(ObservableField<java.lang.String> DataMobile, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change that ObservableField.set reports; any other
            // property id is ignored and returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDataProfession(ObservableField<java.lang.String> DataProfession, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDataNickName(ObservableField<java.lang.String> DataNickName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDataIdCardNo(ObservableField<java.lang.String> DataIdCardNo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDataName(ObservableField<java.lang.String> DataName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMobileGet = null;
        java.lang.String dataProfessionGet = null;
        java.lang.String dataNickNameGet = null;
        java.lang.String dataIdCardNoGet = null;
        java.lang.String dataNameGet = null;
        ObservableField<java.lang.String> dataMobile = null;
        ObservableField<java.lang.String> dataProfession = null;
        ObservableField<java.lang.String> dataNickName = null;
        ObservableField<java.lang.String> dataIdCardNo = null;
        ObservableField<java.lang.String> dataName = null;
        boolean dataIdCardNoGetEmpty = false;
        boolean dataNameGetEmpty = false;
        boolean dataMobileGetEmpty = false;
        boolean dataProfessionGetEmpty = false;
        boolean dataIdCardNoOrNameEmpty = false;
        boolean dataIdCardNoOrNameOrMobileEmpty = false;
        boolean allFieldsFilled = false;
        float addAlpha = 0f;
        OpenWalletModel data = mData;
        View.OnClickListener dataSureAndroidViewViewOnClickListener = null;

        // 0x7f covers all seven input bits; each nested mask picks the inputs a value depends on,
        // e.g. 0x61 means full refresh, new model or mobile change.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (data != null) {
                    // read data.Mobile
                    dataMobile = data.getMobile();
                }
                updateRegistration(0, dataMobile);


                if (dataMobile != null) {
                    // read data.Mobile.get()
                    dataMobileGet = dataMobile.get();
                }
            }
            // The click listener depends only on which model is bound, so it is rebuilt on 0x20 or
            // 0x40 and never on field edits.
            if ((dirtyFlags & 0x60L) != 0) {

                if (data != null) {


                    if (mDataSureAndroidViewViewOnClickListener == null) {
                        mDataSureAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    dataSureAndroidViewViewOnClickListener = mDataSureAndroidViewViewOnClickListener.setValue(data);

                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (data != null) {
                    // read data.NickName
                    dataNickName = data.getNickName();
                }
                updateRegistration(2, dataNickName);


                if (dataNickName != null) {
                    // read data.NickName.get()
                    dataNickNameGet = dataNickName.get();
                }
            }
            // Mask 0x7b is every input bit except nickname (0x4): the button state depends on id
            // card, name, mobile and profession, so a change to any of them or a new model runs
            // the check.
            if ((dirtyFlags & 0x7bL) != 0) {

                if (data != null) {
                    // read data.IdCardNo
                    dataIdCardNo = data.getIdCardNo();
                }
                updateRegistration(3, dataIdCardNo);


                if (dataIdCardNo != null) {
                    // read data.IdCardNo.get()
                    dataIdCardNoGet = dataIdCardNo.get();
                }


                // The emptiness test runs like a short-circuit OR: an empty id card sets 0x4000
                // and the name is not needed, otherwise 0x2000 asks for the name to be read next.
                dataIdCardNoGetEmpty = TextUtils.isEmpty(dataIdCardNoGet);
                if ((dirtyFlags & 0x7bL) != 0) {
                    if (dataIdCardNoGetEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            // This read serves the name text binding and runs only on a name change, new model or
            // full refresh.
            if ((dirtyFlags & 0x70L) != 0) {

                if (data != null) {
                    // read data.Name
                    dataName = data.getName();
                }
                updateRegistration(4, dataName);


                if (dataName != null) {
                    // read data.Name.get()
                    dataNameGet = dataName.get();
                }
            }
        }


        // Reads the name again for the button check; this is needed when only the id card changed
        // (bit 0x8), because then the block above did not run.
        if ((dirtyFlags & 0x2000L) != 0) {

            if (data != null) {
                dataName = data.getName();
            }
            updateRegistration(4, dataName);


            if (dataName != null) {
                dataNameGet = dataName.get();
            }


            dataNameGetEmpty = TextUtils.isEmpty(dataNameGet);
        }
        // Example: id card "123" and name "" give dataIdCardNoOrNameEmpty true and set 0x100, so
        // mobile and profession are not read here and the button ends disabled.
        if ((dirtyFlags & 0x7bL) != 0) {

            // IdCardNo empty ? true : Name empty
            dataIdCardNoOrNameEmpty = dataIdCardNoGetEmpty ? true : dataNameGetEmpty;
            if ((dirtyFlags & 0x7bL) != 0) {
                if (dataIdCardNoOrNameEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Bit 0x80 means id card and name are both filled, so mobile becomes the deciding value.
        if ((dirtyFlags & 0x80L) != 0) {

            if (data != null) {
                dataMobile = data.getMobile();
            }
            updateRegistration(0, dataMobile);


            if (dataMobile != null) {
                dataMobileGet = dataMobile.get();
            }


            dataMobileGetEmpty = TextUtils.isEmpty(dataMobileGet);
        }
        if ((dirtyFlags & 0x7bL) != 0) {

            dataIdCardNoOrNameOrMobileEmpty = dataIdCardNoOrNameEmpty ? true : dataMobileGetEmpty;
            if ((dirtyFlags & 0x7bL) != 0) {
                if (dataIdCardNoOrNameOrMobileEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // Bit 0x200 is set only when id card, name and mobile are all non-empty; profession is
        // read and registered only here, so its changes reach onFieldChange only after this block
        // has run once.
        if ((dirtyFlags & 0x200L) != 0) {

            if (data != null) {
                // read data.Profession
                dataProfession = data.getProfession();
            }
            updateRegistration(1, dataProfession);


            if (dataProfession != null) {
                // read data.Profession.get()
                dataProfessionGet = dataProfession.get();
            }


            dataProfessionGetEmpty = TextUtils.isEmpty(dataProfessionGet);
        }
        if ((dirtyFlags & 0x7bL) != 0) {

            // True when any of id card, name, mobile or profession is null or empty, checked in
            // that order.
            boolean anyFieldEmpty = dataIdCardNoOrNameOrMobileEmpty ? true : dataProfessionGetEmpty;
            if ((dirtyFlags & 0x7bL) != 0) {
                if (anyFieldEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }


            // the button is enabled and fully opaque only when every field is filled
            allFieldsFilled = anyFieldEmpty ? false : true;
            // With all four filled the button gets alpha 1 and is enabled; otherwise alpha 0.3 and
            // disabled.
            addAlpha = anyFieldEmpty ? 0.3f : 1f;
        }
        if ((dirtyFlags & 0x7bL) != 0) {

            // setAlpha needs API 11; below that only the enabled state changes.
            if (getBuildSdkInt() >= 11) {

                this.add.setAlpha(addAlpha);
            }
            this.add.setEnabled(allFieldsFilled);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null listener, when no model is bound, leaves the button without a click handler.
            this.add.setOnClickListener(dataSureAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataNameGet);
        }
        // Watchers are attached only on a full refresh; each one reads mData at the time of the
        // edit, so swapping the model needs no reattaching.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, mboundView4androidTextAttrChanged);
        }
        // 0x68 covers a full refresh, a new model or an id card change (0x8).
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, dataIdCardNoGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, dataMobileGet);
        }
        // 0x64 covers a full refresh, a new model or a nickname change (0x4).
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, dataNickNameGet);
        }
    }

    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OpenWalletModel value;

        /**
         * Returning null for a null model lets executeBindings hand null to setOnClickListener
         * instead of a listener with no model behind it.
         */
        public OnClickListenerImpl setValue(OpenWalletModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the model's sure method; value has been set before
            // this listener is given to the button.
            this.value.sure(arg0);
        }
    }
}
