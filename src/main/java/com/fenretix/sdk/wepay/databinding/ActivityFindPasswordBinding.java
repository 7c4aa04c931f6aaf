/*
 * Binds the find-password screen layout to one observable string, keeping the text field and that
 * string in step both ways, and enables the verify button only while the string is non-empty.
 * Setting the observable registers a listener on it, so both a replacement and a change of its
 * value set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the instance lock and pushes only the affected values into the views. Text
 * typed into the field comes back through textAttrChanged, which is attached to the field only
 * during a full rebind.
 */
package com.fenretix.sdk.wepay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garribex.chat.R;

public class ActivityFindPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.TextView identity;
    @NonNull
    public final android.widget.RelativeLayout rl;
    @NonNull
    public final android.widget.TextView sms;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.Button verify;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.EditText idNumEdit;
    // variables
    @Nullable
    private ObservableField<String> mIdNum;
    /**
     * Write-back half of the two-way binding: on each edit it copies the field's current text into
     * mIdNum, and if no observable has been set the edit stays only in the view.
     */
    @NonNull
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of idNum
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(idNumEdit);
            ObservableField<java.lang.String> idNum = mIdNum;
            // idNum != null
            boolean idNumJavaLangObjectNull = (idNum) != (null);
            if (idNumJavaLangObjectNull) {
                idNum.set(callbackArg_0);
            }
        }
    };
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll. Bit 0x1 marks mIdNum as changed, 0x2 forces a full rebind, and 0x4 and 0x8
     * record which branch of the emptiness test ran.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 3 to 6 are views that are only exposed as fields. Slots 0 to 2 carry binding
        // expressions and are found through their layout tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl, 3);
        sViewsWithIds.put(com.fenretix.sdk.wepay.R.id.identity, 4);
        sViewsWithIds.put(com.fenretix.sdk.wepay.R.id.sms, 5);
        sViewsWithIds.put(com.fenretix.sdk.wepay.R.id.tv, 6);
    }

    public ActivityFindPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field id 0, which mIdNum uses.
        super(bindingComponent, root, 1);
        // Walks the inflated tree into seven slots, and each cast below must match the view type
        // the layout places at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.identity = (android.widget.TextView) bindings[4];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.idNumEdit = (android.widget.EditText) bindings[1];
        this.idNumEdit.setTag(null);
        this.rl = (android.widget.RelativeLayout) bindings[3];
        this.sms = (android.widget.TextView) bindings[5];
        this.tv = (android.widget.TextView) bindings[6];
        this.verify = (android.widget.Button) bindings[2];
        this.verify.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views show a consistent state even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Each test in executeBindings includes bit 0x2, so this
            // alone makes every binding run.
            mDirtyFlags = 0x2L;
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
        // Id 3 is the id this binding accepts for idNum. Any other id returns false, so the caller
        // can tell the variable does not belong here.
        if (3 == variableId) {
            setIdNum((androidx.databinding.ObservableField<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIdNum(@Nullable androidx.databinding.ObservableField<java.lang.String> IdNum) {
        // Moves slot 0's listener to the new observable, so later set calls on it reach
        // onFieldChange.
        updateRegistration(0, IdNum);
        this.mIdNum = IdNum;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public androidx.databinding.ObservableField<java.lang.String> getIdNum() {
        return mIdNum;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIdNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIdNum(androidx.databinding.ObservableField<java.lang.String> IdNum, int fieldId) {
        // Only field id 0 marks the value dirty and returns true to ask for a rebind, and other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change that arrives while
            // the views are updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        androidx.databinding.ObservableField<java.lang.String> idNum = mIdNum;
        // values
        boolean verifyEnabled = false;
        java.lang.String idNumGet = null;
        float verifyAlpha = 0.0f;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null observable leaves idNumGet null, which isEmpty treats as empty, so the button
            // ends up disabled.
            if (idNum != null) {
                // read idNum.get()
                idNumGet = idNum.get();
            }
            // read TextUtils.isEmpty(idNum.get())
            boolean idNumEmpty = android.text.TextUtils.isEmpty(idNumGet);

            if ((dirtyFlags & 0x3L) != 0) {
                if (idNumEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Example: the text "12" makes idNumEmpty false, so verify is enabled at alpha 1.0,
            // while "" or null disables it at alpha 0.3.
            verifyEnabled = !idNumEmpty;
            verifyAlpha = (idNumEmpty) ? (0.3f) : (1.0f);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.idNumEdit, idNumGet);
            this.verify.setEnabled(verifyEnabled);
            // setAlpha is called only on API level 11 or later, and older levels change just the
            // enabled state.
            if (getBuildSdkInt() >= 11) {
                this.verify.setAlpha(verifyAlpha);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attaches textAttrChanged as the field's change listener, and the three null
            // callbacks mean nothing else is notified.
            TextViewBindingAdapter.setTextWatcher(this.idNumEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textAttrChanged);
        }
    }

    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFindPasswordBinding>inflate(inflater, R.layout.activity_find_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_find_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFindPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindPasswordBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout it came from, and a view from any other layout is refused
        // with an exception before its slots are cast.
        if (!"layout/activity_find_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindPasswordBinding(bindingComponent, view);
    }
}
