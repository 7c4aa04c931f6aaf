/*
 * Connects the phone-authentication screen layout to two observable values: a verification-code
 * string and a sent flag. The code string is pushed into the msg EditText, and a text watcher
 * writes user edits back into it. The code and the flag together decide whether the next Button is
 * enabled and fully opaque. Setting either value, or a change inside a registered field, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * updates only the views that depend on them.
 */
package com.fenretix.sdk.wepay.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garribex.chat.R;

public class ActivityAuthenticationPhoneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.mobile, 3);
            sViewsWithIds.put(com.fenretix.sdk.wepay.R.id.tv2, 4);
            sViewsWithIds.put(R.id.send, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView mobile;
    @NonNull
    public final EditText msg;
    @NonNull
    public final Button next;
    @NonNull
    public final Button send;
    @NonNull
    public final TextView tv2;
    // variables
    @Nullable
    private ObservableField<Boolean> mIsSend;
    @Nullable
    private ObservableField<String> mMsgCode;
    // listeners
    private InverseBindingListener msgAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of msgCode.get()
            //         is msgCode.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(msg);
            // msgCode
            ObservableField<String> msgCode = mMsgCode;
            // msgCode != null
            boolean msgCodeJavaLangObjectNull = (msgCode) != (null);
            if (msgCodeJavaLangObjectNull) {
                msgCode.set(callbackArg0);
            }
        }
    };

    /**
     * Bit 0x1 means mIsSend changed, 0x2 means mMsgCode changed, 0x4 means a full refresh.
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public ActivityAuthenticationPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots used by updateRegistration: 0 for isSend, 1 for
        // msgCode.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobile = (TextView) bindings[3];
        this.msg = (EditText) bindings[1];
        this.msg.setTag(null);
        this.next = (Button) bindings[2];
        this.next.setTag(null);
        this.send = (Button) bindings[5];
        this.tv2 = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. Bit 0x4 is in every mask executeBindings tests, so all
                // views are refreshed and the text watcher is attached.
                mDirtyFlags = 0x4L;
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
        if (4 == variableId) {
            setIsSend((ObservableField<Boolean>) variable);
        }
        else if (5 == variableId) {
            setMsgCode((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSend(@Nullable ObservableField<Boolean> IsSend) {
        // Moves the slot-0 listener onto the new field, so later set calls on it reach
        // onFieldChange.
        updateRegistration(0, IsSend);
        this.mIsSend = IsSend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public ObservableField<Boolean> getIsSend() {
        return mIsSend;
    }
    public void setMsgCode(@Nullable ObservableField<String> MsgCode) {
        updateRegistration(1, MsgCode);
        this.mMsgCode = MsgCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public ObservableField<String> getMsgCode() {
        return mMsgCode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsSend((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeMsgCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsSend(ObservableField<Boolean> IsSend, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports, and only that
        // change marks the isSend bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMsgCode(ObservableField<String> MsgCode, int fieldId) {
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
        // Copying and zeroing the flags under the lock means that changes arriving during this
        // pass set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notSend = false;
        float nextAlpha = 0;
        ObservableField<Boolean> isSend = mIsSend;
        boolean msgCodeJavaLangStringEmptyMsgCodeGet = false;
        String msgCodeGet = null;
        Boolean isSendGet = null;
        ObservableField<String> msgCode = mMsgCode;
        boolean nextEnabled = false;

        // Both branches of the next-button rule need the code text, so it is read whenever any bit
        // is set. Bit 0x20 records that the text is non-empty, so isSend must be read as well.
        if ((dirtyFlags & 0x7L) != 0) {
                if (msgCode != null) {
                    // read msgCode.get()
                    msgCodeGet = msgCode.get();
                }
                // read android.text.TextUtils.isEmpty(msgCode.get())
                msgCodeJavaLangStringEmptyMsgCodeGet = TextUtils.isEmpty(msgCodeGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(msgCodeJavaLangStringEmptyMsgCodeGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // isSend is read only for a non-empty code, matching the short-circuit of the ternary
        // below. A null field or null value unboxes to false, so notSend becomes true.
        if ((dirtyFlags & 0x20L) != 0) {
                if (isSend != null) {
                    // read isSend.get()
                    isSendGet = isSend.get();
                }
                // read !safeUnbox(isSend.get())
                notSend = !ViewDataBinding.safeUnbox(isSendGet);
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // read android.text.TextUtils.isEmpty(msgCode.get()) ? true : !safeUnbox(isSend.get())
                boolean msgCodeEmptyOrNotSend = msgCodeJavaLangStringEmptyMsgCodeGet ? true : notSend;
            if((dirtyFlags & 0x7L) != 0) {
                if(msgCodeEmptyOrNotSend) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                nextAlpha = msgCodeEmptyOrNotSend ? 0.3f : 1.0f;

                nextEnabled = msgCodeEmptyOrNotSend ? false : true;
        }
        // Text is pushed only when msgCode changed or on a full refresh, not when only isSend
        // changed.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.msg, msgCodeGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full refresh (bit 0x4), not on every rebind.
            TextViewBindingAdapter.setTextWatcher(this.msg, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, msgAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (getBuildSdkInt() >= 11) { this.next.setAlpha(nextAlpha); }this.next.setEnabled(nextEnabled);
        }
    }

    @NonNull
    public static ActivityAuthenticationPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthenticationPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAuthenticationPhoneBinding)DataBindingUtil.<ActivityAuthenticationPhoneBinding>inflate(inflater, R.layout.activity_authentication_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthenticationPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_authentication_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthenticationPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag set at inflation. A view from another layout fails
        // here with a RuntimeException before the binding is built.
        if (!"layout/activity_authentication_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthenticationPhoneBinding(bindingComponent, view);
    }
}
