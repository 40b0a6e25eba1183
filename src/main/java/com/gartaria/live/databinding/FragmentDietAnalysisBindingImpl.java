/*
 * Binds the diet analysis screen to a DietViewModel through two LiveData sources. Setting the
 * model, or a change in either LiveData value, sets a dirty bit and schedules a pass: 0x1 for the
 * response, 0x2 for the analysis, 0x4 for a new model and 0x8 for invalidateAll. executeBindings
 * reads the response to fill the recommended-intake text and the four meal progress bars. It reads
 * the analysis to fill the eaten and exercise calorie texts, the remaining-calorie text and the
 * circular progress. Each LiveData is re-registered as a local observed field (0 for the response,
 * 1 for the analysis) on every pass that reads it.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.diet2.DietViewModel;

import com.gartaria.live.bean.entity.diet.DietAnalysisEntity;
import com.gartaria.live.bean.entity.diet.DietAnalysisResponse;
import com.gartaria.live.bean.entity.diet.DietPlanEntity;
import com.whoyx.health.app.device.R;

public class FragmentDietAnalysisBindingImpl extends FragmentDietAnalysisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only tv_eat_number is found by id, into slot 10; slots 0 to 9 are located through layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_eat_number, 10);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.king.view.circleprogressview.CircleProgressView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentDietAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 to 10, one per mapped view; the private constructor casts each one
        // to the type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDietAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the registrations at indices 0 and 1
        // in executeBindings.
        super(bindingComponent, root, 2
            , (com.gartaria.live.view.CProgressBar) bindings[8]
            , (com.gartaria.live.view.CProgressBar) bindings[7]
            , (com.gartaria.live.view.CProgressBar) bindings[9]
            , (com.gartaria.live.view.CProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.king.view.circleprogressview.CircleProgressView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.pbDinner.setTag(null);
        this.pbLunch.setTag(null);
        this.pbSnack.setTag(null);
        this.pgBreakfast.setTag(null);
        this.tvEat.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, which is in both masks 0xd and 0xe, so the first pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 49 is the variable id this binding accepts for the view model; any other id returns
        // false so the caller knows nothing was set.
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
        // executeBindings reads mViewModel when it runs, so if several models are set before a
        // pass, only the last one is bound.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding learn that the viewModel property changed, then a pass is
        // scheduled.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration; a true result tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDietResp((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.diet.DietAnalysisResponse>) object, fieldId);
            case 1 :
                return onChangeViewModelDietAnalysis((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.diet.DietAnalysisEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDietResp(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.diet.DietAnalysisResponse> ViewModelDietResp, int fieldId) {
        // fieldId 0 signals that the LiveData value itself changed; any other id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDietAnalysis(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.diet.DietAnalysisEntity> ViewModelDietAnalysis, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one model even if setViewModel runs
        // concurrently.
        DietViewModel viewModel = mViewModel;
        // These defaults stay when the model, a LiveData or its value is null: numbers remain 0
        // and strings remain null.
        java.lang.String recommendedViewModelDietRespDietAnalysisSuggestKcal = null;
        int viewModelDietRespDietPlanDinnerKcal = 0;
        int viewModelDietRespDietPlanBreakfastKcal = 0;
        int viewModelDietRespDietPlanSnackKcal = 0;
        int viewModelDietRespDietPlanLunchKcal = 0;
        int viewModelDietAnalysisExerciseKcal = 0;
        int viewModelDietAnalysisSuggestKcal = 0;
        int viewModelDietAnalysisKcal = 0;
        boolean viewModelDietAnalysisSuggestKcalEq0 = false;
        boolean viewModelDietAnalysisKcalGtViewModelDietAnalysisSuggestKcal = false;
        int viewModelDietAnalysisSuggestKcalMinusViewModelDietAnalysisKcal = 0;
        boolean viewModelDietAnalysisSuggestKcalMinusViewModelDietAnalysisKcalLt0 = false;
        java.lang.String remainingCalorie = null;
        java.lang.String remainingCalorieStill_can_eat = null;
        int progress = 0;
        int maxProgress = 0;

        // 0xf matches any of the four input bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is response changed, model set or full invalidate; a pass caused only by an
            // analysis change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                // read ViewModel.DietResp
                LiveData<DietAnalysisResponse> viewModelDietResp = null;
                if (viewModel != null) {
                    viewModelDietResp = viewModel.getAnalysisResponseLiveData();
                }
                // Registering even with null drops the observer left on a previous model's
                // LiveData, and a non-null LiveData makes later value changes arrive as field 0.
                updateLiveDataRegistration(0, viewModelDietResp);

                DietAnalysisResponse viewModelDietRespValue = null;
                if (viewModelDietResp != null) {
                    // read ViewModel.DietResp.getValue()
                    viewModelDietRespValue = viewModelDietResp.getValue();
                }

                DietPlanEntity viewModelDietRespDietPlan = null;
                DietAnalysisEntity viewModelDietRespDietAnalysis = null;
                if (viewModelDietRespValue != null) {
                    viewModelDietRespDietPlan = viewModelDietRespValue.getDietPlan();
                    viewModelDietRespDietAnalysis = viewModelDietRespValue.getDietAnalysis();
                }

                // A null plan leaves every meal target at 0.
                if (viewModelDietRespDietPlan != null) {
                    viewModelDietRespDietPlanDinnerKcal = viewModelDietRespDietPlan.getDinnerKcal();
                    viewModelDietRespDietPlanBreakfastKcal = viewModelDietRespDietPlan.getBreakfastKcal();
                    viewModelDietRespDietPlanSnackKcal = viewModelDietRespDietPlan.getSnackKcal();
                    viewModelDietRespDietPlanLunchKcal = viewModelDietRespDietPlan.getLunchKcal();
                }
                // The recommended text is the recommended resource followed by the integer
                // suggestion, for example a suggestion of 2000 appends "2000"; with no analysis in
                // the response it appends "0".
                int viewModelDietRespDietAnalysisSuggestKcal = 0;
                if (viewModelDietRespDietAnalysis != null) {
                    viewModelDietRespDietAnalysisSuggestKcal = viewModelDietRespDietAnalysis.getSuggestKcal();
                }

                // read (@string/recommended) + (ViewModel.DietResp.getDietAnalysis().SuggestKcal)
                recommendedViewModelDietRespDietAnalysisSuggestKcal = (mboundView4.getResources().getString(R.string.recommended)) + (viewModelDietRespDietAnalysisSuggestKcal);
            }
            // 0xe is analysis changed, model set or full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {
                // read ViewModel.Analysis
                LiveData<DietAnalysisEntity> viewModelDietAnalysis = null;
                if (viewModel != null) {
                    viewModelDietAnalysis = viewModel.getAnalysisLiveData();
                }
                // Field 1 ties later changes of this LiveData to onChangeViewModelDietAnalysis and
                // bit 0x2.
                updateLiveDataRegistration(1, viewModelDietAnalysis);

                DietAnalysisEntity viewModelDietAnalysisValue = null;
                if (viewModelDietAnalysis != null) {
                    // read ViewModel.Analysis.getValue()
                    viewModelDietAnalysisValue = viewModelDietAnalysis.getValue();
                }

                // With no analysis value, the eaten, exercise and suggested calories all stay 0.
                if (viewModelDietAnalysisValue != null) {
                    viewModelDietAnalysisExerciseKcal = viewModelDietAnalysisValue.getExerciseKcal();
                    viewModelDietAnalysisSuggestKcal = viewModelDietAnalysisValue.getSuggestKcal();
                    viewModelDietAnalysisKcal = viewModelDietAnalysisValue.getKcal();
                }
                // Example: kcal 1200 with a suggestion of 2000 gives false, false and 800; kcal
                // 2500 with 2000 gives false, true and -500; no value gives true, false and 0.
                viewModelDietAnalysisSuggestKcalEq0 = (viewModelDietAnalysisSuggestKcal) == (0);
                viewModelDietAnalysisKcalGtViewModelDietAnalysisSuggestKcal = (viewModelDietAnalysisKcal) > (viewModelDietAnalysisSuggestKcal);
                viewModelDietAnalysisSuggestKcalMinusViewModelDietAnalysisKcal = (viewModelDietAnalysisSuggestKcal) - (viewModelDietAnalysisKcal);
                if(viewModelDietAnalysisSuggestKcalEq0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if(viewModelDietAnalysisKcalGtViewModelDietAnalysisSuggestKcal) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                viewModelDietAnalysisSuggestKcalMinusViewModelDietAnalysisKcalLt0 = (viewModelDietAnalysisSuggestKcalMinusViewModelDietAnalysisKcal) < (0);
                if(viewModelDietAnalysisSuggestKcalMinusViewModelDietAnalysisKcalLt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Example: kcal 1200 and suggestion 2000 give progress 1200 of 2000 and remaining "800";
        // kcal 2500 gives 2000 of 2000 and "0"; no analysis value gives 0 of 10 and "0".
        if ((dirtyFlags & 0xeL) != 0) {
            // progress is capped at the suggested intake; a missing suggestion shows a scale of 10
            progress = viewModelDietAnalysisKcalGtViewModelDietAnalysisSuggestKcal ? viewModelDietAnalysisSuggestKcal : viewModelDietAnalysisKcal;
            maxProgress = viewModelDietAnalysisSuggestKcalEq0 ? 10 : viewModelDietAnalysisSuggestKcal;
            // remaining calories never go below 0
            remainingCalorie = java.lang.String.valueOf(viewModelDietAnalysisSuggestKcalMinusViewModelDietAnalysisKcalLt0 ? 0 : viewModelDietAnalysisSuggestKcalMinusViewModelDietAnalysisKcal);
            // The circle label is the still_can_eat resource, a newline, the remaining number and
            // a fixed suffix.
            remainingCalorieStill_can_eat = (((mboundView2.getResources().getString(R.string.still_can_eat)) + ("\n") + (remainingCalorie))) + ("卡");
        }
        // This uses the same mask as the computation above, so these views change only on passes
        // where the analysis values were recomputed.
        if ((dirtyFlags & 0xeL) != 0) {

            // Eaten calories go to mboundView1 and exercise calories to mboundView5 with a last
            // argument of 20, while the remaining value goes to tvEat with 48; each uses the
            // calories resource as the fourth argument.
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView1, viewModelDietAnalysisKcal, null, this.mboundView1.getResources().getString(R.string.calories), null, 20);
            com.gartaria.live.ex.CircleProgressBarViewAttrAdapter.setProgress(this.mboundView2, progress, maxProgress, remainingCalorieStill_can_eat);
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView5, viewModelDietAnalysisExerciseKcal, null, this.mboundView5.getResources().getString(R.string.calories), null, 20);
            com.gartaria.live.ex.TextViewEx.setValue(this.tvEat, remainingCalorie, null, this.tvEat.getResources().getString(R.string.calories), null, 48);
        }
        // The response mask 0xd leaves the recommended text and meal bars untouched when only the
        // analysis LiveData changed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, recommendedViewModelDietRespDietAnalysisSuggestKcal);
            // Each meal bar gets its plan's calorie target, which is 0 when the response or its
            // plan is missing.
            com.gartaria.live.ex.CircleProgressBarViewAttrAdapter.setCProgressBar(this.pbDinner, null, viewModelDietRespDietPlanDinnerKcal);
            com.gartaria.live.ex.CircleProgressBarViewAttrAdapter.setCProgressBar(this.pbLunch, null, viewModelDietRespDietPlanLunchKcal);
            com.gartaria.live.ex.CircleProgressBarViewAttrAdapter.setCProgressBar(this.pbSnack, null, viewModelDietRespDietPlanSnackKcal);
            com.gartaria.live.ex.CircleProgressBarViewAttrAdapter.setCProgressBar(this.pgBreakfast, null, viewModelDietRespDietPlanBreakfastKcal);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it before any
     * pass; methods read and write it only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
