/*
 * Keeps a red-packet form in step with a RedPacketModel. It holds the form's views, copies the
 * model's observable fields into them, and writes edits in four text inputs back into the model.
 * Each field change or new model sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views they reach. The model's isSingle
 * decides which controls are visible, while input emptiness and isClick decide whether the luck
 * and one buttons are enabled and dimmed; both buttons send clicks to the model's sure method
 * through one reused listener.
 */
package com.garribex.chat.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garribex.chat.R;

/**
 * Dirty bits 0x1 to 0x80 track the eight observed fields, 0x100 the data variable and 0x200 a full
 * refresh. Higher bits are set only on the local copy inside executeBindings and record which
 * branch of each condition was taken.
 */
public class ActivityRedPacketBindingImpl extends ActivityRedPacketBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 14 to 20 are found by id, while slots 0
     * to 13 come from binding tags that the constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_receiver, 14);
        sViewsWithIds.put(R.id.tv, 15);
        sViewsWithIds.put(R.id.tv_symbol, 16);
        sViewsWithIds.put(com.dwjluoajdlw.zdjowi.R.id.tv_amount, 17);
        sViewsWithIds.put(R.id.symbol, 18);
        sViewsWithIds.put(R.id.red_num, 19);
        sViewsWithIds.put(R.id.tv_num, 20);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText targetWalletId;
    // variables
    private OnClickListenerImpl mDataSureOnClickListener;

    /**
     * mapBindings walks root and fills a 21-slot array, one slot per view, which the private
     * constructor then unpacks.
     */
    public ActivityRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the array slots to the parent's view fields in the parent constructor's parameter
     * order. The 8 is the number of observable slots and matches local field ids 0 to 7 in
     * onFieldChange.
     */
    private ActivityRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.Button) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing the tags removes the binding markers that the layout put on these views once
        // they have been mapped.
        this.amount.setTag(null);
        this.cardView.setTag(null);
        this.luck.setTag(null);
        this.luckCardView.setTag(null);
        // targetWalletId is a field of this class rather than the parent, so it is taken from slot
        // 2 separately.
        this.targetWalletId = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.targetWalletId.setTag(null);
        this.num.setTag(null);
        this.one.setTag(null);
        this.rlAllAmount.setTag(null);
        this.rlAmount.setTag(null);
        this.rlNum.setTag(null);
        this.rlTargetWalletId.setTag(null);
        this.rootView.setTag(null);
        this.singleAmount.setTag(null);
        this.symbol2.setTag(null);
        // setRootTag links root to this binding; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x200. That bit is in every gate of
     * executeBindings, so the next pass recomputes every value and also attaches the text
     * watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True from a change until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is known, and it maps to setData. Any other id returns false and leaves
     * this binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.RedPacketModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is in every gate of executeBindings, so a new model refreshes all views. The
     * updateRegistration calls in that pass move the field listeners from the old model's fields
     * to the new ones.
     */
    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.RedPacketModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Id 2 is the same id that setVariable accepts; requestRebind schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot used in updateRegistration, so slots 0 and 7 both hold isClick. It
     * returns true only when a flag was set, which lets the caller decide to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsClick((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataIsSingle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataSingleAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataAllAmountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataTargetWalletId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDataIsClick1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the catch-all id for an ObservableField's own value changing, and other ids are
     * ignored. 0x1 reaches only the enabled state of both buttons.
     */
    private boolean onChangeDataIsClick(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 gates only the visibility swap between the single and multiple layouts.
     */
    private boolean onChangeDataIsSingle(androidx.databinding.ObservableField<java.lang.Boolean> DataIsSingle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 reaches singleAmount's text and the luck button's enabled state and alpha.
     */
    private boolean onChangeDataSingleAmount(androidx.databinding.ObservableField<java.lang.String> DataSingleAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 reaches only symbol2's text.
     */
    private boolean onChangeDataAllAmountText(androidx.databinding.ObservableField<java.lang.String> DataAllAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 reaches amount's text and the one button.
     */
    private boolean onChangeDataAmount(androidx.databinding.ObservableField<java.lang.String> DataAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 reaches num's text and the luck button.
     */
    private boolean onChangeDataNum(androidx.databinding.ObservableField<java.lang.String> DataNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 reaches targetWalletId's text and the one button.
     */
    private boolean onChangeDataTargetWalletId(androidx.databinding.ObservableField<java.lang.String> DataTargetWalletId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the same isClick field as slot 0 but is tracked as 0x80, which reaches only the
     * alpha of both buttons.
     */
    private boolean onChangeDataIsClick1(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClick1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags under the lock, so a change that arrives while views are being
     * set marks a new pass. The first stage reads the model and evaluates conditions, ORing branch
     * bits into the local copy; the second sets views per bit group. Example: after setData only
     * 0x100 is set, which passes every gate except the watcher one, so every value is read and
     * every view is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSingleAmountGet = null;
        int rlAllAmountAndroidVisibility = 0;
        int cardViewAndroidVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsSingle = null;
        com.welmebex.wepay.ui.viewModel.RedPacketModel data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataSingleAmount = null;
        java.lang.Boolean dataIsClickGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataAllAmountText = null;
        java.lang.String dataAllAmountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataAmount = null;
        java.lang.String dataAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataNum = null;
        java.lang.String dataNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataTargetWalletId = null;
        java.lang.String dataTargetWalletIdGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick1 = null;
        java.lang.Boolean dataIsClick1Get = null;
        java.lang.Boolean dataIsSingleGet = null;
        View.OnClickListener dataSureAndroidViewViewOnClickListener = null;
        boolean singleAmountIsEmpty = false;
        boolean numIsEmpty = false;
        boolean dataAmountIsEmpty = false;
        boolean targetWalletIdIsEmpty = false;
        boolean singleAmountOrNumIsEmpty = false;
        boolean amountOrTargetWalletIdIsEmpty = false;
        boolean dataIsClickUnboxed = false;
        boolean dataIsClick1Unboxed = false;
        boolean luckEnabled = false;
        boolean oneEnabled = false;
        float luckAlpha = 0f;
        float oneAlpha = 0f;

        // 0x3ff covers all base bits; if none is set, the reading stage is skipped entirely.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x302 means isSingle, data or a full refresh changed.
            if ((dirtyFlags & 0x302L) != 0) {

                if (data != null) {
                    // read data.isSingle
                    dataIsSingle = data.isSingle();
                }
                // Called even when dataIsSingle is null, which clears any listener left in slot 1
                // by an earlier model.
                updateRegistration(1, dataIsSingle);

                if (dataIsSingle != null) {
                    // read data.isSingle.get()
                    dataIsSingleGet = dataIsSingle.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing model or an unset
                // isSingle counts as not single.
                boolean dataIsSingleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dataIsSingleGet);
                if((dirtyFlags & 0x302L) != 0) {
                    if(dataIsSingleUnboxed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read data.isSingle.get()?View.VISIBLE:View.GONE
                cardViewAndroidVisibility = ((dataIsSingleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read !data.isSingle.get()
                boolean dataIsNotSingle = !dataIsSingleUnboxed;
                if((dirtyFlags & 0x302L) != 0) {
                    if(dataIsNotSingle) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read !data.isSingle.get()?View.VISIBLE:View.GONE
                rlAllAmountAndroidVisibility = ((dataIsNotSingle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x3a5 is every input to the luck button: isClick, singleAmount, num, isClick1, data
            // and a full refresh.
            if ((dirtyFlags & 0x3a5L) != 0) {

                if (data != null) {
                    // read data.singleAmount
                    dataSingleAmount = data.getSingleAmount();
                }
                updateRegistration(2, dataSingleAmount);

                if (dataSingleAmount != null) {
                    // read data.singleAmount.get()
                    dataSingleAmountGet = dataSingleAmount.get();
                }

                // read TextUtils.isEmpty(data.singleAmount.get())
                singleAmountIsEmpty = TextUtils.isEmpty(dataSingleAmountGet);
                // 0x10000000 marks singleAmount as non-empty. Only then does a later block test
                // num, so num's emptiness is evaluated only when the left side of the OR is false.
                if((dirtyFlags & 0x3a5L) != 0) {
                    if(singleAmountIsEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // allAmountText is only displayed, so its gate holds its own bit plus 0x300.
            if ((dirtyFlags & 0x308L) != 0) {

                if (data != null) {
                    // read data.allAmountText
                    dataAllAmountText = data.getAllAmountText();
                }
                updateRegistration(3, dataAllAmountText);

                if (dataAllAmountText != null) {
                    // read data.allAmountText.get()
                    dataAllAmountTextGet = dataAllAmountText.get();
                }
            }
            // 0x3d1 covers every input to the one button.
            if ((dirtyFlags & 0x3d1L) != 0) {

                if (data != null) {
                    // read data.amount
                    dataAmount = data.getAmount();
                }
                updateRegistration(4, dataAmount);

                if (dataAmount != null) {
                    // read data.amount.get()
                    dataAmountGet = dataAmount.get();
                }

                // read TextUtils.isEmpty(data.amount.get())
                dataAmountIsEmpty = TextUtils.isEmpty(dataAmountGet);
                // 0x400 marks amount as non-empty, which is the only case where targetWalletId's
                // emptiness is tested later.
                if((dirtyFlags & 0x3d1L) != 0) {
                    if(dataAmountIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // Reads num for display only; its emptiness for the luck button is computed in a later
            // block.
            if ((dirtyFlags & 0x320L) != 0) {

                if (data != null) {
                    // read data.num
                    dataNum = data.getNum();
                }
                updateRegistration(5, dataNum);

                if (dataNum != null) {
                    // read data.num.get()
                    dataNumGet = dataNum.get();
                }
            }
            // Reads targetWalletId for display only; its emptiness is tested under 0x400.
            if ((dirtyFlags & 0x340L) != 0) {

                if (data != null) {
                    // read data.targetWalletId
                    dataTargetWalletId = data.getTargetWalletId();
                }
                updateRegistration(6, dataTargetWalletId);

                if (dataTargetWalletId != null) {
                    // read data.targetWalletId.get()
                    dataTargetWalletIdGet = dataTargetWalletId.get();
                }
            }
            // The click listener is refreshed only when the model changes or a full refresh runs.
            if ((dirtyFlags & 0x300L) != 0) {

                if (data != null) {

                    // One listener instance is created lazily and reused; setValue points it at
                    // the current model.
                    if (mDataSureOnClickListener == null) {
                        mDataSureOnClickListener = new OnClickListenerImpl();
                    }
                    // Left null when data is null, so both buttons lose their click listener.
                    dataSureAndroidViewViewOnClickListener = mDataSureOnClickListener.setValue(data);
                }
            }
        }
        // only needed when the single amount is not empty
        if ((dirtyFlags & 0x10000000L) != 0) {

                // num is read again here because the display read above has its own gate. Example:
                // if only singleAmount changed (0x4), the 0x320 block is skipped, and num is first
                // read here.
                if (data != null) {
                    // read data.num
                    dataNum = data.getNum();
                }
                // Registering slot 5 again with the same field changes nothing.
                updateRegistration(5, dataNum);

                if (dataNum != null) {
                    // read data.num.get()
                    dataNumGet = dataNum.get();
                }

                // read TextUtils.isEmpty(data.num.get())
                numIsEmpty = TextUtils.isEmpty(dataNumGet);
        }
        // only needed when the amount is not empty
        if ((dirtyFlags & 0x400L) != 0) {

                // targetWalletId is read again for the same reason: if only amount changed (0x10),
                // the 0x340 block was skipped.
                if (data != null) {
                    // read data.targetWalletId
                    dataTargetWalletId = data.getTargetWalletId();
                }
                updateRegistration(6, dataTargetWalletId);

                if (dataTargetWalletId != null) {
                    // read data.targetWalletId.get()
                    dataTargetWalletIdGet = dataTargetWalletId.get();
                }

                // read TextUtils.isEmpty(data.targetWalletId.get())
                targetWalletIdIsEmpty = TextUtils.isEmpty(dataTargetWalletIdGet);
        }
        // When amount is empty, targetWalletIdIsEmpty stays false, but the OR is already true.
        if ((dirtyFlags & 0x3d1L) != 0) {

                // read TextUtils.isEmpty(data.amount.get())||TextUtils.isEmpty(data.targetWalletId.get())
                amountOrTargetWalletIdIsEmpty = ((dataAmountIsEmpty) || (targetWalletIdIsEmpty));
            // The 0x351 group feeds oneEnabled and the 0x3d0 group feeds oneAlpha. 0x40000 and
            // 0x400000 mark the "all filled" case, where isClick must be read.
            if((dirtyFlags & 0x351L) != 0) {
                if(amountOrTargetWalletIdIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3d0L) != 0) {
                if(amountOrTargetWalletIdIsEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // Same pattern for the luck button: 0x10000 and 0x100000 mark singleAmount and num as both
        // filled.
        if ((dirtyFlags & 0x3a5L) != 0) {

                // read TextUtils.isEmpty(data.singleAmount.get())||TextUtils.isEmpty(data.num.get())
                singleAmountOrNumIsEmpty = ((singleAmountIsEmpty) || (numIsEmpty));
            if((dirtyFlags & 0x325L) != 0) {
                if(singleAmountOrNumIsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3a4L) != 0) {
                if(singleAmountOrNumIsEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // isClick is read only when a button has all its inputs filled. Otherwise that button is
        // disabled regardless, and dataIsClickUnboxed stays false.
        if ((dirtyFlags & 0x50000L) != 0) {

                if (data != null) {
                    // read data.isClick
                    dataIsClick = data.isClick();
                }
                updateRegistration(0, dataIsClick);

                if (dataIsClick != null) {
                    // read data.isClick.get()
                    dataIsClickGet = dataIsClick.get();
                }

                dataIsClickUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dataIsClickGet);
        }
        // Same as above for the alpha path through slot 7.
        if ((dirtyFlags & 0x500000L) != 0) {

                if (data != null) {
                    // read data.isClick
                    dataIsClick1 = data.isClick();
                }
                updateRegistration(7, dataIsClick1);

                if (dataIsClick1 != null) {
                    // read data.isClick.get()
                    dataIsClick1Get = dataIsClick1.get();
                }

                dataIsClick1Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(dataIsClick1Get);
        }
        // luck is enabled only if singleAmount and num are both non-empty and isClick is false.
        // Example: singleAmount "5", num "3" and isClick true give false.
        if ((dirtyFlags & 0x325L) != 0) {

                // read !(TextUtils.isEmpty(data.singleAmount.get())||TextUtils.isEmpty(data.num.get())||data.isClick.get())
                luckEnabled = !((singleAmountOrNumIsEmpty) || (dataIsClickUnboxed));
        }
        // Same rule for one, using amount and targetWalletId.
        if ((dirtyFlags & 0x351L) != 0) {

                // read !(TextUtils.isEmpty(data.amount.get())||TextUtils.isEmpty(data.targetWalletId.get())||data.isClick.get())
                oneEnabled = !((amountOrTargetWalletIdIsEmpty) || (dataIsClickUnboxed));
        }
        // Example: singleAmount "" makes luckDisabled true and luckAlpha 0.3 without reading num
        // or isClick. With both fields filled and isClick false, alpha is 1.0.
        if ((dirtyFlags & 0x3a4L) != 0) {

                boolean luckDisabled = ((singleAmountOrNumIsEmpty) || (dataIsClick1Unboxed));
            if((dirtyFlags & 0x3a4L) != 0) {
                if(luckDisabled) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

                // read (TextUtils.isEmpty(data.singleAmount.get())||TextUtils.isEmpty(data.num.get())||data.isClick.get())?(0.3f):(1.0f)
                luckAlpha = ((luckDisabled) ? (0.3f) : (1.0f));
        }
        // Same dimming rule for one: 0.3 if amount or targetWalletId is empty or isClick is true,
        // otherwise 1.0.
        if ((dirtyFlags & 0x3d0L) != 0) {

                boolean oneDisabled = ((amountOrTargetWalletIdIsEmpty) || (dataIsClick1Unboxed));
            if((dirtyFlags & 0x3d0L) != 0) {
                if(oneDisabled) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read (TextUtils.isEmpty(data.amount.get())||TextUtils.isEmpty(data.targetWalletId.get())||data.isClick.get())?(0.3f):(1.0f)
                oneAlpha = ((oneDisabled) ? (0.3f) : (1.0f));
        }

        // Writes amount's text only when amount, data or a full refresh is dirty.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, dataAmountGet);
        }
        // Watchers are attached on every full refresh, including the one the constructor
        // schedules. Each watcher writes the typed text back into the matching model field.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.targetWalletId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, targetWalletIdAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.num, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.singleAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, singleAmountAttrChanged);
        }
        // When isSingle is true, cardView, one and rlTargetWalletId are shown and luck,
        // luckCardView, rlAllAmount, rlAmount and rlNum are hidden. When it is false the opposite
        // set is shown, so only one button path is ever visible.
        if ((dirtyFlags & 0x302L) != 0) {

            this.cardView.setVisibility(cardViewAndroidVisibility);
            this.luck.setVisibility(rlAllAmountAndroidVisibility);
            this.luckCardView.setVisibility(rlAllAmountAndroidVisibility);
            this.one.setVisibility(cardViewAndroidVisibility);
            this.rlAllAmount.setVisibility(rlAllAmountAndroidVisibility);
            this.rlAmount.setVisibility(rlAllAmountAndroidVisibility);
            this.rlNum.setVisibility(rlAllAmountAndroidVisibility);
            this.rlTargetWalletId.setVisibility(cardViewAndroidVisibility);
        }
        // setAlpha is applied only on SDK level 11 or above.
        if ((dirtyFlags & 0x3a4L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.luck.setAlpha(luckAlpha);
            }
        }
        if ((dirtyFlags & 0x325L) != 0) {

            this.luck.setEnabled(luckEnabled);
        }
        // Both buttons share the same listener, so either one calls the model's sure method.
        if ((dirtyFlags & 0x300L) != 0) {

            this.luck.setOnClickListener(dataSureAndroidViewViewOnClickListener);
            this.one.setOnClickListener(dataSureAndroidViewViewOnClickListener);
        }
        // targetWalletId's text is set only when its field, data or a full refresh is dirty.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetWalletId, dataTargetWalletIdGet);
        }
        // num's text is set only when its field, data or a full refresh is dirty.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num, dataNumGet);
        }
        if ((dirtyFlags & 0x3d0L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.one.setAlpha(oneAlpha);
            }
        }
        if ((dirtyFlags & 0x351L) != 0) {

            this.one.setEnabled(oneEnabled);
        }
        // singleAmount's text is set when its field, data or a full refresh is dirty.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleAmount, dataSingleAmountGet);
        }
        // symbol2 shows allAmountText.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.symbol2, dataAllAmountTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The model that clicks are forwarded to; executeBindings replaces it on each model
         * change.
         */
        private com.welmebex.wepay.ui.viewModel.RedPacketModel value;

        /**
         * Returns null for a null model, so the same call can clear a view's listener.
         */
        public OnClickListenerImpl setValue(com.welmebex.wepay.ui.viewModel.RedPacketModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Passes the clicked view to the model's sure method. It is only attached after setValue
         * received a non-null model.
         */
        @Override
        public void onClick(View arg0) {
            this.value.sure(arg0);
        }
    }
    // callback impls
    private androidx.databinding.InverseBindingListener amountAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the amount input's text changes; it reads the current text and stores it in
        // data.amount.
        @Override
        public void onChange() {
            // Inverse of data.amount
            //         is data.amount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amount);
            // localize variables for thread safety
            com.welmebex.wepay.ui.viewModel.RedPacketModel data = mData;
            // If data or its amount field is null, the typed text is dropped. Storing it fires the
            // field, which sets 0x10 and schedules a rebind that writes the value back into the
            // same view.
            androidx.databinding.ObservableField<java.lang.String> dataAmount = null;
            boolean dataNotNull = false;
            boolean dataAmountNotNull = false;



            dataNotNull = (data) != (null);
            if (dataNotNull) {


                dataAmount = data.getAmount();

                dataAmountNotNull = (dataAmount) != (null);
                if (dataAmountNotNull) {
                    dataAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as amountAttrChanged, but reads the targetWalletId input into data.targetWalletId. That
     * fires bit 0x40, which also affects the one button.
     */
    private androidx.databinding.InverseBindingListener targetWalletIdAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.targetWalletId
            //         is data.targetWalletId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(targetWalletId);
            // localize variables for thread safety
            com.welmebex.wepay.ui.viewModel.RedPacketModel data = mData;
            androidx.databinding.ObservableField<java.lang.String> dataTargetWalletId = null;
            boolean dataNotNull = false;
            boolean dataTargetWalletIdNotNull = false;



            // The text is dropped when there is no model or no targetWalletId field.
            dataNotNull = (data) != (null);
            if (dataNotNull) {


                dataTargetWalletId = data.getTargetWalletId();

                dataTargetWalletIdNotNull = (dataTargetWalletId) != (null);
                if (dataTargetWalletIdNotNull) {
                    dataTargetWalletId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as amountAttrChanged, but reads the num input into data.num. That fires bit 0x20, which
     * also affects the luck button.
     */
    private androidx.databinding.InverseBindingListener numAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.num
            //         is data.num.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(num);
            // localize variables for thread safety
            com.welmebex.wepay.ui.viewModel.RedPacketModel data = mData;
            androidx.databinding.ObservableField<java.lang.String> dataNum = null;
            boolean dataNotNull = false;
            boolean dataNumNotNull = false;



            // The text is dropped when there is no model or no num field.
            dataNotNull = (data) != (null);
            if (dataNotNull) {


                dataNum = data.getNum();

                dataNumNotNull = (dataNum) != (null);
                if (dataNumNotNull) {
                    dataNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as amountAttrChanged, but reads the singleAmount input into data.singleAmount. That
     * fires bit 0x4, which affects the luck button's enabled state and alpha.
     */
    private androidx.databinding.InverseBindingListener singleAmountAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.singleAmount
            //         is data.singleAmount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(singleAmount);
            // localize variables for thread safety
            com.welmebex.wepay.ui.viewModel.RedPacketModel data = mData;
            androidx.databinding.ObservableField<java.lang.String> dataSingleAmount = null;
            boolean dataNotNull = false;
            boolean dataSingleAmountNotNull = false;



            // The text is dropped when there is no model or no singleAmount field.
            dataNotNull = (data) != (null);
            if (dataNotNull) {


                dataSingleAmount = data.getSingleAmount();

                dataSingleAmountNotNull = (dataSingleAmount) != (null);
                if (dataSingleAmountNotNull) {
                    dataSingleAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
