/*
 * Keeps the content text view in step with the message of a StartModel. setData stores the model
 * and asks for a rebind. executeBindings then reads the model's message field, watches it in local
 * slot 0 and copies its value into content. When that field later changes, onFieldChange sets the
 * message bit so the next pass copies the new text.
 */
package com.garribex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmebex.wepay.ui.viewModel.StartModel;

/**
 * Binds activity_start to a StartModel: its message shows in content. Bits of mDirtyFlags: 0x1 the
 * message, 0x2 a new model, 0x4 full refresh.
 */
public class ActivityStartBindingImpl extends ActivityStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ActivityStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and content, which carry no mapped ids and are found by their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the message ObservableField watched from executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.content.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the same id that setData passes to notifyPropertyChanged; any other id returns
        // false.
        if (2 == variableId) {
            setData((StartModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable StartModel Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the message registration, and fieldId 0 is the whole-object notice an
        // ObservableField sends from set. For example, message.set("x") arrives as (0, field, 0)
        // and sets 0x1, and returning true lets the base class schedule the rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartModel data = mData;
        String dataMessageGet = null;
        // 0x7 covers all three bits, so any change repaints the text; for example, setData leaves
        // 0x2, and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> dataMessage = data != null ? data.getMessage() : null;
            // Registering null when there is no model drops the listener on any earlier model's
            // field.
            updateRegistration(0, dataMessage);
            if (dataMessage != null) {
                dataMessageGet = dataMessage.get();
            }
            // A null model or field leaves the text empty.
            TextViewBindingAdapter.setText(this.content, dataMessageGet);
        }
    }
}
