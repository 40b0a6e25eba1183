/*
 * Keeps a diet recommendation view in step with the diet plan held in the view model's health-plan
 * LiveData. setViewModel and the LiveData change callback each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the instance lock and
 * re-registers the LiveData. It walks from view model to response to diet plan, checking for null
 * at each step, and hands the result, possibly null, to the view. The constructor maps both views
 * before invalidateAll schedules the first pass.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.viewmodel.QuestionViewModel;

public class FragmentPlanDietBindingImpl extends FragmentPlanDietBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.gartaria.live.view.DietRecommendView mboundView1;

  public FragmentPlanDietBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks the base mapper for two views, with no included layouts and no extra id lookups: index
    // 0 is the root LinearLayout and index 1 is the DietRecommendView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentPlanDietBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves one local field slot, slot 0, which later holds the observed health-plan LiveData.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.gartaria.live.view.DietRecommendView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing them, leaving bit 0x4 alone; that bit falls inside
        // the 0x7 mask, so the next pass recomputes everything.
        mDirtyFlags = 4L;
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
    // Accepts only variable id 49; any other id changes nothing and returns false, so the caller
    // knows the value went unused.
    if (49 == variableId) {
      setViewModel((QuestionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable QuestionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the model itself as changed; the same id 49 is then announced to property
      // listeners before a rebind is requested.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field, so changes reported for any other slot return false.
        return onChangeViewModelQuestionPlanResp((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.question.QuestionPlanResponse>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelQuestionPlanResp(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.question.QuestionPlanResponse> ViewModelQuestionPlanResp, int fieldId) {
    // Only field id 0 sets bit 0x1 and reports a change; any other id returns false.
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
      // Copying the flags and zeroing them under the lock means bits set by updates that arrive
      // during this pass stay recorded for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.question.QuestionPlanResponse> viewModelQuestionPlanResp = null;
    com.gartaria.live.viewmodel.QuestionViewModel viewModel = mViewModel;
    com.gartaria.live.bean.entity.question.QuestionPlanResponse viewModelQuestionPlanRespValue = null;
    com.gartaria.live.bean.entity.diet.DietPlanEntity viewModelQuestionPlanRespDietPlan = null;

    if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.questionPlanResp
                viewModelQuestionPlanResp = null;
                if (viewModel != null) {
                    // read viewModel.getHealthPlan()
                    viewModelQuestionPlanResp = viewModel.getHealthPlan();
                }
                // Points slot 0 at the current LiveData, or at none when it is null, so that later
                // value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelQuestionPlanResp);


                if (viewModelQuestionPlanResp != null) {
                    // read viewModel.questionPlanResp.getValue()
                    viewModelQuestionPlanRespValue = viewModelQuestionPlanResp.getValue();
                }


                if (viewModelQuestionPlanRespValue != null) {
                    // read viewModel.questionPlanResp.getValue().getDietPlan()
                    viewModelQuestionPlanRespDietPlan = viewModelQuestionPlanRespValue.getDietPlan();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

        // Receives null whenever a link in the chain is missing; for example, before any view
        // model is set, the view gets null.
        this.mboundView1.setData(viewModelQuestionPlanRespDietPlan);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.questionPlanResp
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
