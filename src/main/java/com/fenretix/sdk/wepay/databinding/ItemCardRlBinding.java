/*
 * Binds a card list item layout to one Card value, setting only the name text view from the card's
 * bank name, while the other views are just exposed as public fields. Card is held as a plain
 * variable with no observable slots. It is therefore seen only when setData is called again, which
 * sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings reads the bank
 * name when either bit is set and pushes it to the text view.
 */
package com.fenretix.sdk.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenretix.sdk.wepay.R;
import com.fenretix.sdk.wepay.net.bean.Card;

public class ItemCardRlBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout bg;
    @NonNull
    public final TextView cardNumber;
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.LinearLayout left;
    @NonNull
    public final TextView name;
    @NonNull
    public final android.widget.LinearLayout right;
    @NonNull
    public final android.widget.RelativeLayout rl;
    @NonNull
    public final android.widget.LinearLayout top;
    @NonNull
    public final TextView type;
    // variables
    @Nullable
    private Card mData;
    /**
     * Starts with all bits set, then the constructor's invalidateAll sets it to 0x2. Bit 0x1 marks
     * a newly set Card.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 2 to 8 are views known only by their ids. Slot 0 is the root and slot 1 the name
        // view, and both are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left, 2);
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(com.garribex.chat.R.id.iv, 5);
        sViewsWithIds.put(com.dwjluoajdlw.zdjowi.R.id.type, 6);
        sViewsWithIds.put(R.id.card_number, 7);
        sViewsWithIds.put(R.id.right, 8);
    }

    public ItemCardRlBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots: changes made inside an existing Card are never seen, and only a new
        // setData call refreshes the text.
        super(bindingComponent, root, 0);
        // Nine slots, and each cast below must match the view type at that index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bg = (android.widget.RelativeLayout) bindings[4];
        this.cardNumber = (TextView) bindings[7];
        this.iv = (android.widget.ImageView) bindings[5];
        this.left = (android.widget.LinearLayout) bindings[2];
        this.name = (TextView) bindings[1];
        // Only the two bound views have their mapping tags cleared.
        this.name.setTag(null);
        this.right = (android.widget.LinearLayout) bindings[8];
        this.rl = (android.widget.RelativeLayout) bindings[0];
        this.rl.setTag(null);
        this.top = (android.widget.LinearLayout) bindings[3];
        this.type = (TextView) bindings[6];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 selects the Card, and other ids return false.
        if (2 == variableId) {
            setData((Card) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable Card Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public Card getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever schedules a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a setData call during this pass sets a fresh
            // bit for the next one.
            mDirtyFlags = 0;
        }

        java.lang.String dataBankName = null;

        Card data = mData;


        if ((dirtyFlags & 0x3L) != 0) {


            // With no Card, dataBankName stays null and the name view is given null text.
            if (data != null) {
                // read data.bankName
                dataBankName = data.getBankName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a Card whose getBankName returns a name puts that name in the name view,
            // and the other views are left as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataBankName);
        }
    }

    @NonNull
    public static ItemCardRlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardRlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCardRlBinding>inflate(inflater, R.layout.item_card_rl, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCardRlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardRlBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_card_rl, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCardRlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardRlBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Refuses views not inflated from this layout, whose slot order the constructor relies on.
        if (!"layout/item_card_rl_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCardRlBinding(bindingComponent, view);
    }
}
