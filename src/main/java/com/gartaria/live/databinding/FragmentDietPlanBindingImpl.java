/*
 * Binds the diet plan screen by watching the view model's response LiveData and passing the plan
 * from its current value to the DietRecommendView. When the model, the LiveData or its value is
 * missing, the view receives null instead. Bit 0x1 marks a LiveData value change, 0x2 a new model
 * and 0x4 invalidateAll. Mask 0x7 folds all three together, so any of them reruns the same single
 * update.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.diet2.DietViewModel;

import com.gartaria.live.bean.entity.diet.DietAnalysisResponse;

public class FragmentDietPlanBindingImpl extends FragmentDietPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; both slots come from layout tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.gartaria.live.view.DietRecommendView mboundView1;

    public FragmentDietPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: index 0 is the NestedScrollView root and index 1 the DietRecommendView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDietPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the response LiveData registered at index 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gartaria.live.view.DietRecommendView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside mask 0x7, so the first pass pushes the plan to the view.
                mDirtyFlags = 0x4L;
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
        // 49 is the view model's variable id; any other id returns false.
        if (49 == variableId) {
            setViewModel((DietViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DietViewModel ViewModel) {
        // The stored model is read only when the pass runs, so the last model set before a pass is
        // the one bound.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only registered field, so other ids fall through and return
                // false.
                return onChangeViewModelDietResp((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.diet.DietAnalysisResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDietResp(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.diet.DietAnalysisResponse> ViewModelDietResp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a change flagged during the pass from
            // being lost.
            mDirtyFlags = 0;
        }
        DietViewModel viewModel = mViewModel;
        com.gartaria.live.bean.entity.diet.DietPlanEntity viewModelDietRespDietPlan = null;
        com.gartaria.live.bean.entity.diet.DietAnalysisResponse viewModelDietRespValue = null;
        LiveData<DietAnalysisResponse> viewModelDietResp = null;

        long dirtyFlagsAndBatch1 = dirtyFlags & 0x7L;
        if (dirtyFlagsAndBatch1 != 0) {


                if (viewModel != null) {
                    // read ViewModel.DietResp
                    viewModelDietResp = viewModel.getAnalysisResponseLiveData();
                }
                // Registering with null when there is no model drops any observer on the previous
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelDietResp);


                if (viewModelDietResp != null) {
                    // read ViewModel.DietResp.getValue()
                    viewModelDietRespValue = viewModelDietResp.getValue();
                }


                if (viewModelDietRespValue != null) {
                    // read ViewModel.DietResp.getDietPlan()
                    viewModelDietRespDietPlan = viewModelDietRespValue.getDietPlan();
                }
        }
        if (dirtyFlagsAndBatch1 != 0) {

            // setData receives null whenever no plan is available, so the view must accept null.
            this.mboundView1.setData(viewModelDietRespDietPlan);
        }
    }
    /**
     * Overwritten by the constructor's invalidateAll before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
