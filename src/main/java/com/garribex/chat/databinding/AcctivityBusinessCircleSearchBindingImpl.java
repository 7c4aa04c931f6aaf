/*
 * Concrete binding for the business-circle search layout: it finds every view that has an id in
 * one pass over the inflated tree and hands them to the parent constructor. A static table maps
 * each view id to a slot in a 24-entry array, and slot 0 is kept for the root, which has no entry.
 * The layout declares no variables and no observed fields. The dirty flag therefore only records
 * that a rebind was requested, and executeBindings clears it without touching any view.
 */
package com.garribex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garribex.chat.R;

public class AcctivityBusinessCircleSearchBindingImpl extends AcctivityBusinessCircleSearchBinding  {

    /**
     * No included layouts, so mapBindings resolves nothing through includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot numbers in the bindings array. For example,
        // search_edit maps to 2, and bindings[2] is later cast to EditText for searchEdit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_book_ll, 1);
        sViewsWithIds.put(R.id.search_edit, 2);
        sViewsWithIds.put(R.id.search_edit_delete, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.filter_condition_ll, 5);
        sViewsWithIds.put(R.id.filter_condition_people_ll, 6);
        sViewsWithIds.put(R.id.filter_condition_people_tv, 7);
        sViewsWithIds.put(R.id.filter_condition_time_ll, 8);
        sViewsWithIds.put(R.id.filter_condition_time_tv, 9);
        sViewsWithIds.put(R.id.filter_condition_time_v, 10);
        sViewsWithIds.put(R.id.placeholder_v, 11);
        sViewsWithIds.put(R.id.horizontal_user_cl, 12);
        sViewsWithIds.put(R.id.horizontal_user_tv, 13);
        sViewsWithIds.put(R.id.horizontal_user_rv, 14);
        sViewsWithIds.put(R.id.horizontal_user_v, 15);
        sViewsWithIds.put(R.id.search_business_circle_cl, 16);
        sViewsWithIds.put(R.id.discover_listview, 17);
        sViewsWithIds.put(R.id.load_fragment, 18);
        sViewsWithIds.put(R.id.search_user_content_cl, 19);
        sViewsWithIds.put(R.id.search_user_cl, 20);
        sViewsWithIds.put(R.id.search_user_iv, 21);
        sViewsWithIds.put(R.id.search_user_tv, 22);
        sViewsWithIds.put(R.id.search_user_rl, 23);
    }

    public AcctivityBusinessCircleSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills 24 slots: slot 0 for the root and 1
        // to 23 from sViewsWithIds. The size must exceed the highest slot, or indexing in the
        // private constructor goes out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AcctivityBusinessCircleSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields and reorders slots into the parent's parameter order. For
        // example, discoverListview sits in slot 17 but is the third view argument. Each cast must
        // match the view's real class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.handmark.pulltorefresh.library.PullToRefreshListView) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            );
        // Drops the tag the root carries from the layout so that setRootTag can attach this
        // binding to it next.
        this.activityBusinessLl.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables here, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (count 0 in the constructor), so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses to write them, so
        // the two never interleave.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
