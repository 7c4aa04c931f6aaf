package com.garribex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;

/**
 * Binds one field, the transaction's completeDateTime, into cardNumber; the other views are only
 * looked up.
 */
public class ItemTransactionRlBindingImpl extends ItemTransactionRlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 2–5; slot 0 is the root (bg) and slot 1 is cardNumber.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paymentType, 2);
        sViewsWithIds.put(R.id.direction, 3);
        sViewsWithIds.put(com.dwjluoajdlw.zdjowi.R.id.num, 4);
        sViewsWithIds.put(R.id.arrow, 5);
    }

    public ItemTransactionRlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTransactionRlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing is observed and onFieldChange never reacts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate these views during mapping.
        this.bg.setTag(null);
        this.cardNumber.setTag(null);
        // Lets bind() on this root find this binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 forces a full rebind even when data is unchanged.
                mDirtyFlags = 0x2L;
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
        // Id 2 is the only variable this layout accepts; other ids return false.
        if (2 == variableId) {
            setData((com.welmebex.wepay.net.bean.ResponseBean.Transaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.net.bean.ResponseBean.Transaction Data) {
        this.mData = Data;
        synchronized(this) {
            // Marks data dirty; the view updates on the next rebind, not immediately.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so every change is ignored.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCompleteDateTime = null;
        com.welmebex.wepay.net.bean.ResponseBean.Transaction data = mData;

        // 0x3L covers both flags: a data change or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.completeDateTime
                    dataCompleteDateTime = data.getCompleteDateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With null data, cardNumber is bound to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, dataCompleteDateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
