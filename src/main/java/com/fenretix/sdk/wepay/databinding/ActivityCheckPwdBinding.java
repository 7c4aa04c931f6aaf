/*
 * Connects a password-check screen layout to a CheckPwdViewModel. The model's title, password,
 * error and message fields are shown on a password input view, typed passwords flow back into the
 * model's password field, and a completed entry is forwarded to the model's onPasswordComplete.
 * Replacing the model sets bit 0x10, and each registered field change sets its own bit.
 * executeBindings takes and clears these bits, re-reads each field they cover, moves the field
 * listeners to the current field objects and pushes the values into the view.
 */
package com.fenretix.sdk.wepay.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputSuccessHandler;
import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputView;
import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputViewKt;
import com.fenretix.sdk.wepay.ui.viewModel.CheckPwdViewModel;
import com.garribex.chat.R;

public class ActivityCheckPwdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FenretixPasswordInputView mboundView1;
    // variables
    @Nullable
    private CheckPwdViewModel mData;
    // listeners
    private FenretixPasswordInputSuccessHandlerImpl mOnPasswordCompleteHandler;
    /**
     * Reverse path for the password: it reads what the input view holds and writes it into
     * data.password. It does nothing when no model is set or the model has no password field. The
     * write goes through registered slot 1, which marks bit 0x2 and schedules a rebind.
     */
    private InverseBindingListener mboundView1attrsChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.password.get()
            //         is data.password.set((java.lang.String) callbackArg_0)
            String callbackArg0 = FenretixPasswordInputViewKt.getPassword(mboundView1);
            // data
            CheckPwdViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                // data.password
                ObservableField<String> dataPassword = data.getPassword();
                // data.password != null
                boolean dataPasswordJavaLangObjectNull = (dataPassword) != (null);
                if (dataPasswordJavaLangObjectNull) {
                    dataPassword.set(callbackArg0);
                }
            }
        }
    };

    /**
     * Bits: 0x1 title, 0x2 password, 0x4 errorMsg, 0x8 message (one per observable slot), 0x10
     * model replaced, 0x20 full refresh. Starting at -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    public ActivityCheckPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 title, 1 password, 2 errorMsg, 3 message.
        super(bindingComponent, root, 4);
        // Only two views are bound, the root layout and the input view, and none is looked up by
        // id, so sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FenretixPasswordInputView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask executeBindings tests, so a full refresh re-reads all
                // four fields, rebuilds the handler and attaches the reverse listener.
                mDirtyFlags = 0x20L;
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
        // Only variable id 2 is accepted. Other ids return false and leave the binding unchanged.
        if (2 == variableId) {
            setData((CheckPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable CheckPwdViewModel Data) {
        // The model itself is not registered as an observable; only its fields are, and that
        // happens in executeBindings. Bit 0x10 makes that pass re-read every field from the new
        // model.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public CheckPwdViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataPassword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDataErrorMsg((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDataMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(ObservableField<String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPassword(ObservableField<String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataErrorMsg(ObservableField<String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessage(ObservableField<String> Data, int fieldId) {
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
        // Taking and zeroing the flags under the lock means that changes arriving during this pass
        // set new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FenretixPasswordInputSuccessHandler setOnSuccessDataOnPasswordCompleteHandler = null;
        String dataTitleGet = null;
        ObservableField<String> dataErrorMsg = null;
        String dataPasswordGet = null;
        CheckPwdViewModel data = mData;
        ObservableField<String> dataTitle = null;
        String dataErrorMsgGet = null;
        ObservableField<String> dataMessage = null;
        ObservableField<String> dataPassword = null;
        String dataMessageGet = null;

        // 0x3f covers all six bits. Each block below adds 0x30 to its own bit, so a new model or a
        // full refresh refreshes everything, while a single field change (for example 0x4 for
        // errorMsg) refreshes only that field.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {
                // With no model the handler stays null, and the view receives a null success
                // handler.
                if (data != null) {
                    // read data::onPasswordComplete
                    if (mOnPasswordCompleteHandler == null) {
                        mOnPasswordCompleteHandler = new FenretixPasswordInputSuccessHandlerImpl();
                    }

                    // setValue returns the same reused instance, or null for a null model.
                    setOnSuccessDataOnPasswordCompleteHandler = mOnPasswordCompleteHandler.setValue(data);
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    // Runs even when data or title is null, so the slot-0 listener always follows
                    // the title field the current model holds, and the shown title becomes null in
                    // that case.
                    updateRegistration(0, dataTitle);
                    if (dataTitle != null) {
                        // read data.title.get()
                        dataTitleGet = dataTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (data != null) {
                        // read data.password
                        dataPassword = data.getPassword();
                    }
                    // Same pattern for slot 1. This registration is what makes the reverse
                    // listener's write come back as bit 0x2.
                    updateRegistration(1, dataPassword);
                    if (dataPassword != null) {
                        // read data.password.get()
                        dataPasswordGet = dataPassword.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (data != null) {
                        // read data.errorMsg
                        dataErrorMsg = data.getErrorMsg();
                    }
                    updateRegistration(2, dataErrorMsg);
                    if (dataErrorMsg != null) {
                        // read data.errorMsg.get()
                        dataErrorMsgGet = dataErrorMsg.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (data != null) {
                        // read data.message
                        dataMessage = data.getMessage();
                    }
                    updateRegistration(3, dataMessage);
                    if (dataMessage != null) {
                        // read data.message.get()
                        dataMessageGet = dataMessage.get();
                    }
            }
        }
        // Each view update uses the same mask as the read that fed it, so a value is pushed only
        // when it was re-read in this pass.
        if ((dirtyFlags & 0x38L) != 0) {
            FenretixPasswordInputViewKt.setMessageText(mboundView1, dataMessageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            FenretixPasswordInputViewKt.setPassword(mboundView1, dataPasswordGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full refresh (0x20), not on each model change. The listener reads
            // mData at call time, so it follows a later setData without being attached again.
            FenretixPasswordInputViewKt.setAttributesChanged(this.mboundView1, mboundView1attrsChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            FenretixPasswordInputViewKt.setErrorText(mboundView1, dataErrorMsgGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            FenretixPasswordInputViewKt.setTitle(mboundView1, dataTitleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Pushes the handler, or null when no model is set, whenever the model is replaced or
            // all bindings are refreshed.
            FenretixPasswordInputViewKt.setOnSuccess(mboundView1, setOnSuccessDataOnPasswordCompleteHandler);
        }
    }
    // Listener Stub Implementations
    public static class FenretixPasswordInputSuccessHandlerImpl implements FenretixPasswordInputSuccessHandler{
        /**
         * The model that onSuccess forwards to. It is replaced on each pass that covers bits 0x30.
         */
        private CheckPwdViewModel value;
        public FenretixPasswordInputSuccessHandlerImpl setValue(CheckPwdViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings give the view no handler at
            // all, rather than one with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onSuccess(View arg0, String arg1) {
            // Passes the view and the entered password straight to the stored model.
            this.value.onPasswordComplete(arg0, arg1); 
        }
    }

    @NonNull
    public static ActivityCheckPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCheckPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCheckPwdBinding)DataBindingUtil.<ActivityCheckPwdBinding>inflate(inflater, R.layout.activity_check_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCheckPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCheckPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks and binds the root through bind.
        return bind(inflater.inflate(R.layout.activity_check_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCheckPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCheckPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag set when it was inflated. Anything else fails with a
        // RuntimeException before the binding is built.
        if (!"layout/activity_check_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCheckPwdBinding(bindingComponent, view);
    }
}
