/*
 * Fills nine text views with the exercise plan found in the view model's health-plan LiveData. A
 * change to the model or to that LiveData sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, re-registers the LiveData and walks from response
 * to exercise plan to its aerobic and resistance entries, checking for null at each step. It turns
 * the numeric counts into text and writes every view in one batch. Any missing link leaves strings
 * null and counts at 0.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.viewmodel.QuestionViewModel;

public class FragmentPlanMotionBindingImpl extends FragmentPlanMotionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;

  public FragmentPlanMotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps ten views by position: index 0 is the root LinearLayout and indexes 1 to 9 are the
    // TextViews assigned below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentPlanMotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, slot 0, which tracks the health-plan LiveData.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites all pending bits with 0x4 alone; since 0x4 lies inside the 0x7 mask that
        // executeBindings tests, the whole layout is recomputed.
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
    // Variable id 49 is the only one handled; any other id leaves the binding unchanged and
    // returns false.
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
      // Bit 0x2 records a new model; listeners are told about id 49 and a rebind is requested,
      // even when the new model is null.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is observed; changes from any other slot are ignored and return false.
        return onChangeViewModelQuestionPlanResp((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.question.QuestionPlanResponse>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelQuestionPlanResp(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.question.QuestionPlanResponse> ViewModelQuestionPlanResp, int fieldId) {
    // A change with field id 0 marks bit 0x1 and returns true; any other id returns false.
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
      // Takes the flags and resets them under the lock, so bits set during this pass wait for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.question.QuestionPlanResponse> viewModelQuestionPlanResp = null;
    // Read once into a local, so every lookup in this pass sees the same model.
    com.gartaria.live.viewmodel.QuestionViewModel viewModel = mViewModel;
    java.lang.String viewModelQuestionPlanRespValueExercisePlanResistanceExerciseIntensity = null;
    com.gartaria.live.bean.entity.question.QuestionPlanResponse viewModelQuestionPlanRespValue = null;
    com.gartaria.live.bean.entity.motion.MotionPlan viewModelQuestionPlanRespValueExercisePlanResistanceExercise = null;
    java.lang.String viewModelQuestionPlanRespValueExercisePlanAerobicExerciseAction = null;
    java.lang.String viewModelQuestionPlanRespValueExercisePlanAerobicExerciseFrequencyString = null;
    java.lang.String viewModelQuestionPlanRespValueExercisePlanResistanceExerciseFrequencyString = null;
    com.gartaria.live.bean.entity.health.MotionTypeEntity viewModelQuestionPlanRespValueExercisePlan = null;
    java.lang.String viewModelQuestionPlanRespValueExercisePlanAerobicExerciseIntensity = null;
    java.lang.String viewModelQuestionPlanRespValueExercisePlanAerobicExerciseDurationString = null;
    java.lang.String viewModelQuestionPlanRespValueExercisePlanExerciseAttention = null;
    java.lang.String viewModelQuestionPlanRespValueExercisePlanResistanceExerciseGroupsString = null;
    java.lang.String viewModelQuestionPlanRespValueExercisePlanResistanceExerciseAction = null;
    com.gartaria.live.bean.entity.motion.MotionPlan viewModelQuestionPlanRespValueExercisePlanAerobicExercise = null;
    // counts stay 0 when the plan has no such exercise
    int viewModelQuestionPlanRespValueExercisePlanResistanceExerciseGroups = 0;
    int viewModelQuestionPlanRespValueExercisePlanResistanceExerciseFrequency = 0;
    int viewModelQuestionPlanRespValueExercisePlanAerobicExerciseDuration = 0;
    int viewModelQuestionPlanRespValueExercisePlanAerobicExerciseFrequency = 0;

    if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.questionPlanResp
                viewModelQuestionPlanResp = null;
                // With no model, the LiveData stays null and each later lookup falls through its
                // own null check.
                if (viewModel != null) {
                    // read viewModel.getHealthPlan()
                    viewModelQuestionPlanResp = viewModel.getHealthPlan();
                }
                // Runs even when the LiveData is null, so slot 0 always follows the current
                // model's LiveData or none.
                updateLiveDataRegistration(0, viewModelQuestionPlanResp);


                if (viewModelQuestionPlanResp != null) {
                    // read viewModel.questionPlanResp.getValue()
                    viewModelQuestionPlanRespValue = viewModelQuestionPlanResp.getValue();
                }


                // A LiveData that holds no value yet leaves the exercise plan null, and all nine
                // views then get null or zero-based text.
                if (viewModelQuestionPlanRespValue != null) {
                    // read viewModel.questionPlanResp.getValue().getExercisePlan()
                    viewModelQuestionPlanRespValueExercisePlan = viewModelQuestionPlanRespValue.getExercisePlan();
                }


                // Both exercise entries and the attention note come from the same plan object;
                // without a plan, all three stay null.
                if (viewModelQuestionPlanRespValueExercisePlan != null) {
                    // read viewModel.questionPlanResp.getValue().getExercisePlan().getResistanceExercise()
                    viewModelQuestionPlanRespValueExercisePlanResistanceExercise = viewModelQuestionPlanRespValueExercisePlan.getResistanceExercise();
                    // read viewModel.questionPlanResp.getValue().getExercisePlan().getAerobicExercise()
                    viewModelQuestionPlanRespValueExercisePlanAerobicExercise = viewModelQuestionPlanRespValueExercisePlan.getAerobicExercise();
                    // read viewModel.questionPlanResp.getValue().getExercisePlan().getExerciseAttention()
                    viewModelQuestionPlanRespValueExercisePlanExerciseAttention = viewModelQuestionPlanRespValueExercisePlan.getExerciseAttention();
                }


                // Without a resistance entry, intensity and action stay null and groups and
                // frequency keep their initial 0.
                if (viewModelQuestionPlanRespValueExercisePlanResistanceExercise != null) {
                    // read viewModel.questionPlanResp.getValue().getExercisePlan().getResistanceExercise().getIntensity()
                    viewModelQuestionPlanRespValueExercisePlanResistanceExerciseIntensity = viewModelQuestionPlanRespValueExercisePlanResistanceExercise.getIntensity();
                    // read viewModel.questionPlanResp.getValue().getExercisePlan().getResistanceExercise().getAction()
                    viewModelQuestionPlanRespValueExercisePlanResistanceExerciseAction = viewModelQuestionPlanRespValueExercisePlanResistanceExercise.getAction();
                    // read viewModel.questionPlanResp.getValue().getExercisePlan().getResistanceExercise().getGroups()
                    viewModelQuestionPlanRespValueExercisePlanResistanceExerciseGroups = viewModelQuestionPlanRespValueExercisePlanResistanceExercise.getGroups();
                    // read viewModel.questionPlanResp.getValue().getExercisePlan().getResistanceExercise().getFrequency()
                    viewModelQuestionPlanRespValueExercisePlanResistanceExerciseFrequency = viewModelQuestionPlanRespValueExercisePlanResistanceExercise.getFrequency();
                }


                // Without an aerobic entry, its two strings stay null and its duration and
                // frequency stay 0.
                if (viewModelQuestionPlanRespValueExercisePlanAerobicExercise != null) {
                    // read viewModel.questionPlanResp.getValue().getExercisePlan().getAerobicExercise().getDuration()
                    viewModelQuestionPlanRespValueExercisePlanAerobicExerciseDuration = viewModelQuestionPlanRespValueExercisePlanAerobicExercise.getDuration();
                    // read viewModel.questionPlanResp.getValue().getExercisePlan().getAerobicExercise().getIntensity()
                    viewModelQuestionPlanRespValueExercisePlanAerobicExerciseIntensity = viewModelQuestionPlanRespValueExercisePlanAerobicExercise.getIntensity();
                    // read viewModel.questionPlanResp.getValue().getExercisePlan().getAerobicExercise().getAction()
                    viewModelQuestionPlanRespValueExercisePlanAerobicExerciseAction = viewModelQuestionPlanRespValueExercisePlanAerobicExercise.getAction();
                    // read viewModel.questionPlanResp.getValue().getExercisePlan().getAerobicExercise().getFrequency()
                    viewModelQuestionPlanRespValueExercisePlanAerobicExerciseFrequency = viewModelQuestionPlanRespValueExercisePlanAerobicExercise.getFrequency();
                }


                // String.valueOf always produces text, so a missing entry shows "0" rather than
                // blank; for example, 3 groups gives "3" and no resistance entry gives "0".
                viewModelQuestionPlanRespValueExercisePlanResistanceExerciseGroupsString = java.lang.String.valueOf(viewModelQuestionPlanRespValueExercisePlanResistanceExerciseGroups);
                viewModelQuestionPlanRespValueExercisePlanResistanceExerciseFrequencyString = java.lang.String.valueOf(viewModelQuestionPlanRespValueExercisePlanResistanceExerciseFrequency);
                viewModelQuestionPlanRespValueExercisePlanAerobicExerciseDurationString = java.lang.String.valueOf(viewModelQuestionPlanRespValueExercisePlanAerobicExerciseDuration);
                viewModelQuestionPlanRespValueExercisePlanAerobicExerciseFrequencyString = java.lang.String.valueOf(viewModelQuestionPlanRespValueExercisePlanAerobicExerciseFrequency);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

        // Action and intensity strings pass through unchanged, so they can be null when the
        // aerobic entry is missing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelQuestionPlanRespValueExercisePlanAerobicExerciseAction);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelQuestionPlanRespValueExercisePlanAerobicExerciseIntensity);
        // Appends a fixed unit suffix to the count; a duration of 30 shows "30" followed by the
        // suffix, and a missing aerobic entry still shows "0" with the suffix.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (viewModelQuestionPlanRespValueExercisePlanAerobicExerciseDurationString) + ("分钟"));
        // Frequency uses a different fixed suffix, the same one used for resistance frequency
        // below.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (viewModelQuestionPlanRespValueExercisePlanAerobicExerciseFrequencyString) + ("次/周"));
        // Group count is shown bare, with no suffix.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelQuestionPlanRespValueExercisePlanResistanceExerciseGroupsString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (viewModelQuestionPlanRespValueExercisePlanResistanceExerciseFrequencyString) + ("次/周"));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelQuestionPlanRespValueExercisePlanResistanceExerciseIntensity);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelQuestionPlanRespValueExercisePlanResistanceExerciseAction);
        // The attention note comes straight from the plan, so it is null whenever the plan is
        // missing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelQuestionPlanRespValueExercisePlanExerciseAttention);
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
