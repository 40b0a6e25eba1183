/*
 * Binds the testing-plan screen to a BloodGlucoseViewModel: the view model's list of category
 * labels feeds the CateGoryView, and the selected plan's planReferences text feeds a TextView.
 * setViewModel and the two LiveData change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, re-reads only the LiveData
 * they name, re-registers observers under local ids 0 and 1, and pushes the values to the two
 * views. There is no click handling and no handler variable.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.whoyx.health.app.device.R;

public class ActivityBloodGlucoseTestingPlanBindingImpl extends ActivityBloodGlucoseTestingPlanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // lv_category fills slot 3 and gpv_main slot 4 of the mapped array; the CateGoryView (slot
        // 1) and TextView (slot 2) are found by tag instead.
        sViewsWithIds.put(R.id.lv_category, 3);
        sViewsWithIds.put(R.id.gpv_main, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityBloodGlucoseTestingPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0–2 found by tag, 3–4 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBloodGlucoseTestingPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed LiveData slots used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.gartaria.live.view.CateGoryView) bindings[1]
            , (com.gartaria.live.view.GridPlanView) bindings[4]
            , (com.donkingliang.labels.LabelsView) bindings[3]
            );
        // The CateGoryView is both a public field and a bound view, so its tag is cleared like
        // those of the private bound views.
        this.cgvCategory.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches both view branches, since 0xd and 0xe each contain it.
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
        // Only id 49 is accepted; every other id returns false and changes nothing.
        if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.BloodGlucoseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.BloodGlucoseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model fetches both LiveData again and
            // moves their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is getControlStatuses and id 1 is getSelectedPlan, matching the
        // updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBloodGlucosePlanCategory((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentBloodGlucosePlan((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucosePlanEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBloodGlucosePlanCategory(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelBloodGlucosePlanCategory, int fieldId) {
        // Only fieldId 0, the LiveData value change, marks bit 0x1 for the category list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentBloodGlucosePlan(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucosePlanEntity> ViewModelCurrentBloodGlucosePlan, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets changes that arrive during the
            // pass schedule a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.viewmodel.BloodGlucoseViewModel viewModel = mViewModel;
        java.util.List<java.lang.String> viewModelBloodGlucosePlanCategoryGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelBloodGlucosePlanCategory = null;
        java.lang.String viewModelCurrentBloodGlucosePlanPlanReferences = null;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucosePlanEntity> viewModelCurrentBloodGlucosePlan = null;
        com.gartaria.live.bean.entity.bloodglucose.BloodGlucosePlanEntity viewModelCurrentBloodGlucosePlanGet = null;

        // 0xf covers all four bits, so any pending change enters the read block.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: the category list changed, the view model changed, or a full
            // refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getControlStatuses()
                    viewModelBloodGlucosePlanCategory = viewModel.getControlStatuses();
                }
                // With a null view model this clears the slot 0 registration, and the list stays
                // null.
                updateLiveDataRegistration(0, viewModelBloodGlucosePlanCategory);

                if (viewModelBloodGlucosePlanCategory != null) {
                    // read viewModel.getControlStatuses().getValue()
                    viewModelBloodGlucosePlanCategoryGet = viewModelBloodGlucosePlanCategory.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8: the selected plan changed, the view model changed, or a full
            // refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSelectedPlan()
                    viewModelCurrentBloodGlucosePlan = viewModel.getSelectedPlan();
                }
                updateLiveDataRegistration(1, viewModelCurrentBloodGlucosePlan);

                if (viewModelCurrentBloodGlucosePlan != null) {
                    // read viewModel.getSelectedPlan().getValue()
                    viewModelCurrentBloodGlucosePlanGet = viewModelCurrentBloodGlucosePlan.getValue();
                }

                // A missing plan leaves the text null, so the TextView below is given null.
                if (viewModelCurrentBloodGlucosePlanGet != null) {
                    // read viewModel.getSelectedPlan().getValue().planReferences
                    viewModelCurrentBloodGlucosePlanPlanReferences = viewModelCurrentBloodGlucosePlanGet.getPlanReferences();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs even when the list is null, so bindCategoryMenus receives null when there
            // is no view model or no value.
            com.gartaria.live.view.CateGoryView.bindCategoryMenus(this.cgvCategory, viewModelBloodGlucosePlanCategoryGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for the same 0xe mask that fetched the plan above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCurrentBloodGlucosePlanPlanReferences);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getControlStatuses()
        flag 1 (0x2L): viewModel.getSelectedPlan()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
