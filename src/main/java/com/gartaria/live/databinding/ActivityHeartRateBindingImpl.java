/*
 * Binds the heart-rate screen's view model and handler to its inflated views through Android data
 * binding. Views are collected once into a 34-slot array, and three LiveData values from the view
 * model (labels, status and response) are observed in local field slots 0 to 2. Each change sets a
 * bit in a shared dirty mask and schedules a rebind. executeBindings then snapshots the mask and
 * refreshes only the view groups whose bits are set. A click on the first analysis card's title
 * goes through a ClickCallback into _internalCallbackOnClick, which calls the current handler.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import callback.ClickCallback;

import com.gartaria.live.bean.entity.AnalysisEntity;
import com.gartaria.live.bean.entity.heartrate.HeartRateResponse;
import com.gartaria.live.ecgview.ECGShowView;
import com.gartaria.live.ui.view.home.heartrate.HeartRateActivity;
import com.gartaria.live.view.DateIndicator;
import com.gartaria.live.view.InfoCard;
import com.gartaria.live.view.date.CDatePickerView;
import com.gartaria.live.view.echarts.HeartRateChartView;
import com.gartaria.live.viewmodel.HeartRateViewModel;
import com.whoyx.health.app.device.R;

/**
 * Implements ClickCallback.Listener so the single title-click callback created in the constructor
 * can route back into this binding.
 */
