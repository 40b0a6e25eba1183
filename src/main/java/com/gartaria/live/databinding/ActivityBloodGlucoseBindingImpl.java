/*
 * Binds the blood glucose screen's views to a BloodGlucoseViewModel and a BloodGlucoseActivity
 * handler, and keeps the views in step as four LiveData values on the view model change. Setters
 * and LiveData change handlers only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and recomputes only the groups of views whose mask shares a
 * bit with them. Chart page type and time range drive the date indicator and decide which of the
 * tip cards and the current reading are visible. The latest record drives the current reading, and
 * the chart response drives the chart, the min, max and average texts, the tip titles and the
 * reference standards. A click on the day-analysis card title goes through ClickCallback to the
 * handler's openAnalysis.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;


import callback.ClickCallback;

import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity;
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseReference;
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseResponse;
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseActivity;
import com.gartaria.live.view.DateIndicator;
import com.gartaria.live.viewmodel.BloodGlucoseViewModel;
import com.whoyx.health.app.device.R;

import app.diet.HomeConfig;
import app.diet.MealTimeHelper;

/**
 * Implements ClickCallback.Listener so that the callback created in the constructor can route
 * clicks back to _internalCallbackOnClick on this binding.
 */
public class ActivityBloodGlucoseBindingImpl extends ActivityBloodGlucoseBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists views that have ids but no bound expression. The numbers are their slots in the
        // array that mapBindings fills, which is why they reach the superclass constructor as
        // bindings[11], [12] and [13].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cpv_date, 11);
        sViewsWithIds.put(R.id.ic_ref, 12);
        sViewsWithIds.put(R.id.ll_week_or_month, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views have no id but still carry expressions, so they are reachable only through these
     * fields. mboundView4 shows the fasting and post-meal reference standards, while mboundView5,
     * 6 and 7 show the maximum, minimum and average glucose from the chart response.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback115;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBloodGlucoseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total number of views the layout maps. The returned array is indexed by the
        // slot numbers used in the private constructor and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBloodGlucoseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding can observe. It matches localFieldId 0 to
        // 3 in onFieldChange and the slot ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (com.gartaria.live.view.date.CDatePickerView) bindings[11]
            , (com.gartaria.live.view.echarts.BloodGlucoseChartView) bindings[2]
            , (com.gartaria.live.view.InfoCard) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.gartaria.live.view.DateIndicator) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.gartaria.live.view.InfoCard) bindings[10]
            , (com.gartaria.live.view.InfoCard) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on bound views are cleared once the bindings array has been built from them.
        // setRootTag then ties the root view to this binding.
        this.cvMain.setTag(null);
        this.icDayAnalysis.setTag(null);
        this.llDayTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvBloodGlucoseDbgTips.setTag(null);
        this.tvBloodGlucosePbgTips.setTag(null);
        this.tvCurrentBloodGlucose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new ClickCallback(this, 1);
        // Runs last, after the views and mCallback115 exist, because the first full pass installs
        // that click listener.
        invalidateAll();
    }

    /**
     * Bit 0x40 means a full rebind, and every mask tested in executeBindings includes it.
     * Assigning it outright instead of OR-ing it therefore loses nothing, since it already implies
     * all other bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including one set by a LiveData change. The lock
        // pairs with the one executeBindings uses to read and clear the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 15 and 49 are the property ids that setHandler and setViewModel announce through
        // notifyPropertyChanged. An unknown id returns false and changes nothing, while an object
        // of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.BloodGlucoseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseActivity Handler) {
        // Bit 0x10 appears only in mask 0x72, so a new handler recomputes just the current-reading
        // label, which is where the handler is passed to getMealTimeName. The click callback reads
        // mHandler on its own at click time.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.BloodGlucoseViewModel ViewModel) {
        // Bit 0x20 is in every mask, so a new view model re-reads and re-registers all four
        // LiveData values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the page type, 1 the
        // latest record, 2 the time range and 3 the chart response. A true return lets the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChartPageType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentBloodGlucoseEntity((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelTimeRange((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
            case 3 :
                return onChangeViewModelChartDataResponse((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseResponse>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 feeds masks 0x65 and 0x61, which cover the date indicator, tip visibility, big
     * titles and current-reading visibility.
     */
    private boolean onChangeViewModelChartPageType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChartPageType, int fieldId) {
        // Only fieldId 0 counts as a change here. Any other id returns false, so no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentBloodGlucoseEntity(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity> ViewModelCurrentBloodGlucoseEntity, int fieldId) {
        // Bit 0x2 feeds only mask 0x72, which covers the current reading text and its label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeRange(androidx.lifecycle.MutableLiveData<java.lang.String[]> ViewModelTimeRange, int fieldId) {
        // Bit 0x4 feeds only mask 0x65, so a new time range alone updates just the date indicator.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChartDataResponse(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseResponse> ViewModelChartDataResponse, int fieldId) {
        // Bit 0x8 feeds only mask 0x68, which covers the chart, the statistic texts, the reference
        // standards and the tip titles.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so a setter running meanwhile cannot swap objects
        // partway through the pass.
        BloodGlucoseActivity handler = mHandler;
        BloodGlucoseViewModel viewModel = mViewModel;
        java.lang.Integer viewModelChartPageTypeGetValue = null;
        java.lang.String[] viewModelTimeRangeGetValue = null;
        int tipsVisibility = 0;
        int tvCurrentBloodGlucoseVisibility = 0;
        java.lang.String tvBloodGlucoseDbgTipsBigTitle = null;
        java.lang.String tvBloodGlucosePbgTipsBigTitle = null;
        java.lang.Float viewModelCurrentBloodGlucoseEntityGetValueGlucose = null;
        boolean viewModelCurrentBloodGlucoseEntityGetValueGlucoseIsNull = false;
        java.lang.String tvCurrentBloodGlucoseLabel = null;
        BloodGlucoseResponse viewModelChartDataResponseGetValue = null;
        java.lang.String tvBloodGlucoseDbgTipsTitle = null;
        java.lang.String tvBloodGlucosePbgTipsTitle = null;
        java.lang.String mboundView4Text = null;
        java.lang.String mboundView5Text = null;
        java.lang.String mboundView6Text = null;
        java.lang.String mboundView7Text = null;
        java.lang.Object tvCurrentBloodGlucoseText = null;

        // Mask 0x7f covers bits 0x1 through 0x40: 0x1 page type, 0x2 latest record, 0x4 time
        // range, 0x8 response, 0x10 handler, 0x20 view model, 0x40 full rebind. Each block below
        // runs only when its mask shares a bit with the snapshot.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x65 is page type, time range, view model and full rebind. Both values are read
            // together because the date indicator needs both of them.
            if ((dirtyFlags & 0x65L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelChartPageType = null;
                MutableLiveData<java.lang.String[]> viewModelTimeRange = null;

                // With no view model both LiveData references stay null, so the getValue calls
                // below are skipped and both values stay null.
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelChartPageType = viewModel.getCount();
                    // read viewModel.timeRange
                    viewModelTimeRange = viewModel.getDates();
                }
                // Registration points slots 0 and 2 at the current view model's LiveData, so later
                // changes to them come back through onFieldChange under these slot ids.
                updateLiveDataRegistration(0, viewModelChartPageType);
                updateLiveDataRegistration(2, viewModelTimeRange);

                if (viewModelChartPageType != null) {
                    viewModelChartPageTypeGetValue = viewModelChartPageType.getValue();
                }
                if (viewModelTimeRange != null) {
                    viewModelTimeRangeGetValue = viewModelTimeRange.getValue();
                }

                // Mask 0x61 leaves out the time-range bit, so a new time range on its own keeps
                // the visibility settings and titles as they were.
                if ((dirtyFlags & 0x61L) != 0) {
                    // safeUnbox turns a null page type into 0, so a missing value is handled like
                    // page type 0.
                    int chartPageType = ViewDataBinding.safeUnbox(viewModelChartPageTypeGetValue);
                    // page type 0 is the day view, 1 the week view
                    boolean isDayPage = chartPageType == 0;
                    boolean isWeekPage = chartPageType == 1;
                    if ((dirtyFlags & 0x61L) != 0) {
                        if(isDayPage) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x61L) != 0) {
                        if(isWeekPage) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // 8 and 0 are View.GONE and View.VISIBLE. On page type 0 both tip cards are
                    // gone and the current reading is shown, and on any other type it is the
                    // reverse. For example, type 1 shows the tips with weekly big titles, while
                    // type 2 shows them with monthly titles, because any value other than 1 picks
                    // the monthly strings.
                    tipsVisibility = ((isDayPage) ? (8) : (0));
                    tvCurrentBloodGlucoseVisibility = ((isDayPage) ? (0) : (8));
                    tvBloodGlucoseDbgTipsBigTitle = tvBloodGlucoseDbgTips.getResources().getString(isWeekPage ? R.string.daily_glucose_weekly_analysis : R.string.daily_glucose_monthly_analysis);
                    tvBloodGlucosePbgTipsBigTitle = tvBloodGlucosePbgTips.getResources().getString(isWeekPage ? R.string.postprandial_glucose_weekly_analysis : R.string.postprandial_glucose_monthly_analysis);
                }
            }
            // Mask 0x72 is latest record, handler, view model and full rebind. The handler belongs
            // here because it is passed to getMealTimeName.
            if ((dirtyFlags & 0x72L) != 0) {
                MutableLiveData<BloodGlucoseEntity> viewModelCurrentBloodGlucoseEntity = null;
                BloodGlucoseEntity viewModelCurrentBloodGlucoseEntityGetValue = null;
                int viewModelCurrentBloodGlucoseEntityGetValueType = 0;

                if (viewModel != null) {
                    // read viewModel.currentBloodGlucoseEntity
                    viewModelCurrentBloodGlucoseEntity = viewModel.getLatestRecord();
                }
                updateLiveDataRegistration(1, viewModelCurrentBloodGlucoseEntity);

                if (viewModelCurrentBloodGlucoseEntity != null) {
                    viewModelCurrentBloodGlucoseEntityGetValue = viewModelCurrentBloodGlucoseEntity.getValue();
                }
                // When the LiveData or its value is null, the type stays 0 and the glucose stays
                // null, so the meal name is still looked up, using type 0.
                if (viewModelCurrentBloodGlucoseEntityGetValue != null) {
                    viewModelCurrentBloodGlucoseEntityGetValueType = viewModelCurrentBloodGlucoseEntityGetValue.getType();
                    viewModelCurrentBloodGlucoseEntityGetValueGlucose = viewModelCurrentBloodGlucoseEntityGetValue.getGlucose();
                }

                // read MealTimeHelper.INSTANCE.getMealTimeName(handler, viewModel.currentBloodGlucoseEntity.getValue().getType())
                java.lang.String mealTimeName = MealTimeHelper.INSTANCE.getMealTimeName(handler, viewModelCurrentBloodGlucoseEntityGetValueType);

                // The result of this null test picks the reading text after the batch, under the
                // same 0x72 mask, so that step only runs when this block has run.
                viewModelCurrentBloodGlucoseEntityGetValueGlucoseIsNull = (viewModelCurrentBloodGlucoseEntityGetValueGlucose) == (null);
                if ((dirtyFlags & 0x72L) != 0) {
                    if(viewModelCurrentBloodGlucoseEntityGetValueGlucoseIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // The label is the meal-time name followed by a fixed separator character.
                tvCurrentBloodGlucoseLabel = mealTimeName + "\uff1a";
            }
            // Mask 0x68 is chart response, view model and full rebind.
            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData<BloodGlucoseResponse> viewModelChartDataResponse = null;
                java.lang.Float viewModelChartDataResponseGetValuePbgWave = null;
                java.lang.Number viewModelChartDataResponseGetValueAvgGlucose = null;
                java.lang.Number viewModelChartDataResponseGetValueMaxGlucose = null;
                java.lang.Float viewModelChartDataResponseGetValueDbgWave = null;
                java.lang.Number viewModelChartDataResponseGetValueMinGlucose = null;
                BloodGlucoseReference viewModelChartDataResponseGetValueBloodGlucoseReference = null;
                java.lang.String viewModelChartDataResponseGetValueBloodGlucoseReferencePbgReference = null;
                java.lang.String viewModelChartDataResponseGetValueBloodGlucoseReferenceFbgReference = null;

                if (viewModel != null) {
                    // read viewModel.response
                    viewModelChartDataResponse = viewModel.getResponse();
                }
                updateLiveDataRegistration(3, viewModelChartDataResponse);

                if (viewModelChartDataResponse != null) {
                    viewModelChartDataResponseGetValue = viewModelChartDataResponse.getValue();
                }
                // When no response is present, every statistic and the reference object stay null.
                // The two reference strings are read only if the response carries a reference
                // object.
                if (viewModelChartDataResponseGetValue != null) {
                    viewModelChartDataResponseGetValuePbgWave = viewModelChartDataResponseGetValue.getPbgWave();
                    viewModelChartDataResponseGetValueAvgGlucose = viewModelChartDataResponseGetValue.getAvgGlucose();
                    viewModelChartDataResponseGetValueMaxGlucose = viewModelChartDataResponseGetValue.getMaxGlucose();
                    viewModelChartDataResponseGetValueDbgWave = viewModelChartDataResponseGetValue.getDbgWave();
                    viewModelChartDataResponseGetValueMinGlucose = viewModelChartDataResponseGetValue.getMinGlucose();
                    viewModelChartDataResponseGetValueBloodGlucoseReference = viewModelChartDataResponseGetValue.getBloodGlucoseReference();
                }

                // Each tip title is its fluctuation-value string with the wave number appended by
                // string concatenation.
                tvBloodGlucosePbgTipsTitle = tvBloodGlucosePbgTips.getResources().getString(R.string.postprandial_glucose_fluctuation_value) + viewModelChartDataResponseGetValuePbgWave;
                // The average goes to mboundView7, the maximum to mboundView5 and the minimum to
                // mboundView6. Their order here does not matter, because all three are applied
                // together after the block.
                mboundView7Text = HomeConfig.INSTANCE.toSafeString(viewModelChartDataResponseGetValueAvgGlucose);
                mboundView5Text = HomeConfig.INSTANCE.toSafeString(viewModelChartDataResponseGetValueMaxGlucose);
                tvBloodGlucoseDbgTipsTitle = tvBloodGlucoseDbgTips.getResources().getString(R.string.daily_glucose_fluctuation_value) + viewModelChartDataResponseGetValueDbgWave;
                mboundView6Text = HomeConfig.INSTANCE.toSafeString(viewModelChartDataResponseGetValueMinGlucose);

                if (viewModelChartDataResponseGetValueBloodGlucoseReference != null) {
                    viewModelChartDataResponseGetValueBloodGlucoseReferencePbgReference = viewModelChartDataResponseGetValueBloodGlucoseReference.getPbgReference();
                    viewModelChartDataResponseGetValueBloodGlucoseReferenceFbgReference = viewModelChartDataResponseGetValueBloodGlucoseReference.getFbgReference();
                }

                // Builds two lines of text. The first is the fasting label plus the fasting
                // reference, followed by two spaces and a line break, and the second is the
                // post-meal label plus the post-meal reference.
                mboundView4Text = (((mboundView4.getResources().getString(R.string.fasting_standard) + viewModelChartDataResponseGetValueBloodGlucoseReferenceFbgReference) + "  \n") + mboundView4.getResources().getString(R.string.postmeal_standard_label)) + viewModelChartDataResponseGetValueBloodGlucoseReferencePbgReference;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x72L) != 0) {
            // When the latest record has no glucose value the reading text becomes an empty
            // string, and otherwise it is the Float itself. The Object type lets either one pass
            // to TextViewEx.setValue.
            tvCurrentBloodGlucoseText = ((viewModelCurrentBloodGlucoseEntityGetValueGlucoseIsNull) ? (("")) : (viewModelCurrentBloodGlucoseEntityGetValueGlucose));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The chart and every statistic text are set from the same response snapshot taken in
            // this pass.
            this.cvMain.setChartResp(viewModelChartDataResponseGetValue);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
            TextViewBindingAdapter.setText(this.mboundView7, mboundView7Text);
            this.tvBloodGlucoseDbgTips.setTitle(tvBloodGlucoseDbgTipsTitle);
            this.tvBloodGlucosePbgTips.setTitle(tvBloodGlucosePbgTipsTitle);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full rebind installs the listener. It is a fixed object that depends on no
            // variable, so later passes never need to set it again.
            this.icDayAnalysis.setTitleClick(this.mCallback115);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            // Receives the raw page type, which may be null, rather than the unboxed value used
            // for visibility.
            DateIndicator.bindDateIndicator(this.llDayTime, viewModelChartPageTypeGetValue, viewModelTimeRangeGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Both tip cards share the same visibility value. Their big titles differ only in
            // using the daily or the postprandial string resources.
            this.tvBloodGlucoseDbgTips.setVisibility(tipsVisibility);
            this.tvBloodGlucoseDbgTips.setBigTitle(tvBloodGlucoseDbgTipsBigTitle);
            this.tvBloodGlucosePbgTips.setVisibility(tipsVisibility);
            this.tvBloodGlucosePbgTips.setBigTitle(tvBloodGlucosePbgTipsBigTitle);
            this.tvCurrentBloodGlucose.setVisibility(tvCurrentBloodGlucoseVisibility);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // The label and text both come from the 0x72 block, so they change together whenever
            // the latest record, the handler or the view model changes.
            com.gartaria.live.ex.TextViewEx.setValue(this.tvCurrentBloodGlucose, tvCurrentBloodGlucoseText, tvCurrentBloodGlucoseLabel, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseActivity handler = mHandler;



        // mHandler is read at click time, so a handler set after binding is used. A click while no
        // handler is set does nothing. sourceId is not checked, since mCallback115 is the only
        // callback here.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.openAnalysis();
        }
    }

}
