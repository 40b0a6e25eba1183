/*
 * Binds the sleep day screen to a SleepResponse held in the view model's LiveData, and routes two
 * clicks to the fragment handler. The screen holds a watch-style view, four MenuItemView rows, an
 * included sleep curve chart and a text line. Setters and LiveData changes set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock,
 * recomputing and pushing the values whose mask matches the changed bits. The included chart
 * binding receives each lifecycle owner, invalidation and pending-binding check, and is executed
 * at the end of every pass after its own variables are set.
 */
package com.gartaria.live.databinding;

import callback.ClickCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

/**
 * Implements ClickCallback.Listener so that both click listeners call back into
 * _internalCallbackOnClick with their own source id.
 */
public class FragmentSleepDayBindingImpl extends FragmentSleepDayBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The single included layout is described here: the root at index 0 holds
        // layout_sleep_curve_chart, whose binding is stored at index 9 of the 13-slot bindings
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_sleep_curve_chart"},
            new int[] {9},
            new int[] {R.layout.layout_sleep_curve_chart});
        // These are views that have an id but no binding expression; mapBindings puts them at
        // slots 10 to 12, which the constructor hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 10);
        sViewsWithIds.put(R.id.ll_ecg_parameters, 11);
        sViewsWithIds.put(R.id.rv_ecg_parameters, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.gartaria.live.view.WatchView mboundView1;
    @NonNull
    private final com.gartaria.live.view.MenuItemView mboundView2;
    @NonNull
    private final com.gartaria.live.view.MenuItemView mboundView3;
    @NonNull
    private final com.gartaria.live.view.MenuItemView mboundView4;
    @NonNull
    private final com.gartaria.live.view.MenuItemView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * Both click listeners are created once in the constructor, and each carries the source id
     * that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSleepDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-element array, indexed as laid out by
        // sIncludes and sViewsWithIds, before the private constructor reads from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSleepDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two cases handled in
        // onFieldChange: the data LiveData (0) and the included chart binding (1).
        super(bindingComponent, root, 2
            , (com.gartaria.live.databinding.LayoutSleepCurveChartBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Marks the included binding as contained by this one, so rebind requests from the chart
        // are routed through this binding.
        setContainedBinding(this.layoutSleepCurveChart);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag removes the marker that mapBindings used to locate it in the
        // tree.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gartaria.live.view.WatchView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.gartaria.live.view.MenuItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.gartaria.live.view.MenuItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.gartaria.live.view.MenuItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.gartaria.live.view.MenuItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvArrow.setTag(null);
        this.tvMore.setTag(null);
        // Tags the root view with this binding so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // Starting from flag 0x10 forces the first executeBindings to set the static titles,
        // colors and click listeners as well as the data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x10 alone selects every branch in
                // executeBindings: each mask tested there (0x1d, 0x19, 0x14, 0x10) includes 0x10.
                mDirtyFlags = 0x10L;
        }
        // The included chart is invalidated too, so it rebinds in the same pass through
        // executeBindingsOn.
        layoutSleepCurveChart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any of this binding's own flags is set, or if the included chart
            // still has unbound changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSleepCurveChart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id is matched against the two ids handled here; any other id returns false,
        // telling the caller it is not a variable of this layout.
        if (17 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.sleep.SleepDayFragment) variable);
        }
        else if (52 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.sleep.SleepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.sleep.SleepDayFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0x1d and 0x14, so the next pass rereads the handler's
            // context and recomputes all four status texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.sleep.SleepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside 0x1d and 0x19, so a new view model re-registers its LiveData
            // and recomputes every data-driven value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included chart gets the same owner so the observing it does follows the same
        // lifecycle as this binding.
        layoutSleepCurveChart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings, and 1 is the included chart. Returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataResp((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sleep.SleepResponse>) object, fieldId);
            case 1 :
                return onChangeLayoutSleepCurveChart((com.gartaria.live.databinding.LayoutSleepCurveChartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataResp(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sleep.SleepResponse> ViewModelDataResp, int fieldId) {
        // Only field id 0 marks the data dirty with bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSleepCurveChart(com.gartaria.live.databinding.LayoutSleepCurveChartBinding LayoutSleepCurveChart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks tested by executeBindings, so its effect is
                    // to make hasPendingBindings true until the next pass clears it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Handler and view model are read once into locals so the whole pass works from one
        // consistent pair.
        com.gartaria.live.ui.view.home.sleep.SleepDayFragment handler = mHandler;
        com.gartaria.live.viewmodel.sleep.SleepViewModel viewModel = mViewModel;
        android.content.Context contextForBindingHandler = null;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sleep.SleepResponse> viewModelDataResp = null;
        com.gartaria.live.bean.entity.sleep.SleepResponse dataResp = null;
        com.gartaria.live.bean.entity.sleep.SleepExplainEntity dataInterpret = null;
        com.gartaria.live.bean.entity.sleep.SleepEntity detail = null;
        com.gartaria.live.bean.entity.AnalysisEntity analysis = null;
        java.lang.Integer dataInterpretSleepingTimeStatus = null;
        java.lang.Integer dataInterpretTotalSleepingStatus = null;
        java.lang.String dataInterpretSleepingTime = null;
        java.lang.String dataInterpretTotalSleepingTime = null;
        java.lang.String dataInterpretSleepingTimeOrDefault = null;
        java.lang.String dataInterpretTotalSleepingTimeOrDefault = null;
        java.lang.String sleepTimeStatusText = null;
        java.lang.String totalSleepStatusText = null;
        java.lang.String sleepAvgHrStatus0 = null;
        java.lang.String sleepAvgHrStatus1 = null;
        java.lang.Integer detailSleepRemSleepTime = null;
        java.lang.Integer detailSleepLightSleepTime = null;
        java.lang.Integer detailSleepDeepSleepTime = null;
        java.lang.Integer detailSleepAvgHr = null;
        java.lang.Integer detailSleepAvgApnea = null;
        java.lang.String detailSleepStartTime = null;
        java.lang.String detailSleepEndTime = null;
        java.util.Date sleepDetailTime1 = null;
        java.util.Date detailSleepTime1 = null;
        java.lang.String detailSleepAvgHrTextOrDefault = null;
        java.lang.String detailSleepAvgApneaTextOrDefault = null;
        java.util.ArrayList<com.gartaria.live.bean.entity.sleep.SleepDataDetail> detailSleepDataDetailList = null;
        java.lang.String analysisAnalysisResultOrDefault = null;
        boolean analysisAnalysisResultEqualsNull = false;
        long detailSleepDurationLong = 0;

        // 0x1d covers dataResp, handler, viewModel or a full invalidate; a change in any of them
        // can alter the context or the data read below.
        if ((dirtyFlags & 0x1dL) != 0) {

                if (handler != null) {
                    // read handler.getContextForBinding()
                    contextForBindingHandler = handler.getContextForBinding();
                }
                if (viewModel != null) {
                    // read viewModel.getDataResp()
                    viewModelDataResp = viewModel.getDataResp();
                }
                // Observes the current LiveData as local field 0, replacing any earlier
                // registration. With a null view model this registers null, so every value below
                // keeps its null or default.
                updateLiveDataRegistration(0, viewModelDataResp);

            // 0x14 covers a handler change or a full invalidate. The average heart rate and apnea
            // status texts depend only on the handler's context, with fixed arguments 0 and 1.
            if ((dirtyFlags & 0x14L) != 0) {

                    // read SleepStatus.INSTANCE.getSleepAvgHrStatus(contextForBindingHandler, 0)
                    sleepAvgHrStatus0 = com.gartaria.live.constants.SleepStatus.INSTANCE.getSleepAvgHrStatus(contextForBindingHandler, 0);
                    // read SleepStatus.INSTANCE.getSleepAvgHrStatus(contextForBindingHandler, 1)
                    sleepAvgHrStatus1 = com.gartaria.live.constants.SleepStatus.INSTANCE.getSleepAvgHrStatus(contextForBindingHandler, 1);
            }

                if (viewModelDataResp != null) {
                    // read viewModel.getDataResp().getValue()
                    dataResp = viewModelDataResp.getValue();
                }

            // 0x19 covers dataResp, viewModel or a full invalidate; the values in this block
            // depend only on the data, not on the handler.
            if ((dirtyFlags & 0x19L) != 0) {

                    // A null response leaves detail and analysis null, so every derived value in
                    // this block falls back to null, the "--" fallback or a zero duration.
                    if (dataResp != null) {
                        // read dataResp.getSleepingData()
                        detail = dataResp.getSleepingData();
                        // read dataResp.getSleepingAnalysis()
                        analysis = dataResp.getSleepingAnalysis();
                    }

                    // detail supplies the stage times, averages and the start and end strings.
                    // Those strings are parsed with yyyy-MM-dd HH:mm:ss; a start at 1,000 ms and
                    // an end at 28,801,000 ms give 28,800 seconds for WatchView.
                    if (detail != null) {
                        // read detail.getDeepSleepTime()
                        detailSleepDeepSleepTime = detail.getDeepSleepTime();
                        // read detail.getAvgHr()
                        detailSleepAvgHr = detail.getAvgHr();
                        // read detail.getLightSleepTime()
                        detailSleepLightSleepTime = detail.getLightSleepTime();
                        // read detail.getRemSleepTime()
                        detailSleepRemSleepTime = detail.getRemSleepTime();
                        // read detail.getStartTime()
                        detailSleepStartTime = detail.getStartTime();
                        // read detail.getAvgApnea()
                        detailSleepAvgApnea = detail.getAvgApnea();
                        // read detail.getEndTime()
                        detailSleepEndTime = detail.getEndTime();
                        // read detail.getSleepDataDetailList()
                        detailSleepDataDetailList = detail.getSleepDataDetailList();
                    }

                    // A missing analysis and a null analysis result both end with tvArrow showing
                    // R.string.none, which is substituted in the 0x19 block after this
                    // computation.
                    if (analysis != null) {
                        // read analysis.getAnalysisResult()
                        analysisAnalysisResultOrDefault = analysis.getAnalysisResult();
                    }

                    // read com.gartaria.live.constants.TypeMapper.INSTANCE.getValueOrDefault(detailSleepAvgHr, "--")
                    detailSleepAvgHrTextOrDefault = com.gartaria.live.constants.TypeMapper.INSTANCE.getValueOrDefault(detailSleepAvgHr, "--");
                    // read com.gartaria.live.utils.DateUtil.INSTANCE.getDateByString(detailSleepStartTime, "yyyy-MM-dd HH:mm:ss")
                    sleepDetailTime1 = com.gartaria.live.utils.DateUtil.INSTANCE.getDateByString(detailSleepStartTime, "yyyy-MM-dd HH:mm:ss");
                    // read com.gartaria.live.constants.TypeMapper.INSTANCE.getValueOrDefault(detailSleepAvgApnea, "--")
                    detailSleepAvgApneaTextOrDefault = com.gartaria.live.constants.TypeMapper.INSTANCE.getValueOrDefault(detailSleepAvgApnea, "--");
                    // read com.gartaria.live.utils.DateUtil.INSTANCE.getDateByString(detailSleepEndTime, "yyyy-MM-dd HH:mm:ss")
                    detailSleepTime1 = com.gartaria.live.utils.DateUtil.INSTANCE.getDateByString(detailSleepEndTime, "yyyy-MM-dd HH:mm:ss");

                    // read (analysisAnalysisResultOrDefault) == (null)
                    analysisAnalysisResultEqualsNull = (analysisAnalysisResultOrDefault) == (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(analysisAnalysisResultEqualsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // sleep duration in seconds: (end - start) / 1000L, a missing date counting as 0
                    detailSleepDurationLong = (((detailSleepTime1) != (null) ? (detailSleepTime1.getTime()) : (0L)) - ((sleepDetailTime1) != (null) ? (sleepDetailTime1.getTime()) : (0L))) / 1000L;
            }

                // dataInterpret is read under the wider 0x1d mask, not 0x19, because the two
                // status texts computed from it also depend on the handler's context.
                if (dataResp != null) {
                    // read dataResp.getDataInterpret()
                    dataInterpret = dataResp.getDataInterpret();
                }

                // safeUnbox turns a null status into 0, so a missing interpretation still asks
                // SleepStatus for the text of status 0.
                if (dataInterpret != null) {
                    // read dataInterpret.getSleepingTimeStatus()
                    dataInterpretSleepingTimeStatus = dataInterpret.getSleepingTimeStatus();
                    // read dataInterpret.getTotalSleepingStatus()
                    dataInterpretTotalSleepingStatus = dataInterpret.getTotalSleepingStatus();
                }

                // read com.gartaria.live.constants.SleepStatus.INSTANCE.getSleepTimeStatus(contextForBindingHandler, safeUnbox(dataInterpretSleepingTimeStatus))
                sleepTimeStatusText = com.gartaria.live.constants.SleepStatus.INSTANCE.getSleepTimeStatus(contextForBindingHandler, androidx.databinding.ViewDataBinding.safeUnbox(dataInterpretSleepingTimeStatus));
                // read com.gartaria.live.constants.SleepStatus.INSTANCE.getTotalSleepStatus(contextForBindingHandler, safeUnbox(dataInterpretTotalSleepingStatus))
                totalSleepStatusText = com.gartaria.live.constants.SleepStatus.INSTANCE.getTotalSleepStatus(contextForBindingHandler, androidx.databinding.ViewDataBinding.safeUnbox(dataInterpretTotalSleepingStatus));

            // The two time strings need no context, so they are refreshed only under 0x19, each
            // with "--" passed as the fallback.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (dataInterpret != null) {
                        // read dataInterpret.getTotalSleepingTime()
                        dataInterpretTotalSleepingTime = dataInterpret.getTotalSleepingTime();
                        // read dataInterpret.getSleepingTime()
                        dataInterpretSleepingTime = dataInterpret.getSleepingTime();
                    }

                    // read com.gartaria.live.constants.TypeMapper.INSTANCE.getValueOrDefault(dataInterpretTotalSleepingTime, "--")
                    dataInterpretTotalSleepingTimeOrDefault = com.gartaria.live.constants.TypeMapper.INSTANCE.getValueOrDefault(dataInterpretTotalSleepingTime, "--");
                    // read com.gartaria.live.constants.TypeMapper.INSTANCE.getValueOrDefault(dataInterpretSleepingTime, "--")
                    dataInterpretSleepingTimeOrDefault = com.gartaria.live.constants.TypeMapper.INSTANCE.getValueOrDefault(dataInterpretSleepingTime, "--");
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the analysis result is null, the text is replaced with R.string.none taken from
            // tvArrow's resources.
            if(analysisAnalysisResultEqualsNull) {
                analysisAnalysisResultOrDefault = tvArrow.getResources().getString(R.string.none);
            }
        }
        // Data values reach the views only when data-related bits changed. The chart's two
        // variables are set here and bound at the end by executeBindingsOn.
        if ((dirtyFlags & 0x19L) != 0) {

            this.layoutSleepCurveChart.setDataInterpret(dataInterpret);
            this.layoutSleepCurveChart.setSleepingData(detail);
            // WatchView.setData is a static setter that receives the view, the duration in
            // seconds, the three stage times and the detail list in one call.
            com.gartaria.live.view.WatchView.setData(mboundView1, detailSleepDurationLong, detailSleepRemSleepTime, detailSleepLightSleepTime, detailSleepDeepSleepTime, detailSleepDataDetailList);
            this.mboundView2.setSleepTime(dataInterpretSleepingTimeOrDefault);
            this.mboundView2.setStatusText(sleepTimeStatusText);
            this.mboundView3.setSleepTime(dataInterpretTotalSleepingTimeOrDefault);
            this.mboundView3.setStatusText(totalSleepStatusText);
            this.mboundView4.setSleepTime(detailSleepAvgHrTextOrDefault);
            this.mboundView5.setSleepTime(detailSleepAvgApneaTextOrDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrow, analysisAnalysisResultOrDefault);
        }
        // 0x10 comes only from the initial value of mDirtyFlags or from invalidateAll, so titles,
        // colors, units and click listeners are applied on full rebinds only.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setStatusColor(androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_status_f7eaed_205));
            this.mboundView2.setStatusTextColor(getColorFromResource(mboundView2, R.color.color_f66c6c));
            this.mboundView2.setTitle(mboundView2.getResources().getString(R.string.sleep));
            this.mboundView3.setSleeptimeDe("");
            this.mboundView3.setStatusColor(androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.bg_status_e2f3f4_205));
            this.mboundView3.setStatusTextColor(getColorFromResource(mboundView3, R.color.text_26C6AC));
            this.mboundView3.setTitle(mboundView3.getResources().getString(R.string.total_sleep));
            this.mboundView4.setSleeptimeDe(mboundView4.getResources().getString(R.string.times_per_minute));
            this.mboundView4.setStatusColor(androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_status_e0edfa_205));
            this.mboundView4.setStatusTextColor(getColorFromResource(mboundView4, R.color.color_1989eb));
            this.mboundView4.setTitle(mboundView4.getResources().getString(R.string.avg_hr));
            this.mboundView5.setSleeptimeDe(mboundView5.getResources().getString(R.string.times_per_hour));
            this.mboundView5.setTitle(mboundView5.getResources().getString(R.string.apnea));
            // The listeners read mHandler at click time, so replacing the handler later needs no
            // new listeners.
            this.mboundView7.setOnClickListener(mCallback2);
            this.tvMore.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x1d also covers a handler-only change, so these two texts are updated when the
            // context changes even without new data.
            this.mboundView2.setStatusText(sleepTimeStatusText);
            this.mboundView3.setStatusText(totalSleepStatusText);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Written only for a handler change or a full invalidate, since these two texts use no
            // response data.
            this.mboundView4.setStatusText(sleepAvgHrStatus0);
            this.mboundView5.setStatusText(sleepAvgHrStatus1);
        }
        // Runs the included chart's pending bindings after its variables were set above, so it
        // shows the new data in this same pass.
        executeBindingsOn(layoutSleepCurveChart);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.home.sleep.SleepDayFragment handler = mHandler;



        // sourceId is the id given to ClickCallback in the constructor: 2 comes from mboundView7
        // and 1 from tvMore. With a null handler the click does nothing.
        switch(sourceId) {
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {
                    handler.sleepAnalysis();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {
                    handler.openMoreData();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataResp
        flag 1 (0x2L): layoutSleepCurveChart
        flag 2 (0x4L): handler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.dataResp.sleepingAnalysis.analysisResult == null ? @string/none : viewModel.dataResp.sleepingAnalysis.analysisResult
        flag 6 (0x40L): viewModel.dataResp.sleepingAnalysis.analysisResult == null ? @string/none : viewModel.dataResp.sleepingAnalysis.analysisResult
    flag mapping end*/
}
