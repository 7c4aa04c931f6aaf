/*
 * Shows one transaction in six text views that have no ids and are found by their binding tags.
 * The constructor keeps slots 1 to 6 of the mapped array in mboundViews. setData stores the
 * transaction and asks for a rebind, and executeBindings writes six values into those views in the
 * same order. Nothing in the transaction is watched, so a change to it shows only after setData or
 * invalidateAll.
 */
package com.garribex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmebex.wepay.net.bean.ResponseBean;

/**
 * Binds activity_transaction_detail to one transaction (not observable): amount, kind, time,
 * request id, status and the other wallet. Bits of mDirtyFlags: 0x1 a new transaction, 0x2 full
 * refresh.
 */
public class ActivityTransactionDetailBindingImpl extends ActivityTransactionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Index i holds binding slot i + 1 and shows values[i] in executeBindings, so the two orders
     * must match.
     */
    @NonNull
    private final TextView[] mboundViews = new TextView[6];
    private long mDirtyFlags = -1L;

    public ActivityTransactionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityTransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0]);
        for (int i = 0; i < mboundViews.length; i++) {
            mboundViews[i] = (TextView) bindings[i + 1];
            mboundViews[i].setTag(null);
        }
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (2 == variableId) {
            setData((ResponseBean.Transaction) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable ResponseBean.Transaction Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResponseBean.Transaction data = mData;
        // 0x3 covers both bits, so a new transaction or a full refresh repaints all six views.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null transaction gives six nulls, which empties every text view. Otherwise index 0
            // is the amount text and so on, up to index 5, the other wallet id.
            String[] values = data == null ? new String[6] : new String[]{data.getAmountText(), data.getTypeName(),
                    data.getCompleteDateTime(), data.getRequestId(), data.getStatusName(), data.getOtherWalletId()};
            for (int i = 0; i < values.length; i++) {
                TextViewBindingAdapter.setText(mboundViews[i], values[i]);
            }
        }
    }
}
