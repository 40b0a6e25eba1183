/*
 * Implements the SaO2 analysis binding: it captures the layout's views, watches two LiveData
 * values of the SaO2ViewModel, and pushes a reference label and a status into a
 * StatusProgressBar2. Changes arrive through setViewModel or through onFieldChange when a watched
 * LiveData emits; each sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears the flags under the lock, re-registers the LiveData observers, reads the reference
 * low value and the current blood oxygen, and calls StatusProgressBar2.bindStatus. Every dirty bit
 * lies inside the 0xf mask, so any change recomputes the whole display.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ActivitySao2AnalysisDetailBindingImpl extends ActivitySao2AnalysisDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 of the bindings array are found by these ids, while slots 0 and 1 are the
        // views later cast to LinearLayout and StatusProgressBar2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.webView_sao2_analysis, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The only view this binding writes to, receiving the computed label and status in
     * executeBindings.
     */
    @NonNull
    private final com.gartaria.live.view.StatusProgressBar2 mboundView1;

    public ActivitySao2AnalysisDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot for each view indexed 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySao2AnalysisDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable fields, matching the LiveData slots 0 and 1 registered in
        // executeBindings and handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.tencent.smtt.sdk.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the view now that the reference is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gartaria.live.view.StatusProgressBar2) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass; mViewModel is still null here, so no LiveData is
        // registered yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag, including the initial all-ones value, with bit 0x8, which
                // has no expression of its own but lies inside 0xf, so the next pass recomputes
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or LiveData change has not been applied to the views
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false as not handled.
        if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.SaO2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gartaria.live.viewmodel.SaO2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the model itself as changed; OR-ing keeps bits already set by pending
            // LiveData changes.
            mDirtyFlags |= 0x4L;
        }
        // Observers of property 49 are told first, then requestRebind schedules executeBindings
        // rather than updating the views within this call.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the reference
        // LiveData, 1 for the SaO2 entity LiveData; returning true tells the base class a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRef((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sao2.BloodOxygenReference>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentSaO2Entity((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sao2.SaO2Entity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRef(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sao2.BloodOxygenReference> ViewModelRef, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and requests a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSaO2Entity(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sao2.SaO2Entity> ViewModelCurrentSaO2Entity, int fieldId) {
        // Same rule as for the reference, setting bit 0x2 when the current SaO2 entity changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that lands during the
        // view update sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelRefLowValue = null;
        com.gartaria.live.viewmodel.SaO2ViewModel viewModel = mViewModel;
        java.lang.String viewModelRefLowValueJavaLangObjectNullViewModelRefLowValue1 = null;
        com.gartaria.live.bean.entity.sao2.BloodOxygenReference viewModelRefGetValue = null;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sao2.SaO2Entity> viewModelCurrentSaO2Entity = null;
        java.lang.Integer viewModelCurrentSaO2EntityBloodOxygen = null;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sao2.BloodOxygenReference> viewModelRef = null;
        com.gartaria.live.bean.entity.sao2.SaO2Entity viewModelCurrentSaO2EntityGetValue = null;
        boolean viewModelCurrentSaO2EntityBloodOxygenJavaLangObjectNullViewModelCurrentSaO2EntityBloodOxygenInt0 = false;
        int viewModelCurrentSaO2EntityBloodOxygenBoxViewModelRefLowValueInt2Int1I = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                // With no model both LiveData stay null, and the registrations below then drop any
                // observers left from an earlier model.
                if (viewModel != null) {
                    // read viewModel.ref
                    viewModelRef = viewModel.getReference();
                    // read viewModel.currentSaO2Entity
                    viewModelCurrentSaO2Entity = viewModel.getDataEntity();
                }


                // Registration is redone on every pass so a new model's LiveData replace the old
                // ones in slots 0 and 1 and keep feeding onFieldChange.
                updateLiveDataRegistration(0, viewModelRef);
                updateLiveDataRegistration(1, viewModelCurrentSaO2Entity);


                if (viewModelRef != null) {
                    // read viewModel.ref.getValue()
                    viewModelRefGetValue = viewModelRef.getValue();
                }
                if (viewModelCurrentSaO2Entity != null) {
                    // read viewModel.currentSaO2Entity.getValue()
                    viewModelCurrentSaO2EntityGetValue = viewModelCurrentSaO2Entity.getValue();
                }


                // Each read is null-checked, so a missing model, unset LiveData value or absent
                // entity leaves the value null instead of throwing.
                if (viewModelRefGetValue != null) {
                    // read viewModel.ref.getValue().LowValue
                    viewModelRefLowValue = viewModelRefGetValue.getLowValue();
                }
                if (viewModelCurrentSaO2EntityGetValue != null) {
                    // read viewModel.currentSaO2Entity.getValue().BloodOxygen
                    viewModelCurrentSaO2EntityBloodOxygen = viewModelCurrentSaO2EntityGetValue.getBloodOxygen();
                }

                // read viewModel.ref.getValue().LowValue + "%"
                viewModelRefLowValueJavaLangObjectNullViewModelRefLowValue1 = viewModelRefLowValue + "%";

                // read viewModel.currentSaO2Entity.getValue().BloodOxygen > viewModel.ref.getValue().LowValue
                viewModelCurrentSaO2EntityBloodOxygenJavaLangObjectNullViewModelCurrentSaO2EntityBloodOxygenInt0 = ViewDataBinding.safeUnbox(viewModelCurrentSaO2EntityBloodOxygen) > ViewDataBinding.safeUnbox(viewModelRefLowValue);

                if((dirtyFlags & 0xfL) != 0) {
                    // safeUnbox turns null into 0: a reading of 95 against a low value of 90 gives
                    // true and status 2, while a null reading against 90 compares 0 > 90, gives
                    // false and status 1.
                    if(viewModelCurrentSaO2EntityBloodOxygenJavaLangObjectNullViewModelCurrentSaO2EntityBloodOxygenInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // status 2 when the blood oxygen is above the reference low value, otherwise 1
                viewModelCurrentSaO2EntityBloodOxygenBoxViewModelRefLowValueInt2Int1I = viewModelCurrentSaO2EntityBloodOxygenJavaLangObjectNullViewModelCurrentSaO2EntityBloodOxygenInt0 ? 2 : 1;
        }



        // Same mask as above, so the bar is refreshed on every pass that recomputed the values;
        // only the low-value label and the status are passed, with the other arguments empty or
        // null.
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            com.gartaria.live.view.StatusProgressBar2.bindStatus(this.mboundView1, "", null, viewModelRefLowValueJavaLangObjectNullViewModelRefLowValue1, null, viewModelCurrentSaO2EntityBloodOxygenBoxViewModelRefLowValueInt2Int1I, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ref
        flag 1 (0x2L): viewModel.currentSaO2Entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.currentSaO2Entity.getValue().BloodOxygen > viewModel.ref.getValue().LowValue ? 2 : 1
        flag 5 (0x20L): viewModel.currentSaO2Entity.getValue().BloodOxygen > viewModel.ref.getValue().LowValue ? 2 : 1
    flag mapping end*/
}
