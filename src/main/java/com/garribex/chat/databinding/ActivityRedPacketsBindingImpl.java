/*
 * Concrete binding for activity_red_packets, with no variables and no observed fields. It only
 * locates views and passes them to ActivityRedPacketsBinding. sViewsWithIds puts seven ids in
 * slots 1 to 7, and slot 0 holds the root LinearLayout. The invalidateAll, hasPendingBindings and
 * executeBindings cycle still runs but updates no view.
 */
package com.garribex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dwjluoajdlw.zdjowi.R;

public class ActivityRedPacketsBindingImpl extends ActivityRedPacketsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view takes in the bindings array; the ids come from more
        // than one R class.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(net.ossrs.yasea.R.id.image, 2);
        sViewsWithIds.put(com.fenretix.sdk.wepay.R.id.name, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.count, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityRedPacketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: the root at 0 and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRedPacketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 0 because nothing is observed. Slots are matched to the base
        // constructor's parameter order, for example slot 4 to amount and slot 1 to toolbar.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[7]
                );
        // Clears the root tag that mapBindings used and stores this binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; it just keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the only effect, since there are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
