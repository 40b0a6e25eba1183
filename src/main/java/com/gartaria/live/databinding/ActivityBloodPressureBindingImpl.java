/*
 * Binds the blood-pressure screen layout to a view model and a screen handler. It observes five
 * LiveData values from the view model and turns them into view state: a "sbp/dbp" reading, the
 * visibility of two analysis cards, chart data, a reference tip string and a date indicator. It
 * also routes two clicks back to the handler. One dirty-flag word, guarded by synchronizing on
 * this, is shared by the setters, the LiveData change hooks and executeBindings: setters and hooks
 * set bits, then executeBindings snapshots and clears them and refreshes only the views whose mask
 * overlaps the snapshot. The constructor must end with invalidateAll so the first pass binds
 * everything, including the click listeners that only the invalidate bit attaches.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

/**
 * Serves as the listener for its own click callbacks; click handling lives in
 * _internalCallbackOnClick, keyed by the id each ClickCallback is built with.
 */
public class ActivityBloodPressureBindingImpl extends ActivityBloodPressureBinding implements ClickCallback.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers the date picker's view id under slot 7, so mapBindings puts that view at index
        // 7 even though no expression in this class touches it; it is only handed to the
        // superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.dtpv_date, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Button at slot 6; on the invalidate pass it gets mCallback217, which opens the add-data
     * screen through the handler.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback217;
    private final android.view.View.OnClickListener mCallback216;

    public ActivityBloodPressureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-slot array, indices 0 to 7: slots 0 to 6 hold the
        // views used by expressions or listeners, and slot 7 holds the id-only date picker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBloodPressureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData fields this binding observes, local ids 0 to 4 in
        // onFieldChange. The casts take views out of the slot array by index; for example, slot 1
        // is the chart and slot 2 the date indicator.
        super(bindingComponent, root, 5
            , (com.gartaria.live.view.InfoCard) bindings[4]
            , (com.gartaria.live.view.InfoCard) bindings[5]
            , (com.gartaria.live.view.date.CDatePickerView) bindings[7]
            , (com.gartaria.live.view.echarts.BloodPressureChartView) bindings[1]
            , (com.gartaria.live.view.InfoCard) bindings[3]
            , (com.gartaria.live.view.DateIndicator) bindings[2]
            );
        // Clears the tags used to locate each view once mapping is done; setRootTag then marks the
        // root with this binding.
        this.bloodPressureAnalysis.setTag(null);
        this.bloodPressureAnalysisDetail.setTag(null);
        this.etvMain.setTag(null);
        this.icBloodRef.setTag(null);
        this.llDayTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback217 = new ClickCallback(this, 2);
        mCallback216 = new ClickCallback(this, 1);
        // Runs last so every field above is assigned before the first binding pass can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single 0x80 bit instead of OR-ing. Every mask in executeBindings
                // includes 0x80, so this one bit forces a full rebind and also attaches the click
                // listeners.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x20 from setHandler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 carries the handler and 49 the view model. Any other id returns false so callers
        // can tell the variable is not part of this layout. A value of the wrong type fails at the
        // cast with ClassCastException.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.bloodpressure.BloodPressureActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.BloodPressureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and sets bit 0x20. No mask in executeBindings tests 0x20, so no view is
     * rebound; both click paths read mHandler when the click happens, so a new handler applies
     * from the next click.
     */
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.bloodpressure.BloodPressureActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of the handler property before asking for a rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Sets bit 0x40, which every data mask in executeBindings (0xc1, 0xc6, 0xc4, 0xc8, 0xd0)
     * contains. Swapping the view model therefore re-reads all five LiveData and moves the
     * observers to the new ones.
     */
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.BloodPressureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the index given to
     * updateLiveDataRegistration: 0 current reading, 1 date range, 2 date type, 3 analysis
     * response, 4 chart data. A true result marks the binding dirty and leads to a rebind; unknown
     * ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentBloodPressure((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelDateRange((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
            case 2 :
                return onChangeViewModelDateType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelBloodDataResponse((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodpressure.BloodPressureAnalysisResponse>) object, fieldId);
            case 4 :
                return onChangeViewModelBloodChartData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentBloodPressure(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity> ViewModelCurrentBloodPressure, int fieldId) {
        // Only fieldId 0, a whole-value change, sets a bit. Bits 0x1 to 0x10 map one-to-one onto
        // local ids 0 to 4 across these five hooks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateRange(androidx.lifecycle.MutableLiveData<java.lang.String[]> ViewModelDateRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds both the visibility mask 0xc4 and the date indicator mask 0xc6.
     */
    private boolean onChangeViewModelDateType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDateType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBloodDataResponse(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodpressure.BloodPressureAnalysisResponse> ViewModelBloodDataResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBloodChartData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity>> ViewModelBloodChartData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.currentBloodPressure.getValue()
        com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity viewModelCurrentBloodPressureGetValue = null;
        // viewModel.bloodChartData.getValue()
        java.util.ArrayList<com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity> viewModelBloodChartDataGetValue = null;
        java.lang.String viewModelCurrentBloodPressureSbpAppendGetSbp = null;
        boolean viewModelDateTypeGetValueIntUnboxVMCJDTime1 = false;
        java.lang.String viewModelCurrentBloodPressureSbpAppendGetSbpAppendDbp = null;
        // viewModel.bloodDataResponse.getValue()
        com.gartaria.live.bean.entity.bloodpressure.BloodPressureAnalysisResponse viewModelBloodDataResponseGetValue = null;
        // viewModel.dateRange.getValue()
        java.lang.String[] viewModelDateRangeGetValue = null;
        // Read once into a local so the whole pass uses one view model, even if setViewModel runs
        // meanwhile.
        com.gartaria.live.viewmodel.BloodPressureViewModel viewModel = mViewModel;
        // viewModel.bloodDataResponse
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodpressure.BloodPressureAnalysisResponse> viewModelBloodDataResponse = null;
        // viewModel.bloodDataResponse.getValue().bloodPressureReference
        com.gartaria.live.bean.entity.bloodpressure.BloodPressureReference viewModelCurrentBloodPressureGetValueBloodPressureReference = null;
        // viewModel.bloodDataResponse.getValue().bloodPressureReference.sbpReference
        java.lang.String viewModelCurrentBloodPressureGetValueBloodPressureReferenceSbpReference = null;
        // viewModel.bloodDataResponse.getValue().bloodPressureReference.dbpReference
        java.lang.String viewModelCurrentBloodPressureGetValueBloodPressureReferenceDbpReference = null;
        // Formatted reference tip text for icBloodRef, built in the 0xc8 block.
        java.lang.String iconBloodRefResourcesGetStringRScstringBloodPressureStandardTipsViewModelCurrentBloodPressureGetValueBloodPressureReferenceSbpReferenceViewModelCurrentBloodPressureGetValueBloodPressureReferenceDbpReference = null;
        // viewModel.dateType.getValue()
        java.lang.Integer viewModelDateTypeGetValue0 = null;
        // viewModel.currentBloodPressure.getValue().sbp
        java.lang.Integer viewModelCurrentBloodPressureGetValueSbp0 = null;
        // viewModel.currentBloodPressure.getValue().dbp
        java.lang.Integer viewModelCurrentBloodPressureGetValueDbp0 = null;
        // viewModel.bloodChartData
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity>> viewModelBloodChartData0 = null;
        // viewModel.dateRange
        androidx.lifecycle.MutableLiveData<java.lang.String[]> viewModelDateRange0 = null;
        // viewModel.dateType
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDateType0 = null;
        // viewModel.currentBloodPressure
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity> viewModelCurrentBloodPressure0 = null;
        // viewModel.dateType.getValue() == 0 ? 0 : 8
        int viewModelDateTypeGetValueIntUnboxVMCJDTime80 = 0;
        // viewModel.dateType.getValue() == 0 ? 8 : 0
        int viewModelDateTypeGetValueIntUnboxVMCJDTimeViewModelDateTypeGetValue0 = 0;

        // Runs on invalidate (0x80), a new view model (0x40) or a change to the current reading
        // (0x1). Example: a new reading alone gives flags 0x1; of all the masks only 0xc1 matches
        // it, so just this block and the InfoCard write below run.
        if ((dirtyFlags & 0xc1L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentBloodPressure
                    viewModelCurrentBloodPressure0 = viewModel.getLatestLive();
                }
                // Runs even when the view model is null, which drops the observer on local field
                // 0. Otherwise it observes the returned LiveData, so its later changes reach
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelCurrentBloodPressure0);


                if (viewModelCurrentBloodPressure0 != null) {
                    // read viewModel.currentBloodPressure.getValue()
                    viewModelCurrentBloodPressureGetValue = viewModelCurrentBloodPressure0.getValue();
                }


                // Reads sbp and dbp only when a reading exists; otherwise both stay null and the
                // string concatenation that follows gives null/null. Example: sbp 120 and dbp 80
                // give 120/80, later shown with the unit mmHg.
                if (viewModelCurrentBloodPressureGetValue != null) {
                    // read viewModel.currentBloodPressure.getValue().sbp
                    viewModelCurrentBloodPressureGetValueSbp0 = viewModelCurrentBloodPressureGetValue.getSbp();
                    // read viewModel.currentBloodPressure.getValue().dbp
                    viewModelCurrentBloodPressureGetValueDbp0 = viewModelCurrentBloodPressureGetValue.getDbp();
                }


                // read viewModel.currentBloodPressure.getValue().sbp + "/"
                viewModelCurrentBloodPressureSbpAppendGetSbp = (viewModelCurrentBloodPressureGetValueSbp0) + ("/");

                // read (viewModel.currentBloodPressure.getValue().sbp + "/") + viewModel.currentBloodPressure.getValue().dbp
                viewModelCurrentBloodPressureSbpAppendGetSbpAppendDbp = (viewModelCurrentBloodPressureSbpAppendGetSbp) + (viewModelCurrentBloodPressureGetValueDbp0);
        }
        // Runs on invalidate, a new view model, or a change to the date range (0x2) or the date
        // type (0x4). Both LiveData are read together because the date indicator needs both.
        if ((dirtyFlags & 0xc6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dateRange
                    viewModelDateRange0 = viewModel.getDateArrayLive();
                    // read viewModel.dateType
                    viewModelDateType0 = viewModel.getChartTypeLive();
                }
                updateLiveDataRegistration(1, viewModelDateRange0);
                updateLiveDataRegistration(2, viewModelDateType0);


                if (viewModelDateRange0 != null) {
                    // read viewModel.dateRange.getValue()
                    viewModelDateRangeGetValue = viewModelDateRange0.getValue();
                }
                if (viewModelDateType0 != null) {
                    // read viewModel.dateType.getValue()
                    viewModelDateTypeGetValue0 = viewModelDateType0.getValue();
                }


                // Recomputes visibilities only when the date type may have changed; mask 0xc4
                // leaves out the date-range bit 0x2. safeUnbox turns a null type into 0, so a
                // missing value counts as type 0.
                if((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.dateType.getValue() == 0
                    viewModelDateTypeGetValueIntUnboxVMCJDTime1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelDateTypeGetValue0)) == (0);
                    // Type 0 gives the analysis card visibility 0 (VISIBLE) and the detail card 8
                    // (GONE); any other type swaps them. Bits 0x100 to 0x800 go only into the
                    // local copy to record the branch taken, and mDirtyFlags is not touched.
                    if(viewModelDateTypeGetValueIntUnboxVMCJDTime1) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                        // read viewModel.dateType.getValue() == 0 ? 0 : 8
                    viewModelDateTypeGetValueIntUnboxVMCJDTime80 = ((viewModelDateTypeGetValueIntUnboxVMCJDTime1) ? (0) : (8));
                        // read viewModel.dateType.getValue() == 0 ? 8 : 0
                    viewModelDateTypeGetValueIntUnboxVMCJDTimeViewModelDateTypeGetValue0 = ((viewModelDateTypeGetValueIntUnboxVMCJDTime1) ? (8) : (0));
                }
        }
        // Runs on invalidate, a new view model or a new analysis response (0x8). A missing
        // response or reference leaves both reference strings null, and they are still passed to
        // getString as format arguments.
        if ((dirtyFlags & 0xc8L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bloodDataResponse
                    viewModelBloodDataResponse = viewModel.getAnalysisResponseLive();
                }
                updateLiveDataRegistration(3, viewModelBloodDataResponse);


                if (viewModelBloodDataResponse != null) {
                    // read viewModel.bloodDataResponse.getValue()
                    viewModelBloodDataResponseGetValue = viewModelBloodDataResponse.getValue();
                }


                if (viewModelBloodDataResponseGetValue != null) {
                    // read viewModel.bloodDataResponse.getValue().bloodPressureReference
                    viewModelCurrentBloodPressureGetValueBloodPressureReference = viewModelBloodDataResponseGetValue.getBloodPressureReference();
                }


                if (viewModelCurrentBloodPressureGetValueBloodPressureReference != null) {
                    // read viewModel.bloodDataResponse.getValue().bloodPressureReference.sbpReference
                    viewModelCurrentBloodPressureGetValueBloodPressureReferenceSbpReference = viewModelCurrentBloodPressureGetValueBloodPressureReference.getSbpReference();
                    // read viewModel.bloodDataResponse.getValue().bloodPressureReference.dbpReference
                    viewModelCurrentBloodPressureGetValueBloodPressureReferenceDbpReference = viewModelCurrentBloodPressureGetValueBloodPressureReference.getDbpReference();
                }


                // read icBloodRef.getResources().getString(R.string.blood_pressure_standard_tips, sbpReference, dbpReference)
                iconBloodRefResourcesGetStringRScstringBloodPressureStandardTipsViewModelCurrentBloodPressureGetValueBloodPressureReferenceSbpReferenceViewModelCurrentBloodPressureGetValueBloodPressureReferenceDbpReference = this.icBloodRef.getResources().getString(com.whoyx.health.app.device.R.string.blood_pressure_standard_tips, viewModelCurrentBloodPressureGetValueBloodPressureReferenceSbpReference, viewModelCurrentBloodPressureGetValueBloodPressureReferenceDbpReference);
        }
        // Runs on invalidate, a new view model or new chart data (0x10). A null LiveData or value
        // leaves the list null, and it is handed to the chart as is.
        if ((dirtyFlags & 0xd0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bloodChartData
                    viewModelBloodChartData0 = viewModel.getRecordListLive();
                }
                updateLiveDataRegistration(4, viewModelBloodChartData0);


                if (viewModelBloodChartData0 != null) {
                    // read viewModel.bloodChartData.getValue()
                    viewModelBloodChartDataGetValue = viewModelBloodChartData0.getValue();
                }
        }
        // View writes come after all reads, and each uses the same mask as the block that computed
        // its value, so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.bloodPressureAnalysis.setVisibility(viewModelDateTypeGetValueIntUnboxVMCJDTime80);
            this.bloodPressureAnalysisDetail.setVisibility(viewModelDateTypeGetValueIntUnboxVMCJDTimeViewModelDateTypeGetValue0);
        }
        // Only the invalidate bit attaches listeners, so they are set on the first pass and again
        // after each invalidateAll; the listener objects themselves never change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.bloodPressureAnalysis.setTitleClick(mCallback216);
            this.mboundView6.setOnClickListener(mCallback217);
        }
        // Writes the sbp/dbp text with the unit mmHg as the analysis card's centre value.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.gartaria.live.view.InfoCard.bindCenterValue(this.bloodPressureAnalysis, viewModelCurrentBloodPressureSbpAppendGetSbpAppendDbp, "mmHg");
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.etvMain.setChartData(viewModelBloodChartDataGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.icBloodRef.setTips(iconBloodRefResourcesGetStringRScstringBloodPressureStandardTipsViewModelCurrentBloodPressureGetValueBloodPressureReferenceSbpReferenceViewModelCurrentBloodPressureGetValueBloodPressureReferenceDbpReference);
        }
        if ((dirtyFlags & 0xc6L) != 0) {

            // Passes the raw Integer type and the range array, either of them null if unset, not
            // the unboxed type used for the visibilities.
            com.gartaria.live.view.DateIndicator.bindDateIndicator(this.llDayTime, viewModelDateTypeGetValue0, viewModelDateRangeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id each ClickCallback was built with; an id without a case does
        // nothing.
        boolean handlerJavaLangObjectNull = false;
        com.gartaria.live.ui.view.home.bloodpressure.BloodPressureActivity handler = null;
        switch(sourceId) {
            // Id 2, the slot 6 button: opens the add-data screen when a handler is set; otherwise
            // the click is ignored.
            case 2: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.openAddData()
                    handler.openAddData();
                }
                break;
            }
            // Id 1, the analysis card title: needs both a handler and a view model. It calls
            // getLatestLive again at click time and skips the call if that LiveData is null, but
            // it passes the current value to openAnalysis even when that value is null.
            case 1: {
                // viewModel.getLatestLive()
                androidx.lifecycle.LiveData viewModelGetLatestLiveCallbackVar1 = null;
                // viewModel
                com.gartaria.live.viewmodel.BloodPressureViewModel viewModel = mViewModel;
                // handler
                handler = mHandler;
                // viewModel.getLatestLive() != null
                boolean viewModelGetLatestLiveCallbackVar1JavaLangObjectNull = false;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // viewModel.getLatestLive().getValue()
                com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity viewModelGetLatestLiveCallbackVar1E = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNullCallbackVar4 = (viewModel) != (null);
                if ((handlerJavaLangObjectNull) && (viewModelJavaLangObjectNullCallbackVar4)) {
                    if (viewModel != null) {
                        // read viewModel.getLatestLive()
                        viewModelGetLatestLiveCallbackVar1 = viewModel.getLatestLive();
                    }


                    // read viewModel.getLatestLive() != null
                    viewModelGetLatestLiveCallbackVar1JavaLangObjectNull = (viewModelGetLatestLiveCallbackVar1) != (null);
                    if (viewModelGetLatestLiveCallbackVar1JavaLangObjectNull) {
                        if (viewModelGetLatestLiveCallbackVar1 != null) {
                            // read viewModel.getLatestLive().getValue()
                            viewModelGetLatestLiveCallbackVar1E = ((com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity) viewModelGetLatestLiveCallbackVar1.getValue());
                        }

                        // handler.openAnalysis(viewModel.getLatestLive().getValue())
                        handler.openAnalysis(viewModelGetLatestLiveCallbackVar1E);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
