/*
 * Links the ending screen's views to their slots and accepts a StartModel, but binds no observable
 * fields. Every view except the root is found by id through sViewsWithIds; the root fills slot 0,
 * and the constructor passes the casts to the base class. The dirty flags only track whether a
 * pass is pending: invalidateAll sets them, executeBindings clears them, and hasPendingBindings
 * reports them.
 */
package com.garribex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;

public class ActivityEndingBindingImpl extends ActivityEndingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twelve ids map to slots 1 to 12 of the 13-entry array given to mapBindings, with slot 0
        // reserved for the root. These indices must stay in step with the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(net.ossrs.yasea.R.id.content, 3);
        sViewsWithIds.put(androidx.room.R.id.time, 4);
        sViewsWithIds.put(com.dwjluoajdlw.zdjowi.R.id.amount1, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(com.dwjluoajdlw.zdjowi.R.id.rl_amount, 7);
        sViewsWithIds.put(com.dwjluoajdlw.zdjowi.R.id.tv_amount, 8);
        sViewsWithIds.put(com.dwjluoajdlw.zdjowi.R.id.amount, 9);
        sViewsWithIds.put(R.id.rl_pay_way, 10);
        sViewsWithIds.put(R.id.pay_way, 11);
        sViewsWithIds.put(com.dwjluoajdlw.zdjowi.R.id.finish, 12);
    }

    private long mDirtyFlags = -1L;

    public ActivityEndingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityEndingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, nothing is ever registered through updateRegistration, so
        // onFieldChange has no case to handle.
        super(bindingComponent, root, 0 /* numBindings */, (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[6]
        );
        // Clears the root's tag before setRootTag gives it this binding's tag.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending until executeBindings resets the flags to
            // 0.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is routed to setData, and any other id returns false.
        if (2 == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.StartModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.StartModel Data) {
        // Only stores the reference that getData returns; no flag is set and no rebind is
        // requested.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. After this, hasPendingBindings returns false
        // until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
