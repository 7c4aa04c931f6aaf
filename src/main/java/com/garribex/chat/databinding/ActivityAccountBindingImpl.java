/*
 * Keeps the account screen's views in step with an AccountModel held in mData. Each of the model's
 * seven observable fields owns one bit of mDirtyFlags, 0x1 through 0x40, in the order listed above
 * the field. Replacing the model owns 0x80 and a full invalidate owns 0x100. onFieldChange and
 * setData set bits and schedule a rebind. executeBindings then takes the flags, re-reads only the
 * fields whose mask is hit, re-registers listeners on them and writes text or images to the
 * matching views. Every read or write of mDirtyFlags happens under the object's lock.
 */
package com.garribex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garribex.chat.R;

public class ActivityAccountBindingImpl extends ActivityAccountBinding {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the 13-entry
        // bindings array. Slots 0 to 7 hold the root and the views with expressions, which
        // mapBindings finds through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mark, 8);
        sViewsWithIds.put(R.id.rl_name, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.rl_card, 11);
        sViewsWithIds.put(R.id.auth, 12);
    }
    /**
     * These text views show model values but have no id; they come from bindings slots 2, 3, 4, 6
     * and 7 so that executeBindings can set their text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // 0 = DataMobile ;
    // 1 = DataOperatorRzStatus
    // 2 = DataOperatorRzStatusImg
    // 3 = DataIdCardRzStatusImg
    // 4 = DataIdCard
    // 5 = DataName
    // 6 = DataIdCardRzStatus
    private long mDirtyFlags = -1L;

    /**
     * Scans the root once into 13 slots with mapBindings, then hands the array to the private
     * constructor, which casts each slot to its view type.
     */
    public ActivityAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields this binding watches, matching local ids 0 to 6 in
        // updateRegistration and onFieldChange. The slot numbers passed here must agree with the
        // static block and with the expression-bound slots.
        super(bindingComponent, root, 7 /* numBindings */, (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[10]
        );
        // Once each expression-bound view is captured, the tag that let mapBindings find it is
        // cleared, so the root can then carry this binding's tag through setRootTag.
        this.authStatus.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rootView.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before setData is
        // called. With a null model the texts become null and both images get 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone is enough for a full pass, because every mask tested in executeBindings
            // (0x1ff and 0x181 through 0x1c0) contains it.
            mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it now, so several changes before the next
        // pass are merged into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the starting value of -1 that the field holds before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding accepts. Any other id returns false so the
        // caller knows the value was not taken.
        if (2 == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.AccountModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.AccountModel Data) {
        // A new model sets bit 0x80, which is in every per-field mask. The next pass therefore
        // re-reads all seven fields from the new model and moves each listener onto its
        // observables.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 2 changed, then schedules the pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument that executeBindings passed to updateRegistration, so
        // case 0 is the mobile field, 1 the operator status, and so on up to 6. An unknown id is
        // reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeDataMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeDataOperatorRzStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeDataOperatorRzStatusImg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeDataIdCardRzStatusImg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeDataIdCard((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeDataName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeDataIdCardRzStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change report with fieldId 0 sets the mobile bit 0x1; any other fieldId is declined
     * and leaves the flags untouched. The six handlers below follow the same rule with bits 0x2,
     * 0x4, 0x8, 0x10, 0x20 and 0x40.
     */
    private boolean onChangeDataMobile(androidx.databinding.ObservableField<java.lang.String> DataMobile, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeDataOperatorRzStatus(androidx.databinding.ObservableField<java.lang.Boolean> DataOperatorRzStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeDataOperatorRzStatusImg(androidx.databinding.ObservableField<java.lang.Integer> DataOperatorRzStatusImg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeDataIdCardRzStatusImg(androidx.databinding.ObservableField<java.lang.Integer> DataIdCardRzStatusImg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeDataIdCard(androidx.databinding.ObservableField<java.lang.String> DataIdCard, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeDataName(androidx.databinding.ObservableField<java.lang.String> DataName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeDataIdCardRzStatus(androidx.databinding.ObservableField<java.lang.Boolean> DataIdCardRzStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that arrives while views are
        // being written therefore sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DataMobile = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxDataIdCardRzStatusImgGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> DataOperatorRzStatus = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxDataOperatorRzStatusGet = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxDataOperatorRzStatusImgGet = null;
        // The model is read once into a local, so the whole pass works from the same model object.
        com.welmebex.wepay.ui.viewModel.AccountModel Data = mData;
        int androidxDatabindingViewDataBindingSafeUnboxDataOperatorRzStatusImgGet1 = 0;
        java.lang.String dataIdCardRzStatusMboundView2AndroidStringRealNameCertificationPassedMboundView2AndroidStringRealNameNoCertificationPassed = null;
        androidx.databinding.ObservableField<java.lang.Integer> DataOperatorRzStatusImg = null;
        java.lang.String dataNameGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataIdCardRzStatusImgGet1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIdCardRzStatusGet1 = false;
        androidx.databinding.ObservableField<java.lang.Integer> DataIdCardRzStatusImg = null;
        java.lang.String dataOperatorRzStatusMboundView6AndroidStringRegisteredMobileNumberAuthenticationSuccessfulMboundView6AndroidStringPhoneNumberRegistrationFailed = null;
        androidx.databinding.ObservableField<java.lang.String> DataIdCard = null;
        androidx.databinding.ObservableField<java.lang.String> DataName = null;
        androidx.databinding.ObservableField<java.lang.String> DataMobile1 = null;
        android.content.res.Resources dataOperatorRzStatusMboundView6AndroidStringRegisteredMobileNumberAuthenticationSuccessfulMboundView6AndroidStringPhoneNumberRegistrationFailedMboundView6Resources = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataOperatorRzStatusGet1 = false;
        android.content.res.Resources dataIdCardRzStatusMboundView2AndroidStringRealNameCertificationPassedMboundView2AndroidStringRealNameNoCertificationPassedMboundView2Resources = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxDataIdCardRzStatusGet = null;
        java.lang.String dataIdCardGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> DataIdCardRzStatus = null;

        // 0x1ff covers the seven field bits, the model bit 0x80 and the full-invalidate bit 0x100.
        // When none of them is set, nothing is read and nothing is written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The mask 0x181 is 0x100 | 0x80 | 0x1: a full invalidate, a new model, or a change in
            // the mobile field. For example, after only onChangeDataName has run the flags are
            // 0x20, so this block is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                if (Data != null) {
                    // read data.mobile
                    DataMobile1 = Data.getMobile();
                }
                // Points local field 0 at the current mobile observable so its later changes reach
                // onChangeDataMobile. With no model the observable is null and the text stays
                // null.
                updateRegistration(0, DataMobile1);

                if (DataMobile1 != null) {
                    // read data.mobile.get()
                    DataMobile = DataMobile1.get();
                }
            }

            // For the operator status, safeUnbox turns a null Boolean into false. A missing model,
            // a missing field or an empty value all pick the failure string.
            if ((dirtyFlags & 0x182L) != 0) {

                if (Data != null) {
                    // read data.operatorRzStatus
                    DataOperatorRzStatus = Data.getOperatorRzStatus();
                }
                updateRegistration(1, DataOperatorRzStatus);

                if (DataOperatorRzStatus != null) {
                    // read data.operatorRzStatus.get()
                    androidxDatabindingViewDataBindingSafeUnboxDataOperatorRzStatusGet = DataOperatorRzStatus.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(data != null ? data.operatorRzStatus : null)
                androidxDatabindingViewDataBindingSafeUnboxDataOperatorRzStatusGet1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxDataOperatorRzStatusGet);


                if ((dirtyFlags & 0x182L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxDataOperatorRzStatusGet1) {
                        // These bits only record, in the local copy, which branch the status took;
                        // they are never written back to mDirtyFlags.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data != null ? data.operatorRzStatus : null) ? @string/registered_mobile_number_authentication_successful : @string/phone_number_registration_failed
                dataOperatorRzStatusMboundView6AndroidStringRegisteredMobileNumberAuthenticationSuccessfulMboundView6AndroidStringPhoneNumberRegistrationFailedMboundView6Resources = mboundView6.getResources();
                // The string is resolved through mboundView6's own Resources: true gives the
                // success text and false gives the registration-failed text.
                dataOperatorRzStatusMboundView6AndroidStringRegisteredMobileNumberAuthenticationSuccessfulMboundView6AndroidStringPhoneNumberRegistrationFailed = androidxDatabindingViewDataBindingSafeUnboxDataOperatorRzStatusGet1 ? dataOperatorRzStatusMboundView6AndroidStringRegisteredMobileNumberAuthenticationSuccessfulMboundView6AndroidStringPhoneNumberRegistrationFailedMboundView6Resources.getString(R.string.registered_mobile_number_authentication_successful) : dataOperatorRzStatusMboundView6AndroidStringRegisteredMobileNumberAuthenticationSuccessfulMboundView6AndroidStringPhoneNumberRegistrationFailedMboundView6Resources.getString(R.string.phone_number_registration_failed);
            }

            // For the operator status image, a null model, field or value unboxes to 0, and that 0
            // is what setSrc receives for authStatus.
            if ((dirtyFlags & 0x184L) != 0) {

                if (Data != null) {
                    // read data.operatorRzStatusImg
                    DataOperatorRzStatusImg = Data.getOperatorRzStatusImg();
                }
                updateRegistration(2, DataOperatorRzStatusImg);

                if (DataOperatorRzStatusImg != null) {
                    // read data.operatorRzStatusImg.get()
                    androidxDatabindingViewDataBindingSafeUnboxDataOperatorRzStatusImgGet = DataOperatorRzStatusImg.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(data != null ? data.operatorRzStatusImg : null)
                androidxDatabindingViewDataBindingSafeUnboxDataOperatorRzStatusImgGet1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxDataOperatorRzStatusImgGet);
            }
            // The ID card status image is read the same way; a missing value becomes 0 before it
            // is passed to setSrc for status.
            if ((dirtyFlags & 0x188L) != 0) {

                if (Data != null) {
                    // read data.idCardRzStatusImg
                    DataIdCardRzStatusImg = Data.getIdCardRzStatusImg();
                }
                updateRegistration(3, DataIdCardRzStatusImg);

                if (DataIdCardRzStatusImg != null) {
                    // read data.idCardRzStatusImg.get()
                    androidxDatabindingViewDataBindingSafeUnboxDataIdCardRzStatusImgGet = DataIdCardRzStatusImg.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(data != null ? data.idCardRzStatusImg : null)
                androidxDatabindingViewDataBindingSafeUnboxDataIdCardRzStatusImgGet1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxDataIdCardRzStatusImgGet);
            }
            // The ID card text, and the name in the next block, are plain strings with no
            // unboxing, so a null value reaches setText as null.
            if ((dirtyFlags & 0x190L) != 0) {

                if (Data != null) {
                    // read data.idCard
                    DataIdCard = Data.getIdCard();
                }
                updateRegistration(4, DataIdCard);

                if (DataIdCard != null) {
                    // read data.idCard.get()
                    dataIdCardGet = DataIdCard.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (Data != null) {
                    // read data.name
                    DataName = Data.getName();
                }
                updateRegistration(5, DataName);

                if (DataName != null) {
                    // read data.name.get()
                    dataNameGet = DataName.get();
                }
            }
            // The ID card status is handled like the operator status: false or null picks the
            // no-certification string shown in mboundView2.
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (Data != null) {
                    // read data.idCardRzStatus
                    DataIdCardRzStatus = Data.getIdCardRzStatus();
                }
                updateRegistration(6, DataIdCardRzStatus);

                if (DataIdCardRzStatus != null) {
                    // read data.idCardRzStatus.get()
                    androidxDatabindingViewDataBindingSafeUnboxDataIdCardRzStatusGet = DataIdCardRzStatus.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(data != null ? data.idCardRzStatus : null)
                androidxDatabindingViewDataBindingSafeUnboxDataIdCardRzStatusGet1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxDataIdCardRzStatusGet);


                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxDataIdCardRzStatusGet1) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data != null ? data.idCardRzStatus : null) ? @string/real_name_certification_passed : @string/real_name_no_certification_passed
                dataIdCardRzStatusMboundView2AndroidStringRealNameCertificationPassedMboundView2AndroidStringRealNameNoCertificationPassedMboundView2Resources = mboundView2.getResources();
                // The string comes from mboundView2's Resources, just as the operator text above
                // comes from mboundView6's.
                dataIdCardRzStatusMboundView2AndroidStringRealNameCertificationPassedMboundView2AndroidStringRealNameNoCertificationPassed = androidxDatabindingViewDataBindingSafeUnboxDataIdCardRzStatusGet1 ? dataIdCardRzStatusMboundView2AndroidStringRealNameCertificationPassedMboundView2AndroidStringRealNameNoCertificationPassedMboundView2Resources.getString(R.string.real_name_certification_passed) : dataIdCardRzStatusMboundView2AndroidStringRealNameCertificationPassedMboundView2AndroidStringRealNameNoCertificationPassedMboundView2Resources.getString(R.string.real_name_no_certification_passed);
            }
        }
        // The writes reuse the read masks, so a view is touched only when its own field, the model
        // or a full invalidate is dirty. For example, flags of 0x8 alone reach only the status
        // image write, while 0x80 reaches all seven writes.
        if ((dirtyFlags & 0x184L) != 0) {

            // Receives the unboxed int, so authStatus gets 0 whenever the model or its operator
            // image field is missing.
            com.welmebex.wepay.ui.view.adapter.BindingAdapters.setSrc(this.authStatus, androidxDatabindingViewDataBindingSafeUnboxDataOperatorRzStatusImgGet1);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Receives whichever of the two certification strings the ID card status block chose.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataIdCardRzStatusMboundView2AndroidStringRealNameCertificationPassedMboundView2AndroidStringRealNameNoCertificationPassed);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataNameGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataIdCardGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataOperatorRzStatusMboundView6AndroidStringRegisteredMobileNumberAuthenticationSuccessfulMboundView6AndroidStringPhoneNumberRegistrationFailed);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Shows the mobile string as read, without any formatting; it is null when the model
            // or the field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, DataMobile);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Receives the unboxed ID card status image, which is 0 when it is unset.
            com.welmebex.wepay.ui.view.adapter.BindingAdapters.setSrc(this.status, androidxDatabindingViewDataBindingSafeUnboxDataIdCardRzStatusImgGet1);
        }
    }
}
