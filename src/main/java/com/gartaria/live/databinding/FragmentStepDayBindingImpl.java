/*
 * Binds the daily step screen to a StepViewModel. It watches the view model's step-entity LiveData
 * and rebuilds the target, average, maximum, achievement, distance, calorie and progress texts,
 * then pushes them into the views. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * those bits cover. A click on the target row goes through a ClickCallback back into this class,
 * which passes it on to the bound StepActivity.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import callback.ClickCallback;

import com.gartaria.live.bean.entity.step.StepEntity;
import com.whoyx.health.app.device.R;

import app.diet.HealthLabels;

/**
 * Implements ClickCallback.Listener so that the single click callback built in the constructor
 * calls back into _internalCallbackOnClick here.
 */
public class FragmentStepDayBindingImpl extends FragmentStepDayBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings is given no included layouts and no extra id-to-index
        // table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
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
    /**
     * This row's visibility follows whether a target is set, and it carries the click listener
     * that leads to showTargetStepPicker.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback226;

    public FragmentStepDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 11 bound views (indexes 0 to 10) under root and hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStepDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the step-entity LiveData, registered
        // as field 0 in executeBindings. Indexes 1 and 2 go to the superclass, and every other
        // index is stored in this class.
        super(bindingComponent, root, 1
            , (com.king.view.circleprogressview.CircleProgressView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared with setTag(null) once the view has been taken from the
        // array.
        this.cpbProgress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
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
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvStep.setTag(null);
        setRootTag(root);
        // listeners
        mCallback226 = new ClickCallback(this, 1);
        // Must come after mCallback226 is created, because the first pass, flagged 0x10, attaches
        // that listener to mboundView9.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10. Both masks in executeBindings (0x19 and
                // 0x10) contain this bit, so the next pass rebinds every view and attaches the
                // click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting; executeBindings clears them all at once under the
            // same lock.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these three ids are accepted. Any other id changes nothing and returns false.
        if (1 == variableId) {
            setActivity((com.gartaria.live.ui.view.home.step.StepActivity) variable);
        }
        else if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.step.StepDayFragment) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.StepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.gartaria.live.ui.view.home.step.StepActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so a new activity updates no view. The
            // activity is read only when the target row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.step.StepDayFragment Handler) {
        // Unlike the other setters, this one sets no dirty bit and requests no rebind, since
        // executeBindings never reads the handler.
        this.mHandler = Handler;
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.StepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass fetch the LiveData again from the new view model and
            // register that LiveData as local field 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the step-entity LiveData registered in executeBindings; any
                // other field id returns false.
                return onChangeViewModelStepResp((MutableLiveData<StepEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStepResp(MutableLiveData<StepEntity> ViewModelStepResp, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData value changed. It sets bit 0x1 so the step texts are
            // rebuilt, and returns true so the change leads to a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock the setters use, so bits set while
            // this pass runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.viewmodel.StepViewModel viewModel = mViewModel;
        LiveData viewModelStepResp = null;
        StepEntity viewModelStepRespValue = null;
        java.lang.Integer viewModelStepRespFinishDays = null;
        java.lang.Integer viewModelStepRespTargetSteps = null;
        java.lang.Integer viewModelStepRespAvgSteps = null;
        java.lang.Integer viewModelStepRespKcal = null;
        java.lang.Integer viewModelStepRespDistance = null;
        java.lang.Integer viewModelStepRespMaxSteps = null;
        java.lang.Integer viewModelStepRespSteps = null;
        java.lang.Integer progressSteps = null;
        java.lang.String finishDaysText = null;
        java.lang.String targetStepsText = null;
        java.lang.String targetText = null;
        java.lang.String kcalText = null;
        java.lang.String walkedText = null;
        java.lang.String stepsText = null;
        java.lang.String progressLabel = null;
        boolean targetStepsNull = false;
        boolean stepsOverTarget = false;
        int targetVisibility = 0;

        // 0x19 covers a changed entity value (0x1), a new view model (0x8) and a full invalidate
        // (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.StepResp
                    viewModelStepResp = viewModel.getStepEntityLive();
                }
                // Observation moves to the LiveData read just above. With no view model, the value
                // passed here is null.
                updateLiveDataRegistration(0, viewModelStepResp);

                if (viewModelStepResp != null) {
                    // read viewModel.StepResp.getValue()
                    viewModelStepRespValue = (StepEntity) viewModelStepResp.getValue();
                }

                // With no view model, no LiveData or no value, every count below stays null.
                if (viewModelStepRespValue != null) {
                    viewModelStepRespFinishDays = viewModelStepRespValue.getFinishDays();
                    viewModelStepRespTargetSteps = viewModelStepRespValue.getTargetSteps();
                    viewModelStepRespAvgSteps = viewModelStepRespValue.getAvgSteps();
                    viewModelStepRespKcal = viewModelStepRespValue.getKcal();
                    viewModelStepRespDistance = viewModelStepRespValue.getDistance();
                    viewModelStepRespMaxSteps = viewModelStepRespValue.getMaxSteps();
                    viewModelStepRespSteps = viewModelStepRespValue.getSteps();
                }

                    // read finishDays + @string/days
                    finishDaysText = (viewModelStepRespFinishDays) + (mboundView6.getResources().getString(R.string.days));
                // safeUnbox turns a null target into 0 for the comparison with steps.
                int targetStepsUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStepRespTargetSteps);
                    // read targetSteps + @string/steps
                    targetStepsText = (viewModelStepRespTargetSteps) + (mboundView10.getResources().getString(R.string.steps));
                java.lang.String targetPrefix = (mboundView3.getResources().getString(R.string.target)) + (viewModelStepRespTargetSteps);
                // A null target hides mboundView9 further down, while a target of 0 still shows
                // it.
                targetStepsNull = (viewModelStepRespTargetSteps) == (null);
                java.lang.String kcalPrefix = (mboundView8.getResources().getString(R.string.calories_burned)) + (viewModelStepRespKcal);
                java.lang.String distanceText = HealthLabels.INSTANCE.formatDistance(viewModelStepRespDistance);
                int stepsUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStepRespSteps);
                if((dirtyFlags & 0x19L) != 0) {
                    if(targetStepsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read @string/target + targetSteps + @string/steps
                    targetText = (targetPrefix) + (mboundView3.getResources().getString(R.string.steps));
                // read targetSteps == null ? View.GONE : View.VISIBLE
                targetVisibility = ((targetStepsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read @string/calories_burned + kcal + @string/calories
                    kcalText = (kcalPrefix) + (mboundView8.getResources().getString(R.string.calories));
                java.lang.String walkedPrefix = (mboundView7.getResources().getString(R.string.today_walked)) + (distanceText);
                // read steps > targetSteps
                stepsOverTarget = stepsUnboxed > targetStepsUnboxed;
                    // Steps are shown from the unboxed value, so a missing count shows as 0; for
                    // example, 8532 steps gives the text 8532.
                    stepsText = java.lang.String.valueOf(stepsUnboxed);
                if((dirtyFlags & 0x19L) != 0) {
                    if(stepsOverTarget) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read @string/today_walked + distance + @string/kilometers
                    walkedText = (walkedPrefix) + (mboundView7.getResources().getString(R.string.kilometers));
                // Label for the progress view: the total_steps text, then the step count, then the
                // steps text.
                java.lang.String totalStepsPrefix = (cpbProgress.getResources().getString(R.string.total_steps)) + (stepsText);
                    // read @string/total_steps + steps + @string/steps
                    progressLabel = (totalStepsPrefix) + (cpbProgress.getResources().getString(R.string.steps));
            }

        // Example: 12000 steps with a target of 10000 gives stepsOverTarget true, so progress is
        // 10000. With 8000 steps the progress is 8000. Equal counts are not over the target, so
        // the step count is used.
        if ((dirtyFlags & 0x19L) != 0) {
                // the progress is capped at the target once the target is exceeded
                progressSteps = ((stepsOverTarget) ? (viewModelStepRespTargetSteps) : (viewModelStepRespSteps));
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // The progress value, the target and the label go to the progress view in one call,
            // and the target is passed boxed, null included.
            com.gartaria.live.ex.CircleProgressBarViewAttrAdapter.setProgress(cpbProgress, progressSteps, viewModelStepRespTargetSteps, progressLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView10, targetStepsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, targetText);
            // Average, maximum and achievement each go through TextViewEx.setValue with their
            // label text plus a newline as the prefix and the same colour string.
            com.gartaria.live.ex.TextViewEx.setValue(mboundView4, viewModelStepRespAvgSteps, (mboundView4.getResources().getString(R.string.daily_avg_steps)) + ("\n"), null, "#0D8AFF", null);
            com.gartaria.live.ex.TextViewEx.setValue(mboundView5, viewModelStepRespMaxSteps, (mboundView5.getResources().getString(R.string.daily_max)) + ("\n"), null, "#0D8AFF", null);
            com.gartaria.live.ex.TextViewEx.setValue(mboundView6, finishDaysText, (mboundView6.getResources().getString(R.string.accumulated_achievement)) + ("\n"), null, "#0D8AFF", null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, walkedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView8, kcalText);
            // GONE when the target is null, VISIBLE otherwise.
            this.mboundView9.setVisibility(targetVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep, stepsText);
        }
        // Set only on a full invalidate (0x10), such as the one the constructor requests. Later
        // value changes leave the listener in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView9.setOnClickListener(mCallback226);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gartaria.live.ui.view.home.step.StepActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        // The click acts only when an activity has been bound. sourceId is not checked, and the
        // one ClickCallback here is created with id 1.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.showTargetStepPicker();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
