/*
 * Fills a home-page task card from the HomePageTaskEntity held in the view model's LiveData:
 * exercise minutes, walking distance, step count, step calories, diet calories against a
 * recommended amount, and a step progress bar. It also routes four click targets to the handler
 * fragment. Setters and the LiveData observer set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and redraws the card only when
 * bit 0x1, 0x4 or 0x8 is set. Each click callback returns through _internalCallbackOnClick, which
 * reads mHandler at click time, so a handler set after binding still gets clicks.
 */
package com.gartaria.live.databinding;

import callback.ClickCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartaria.live.R;

public class ViewHomepageTaskBindingImpl extends ViewHomepageTaskBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no bound expressions; mapBindings puts them in slots 12
        // to 14, after the bound views in slots 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView15, 12);
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.rv_body_info, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;

    public ViewHomepageTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings walks the root views and fills an array of 15 slots, which the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewHomepageTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The 1 tells ViewDataBinding there is one observable slot, used by the LiveData that
        // executeBindings registers as local field 0.
        super(bindingComponent, root[0], 1
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, leaving each
        // view's tag free for other code.
        this.llTool.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.pbStep.setTag(null);
        this.textView16.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        // Stores this binding on the root views so it can be looked up from them later.
        setRootTag(root);
        // listeners
        mCallback136 = new ClickCallback(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 diet,
        // 2 motion, 3 step, 4 task settings; the field names do not follow that numbering.
        mCallback137 = new ClickCallback(this, 3);
        mCallback138 = new ClickCallback(this, 4);
        mCallback135 = new ClickCallback(this, 1);
        // Replaces the all-ones initial mask with 0x8, so the first executeBindings both attaches
        // the click listeners and fills every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwriting instead of OR-ing loses no work, because 0x8 is part of every test in
        // executeBindings (0xd and 0x8).
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x2 from setHandler, even though that bit alone changes no
        // view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 15 sets the handler and id 45 the view model; any other id returns false so the
        // caller knows this layout has no such variable, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.HomePageFragment) variable);
        }
        else if (45 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.ui.view.HomePageFragment Handler) {
        // Sets bit 0x2, which executeBindings never tests alone; the new handler takes effect
        // because the click callbacks read mHandler when they fire.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.HomePageViewModel ViewModel) {
        // Bit 0x4 lies inside the 0xd mask, so the next pass re-reads homePageTaskResp from the
        // new view model and moves the observer onto it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the homePageTaskResp LiveData, is observed; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomePageTaskResp((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.homepage.HomePageTaskEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHomePageTaskResp(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.homepage.HomePageTaskEntity> ViewModelHomePageTaskResp, int fieldId) {
        // Field id 0 means the LiveData value itself changed; setting 0x1 and returning true makes
        // the base class schedule executeBindings.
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
        // The mask is copied and cleared inside the lock, so a setter or LiveData change that
        // arrives during this pass sets fresh bits and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.ui.view.HomePageFragment handler = mHandler;
        com.gartaria.live.viewmodel.HomePageViewModel viewModel = mViewModel;
        java.lang.Integer stepsTargetSteps = null;
        boolean stepsTargetStepsNull = false;
        int exerciseDuration = 0;
        int stepsCount = 0;
        int targetStepsCount = 0;
        java.lang.String distanceText = null;
        java.lang.String stepsText = null;
        java.lang.String stepsKcalText = null;
        java.lang.Object dietKcalValue = null;
        java.lang.String recommendKcalText = null;
        java.lang.String targetStepsText = null;

        // 0xd combines 0x1, 0x4 and 0x8: a new LiveData value, a new view model or a full
        // invalidation each recompute every derived value.
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.homepage.HomePageTaskEntity> viewModelHomePageTaskResp = null;
                com.gartaria.live.bean.entity.homepage.HomePageTaskEntity homePageTask = null;
                com.gartaria.live.bean.entity.motion.MotionEntity exercise = null;
                com.gartaria.live.bean.entity.step.StepEntity steps = null;
                com.gartaria.live.bean.entity.diet.DietEntity diet = null;
                java.lang.Integer stepsDistance = null;
                java.lang.Integer stepsSteps = null;
                java.lang.Integer stepsKcal = null;
                java.lang.String dietKcal = null;
                java.lang.Integer dietRecommendKcal = null;

                if (viewModel != null) {
                    // read viewModel.homePageTaskResp
                    viewModelHomePageTaskResp = viewModel.getHomePageTaskResp();
                }
                // With no view model this registers null, which drops any earlier observer; a new
                // LiveData replaces the old one in slot 0, so only the current view model's data
                // drives updates.
                updateLiveDataRegistration(0, viewModelHomePageTaskResp);

                if (viewModelHomePageTaskResp != null) {
                    homePageTask = viewModelHomePageTaskResp.getValue();
                }
                // Each level is null-checked, so a missing entity or sub-entity leaves the ints at
                // 0 and the boxed values null instead of throwing.
                if (homePageTask != null) {
                    exercise = homePageTask.getExercise();
                    steps = homePageTask.getSteps();
                    diet = homePageTask.getDiet();
                }
                if (exercise != null) {
                    exerciseDuration = exercise.getDuration();
                }
                if (steps != null) {
                    stepsDistance = steps.getDistance();
                    stepsSteps = steps.getSteps();
                    stepsKcal = steps.getKcal();
                    stepsTargetSteps = steps.getTargetSteps();
                }
                if (diet != null) {
                    dietKcal = diet.getKcal();
                    dietRecommendKcal = diet.getRecommendKcal();
                }

                java.lang.String distance = com.gartaria.live.constants.HomePageStatus.INSTANCE.getDistance(stepsDistance);
                // safeUnbox turns a null step count into 0, so with no data the card shows "0"
                // steps.
                stepsCount = androidx.databinding.ViewDataBinding.safeUnbox(stepsSteps);
                java.lang.Object stepsKcalValue = com.gartaria.live.constants.TypeMapper.INSTANCE.getValueOrNull(stepsKcal);
                // The null check is kept apart because targetStepsCount can no longer tell a
                // missing target from a target of 0.
                stepsTargetStepsNull = stepsTargetSteps == null;
                targetStepsCount = androidx.databinding.ViewDataBinding.safeUnbox(stepsTargetSteps);
                dietKcalValue = com.gartaria.live.constants.TypeMapper.INSTANCE.getValueOrNull(dietKcal);
                java.lang.Object recommendKcalValue = com.gartaria.live.constants.TypeMapper.INSTANCE.getValueOrNull(dietRecommendKcal);

                // These bits record which branch of the target-steps text is taken; they stay in
                // the local copy and are never written back to mDirtyFlags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(stepsTargetStepsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                distanceText = distance + "公里";
                // For 6500 steps stepsText is "6500".
                stepsText = java.lang.String.valueOf(stepsCount);
                stepsKcalText = stepsKcalValue + this.mboundView7.getResources().getString(R.string.calories);
                // For a mapped recommended value of 1800 this gives "/1800卡", which is passed to
                // TextViewEx.setValue together with the diet calories.
                recommendKcalText = "/" + recommendKcalValue + "卡";
        }
        // A target of 8000 gives "8000步".
        if ((dirtyFlags & 0xdL) != 0) {
                // a missing target shows as "0"
                targetStepsText = java.lang.String.valueOf(stepsTargetStepsNull ? "0" : stepsTargetSteps) + "步";
        }
        // Listeners are attached only on a full invalidation, since the four callbacks are final
        // and never change after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.llTool.setOnClickListener(mCallback138);
            this.mboundView1.setOnClickListener(mCallback135);
            this.mboundView3.setOnClickListener(mCallback136);
            this.mboundView5.setOnClickListener(mCallback137);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView4, exerciseDuration, "已运动", "分钟", "#0D8AFF", null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, distanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stepsKcalText);
            // Max is set before progress so the step count is not clamped to an earlier, smaller
            // max; with a target of 8000 and 6500 steps the bar shows 6500 of 8000, and a missing
            // target makes max 0.
            this.pbStep.setMax(targetStepsCount);
            this.pbStep.setProgress(stepsCount);
            this.pbStep.setSecondaryProgress(stepsCount);
            com.gartaria.live.ex.TextViewEx.setValue(this.textView16, dietKcalValue, this.textView16.getResources().getString(R.string.taken), recommendKcalText, "#0D8AFF", null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, targetStepsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, stepsText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ClickCallback calls this with its source id; while mHandler is null a click does
        // nothing.
        switch(sourceId) {
            // Source 1 is mboundView1.
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                com.gartaria.live.ui.view.HomePageFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.toDiet();
                }
                break;
            }
            // Source 2 is mboundView3.
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                com.gartaria.live.ui.view.HomePageFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.toMotion();
                }
                break;
            }
            // Source 3 is mboundView5.
            case 3: {
                boolean handlerJavaLangObjectNull = false;
                com.gartaria.live.ui.view.HomePageFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.toStep();
                }
                break;
            }
            // Source 4 is llTool.
            case 4: {
                boolean handlerJavaLangObjectNull = false;
                com.gartaria.live.ui.view.HomePageFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onTaskSetting();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.homePageTaskResp
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.homePageTaskResp.steps.targetSteps != null
        flag 5 (0x20L): viewModel.homePageTaskResp.steps.targetSteps == null
    flag mapping end*/
}
