/*
 * Binds one selectable member row to a MucSendRedSelectBean: the check box follows the bean's
 * select value and userNameTv shows its nickname. Setting the bean registers it as observed local
 * field 0. The bean's change notifications then set bits in mDirtyFlags, and those bits decide
 * which of the two views executeBindings updates; the flag mapping at the end names each bit.
 */
package com.garribex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.garribex.chat.R;

public class ItemMucSendRedSelectBindingImpl extends ItemMucSendRedSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id go into slots 3 to 6, and slots 0 to 2 hold the root, userNameTv and
        // checkBox.
        sViewsWithIds.put(R.id.catagory_title, 3);
        sViewsWithIds.put(R.id.head_area, 4);
        sViewsWithIds.put(R.id.avatar_img, 5);
        sViewsWithIds.put(R.id.user_remark_name_tv, 6);
    }

    public ItemMucSendRedSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMucSendRedSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the bean itself, registered in setMucSendRedSelectBean.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags used to locate the three bound views.
        this.checkBox.setTag(null);
        this.rootView.setTag(null);
        this.userNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both view masks 0xd and 0xb, so this forces both views to be set.
                mDirtyFlags = 0x8L;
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
        // Only variable id 6 sets the bean; any other id returns false.
        if (6 == variableId) {
            setMucSendRedSelectBean((com.garribex.chat.bean.MucSendRedSelectBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMucSendRedSelectBean(@Nullable com.garribex.chat.bean.MucSendRedSelectBean MucSendRedSelectBean) {
        // Registering first moves the observer from any earlier bean to the new one, or removes it
        // when the bean is null.
        updateRegistration(0, MucSendRedSelectBean);
        this.mMucSendRedSelectBean = MucSendRedSelectBean;
        synchronized(this) {
            // 0x1 lies in both masks, so a new bean refreshes both the check box and the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMucSendRedSelectBean((com.garribex.chat.bean.MucSendRedSelectBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMucSendRedSelectBean(com.garribex.chat.bean.MucSendRedSelectBean MucSendRedSelectBean, int fieldId) {
        // fieldId 0 refreshes both views, 7 sets only the nickname bit 0x2 and 8 only the select
        // bit 0x4; for example an id-8 notification gives 0x4, which meets 0xd but not 0xb, so
        // only the check box updates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so bits set during this pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mucSendRedSelectBeanNickname = null;
        boolean mucSendRedSelectBeanSelect = false;
        com.garribex.chat.bean.MucSendRedSelectBean mucSendRedSelectBean = mMucSendRedSelectBean;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bean, select and invalidate-all; with a null bean the check box gets false.
            if ((dirtyFlags & 0xdL) != 0 && mucSendRedSelectBean != null) {
                // read mucSendRedSelectBean.select
                mucSendRedSelectBeanSelect = mucSendRedSelectBean.isSelect();
            }
            // 0xb is bean, nickname and invalidate-all; with a null bean the name text is set to
            // null.
            if ((dirtyFlags & 0xbL) != 0 && mucSendRedSelectBean != null) {
                // read mucSendRedSelectBean.nickname
                mucSendRedSelectBeanNickname = mucSendRedSelectBean.getNickname();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter calls setChecked only when the state differs, so an unchanged value does
            // not fire the check box's change listener.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, mucSendRedSelectBeanSelect);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTv, mucSendRedSelectBeanNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mucSendRedSelectBean
        flag 1 (0x2L): mucSendRedSelectBean.nickname
        flag 2 (0x4L): mucSendRedSelectBean.select
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
