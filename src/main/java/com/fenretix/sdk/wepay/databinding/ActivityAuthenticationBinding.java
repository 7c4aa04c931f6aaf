/*
 * Binds an authentication screen's views to an AuthenticationModel. Two EditTexts mirror the
 * model's idNum and msgCode observable strings in both directions, and two buttons forward clicks
 * to the model's sure and send methods. Changes arrive through setData or through the three
 * observed fields. Each change ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes the flags, resets them under the lock, and updates only the views whose bits are set.
 * The install button is enabled at full alpha only when both strings are non-empty and isSend
 * holds true; otherwise it is disabled at 0.3 alpha.
 */
package com.fenretix.sdk.wepay.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenretix.sdk.wepay.ui.viewModel.AuthenticationModel;
import com.garribex.chat.R;

public class ActivityAuthenticationBinding extends ViewDataBinding {

    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array
     * (slots 5 to 9); slots 0 to 4 are found through their tags instead.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    private static final IncludedLayouts INCLUDES;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rl, 5);
        VIEWS_WITH_IDS.put(R.id.iv, 6);
        VIEWS_WITH_IDS.put(com.fenretix.sdk.wepay.R.id.tv, 7);
        VIEWS_WITH_IDS.put(R.id.mobile, 8);
        VIEWS_WITH_IDS.put(com.fenretix.sdk.wepay.R.id.tv2, 9);
    }

    @NonNull
    public final EditText edIdNum;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView mobile;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv2;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText msgCodeInput;
    @NonNull
    public final Button install;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final Button send;
    /**
     * May be null; then every model read in executeBindings and in the inverse listeners is
     * skipped, and the views receive null text or default states.
     */
    private AuthenticationModel mData;
    /**
     * These listener objects are kept across rebinds, and only the model they call is swapped
     * through setValue.
     */
    private OnClickListenerImpl mDataSureAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDataSendAndroidViewViewOnClickListener;
    /**
     * Runs when msgCodeInput's text changes and copies that text into data.msgCode; if data or its
     * msgCode field is null, nothing is written and the typed text stays only in the view.
     */
    private InverseBindingListener msgCodeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.msgCode.get()
            //         is data.msgCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(msgCodeInput);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.msgCode
            androidx.databinding.ObservableField<java.lang.String> dataMsgCode = null;
            // data
            com.fenretix.sdk.wepay.ui.viewModel.AuthenticationModel data = mData;
            // data.msgCode != null
            boolean dataMsgCodeJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataMsgCode = data.getMsgCode();

                dataMsgCodeJavaLangObjectNull = (dataMsgCode) != (null);
                if (dataMsgCodeJavaLangObjectNull) {
                    dataMsgCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for edIdNum into data.idNum, with the same null guards on the model and
     * its field.
     */
    private InverseBindingListener edIdNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.idNum.get()
            //         is data.idNum.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edIdNum);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.idNum != null
            boolean dataIdNumJavaLangObjectNull = false;
            // data
            com.fenretix.sdk.wepay.ui.viewModel.AuthenticationModel data = mData;
            // data.idNum
            androidx.databinding.ObservableField<java.lang.String> dataIdNum = null;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataIdNum = data.getIdNum();

                dataIdNumJavaLangObjectNull = (dataIdNum) != (null);
                if (dataIdNumJavaLangObjectNull) {
                    dataIdNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityAuthenticationBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots the base class tracks: 0 is idNum, 1 is isSend
        // and 2 is msgCode, matching the updateRegistration ids and the onFieldChange cases.
        super(bindingComponent, root, 3);
        // Fills a 10-element array from the view tree: tagged views land in slots 0 to 4 and
        // id-mapped views in slots 5 to 9, as given by VIEWS_WITH_IDS.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS);
        this.edIdNum = (EditText) bindings[1];
        // Tags are cleared only on views located by tag (slots 0 to 4); views found by id keep
        // their tags.
        this.edIdNum.setTag(null);
        this.install = (Button) bindings[4];
        this.install.setTag(null);
        this.iv = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.msgCodeInput = (EditText) bindings[2];
        this.msgCodeInput.setTag(null);
        this.mobile = (TextView) bindings[8];
        this.rl = (RelativeLayout) bindings[5];
        this.send = (Button) bindings[3];
        this.send.setTag(null);
        this.tv = (TextView) bindings[7];
        this.tv2 = (TextView) bindings[9];
        setRootTag(root);
        // Guarantees that the first executeBindings pass runs every block, including attaching the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x10 alone passes every mask test in
            // executeBindings: each mask includes that bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags only ever holds bits 0x1 to 0x10; the higher bits exist only in
            // executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 2, so the caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 2 is the id of the "data" variable
        if (2 == variableId) {
            setData((AuthenticationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.fenretix.sdk.wepay.ui.viewModel.AuthenticationModel Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x8 makes the next pass reread all three fields and rebuild both click
            // listeners.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 2 changed; requestRebind schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public com.fenretix.sdk.wepay.ui.viewModel.AuthenticationModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; any other slot returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeDataIdNum((ObservableField<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeDataIsSend((ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeDataMsgCode((ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeDataIdNum(ObservableField<java.lang.String> DataIdNum, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set raises, marks idNum
        // dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataIsSend(ObservableField<java.lang.Boolean> DataIsSend, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataMsgCode(ObservableField<java.lang.String> DataMsgCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset inside the lock, so a change that arrives during the
            // rest of this pass sets fresh bits and triggers another pass rather than being
            // cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelIdNum
        androidx.databinding.ObservableField<java.lang.String> currentViewModelIdNum = null;
        // data
        com.fenretix.sdk.wepay.ui.viewModel.AuthenticationModel data = mData;
        // field currentViewModelIsSend
        androidx.databinding.ObservableField<java.lang.Boolean> currentViewModelIsSend = null;
        // field currentViewModelIdNumGet
        java.lang.String currentViewModelIdNumGet = null;
        // field currentViewModelMsgCodeGet
        java.lang.String currentViewModelMsgCodeGet = null;
        // field currentViewModelMsgCode
        androidx.databinding.ObservableField<java.lang.String> currentViewModelMsgCode = null;
        // field currentViewModelMsgCodeGetIsEmpty
        boolean currentViewModelMsgCodeGetIsEmpty = false;
        // field currentViewModelIsSendBooleanValueNot
        boolean currentViewModelIsSendBooleanValueNot = false;
        // field currentViewModelIdNumGetIsEmpty
        boolean currentViewModelIdNumGetIsEmpty = false;
        // field currentViewModelIsSendBooleanValue
        java.lang.Boolean currentViewModelIsSendBooleanValue = null;
        // TextUtils.isEmpty(data.idNum.get()) || TextUtils.isEmpty(data.msgCode.get())
        boolean idNumOrMsgCodeEmpty = false;
        // These hold install's alpha and enabled state; they keep their defaults of 0 and false
        // unless the 0x1f block below runs.
        float contentSureIdValidationOrContentAlp = 0f;
        boolean contentSureIdValidation = false;
        android.view.View.OnClickListener dataSureAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataSendAndroidViewViewOnClickListener = null;

        // flags: 0x1 idNum, 0x2 isSend, 0x4 msgCode, 0x8 data, 0x10 all
        if ((dirtyFlags & 0x1fL) != 0) {
            if (data != null) {
                // read data.idNum
                currentViewModelIdNum = data.getIdNum();
            }
            // Registration is refreshed on every pass so that a newly set model's field is
            // observed in slot 0; a null field leaves the slot with nothing to observe.
            updateRegistration(0, currentViewModelIdNum);

            if (currentViewModelIdNum != null) {
                // read data.idNum.get()
                currentViewModelIdNumGet = currentViewModelIdNum.get();
            }

            // read TextUtils.isEmpty(data.idNum.get())
            currentViewModelIdNumGetIsEmpty = TextUtils.isEmpty(currentViewModelIdNumGet);
            // Local bits 0x400 (idNum empty) and 0x200 (idNum filled) let later blocks skip
            // reading msgCode when the result is already decided.
            if ((dirtyFlags & 0x1fL) != 0) {
                if (currentViewModelIdNumGetIsEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // Listeners are rebuilt only when data itself changed or everything was invalidated;
            // with data null both locals stay null, and the buttons are given null listeners
            // below.
            if ((dirtyFlags & 0x18L) != 0 && data != null) {
                OnClickListenerImpl sureListener = this.mDataSureAndroidViewViewOnClickListener;
                if (sureListener == null) {
                    sureListener = new OnClickListenerImpl();
                    this.mDataSureAndroidViewViewOnClickListener = sureListener;
                }
                dataSureAndroidViewViewOnClickListener = sureListener.setValue(data);
                OnClickListenerImpl1 sendListener = this.mDataSendAndroidViewViewOnClickListener;
                if (sendListener == null) {
                    sendListener = new OnClickListenerImpl1();
                    this.mDataSendAndroidViewViewOnClickListener = sendListener;
                }
                dataSendAndroidViewViewOnClickListener = sendListener.setValue(data);
            }

            // msgCode is read here whenever its own bit, data or all is dirty, so msgCodeInput's
            // text can refresh even when idNum is empty and the 0x200 block is skipped.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (data != null) {
                    // read data.msgCode
                    currentViewModelMsgCode = data.getMsgCode();
                }
                updateRegistration(2, currentViewModelMsgCode);

                if (currentViewModelMsgCode != null) {
                    // read data.msgCode.get()
                    currentViewModelMsgCodeGet = currentViewModelMsgCode.get();
                }
            }
        }

        // msgCode only matters when idNum is not empty
        if ((dirtyFlags & 0x200L) != 0) {
            if (data != null) {
                // read data.msgCode
                currentViewModelMsgCode = data.getMsgCode();
            }
            updateRegistration(2, currentViewModelMsgCode);

            if (currentViewModelMsgCode != null) {
                // read data.msgCode.get()
                currentViewModelMsgCodeGet = currentViewModelMsgCode.get();
            }

            // read TextUtils.isEmpty(data.msgCode.get())
            currentViewModelMsgCodeGetIsEmpty = TextUtils.isEmpty(currentViewModelMsgCodeGet);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // read TextUtils.isEmpty(data.idNum.get()) || TextUtils.isEmpty(data.msgCode.get())
            idNumOrMsgCodeEmpty = currentViewModelIdNumGetIsEmpty ? true : currentViewModelMsgCodeGetIsEmpty;
            if ((dirtyFlags & 0x1fL) != 0) {
                if (idNumOrMsgCodeEmpty) {
                    // Local bits 0x100 (some input empty) and 0x80 (both inputs filled) decide
                    // whether isSend needs reading.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // isSend only matters when both inputs are filled
        if ((dirtyFlags & 0x80L) != 0) {
            // For example, idNum "12" and msgCode "34" set 0x80, so isSend is read and registered
            // in slot 1; if either input is empty, this block is skipped.
            if (data != null) {
                // read data.isSend
                currentViewModelIsSend = data.isSend();
            }
            updateRegistration(1, currentViewModelIsSend);

            // The safeUnbox below turns a null Boolean into false, so a null isSend value ends up
            // disabling install.
            if (currentViewModelIsSend != null) {
                // read data.isSend.get()
                currentViewModelIsSendBooleanValue = currentViewModelIsSend.get();
            }

            // read !ViewDataBinding.safeUnbox(data.isSend.get())
            currentViewModelIsSendBooleanValueNot = !ViewDataBinding.safeUnbox(currentViewModelIsSendBooleanValue);
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // Worked case: idNum "12", msgCode "34" and isSend true give false, so install gets
            // alpha 1 and is enabled; if isSend is false or null, the result is true, giving alpha
            // 0.3 and disabled.
            boolean installDisabled = idNumOrMsgCodeEmpty ? true : currentViewModelIsSendBooleanValueNot;

            if ((dirtyFlags & 0x1fL) != 0) {
                if (installDisabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // android:alpha = TextUtils.isEmpty(data.idNum.get()) || TextUtils.isEmpty(data.msgCode.get()) || !data.isSend.get() ? 0.3f : 1f
            contentSureIdValidationOrContentAlp = installDisabled ? (0.3f) : (1f);
            // android:enabled = !(TextUtils.isEmpty(data.idNum.get()) || TextUtils.isEmpty(data.msgCode.get()) || !data.isSend.get())
            contentSureIdValidation = installDisabled ? false : true;
        }
        // Mask 0x19 covers idNum, data or all, so edIdNum is refreshed only when its value could
        // have changed.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.edIdNum, currentViewModelIdNumGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only on a full invalidation; they survive later model swaps
            // because the inverse listeners read mData at the moment of each change.
            TextViewBindingAdapter.setTextWatcher(this.edIdNum, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edIdNumandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.msgCodeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, msgCodeInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // View.setAlpha needs API level 11, so older builds keep the default alpha and rely on
            // the enabled state alone.
            if (getBuildSdkInt() >= 11) {
                this.install.setAlpha(contentSureIdValidationOrContentAlp);
            }
            this.install.setEnabled(contentSureIdValidation);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With data null, both listeners are null, so clicks on install and send do nothing.
            this.install.setOnClickListener(dataSureAndroidViewViewOnClickListener);
            this.send.setOnClickListener(dataSendAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Mask 0x1c covers msgCode, data or all, using the value read in the block that shares
            // that mask.
            TextViewBindingAdapter.setText(this.msgCodeInput, currentViewModelMsgCodeGet);
        }
    }

    /**
     * Forwards install clicks to the model's sure method with the clicked view; setValue returns
     * null for a null model, so no listener is attached in that case.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.fenretix.sdk.wepay.ui.viewModel.AuthenticationModel value;

        public OnClickListenerImpl setValue(com.fenretix.sdk.wepay.ui.viewModel.AuthenticationModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Not null-checked here: executeBindings only hands out this object after setValue has
            // received a non-null model.
            this.value.sure(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks on send go to the model's send method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.fenretix.sdk.wepay.ui.viewModel.AuthenticationModel value;

        public OnClickListenerImpl1 setValue(com.fenretix.sdk.wepay.ui.viewModel.AuthenticationModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.send(arg0);
        }
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which builds this binding for the
        // layout resource.
        return (ActivityAuthenticationBinding) DataBindingUtil.<ActivityAuthenticationBinding>inflate(inflater, R.layout.activity_authentication, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated unattached and then passed through bind, so it
        // is checked for the tag just like an external view.
        return bind(inflater.inflate(R.layout.activity_authentication, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAuthenticationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged with this layout's name is accepted; any other tag throws a
        // RuntimeException that names the tag actually found.
        if (!"layout/activity_authentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthenticationBinding(bindingComponent, view);
    }
}
