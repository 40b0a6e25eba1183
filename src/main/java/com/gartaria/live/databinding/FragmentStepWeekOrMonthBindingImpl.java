/*
 * Binds the weekly or monthly step screen to a StepViewModel by watching three of its LiveData
 * values: the date labels, the step entity and the date type. Each LiveData callback or setter
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes a snapshot of those
 * bits and recomputes only the texts and chart inputs whose sources changed. The date type chooses
 * weekly or monthly titles, the step entity feeds the chart data and summary texts, and the date
 * labels set the chart's date range.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import com.gartaria.live.bean.entity.step.StepEntity;
import com.whoyx.health.app.device.R;

import java.util.List;

import app.diet.HealthLabels;

/**
 * Has no click callbacks; every view is driven only by view-model data.
 */
public class FragmentStepWeekOrMonthBindingImpl extends FragmentStepWeekOrMonthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Chart view that is given a date range, a date type and a data list, each on its own dirty
     * bits.
     */
    @NonNull
    private final com.gartaria.live.view.echarts.StepChartView mboundView1;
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

    public FragmentStepWeekOrMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 8 bound views, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStepWeekOrMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the registrations in executeBindings: 0 date labels, 1 step
        // entity, 2 date type.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gartaria.live.view.echarts.StepChartView) bindings[1];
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings tests (0x1f, 0x19, 0x1e, 0x1a, 0x1c), so
                // the next pass recomputes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false.
        if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.StepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.StepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask as well, so a new view model re-reads and re-registers all
            // three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field to its bit: 0 date labels to 0x1, 1 step entity to 0x2, 2 date
        // type to 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeRange((MutableLiveData<java.lang.String[]>) object, fieldId);
            case 1 :
                return onChangeViewModelStepResp((MutableLiveData<StepEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelDateType((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeRange(MutableLiveData<java.lang.String[]> ViewModelTimeRange, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the LiveData value; returning true asks for a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStepResp(MutableLiveData<StepEntity> ViewModelStepResp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDateType(MutableLiveData<java.lang.Integer> ViewModelDateType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during this pass survive for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.gartaria.live.viewmodel.StepViewModel viewModel = mViewModel;
        LiveData viewModelTimeRange = null;
        LiveData viewModelStepResp = null;
        LiveData viewModelDateType = null;
        java.lang.String[] viewModelTimeRangeValue = null;
        StepEntity viewModelStepRespValue = null;
        java.lang.Integer viewModelDateTypeValue = null;
        java.lang.Integer viewModelStepRespFinishDays = null;
        java.lang.Integer viewModelStepRespKcal = null;
        java.lang.Integer ViewModelMaxSteps = null;
        List<StepEntity> viewModelStepRespDataList = null;
        java.lang.Integer viewModelStepRespDistance = null;
        java.lang.Integer ViewModelAvgSteps = null;
        java.lang.String finishDaysText = null;
        java.lang.String kcalText = null;
        java.lang.String distanceText = null;
        java.lang.String stepsTitle = null;
        java.lang.String avgStepsPrefix = null;
        boolean isWeek = false;

        // 0x1f is any bit at all; with none set, every read is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The date labels are read only for their own bit, a new view model or a full
            // invalidate.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.TimeRange
                        viewModelTimeRange = viewModel.getDateLabelsLive();
                    }
                    updateLiveDataRegistration(0, viewModelTimeRange);

                    if (viewModelTimeRange != null) {
                        // read viewModel.TimeRange.getValue()
                        viewModelTimeRangeValue = (java.lang.String[]) viewModelTimeRange.getValue();
                    }
            }
            // The step entity and the date type are read together because the average text needs
            // the average from one and the weekly or monthly prefix from the other.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.StepResp
                        viewModelStepResp = viewModel.getStepEntityLive();
                        // read viewModel.DateType
                        viewModelDateType = viewModel.getStepStatus();
                    }
                    // Both registrations are renewed whenever either source changes, since this
                    // block runs for either bit.
                    updateLiveDataRegistration(1, viewModelStepResp);
                    updateLiveDataRegistration(2, viewModelDateType);

                    if (viewModelStepResp != null) {
                        viewModelStepRespValue = (StepEntity) viewModelStepResp.getValue();
                    }
                    if (viewModelDateType != null) {
                        viewModelDateTypeValue = (java.lang.Integer) viewModelDateType.getValue();
                    }

                    // 0x1a: the summary texts depend only on the step entity, so a date type
                    // change alone (0x4) skips them.
                    if ((dirtyFlags & 0x1aL) != 0) {

                        // With no entity, every field below stays null.
                        if (viewModelStepRespValue != null) {
                            viewModelStepRespFinishDays = viewModelStepRespValue.getFinishDays();
                            viewModelStepRespKcal = viewModelStepRespValue.getKcal();
                            ViewModelMaxSteps = viewModelStepRespValue.getMaxSteps();
                            viewModelStepRespDataList = viewModelStepRespValue.getDataList();
                            viewModelStepRespDistance = viewModelStepRespValue.getDistance();
                        }

                            // read finishDays + @string/days
                            finishDaysText = (viewModelStepRespFinishDays) + (mboundView5.getResources().getString(R.string.days));
                            java.lang.String kcalPrefix = (mboundView7.getResources().getString(R.string.calories_burned)) + (viewModelStepRespKcal);
                            java.lang.String formattedDistance = HealthLabels.INSTANCE.formatDistance(viewModelStepRespDistance);
                            // read @string/calories_burned + kcal + @string/calories
                            kcalText = (kcalPrefix) + (mboundView7.getResources().getString(R.string.calories));
                            // Joined in order: the total_distance text, the formatted distance,
                            // then the kilometers text.
                            java.lang.String distancePrefix = (mboundView6.getResources().getString(R.string.total_distance)) + (formattedDistance);
                            // read @string/total_distance + distance + @string/kilometers
                            distanceText = (distancePrefix) + (mboundView6.getResources().getString(R.string.kilometers));
                    }
                    // Read outside the 0x1a block because mboundView3 is also updated when only
                    // the date type changes.
                    if (viewModelStepRespValue != null) {
                        // read viewModel.StepResp.getAvgSteps()
                        ViewModelAvgSteps = viewModelStepRespValue.getAvgSteps();
                    }

                        // date type 1 is the weekly view
                        isWeek = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelDateTypeValue)) == (1);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(isWeek) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x1eL) != 0) {
                        if(isWeek) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // Example: a date type of 1 gives weekly_steps; 2, or null unboxed to 0, gives
                    // monthly_steps.
                    if ((dirtyFlags & 0x1cL) != 0) {
                            // read isWeek ? @string/weekly_steps : @string/monthly_steps
                            stepsTitle = mboundView2.getResources().getString((isWeek) ? (R.string.weekly_steps) : (R.string.monthly_steps));
                    }
                        // read (isWeek ? @string/weekly_avg_steps : @string/monthly_avg_steps) + '\n'
                        avgStepsPrefix = ((isWeek) ? (mboundView3.getResources().getString(R.string.weekly_avg_steps)) : (mboundView3.getResources().getString(R.string.monthly_avg_steps))) + ("\n");
            }
        }

        // The chart inputs follow separate bits: date range on 0x19, date type on 0x1c, data list
        // on 0x1a. A full pass sets them in that order.
        if ((dirtyFlags & 0x19L) != 0) {
            mboundView1.setDateRange(viewModelTimeRangeValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            mboundView1.setDateType(viewModelDateTypeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, stepsTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            mboundView1.setChartData(viewModelStepRespDataList);
            // Maximum and achievement use TextViewEx.setValue with their label plus a newline as
            // the prefix. finishDaysText is the count followed by the days text.
            com.gartaria.live.ex.TextViewEx.setValue(mboundView4, ViewModelMaxSteps, (mboundView4.getResources().getString(R.string.daily_max)) + ("\n"), null, "#0D8AFF", null);
            com.gartaria.live.ex.TextViewEx.setValue(mboundView5, finishDaysText, (mboundView5.getResources().getString(R.string.accumulated_achievement)) + ("\n"), null, "#0D8AFF", null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView6, distanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, kcalText);
        }
        // mboundView3 pairs the average from the step entity with the weekly or monthly prefix, so
        // it refreshes on either bit.
        if ((dirtyFlags & 0x1eL) != 0) {
            com.gartaria.live.ex.TextViewEx.setValue(mboundView3, ViewModelAvgSteps, avgStepsPrefix, null, "#0D8AFF", null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