public class ActivityHeartRateBindingImpl extends ActivityHeartRateBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 7 are left out because those
     * views are found through binding tags rather than ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dpv_date, 8);
        sViewsWithIds.put(R.id.cv_main, 9);
        sViewsWithIds.put(R.id.ll_day, 10);
        sViewsWithIds.put(R.id.tv_resting_heart_rate, 11);
        sViewsWithIds.put(R.id.tv_morning_pulse, 12);
        sViewsWithIds.put(R.id.ll_week_or_month, 13);
        sViewsWithIds.put(R.id.ll_root, 14);
        sViewsWithIds.put(R.id.tv_base_heart_rate, 15);
        sViewsWithIds.put(R.id.ll_30min_root, 16);
        sViewsWithIds.put(R.id.tv_heart_rate_30, 17);
        sViewsWithIds.put(R.id.tv_time_30, 18);
        sViewsWithIds.put(R.id.tv_desc_30, 19);
        sViewsWithIds.put(R.id.rl_ecg_30min, 20);
        sViewsWithIds.put(R.id.ecg_history_30min, 21);
        sViewsWithIds.put(R.id.rl_30min, 22);
        sViewsWithIds.put(R.id.tv_time_count, 23);
        sViewsWithIds.put(R.id.tv_generating_soon, 24);
        sViewsWithIds.put(R.id.ll_2h_root, 25);
        sViewsWithIds.put(R.id.tv_heart_rate_2h, 26);
        sViewsWithIds.put(R.id.tv_time_2h, 27);
        sViewsWithIds.put(R.id.tv_desc_2h, 28);
        sViewsWithIds.put(R.id.rl_ecg_2h, 29);
        sViewsWithIds.put(R.id.ecg_history_2h, 30);
        sViewsWithIds.put(R.id.rl_2h, 31);
        sViewsWithIds.put(R.id.tv_time_count_2h, 32);
        sViewsWithIds.put(R.id.tv_generating_soon_24, 33);
    }
    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView totalDaysText;
    @NonNull
    private final TextView consecutiveDaysText;
    @NonNull
    private final TextView maxHeartRateText;
    @NonNull
    private final TextView minHeartRateText;
    @NonNull
    private final InfoCard analysisCardFirst;
    @NonNull
    private final InfoCard analysisCardSecond;
    // variables
    @Nullable
    private final View.OnClickListener titleClickCallback;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Collects all 34 views in one pass over the layout, then hands the filled array to the
     * private constructor.
     */
    public ActivityHeartRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityHeartRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: dateRange in slot 0, dateType in slot 1
        // and dataResp in slot 2. These match the indices used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (HeartRateChartView) bindings[9]
            , (CDatePickerView) bindings[8]
            , (ECGShowView) bindings[30]
            , (ECGShowView) bindings[21]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[10]
            , (DateIndicator) bindings[1]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[28]
            , (TextView) bindings[19]
            , (TextView) bindings[24]
            , (TextView) bindings[33]
            , (TextView) bindings[26]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[27]
            , (TextView) bindings[18]
            , (TextView) bindings[23]
            , (TextView) bindings[32]
            );
        // Clears the tags that mapBindings used to find the bound views, so those tags do not
        // linger on the views.
        this.llDayTime.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.totalDaysText = (TextView) bindings[2];
        this.totalDaysText.setTag(null);
        this.consecutiveDaysText = (TextView) bindings[3];
        this.consecutiveDaysText.setTag(null);
        this.maxHeartRateText = (TextView) bindings[4];
        this.maxHeartRateText.setTag(null);
        this.minHeartRateText = (TextView) bindings[5];
        this.minHeartRateText.setTag(null);
        this.analysisCardFirst = (InfoCard) bindings[6];
        this.analysisCardFirst.setTag(null);
        this.analysisCardSecond = (InfoCard) bindings[7];
        this.analysisCardSecond.setTag(null);
        setRootTag(root);
        // listeners
        titleClickCallback = new ClickCallback(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It is part of every mask tested in executeBindings
                // (0x37, 0x33, 0x34 and 0x32), so one full pass runs every section.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, including the initial full-refresh
     * bit before the first bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 15 (handler) and 49 (view model). For any other id it returns false
     * so the caller knows nothing was stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setHandler((HeartRateActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((HeartRateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and sets bit 0x8. No section of executeBindings tests 0x8, because the
     * handler is read only when a click arrives.
     */
    @Override
    public void setHandler(@Nullable HeartRateActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which is part of the 0x33, 0x34 and 0x32 masks. Swapping the view model
     * therefore rereads all three LiveData values and re-registers observers on the new instances.
     */
    @Override
    public void setViewModel(@Nullable HeartRateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Called when one of the observed LiveData fields changes. localFieldId picks which of the
     * three registrations fired, and its dirty bit is set by the matching handler below.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateRange(((MutableLiveData<String[]>) object), fieldId);
            case 1 :
                return onChangeViewModelDateType(((MutableLiveData<Integer>) object), fieldId);
            case 2 :
                return onChangeViewModelDataResp(((MutableLiveData<HeartRateResponse>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateRange(MutableLiveData<String[]> ViewModelDateRange, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the binding dirty. Any other field id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateType(MutableLiveData<Integer> ViewModelDateType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataResp(MutableLiveData<HeartRateResponse> ViewModelDataResp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock. A change that lands while the views are
        // being updated sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeartRateViewModel viewModel = mViewModel;
        String[] viewModelDateRangeGetValue = null;
        Integer viewModelDateTypeGetValue = null;
        int firstCardVisibility = 0;
        int secondCardVisibility = 0;
        Object minHeartRate = null;
        Object maxHeartRate = null;
        Object cumulativeDays = null;
        Object continuousDays = null;
        boolean minHeartRateNull = false;
        boolean maxHeartRateNull = false;
        boolean cumulativeDaysNull = false;
        boolean continuousDaysNull = false;
        String analysisContent = null;
        String analysisResult = null;

        if ((dirtyFlags & 0x37L) != 0) {

                // 0x33 covers the labels change (0x1), the status change (0x2), a new view model
                // and a full refresh. A response-only change skips rereading these two values.
                if ((dirtyFlags & 0x33L) != 0) {
                    LiveData viewModelDateRange = null;
                    LiveData viewModelDateType = null;

                    // With a null view model both LiveData references stay null. The registrations
                    // below then drop any observers held from an earlier view model.
                    if (viewModel != null) {
                        // read viewModel.dateRange
                        viewModelDateRange = viewModel.getLabels();
                        // read viewModel.dateType
                        viewModelDateType = viewModel.getStatus();
                    }

                    // Registration must happen on every pass that reads these values, so that the
                    // observer follows whichever LiveData instance the current view model returns.
                    updateLiveDataRegistration(0, viewModelDateRange);
                    updateLiveDataRegistration(1, viewModelDateType);

                    // read viewModel.dateRange.getValue()
                    viewModelDateRangeGetValue = viewModelDateRange != null ? (String[]) viewModelDateRange.getValue() : null;
                    // read viewModel.dateType.getValue()
                    viewModelDateTypeGetValue = viewModelDateType != null ? (Integer) viewModelDateType.getValue() : null;

                    // Visibility depends only on the status value, so a labels-only change (0x1)
                    // does not recompute it.
                    if ((dirtyFlags & 0x32L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dateType.getValue()) == 0
                        boolean dateTypeZero = ViewDataBinding.safeUnbox(viewModelDateTypeGetValue) == 0;
                        // safeUnbox turns a null status into 0, so a missing status takes the same
                        // branch as status 0.
                        if (dateTypeZero) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }

                        // Exactly one analysis card is visible. For example, status 0 gives first
                        // VISIBLE and second GONE, while status 1 gives first GONE and second
                        // VISIBLE.
                        firstCardVisibility = dateTypeZero ? View.VISIBLE : View.GONE;
                        secondCardVisibility = dateTypeZero ? View.GONE : View.VISIBLE;
                    }
                }

                // 0x34 covers a response change (0x4), a new view model and a full refresh.
                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData viewModelDataResp = null;
                    HeartRateResponse viewModelDataRespGetValue = null;
                    AnalysisEntity viewModelDataRespHeartRateAnalysis = null;

                    if (viewModel != null) {
                        // read viewModel.dataResp
                        viewModelDataResp = viewModel.getResponse();
                    }

                    // Uses slot 2 so that a later response update reaches
                    // onChangeViewModelDataResp.
                    updateLiveDataRegistration(2, viewModelDataResp);

                    // read viewModel.dataResp.getValue()
                    viewModelDataRespGetValue = viewModelDataResp != null ? (HeartRateResponse) viewModelDataResp.getValue() : null;

                    // With no response, the four numbers and the analysis stay null. The text
                    // fields then show empty strings and the cards receive null tips and titles.
                    if (viewModelDataRespGetValue != null) {
                        minHeartRate = viewModelDataRespGetValue.getMinHeartRate();
                        viewModelDataRespHeartRateAnalysis = viewModelDataRespGetValue.getHeartRateAnalysis();
                        maxHeartRate = viewModelDataRespGetValue.getMaxHeartRate();
                        cumulativeDays = viewModelDataRespGetValue.getCumulativeDays();
                        continuousDays = viewModelDataRespGetValue.getContinuousDays();
                    }

                    minHeartRateNull = minHeartRate == null;
                    maxHeartRateNull = maxHeartRate == null;
                    cumulativeDaysNull = cumulativeDays == null;
                    continuousDaysNull = continuousDays == null;
                    if ((dirtyFlags & 0x34L) != 0) {
                        dirtyFlags |= minHeartRateNull ? 0x80L : 0x40L;
                    }
                    if ((dirtyFlags & 0x34L) != 0) {
                        dirtyFlags |= maxHeartRateNull ? 0x8000L : 0x4000L;
                    }
                    if ((dirtyFlags & 0x34L) != 0) {
                        dirtyFlags |= cumulativeDaysNull ? 0x20000L : 0x10000L;
                    }
                    if ((dirtyFlags & 0x34L) != 0) {
                        dirtyFlags |= continuousDaysNull ? 0x200L : 0x100L;
                    }

                    // Content and result are read only when the response carries an analysis
                    // object. Otherwise both stay null.
                    if (viewModelDataRespHeartRateAnalysis != null) {
                        // read viewModel.dataResp.getValue().getHeartRateAnalysis().getAnalysisContent()
                        analysisContent = viewModelDataRespHeartRateAnalysis.getAnalysisContent();
                        // read viewModel.dataResp.getValue().getHeartRateAnalysis().getAnalysisResult()
                        analysisResult = viewModelDataRespHeartRateAnalysis.getAnalysisResult();
                    }
                }
        }

        Object minHeartRateValue = null;
        Object continuousDaysValue = null;
        Object maxHeartRateValue = null;
        Object cumulativeDaysValue = null;
        // Each null number is swapped for "" before display, so no null reaches
        // TextViewEx.setValue.
        if ((dirtyFlags & 0x34L) != 0) {
            // missing values are shown as empty text
            minHeartRateValue = minHeartRateNull ? "" : minHeartRate;
            continuousDaysValue = continuousDaysNull ? "" : continuousDays;
            maxHeartRateValue = maxHeartRateNull ? "" : maxHeartRate;
            cumulativeDaysValue = cumulativeDaysNull ? "" : cumulativeDays;
        }
        // batch finished
        if ((dirtyFlags & 0x33L) != 0) {
                // Receives both the status and the labels together, so a change to either one
                // redraws the date indicator from both values.
                DateIndicator.bindDateIndicator(this.llDayTime, viewModelDateTypeGetValue, viewModelDateRangeGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Each stat passes its value along with a two-line resource string: the unit, a line
            // break, then the label. Total and consecutive days use the day unit, and the max and
            // min rates use the per-minute unit.
            com.gartaria.live.ex.TextViewEx.setValue(this.totalDaysText, cumulativeDaysValue, null,
                    this.totalDaysText.getResources().getString(R.string.day_unit) + "\n"
                    + this.totalDaysText.getResources().getString(R.string.total_measurement_days), null, null);
            com.gartaria.live.ex.TextViewEx.setValue(this.consecutiveDaysText, continuousDaysValue, null,
                    this.consecutiveDaysText.getResources().getString(R.string.day_unit) + "\n"
                    + this.consecutiveDaysText.getResources().getString(R.string.consecutive_measurement_days), null, null);
            com.gartaria.live.ex.TextViewEx.setValue(this.maxHeartRateText, maxHeartRateValue, null,
                    this.maxHeartRateText.getResources().getString(R.string.times_per_minute) + "\n"
                    + this.maxHeartRateText.getResources().getString(R.string.max_heart_rate), null, null);
            com.gartaria.live.ex.TextViewEx.setValue(this.minHeartRateText, minHeartRateValue, null,
                    this.minHeartRateText.getResources().getString(R.string.times_per_minute) + "\n"
                    + this.minHeartRateText.getResources().getString(R.string.min_heart_rate), null, null);
            // Both cards get the same analysis text on every response refresh, whichever card is
            // visible. Only their visibility depends on the status.
            this.analysisCardFirst.setTips(analysisContent);
            this.analysisCardFirst.setTitle(analysisResult);
            this.analysisCardSecond.setTips(analysisContent);
            this.analysisCardSecond.setTitle(analysisResult);
        }
        // Applies the visibility computed from status and leaves the cards' text alone.
        if ((dirtyFlags & 0x32L) != 0) {
                this.analysisCardFirst.setVisibility(firstCardVisibility);
                this.analysisCardSecond.setVisibility(secondCardVisibility);
        }
        // The callback object never changes, so it is attached only on a full refresh and only to
        // the first card's title.
        if ((dirtyFlags & 0x20L) != 0) {
                this.analysisCardFirst.setTitleClick(titleClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler
        HeartRateActivity handler = mHandler;
        // Despite its name, this flag is true when a handler is set. A click with no handler does
        // nothing.
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            // The handler is read at click time, so a handler set after binding still receives the
            // click.
            handler.showAnalysisReport();
        }
    }
}
