/*
 * Binds the set-password screen to a view model. Three of the view model's observable string
 * fields, from getMessage, getPassword and getErrorMsg, are pushed into a custom password input
 * view, the password also flows back from the view, and the view's completion callback is
 * forwarded to the view model. Each observable has its own listener slot and dirty bit, a new view
 * model sets bit 0x8, and a full rebind sets 0x10. executeBindings re-reads only the fields whose
 * own bit, or 0x8 or 0x10, is set, re-registers the listener on each field it reads, and then
 * updates the view through static helper functions.
 */
package com.fenretix.sdk.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputSuccessHandler;
import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputView;
import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputViewKt;
import com.fenretix.sdk.wepay.ui.viewModel.SetPwdViewModel;
import com.garribex.chat.R;

public class ActivitySetPwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout container;
    /**
     * Every value reaches this view through static helper functions rather than through setters of
     * its own.
     */
    @NonNull
    private final FenretixPasswordInputView passwordInput;
    // variables
    @Nullable
    private com.fenretix.sdk.wepay.ui.viewModel.SetPwdViewModel mData;
    /**
     * One handler instance is kept and reused, and each rebind that touches it only retargets it
     * to the current view model.
     */
    @Nullable
    private ActivitySetPwdBinding.FenretixPasswordInputSuccessHandlerImpl mDataOnPasswordCompleteHandler;
    /**
     * Write-back of the password: reads the password from the input view and stores it in the view
     * model's password field, and the edit is dropped if the view model or that field is null.
     */
    @NonNull
    private InverseBindingListener passwordAttrsChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String passwordInputgetPassword = FenretixPasswordInputViewKt.getPassword(passwordInput);
            SetPwdViewModel data = mData;
            boolean dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                ObservableField<java.lang.String> dataPassword = data.getPassword();
                boolean dataPasswordJavaLangObjectNull = (dataPassword) != (null);
                if (dataPasswordJavaLangObjectNull) {
                    dataPassword.set(passwordInputgetPassword);
                }
            }
        }
    };
    /**
     * Bits: 0x1 message, 0x2 password, 0x4 error message, 0x8 view model replaced, 0x10 full
     * rebind. All bits are set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // No view is exposed by id alone, so only the two slots with bindings are mapped.
        sViewsWithIds = null;
    }

    public ActivitySetPwdBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves observable slots 0 to 2 for the message, password and error message
        // fields.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.passwordInput = (FenretixPasswordInputView) bindings[1];
        this.passwordInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, and every mask in executeBindings contains it, so each value is
            // re-read and each view property is set again.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 selects the view model, and other ids return false.
        if (2 == variableId) {
            setData((com.fenretix.sdk.wepay.ui.viewModel.SetPwdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.fenretix.sdk.wepay.ui.viewModel.SetPwdViewModel Data) {
        // The view model itself gets no listener. Only the three fields it returns are watched,
        // and those are registered in executeBindings.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public com.fenretix.sdk.wepay.ui.viewModel.SetPwdViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 match the slots used by the updateRegistration calls in
        // executeBindings, and each maps to its own dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeDataMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeDataPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeDataErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true to request a rebind. The two handlers below follow
     * the same pattern with bits 0x2 and 0x4.
     */
    private boolean onChangeDataMessage(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPassword(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataErrorMsg(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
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
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.fenretix.sdk.wepay.ui.viewModel.SetPwdViewModel data = mData;
        // values
        // value for data::onPasswordComplete
        FenretixPasswordInputSuccessHandler dataOnPasswordComplete = null;
        // value for Data.message
        java.lang.String dataMessage = null;
        androidx.databinding.ObservableField<java.lang.String> dataMessage1 = null;
        // value for Data.password
        java.lang.String dataPassword = null;
        androidx.databinding.ObservableField<java.lang.String> dataPassword1 = null;
        // value for Data.errorMsg
        java.lang.String dataErrorMsg = null;
        // Data.errorMsg
        androidx.databinding.ObservableField<java.lang.String> dataErrorMsg1 = null;

        // 0x1f is the union of all five bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1. Example: a message change alone sets 0x1; 0x1 & 0x19 is
            // nonzero here, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only the message text is
            // pushed.
            if ((dirtyFlags & 0x19L) != 0) {


                if (data != null) {
                    // read data.message
                    dataMessage1 = data.getMessage();
                }
                // Points slot 0's listener at the current message field, which is null when there
                // is no view model, so later changes to that field come back as local id 0.
                updateRegistration(0, dataMessage1);


                if (dataMessage1 != null) {
                    // read data.message.get()
                    dataMessage = dataMessage1.get();
                }
            }
            // The handler depends only on the view model, so it is refreshed only on a full rebind
            // or a new view model (mask 0x18).
            if ((dirtyFlags & 0x18L) != 0) {
                if (data != null) {
                    // data::onPasswordComplete
                    if ((mDataOnPasswordCompleteHandler) == (null)) {
                        mDataOnPasswordCompleteHandler = new ActivitySetPwdBinding.FenretixPasswordInputSuccessHandlerImpl();
                    }
                    // With data null this step is skipped, and dataOnPasswordComplete stays null
                    // for the view.
                    dataOnPasswordComplete = mDataOnPasswordCompleteHandler.setValue(data);
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (data != null) {
                    // read data.password
                    dataPassword1 = data.getPassword();
                }
                // Slot 1 tracks the password field, which is re-read under mask 0x1a on a full
                // rebind, a new view model or a password change.
                updateRegistration(1, dataPassword1);


                if (dataPassword1 != null) {
                    // read data.password.get()
                    dataPassword = dataPassword1.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (data != null) {
                    // read data.errorMsg
                    dataErrorMsg1 = data.getErrorMsg();
                }
                // Slot 2 tracks the error message field, which is read under mask 0x1c.
                updateRegistration(2, dataErrorMsg1);


                if (dataErrorMsg1 != null) {
                    // read data.errorMsg.get()
                    dataErrorMsg = dataErrorMsg1.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            FenretixPasswordInputViewKt.setMessageText(this.passwordInput, dataMessage);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Also pushes back values that have just arrived from the view through
            // passwordAttrsChanged.
            FenretixPasswordInputViewKt.setPassword(this.passwordInput, dataPassword);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The write-back listener is attached only on a full rebind, because it reads mData at
            // call time and need not change with the view model.
            FenretixPasswordInputViewKt.setAttributesChanged(this.passwordInput, passwordAttrsChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            FenretixPasswordInputViewKt.setErrorText(this.passwordInput, dataErrorMsg);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The handler is set again only under mask 0x18, when it may have changed.
            FenretixPasswordInputViewKt.setOnSuccess(this.passwordInput, dataOnPasswordComplete);
        }
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySetPwdBinding>inflate(inflater, R.layout.activity_set_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_set_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPwdBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Refuses a view not inflated from this layout, because the constructor's slot casts
        // depend on it.
        if (!"layout/activity_set_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPwdBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class FenretixPasswordInputSuccessHandlerImpl implements FenretixPasswordInputSuccessHandler {
        /**
         * The view model onSuccess forwards to, so it has to be non-null before the view calls
         * back.
         */
        private com.fenretix.sdk.wepay.ui.viewModel.SetPwdViewModel value;

        @Nullable
        public ActivitySetPwdBinding.FenretixPasswordInputSuccessHandlerImpl setValue(@Nullable com.fenretix.sdk.wepay.ui.viewModel.SetPwdViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller hand the view null instead of a
            // handler with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onSuccess(android.view.View arg0, java.lang.String arg1) {
            // Passes the view and the entered string straight to the view model's
            // onPasswordComplete.
            this.value.onPasswordComplete(arg0, arg1);
        }
    }
}
