/*
 * Binds the sleep week-or-month summary layout to a SleepViewModel and a SleepActivity handler
 * through the Android data binding library. Setters and LiveData change callbacks set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later copies those bits, reads only the
 * view-model values whose bits are set, re-registers observers on the five LiveData slots, and
 * pushes the results into the chart, circular view, date indicator, tag views and text views.
 * Every read and write of the flags happens under the object's monitor, so a change that arrives
 * during a pass raises bits for the next pass rather than being lost.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

/**
 * The five local field slots it passes to the superclass are the LiveData ids used by
 * onFieldChange and updateLiveDataRegistration, and each bit of mDirtyFlags stands for one of
 * those slots or one variable.
 */
public class FragmentSleepWeekOrMonthBindingImpl extends FragmentSleepWeekOrMonthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_sleep_time is mapped by id, to slot 13 of the 14-slot bindings array; the other
        // slots the constructor reads have no entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sleep_time, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.gartaria.live.view.tagview.SimpleTagView mboundView10;
    @Nullable
    private final com.gartaria.live.view.tagview.SimpleTagView mboundView12;
    @Nullable
    private final com.gartaria.live.view.DateIndicator mboundView2;
    @Nullable
    private final com.gartaria.live.view.echarts.SleepCircularView mboundView3;
    @Nullable
    private final android.widget.TextView mboundView7;
    @Nullable
    private final com.gartaria.live.view.tagview.SimpleTagView mboundView8;
    @Nullable
    private final android.widget.TextView mboundView9;

    public FragmentSleepWeekOrMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-entry array, slots 0 to 13, which the private constructor then
        // casts by index, so a slot number here must agree with the cast that reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSleepWeekOrMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots watched, ids 0 to 4 in onFieldChange; the casts hand
        // the superclass its public view fields, and slot 13 is the id-mapped tv_sleep_time.
        super(bindingComponent, root, 5
            , (com.gartaria.live.view.echarts.SleepChartView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Each private view field is cast from its slot and has its tag reset to null right after
        // mapping; the public views from the superclass get the same reset below.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.gartaria.live.view.tagview.SimpleTagView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (com.gartaria.live.view.tagview.SimpleTagView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (com.gartaria.live.view.DateIndicator) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.gartaria.live.view.echarts.SleepCircularView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.gartaria.live.view.tagview.SimpleTagView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scvMain.setTag(null);
        this.tvSleepDeep.setTag(null);
        this.tvSleepLight.setTag(null);
        this.tvSleepRem.setTag(null);
        this.tvSleepTotal.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full pass, so the views are filled even if no variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the catch-all bit: every mask tested in executeBindings includes it, so
                // this one bit makes every block run. Assigning instead of OR-ing also replaces
                // the all-ones start value of the field.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value the field holds
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 9 is circularData, 17 handler, 52 viewModel. Any
     * other id returns false, so the caller learns the variable is not part of this layout. A
     * value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setCircularData((java.util.List) variable);
        }
        else if (17 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.sleep.SleepActivity) variable);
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
    public void setCircularData(@Nullable java.util.List CircularData) {
        // Only stores the list: no dirty bit is raised and no rebind is requested, and
        // executeBindings takes the chart list from weekOrMonthResp rather than from this field.
        this.mCircularData = CircularData;
    }
    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.sleep.SleepActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x40 belongs to the mask 0x1c2, so a handler change rebuilds the status label
            // texts, which SleepStatus builds with the handler as its first argument.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners that property 17, the same id setVariable maps to handler, changed, then
        // schedules a rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.sleep.SleepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask, so replacing the view model rereads all five LiveData
            // fields and moves their observers to the new objects on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // dateRange, 1 weekOrMonthResp, 2 dateType, 3 sleepAvgDeep, 4 sleepAvgLight. Returning
        // true makes the base class schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateRange((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
            case 1 :
                return onChangeViewModelWeekOrMonthResp((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sleep.SleepWeekOrMonthResponse>) object, fieldId);
            case 2 :
                return onChangeViewModelDateType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSleepAvgDeep((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelSleepAvgLight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateRange(androidx.lifecycle.MutableLiveData<java.lang.String[]> ViewModelDateRange, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; any other id leaves the flags alone
        // and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekOrMonthResp(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sleep.SleepWeekOrMonthResponse> ViewModelWeekOrMonthResp, int fieldId) {
        // Same pattern as for dateRange, raising bit 0x2 for weekOrMonthResp.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDateType, int fieldId) {
        // Same pattern, raising bit 0x4 for dateType.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSleepAvgDeep(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSleepAvgDeep, int fieldId) {
        // Same pattern, raising bit 0x8 for sleepAvgDeep; sleepAvgLight below uses 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSleepAvgLight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSleepAvgLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Gathers every value first, with null-safe defaults, then writes only to the views whose mask
     * matches the copied bits. Each block tests a mask made of its source bits plus viewModel 0x80
     * and the catch-all 0x100.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the same lock means a setter or LiveData change during this pass
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.ui.view.home.sleep.SleepActivity handler = mHandler;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sleep.SleepWeekOrMonthResponse> viewModelWeekOrMonthResp = null;
        java.util.List<com.gartaria.live.bean.entity.sleep.SleepEntity> circularDataDataList = null;
        java.lang.String tvSleepLightJavaLangObjectNullTvSleepLightGetRe = null;
        java.lang.String[] viewModelDateRangeGetValue = null;
        java.lang.Integer viewModelSleepAvgLightInt = null;
        java.lang.Integer viewModelDateTypeInt = null;
        com.gartaria.live.bean.entity.sleep.SleepWeekOrMonthResponse viewModelWeekOrMonthRespGetValue = null;
        java.lang.String tvSleepTotalJavaLangObjectNullTvSleepTotalGetRe = null;
        java.lang.String tvSleepRemJavaLangObjectNullTvSleepRemGetReso = null;
        java.lang.String tvSleepDeepJavaLangObjectNullTvSleepDeepGetRe = null;
        // Times and statuses default to 0, so a null view model, LiveData or value still yields
        // text such as "0" followed by the hour string instead of failing.
        int viewModelWeekOrMonthRespTotalSleepTime = 0;
        int viewModelWeekOrMonthRespRemSleepTime = 0;
        int viewModelWeekOrMonthRespDeepSleepTime = 0;
        int viewModelWeekOrMonthRespLightSleepTime = 0;
        int viewModelWeekOrMonthRespLightSleepTimeStatus = 0;
        int viewModelWeekOrMonthRespTotalSleepTimeStatus = 0;
        int viewModelWeekOrMonthRespDeepSleepTimeStatus = 0;
        java.lang.String viewModelWeekOrMonthRespLightSleepTimeStatusBelo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String[]> viewModelDateRange = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDateType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSleepAvgDeep = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSleepAvgLight = null;
        java.lang.Integer viewModelSleepAvgDeepInt = null;
        com.gartaria.live.viewmodel.sleep.SleepViewModel viewModel = mViewModel;
        java.lang.String viewModelWeekOrMonthRespDeepSleepTimeStatusBelo = null;
        java.lang.String viewModelWeekOrMonthRespTotalSleepTimeStatusBel = null;

        // 0x1df is the union of every defined bit (0 to 4, 6, 7, 8), so all reads are skipped only
        // when nothing is dirty.
        if ((dirtyFlags & 0x1dfL) != 0) {


            // 0x185 is dateRange 0x1, dateType 0x4, viewModel and catch-all. Both LiveData are
            // reread together because DateIndicator takes both values, so a change to either
            // refreshes both.
            if ((dirtyFlags & 0x185L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateRange
                        viewModelDateRange = viewModel.getDateRange();
                        // read viewModel.dateType
                        viewModelDateType = viewModel.getDateType();
                    }
                    // Re-registering slots 0 and 2 on each pass keeps observers on whatever
                    // LiveData the current view model returns, so the onChange callbacks fire for
                    // the new objects.
                    updateLiveDataRegistration(0, viewModelDateRange);
                    updateLiveDataRegistration(2, viewModelDateType);


                    if (viewModelDateRange != null) {
                        // read viewModel.dateRange.getValue()
                        viewModelDateRangeGetValue = viewModelDateRange.getValue();
                    }
                    if (viewModelDateType != null) {
                        // read viewModel.dateType.getValue()
                        viewModelDateTypeInt = viewModelDateType.getValue();
                    }
            }
            // 0x1c2 is weekOrMonthResp 0x2, handler 0x40, viewModel and catch-all; the handler bit
            // is here because the status labels depend on it.
            if ((dirtyFlags & 0x1c2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weekOrMonthResp
                        viewModelWeekOrMonthResp = viewModel.getWeekOrMonthResp();
                    }
                    updateLiveDataRegistration(1, viewModelWeekOrMonthResp);


                    if (viewModelWeekOrMonthResp != null) {
                        // read viewModel.weekOrMonthResp.getValue()
                        viewModelWeekOrMonthRespGetValue = viewModelWeekOrMonthResp.getValue();
                    }


                    // 0x182 leaves out the handler bit: the times, chart list and texts do not use
                    // the handler, so a change to the handler alone skips this work.
                    if ((dirtyFlags & 0x182L) != 0) {


                        if (viewModelWeekOrMonthRespGetValue != null) {
                            viewModelWeekOrMonthRespTotalSleepTime = viewModelWeekOrMonthRespGetValue.getTotalSleepTime();
                            viewModelWeekOrMonthRespRemSleepTime = viewModelWeekOrMonthRespGetValue.getRemSleepTime();
                            viewModelWeekOrMonthRespDeepSleepTime = viewModelWeekOrMonthRespGetValue.getDeepSleepTime();
                            // read viewModel.weekOrMonthResp.getValue().getDataList()
                            circularDataDataList = viewModelWeekOrMonthRespGetValue.getDataList();
                            viewModelWeekOrMonthRespLightSleepTime = viewModelWeekOrMonthRespGetValue.getLightSleepTime();
                        }

                        // Example: totalSleepTime 7 gives "7" followed by the R.string.hour text,
                        // and remSleepTime 2 gives the rem_sleep text, ": 2" and the hour text.
                        // The int is joined as it is, with no unit conversion.
                        tvSleepTotalJavaLangObjectNullTvSleepTotalGetRe = viewModelWeekOrMonthRespTotalSleepTime
                            + tvSleepTotal.getResources().getString(R.string.hour);
                        tvSleepRemJavaLangObjectNullTvSleepRemGetReso = tvSleepRem.getResources().getString(R.string.rem_sleep) + ": " + viewModelWeekOrMonthRespRemSleepTime
                            + tvSleepRem.getResources().getString(R.string.hour);
                        tvSleepDeepJavaLangObjectNullTvSleepDeepGetRe = tvSleepDeep.getResources().getString(R.string.deep_sleep) + ": " + viewModelWeekOrMonthRespDeepSleepTime
                            + tvSleepDeep.getResources().getString(R.string.hour);
                        tvSleepLightJavaLangObjectNullTvSleepLightGetRe = tvSleepLight.getResources().getString(R.string.light_sleep) + ": " + viewModelWeekOrMonthRespLightSleepTime
                            + tvSleepLight.getResources().getString(R.string.hour);
                    }

                    // Statuses are read whenever 0x1c2 matched, outside the 0x182 block, because
                    // the status strings must also be rebuilt when only the handler changed.
                    if (viewModelWeekOrMonthRespGetValue != null) {
                        // read viewModel.weekOrMonthResp.getValue().getLightSleepTimeStatus()
                        viewModelWeekOrMonthRespLightSleepTimeStatus = viewModelWeekOrMonthRespGetValue.getLightSleepTimeStatus();
                        // read viewModel.weekOrMonthResp.getValue().getTotalSleepTimeStatus()
                        viewModelWeekOrMonthRespTotalSleepTimeStatus = viewModelWeekOrMonthRespGetValue.getTotalSleepTimeStatus();
                        // read viewModel.weekOrMonthResp.getValue().getDeepSleepTimeStatus()
                        viewModelWeekOrMonthRespDeepSleepTimeStatus = viewModelWeekOrMonthRespGetValue.getDeepSleepTimeStatus();
                    }
                    // read SleepStatus.getLightSleepStatus(handler, viewModel.weekOrMonthResp.getValue().getLightSleepTimeStatus())
                    viewModelWeekOrMonthRespLightSleepTimeStatusBelo = com.gartaria.live.constants.SleepStatus.INSTANCE.getLightSleepStatus(handler, viewModelWeekOrMonthRespLightSleepTimeStatus);
                    // read SleepStatus.getDeepSleepStatus(handler, viewModel.weekOrMonthResp.getValue().getDeepSleepTimeStatus())
                    viewModelWeekOrMonthRespDeepSleepTimeStatusBelo = com.gartaria.live.constants.SleepStatus.INSTANCE.getDeepSleepStatus(handler, viewModelWeekOrMonthRespDeepSleepTimeStatus);
                    // read SleepStatus.getTotalSleepStatus(handler, viewModel.weekOrMonthResp.getValue().getTotalSleepTimeStatus())
                    viewModelWeekOrMonthRespTotalSleepTimeStatusBel = com.gartaria.live.constants.SleepStatus.INSTANCE.getTotalSleepStatus(handler, viewModelWeekOrMonthRespTotalSleepTimeStatus);
            }
            // 0x188 is sleepAvgDeep 0x8, viewModel and catch-all; the Integer stays null when the
            // view model, LiveData or value is absent.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sleepAvgDeep
                        viewModelSleepAvgDeep = viewModel.getSleepAvgDeep();
                    }
                    updateLiveDataRegistration(3, viewModelSleepAvgDeep);


                    if (viewModelSleepAvgDeep != null) {
                        // read viewModel.sleepAvgDeep.getValue()
                        viewModelSleepAvgDeepInt = viewModelSleepAvgDeep.getValue();
                    }
            }
            // 0x190 is sleepAvgLight 0x10, viewModel and catch-all, registered on slot 4.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sleepAvgLight
                        viewModelSleepAvgLight = viewModel.getSleepAvgLight();
                    }
                    updateLiveDataRegistration(4, viewModelSleepAvgLight);


                    if (viewModelSleepAvgLight != null) {
                        // read viewModel.sleepAvgLight.getValue()
                        viewModelSleepAvgLightInt = viewModelSleepAvgLight.getValue();
                    }
            }
        }
        // Applies the response data: the tag status values, the whole response (possibly null) to
        // the circular view, the data list to the chart, and the four sleep-time texts.
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView10.setTagStatus(viewModelWeekOrMonthRespLightSleepTimeStatus);
            this.mboundView12.setTagStatus(viewModelWeekOrMonthRespTotalSleepTimeStatus);
            this.mboundView3.setCircularData(viewModelWeekOrMonthRespGetValue);
            this.mboundView8.setTagStatus(viewModelWeekOrMonthRespDeepSleepTimeStatus);
            this.scvMain.setChartData(circularDataDataList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepDeep, tvSleepDeepJavaLangObjectNullTvSleepDeepGetRe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepLight, tvSleepLightJavaLangObjectNullTvSleepLightGetRe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepRem, tvSleepRemJavaLangObjectNullTvSleepRemGetReso);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepTotal, tvSleepTotalJavaLangObjectNullTvSleepTotalGetRe);
        }
        // mboundView10, 12 and 8 get a status value in the block above and a label text here,
        // under the mask that includes the handler.
        if ((dirtyFlags & 0x1c2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelWeekOrMonthRespLightSleepTimeStatusBelo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelWeekOrMonthRespTotalSleepTimeStatusBel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelWeekOrMonthRespDeepSleepTimeStatusBelo);
        }
        if ((dirtyFlags & 0x185L) != 0) {

            // DateIndicator receives the date type and the range together, either of which may be
            // null.
            com.gartaria.live.view.DateIndicator.bindDateIndicator(this.mboundView2, viewModelDateTypeInt, viewModelDateRangeGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The average deep-sleep Integer, possibly null, goes to mboundView7 with a null
            // string, the R.string.percent text, the colour string and 24.
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView7, viewModelSleepAvgDeepInt, (java.lang.String) null, mboundView7.getResources().getString(R.string.percent), "#7098FF", 24);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Same call for the average light-sleep value on mboundView9.
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView9, viewModelSleepAvgLightInt, (java.lang.String) null, mboundView9.getResources().getString(R.string.percent), "#7098FF", 24);
        }
        // The chart gets the range and the type separately: 0x181 is dateRange, viewModel and
        // catch-all, and 0x184 below is the same with dateType, so a change to one LiveData resets
        // only that property on scvMain.
        if ((dirtyFlags & 0x181L) != 0) {

            this.scvMain.setDateRange(viewModelDateRangeGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.scvMain.setDateType(viewModelDateTypeInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dateRange
        flag 1 (0x2L): viewModel.weekOrMonthResp
        flag 2 (0x4L): viewModel.dateType
        flag 3 (0x8L): viewModel.sleepAvgDeep
        flag 4 (0x10L): viewModel.sleepAvgLight
        flag 6 (0x40L): handler
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
