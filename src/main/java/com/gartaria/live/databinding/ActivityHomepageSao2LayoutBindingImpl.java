/*
 * Binds the SpO2 home screen to a SaO2ViewModel and a SaO2Activity handler, feeding four LiveData
 * values (date labels, current entity, response and tab index) into a chart, two info cards, a
 * date indicator and a value text. Setters and LiveData observers only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock
 * and recomputes only the expressions whose masks match. A title click on the daily info card
 * comes back through ClickCallback into _internalCallbackOnClick, which forwards it to the handler
 * read at click time.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import callback.ClickCallback;

import com.whoyx.health.app.device.R;

/**
 * Implements ClickCallback.Listener so the one click listener created in the constructor routes
 * back here with its source id.
 */
public class ActivityHomepageSao2LayoutBindingImpl extends ActivityHomepageSao2LayoutBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 6 of the bindings array is filled by looking up the date picker's id instead of a
        // binding tag, which is why mapBindings is asked for seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dpv_date, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback111;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityHomepageSao2LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns seven slots: 0 is the root
        // LinearLayout, 1 the value text, 2 to 5 the chart, date indicator and two info cards, and
        // 6 the date picker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomepageSao2LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding observes, matching ids 0 to 3 given
        // to updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.gartaria.live.view.echarts.SaO2ChartView) bindings[2]
            , (com.gartaria.live.view.date.CDatePickerView) bindings[6]
            , (com.gartaria.live.view.InfoCard) bindings[5]
            , (com.gartaria.live.view.InfoCard) bindings[4]
            , (com.gartaria.live.view.DateIndicator) bindings[3]
            );
        // The tags were only needed for mapBindings to locate these views, so each is reset to
        // null once found.
        this.cvMain.setTag(null);
        this.infoCard.setTag(null);
        this.infoCardDay.setTag(null);
        this.llDayTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so library lookups from the root can return it.
        setRootTag(root);
        // listeners
        mCallback111 = new ClickCallback(this, 1);
        // Runs last so the first pass sees every view field and the click listener assigned; it
        // replaces the -1 start value with 0x40, the only bit that installs the title click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x40 appears in every mask
                // executeBindings tests, so all expressions are recomputed on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change was recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 goes to setHandler and 49 to setViewModel; a value of the wrong class fails the
        // cast with ClassCastException, and any other id returns false without touching state.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.saO2.SaO2Activity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.SaO2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.saO2.SaO2Activity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x10 is in none of the masks executeBindings tests; the click path reads
            // mHandler when the click arrives, so a new handler takes effect without redrawing
            // views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.SaO2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every data mask, so swapping the view model rereads all four LiveData
            // fields and moves each observer registration to the new model's objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0 labels, 1 current
        // entity, 2 response, 3 tab index); returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateRange((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentSaO2Entity((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sao2.SaO2Entity>) object, fieldId);
            case 2 :
                return onChangeViewModelSaO2Resp((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sao2.SaO2Response>) object, fieldId);
            case 3 :
                return onChangeViewModelDataType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateRange(androidx.lifecycle.MutableLiveData<java.lang.String[]> ViewModelDateRange, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSaO2Entity(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sao2.SaO2Entity> ViewModelCurrentSaO2Entity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 is only in masks 0x6a and 0x6b, so the value text and its label are
                // rebuilt while chart and visibility are left alone.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaO2Resp(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sao2.SaO2Response> ViewModelSaO2Resp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 is only in mask 0x64, which rereads the response and resets the chart
                // data.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDataType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 reaches every mask except 0x64, since the tab index feeds the date
                // indicator, both card visibilities and the label text.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change posted while views are
        // updating sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses a single view model even if setViewModel runs
        // meanwhile.
        com.gartaria.live.viewmodel.SaO2ViewModel viewModel = mViewModel;
        java.lang.String[] viewModelDateRangeGetValue = null;
        int viewModelDataTypeViewGONEInfoCardViewVISIBLEInfoCardDay = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDataType = null;
        java.lang.Integer viewModelCurrentSaO2EntityBloodOxygen = null;
        com.gartaria.live.bean.entity.sao2.SaO2Response viewModelSaO2RespGetValue = null;
        int viewModelDataTypeViewGONEInfoCardViewVISIBLEInfoCardDay2 = 0;
        java.lang.Integer viewModelDataTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String[]> viewModelDateRange = null;
        java.util.List<com.gartaria.live.bean.entity.sao2.SaO2Entity> viewModelSaO2RespGetValueDataList = null;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sao2.SaO2Response> viewModelSaO2Resp = null;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sao2.SaO2Entity> viewModelCurrentSaO2Entity = null;
        java.lang.String stringViewRstringBlood_oxygen_saturation = null;
        com.gartaria.live.bean.entity.sao2.SaO2Entity viewModelCurrentSaO2EntityGetValue = null;

        // 0x6f covers every change bit except the handler's 0x10, so a handler-only update skips
        // all data reads.
        if ((dirtyFlags & 0x6fL) != 0) {

                // With a null view model the locals stay null and updateLiveDataRegistration(0,
                // null) drops the observer on the previous labels object.
                if ((dirtyFlags & 0x69L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.labels
                            viewModelDateRange = viewModel.getLabels();
                        }
                        updateLiveDataRegistration(0, viewModelDateRange);


                        if (viewModelDateRange != null) {
                            // read viewModel.labels.getValue()
                            viewModelDateRangeGetValue = viewModelDateRange.getValue();
                        }
                }
                // Example: only the current entity changes (0x2); this block and the tab-index
                // block run and the value text is rebound, while visibility, chart and date
                // indicator are skipped because 0x68, 0x64 and 0x69 lack 0x2.
                if ((dirtyFlags & 0x6aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentSaO2Entity
                            viewModelCurrentSaO2Entity = viewModel.getDataEntity();
                        }
                        updateLiveDataRegistration(1, viewModelCurrentSaO2Entity);


                        if (viewModelCurrentSaO2Entity != null) {
                            // read viewModel.currentSaO2Entity.getValue()
                            viewModelCurrentSaO2EntityGetValue = viewModelCurrentSaO2Entity.getValue();
                        }


                        // A null entity leaves bloodOxygen null, and that null is still passed to
                        // TextViewEx.setValue.
                        if (viewModelCurrentSaO2EntityGetValue != null) {
                            // read viewModel.currentSaO2Entity.getValue().getBloodOxygen()
                            viewModelCurrentSaO2EntityBloodOxygen = viewModelCurrentSaO2EntityGetValue.getBloodOxygen();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.SaO2Resp
                            viewModelSaO2Resp = viewModel.getResponse();
                        }
                        updateLiveDataRegistration(2, viewModelSaO2Resp);


                        if (viewModelSaO2Resp != null) {
                            // read viewModel.SaO2Resp.getValue()
                            viewModelSaO2RespGetValue = viewModelSaO2Resp.getValue();
                        }


                        // A null response leaves the list null, and setChartData is still called
                        // with it.
                        if (viewModelSaO2RespGetValue != null) {
                            // read viewModel.SaO2Resp.getValue().getDataList()
                            viewModelSaO2RespGetValueDataList = viewModelSaO2RespGetValue.getDataList();
                        }
                }
                // The tab index is read even when only labels or the current entity changed,
                // because the date indicator and the label text both depend on it.
                if ((dirtyFlags & 0x6bL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dataType
                            viewModelDataType = viewModel.getTabIndex();
                        }
                        updateLiveDataRegistration(3, viewModelDataType);


                        if (viewModelDataType != null) {
                            // read viewModel.dataType.getValue()
                            viewModelDataTypeGetValue = viewModelDataType.getValue();
                        }

                    if ((dirtyFlags & 0x6aL) != 0) {
                        // read ViewModel.dataType.getValue() == 0
                        boolean ViewModelDataTypeGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataTypeGetValue) == 0;
                    if((dirtyFlags & 0x68L) != 0) {
                        if(ViewModelDataTypeGetValue0) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x6aL) != 0) {
                        if(ViewModelDataTypeGetValue0) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // Tab index 0 shows infoCardDay and hides infoCard; any other value, for
                    // example 1, does the reverse; VISIBLE and GONE are the View constants reached
                    // through the instances.
                    if ((dirtyFlags & 0x68L) != 0) {
                        // read ViewModel.dataType.getValue() == 0 ? View.VISIBLE : View.GONE
                        viewModelDataTypeViewGONEInfoCardViewVISIBLEInfoCardDay = ((ViewModelDataTypeGetValue0) ? (infoCardDay.VISIBLE) : (infoCardDay.GONE));
                        // read ViewModel.dataType.getValue() == 0 ? View.GONE : View.VISIBLE
                        viewModelDataTypeViewGONEInfoCardViewVISIBLEInfoCardDay2 = ((ViewModelDataTypeGetValue0) ? (infoCard.GONE) : (infoCard.VISIBLE));
                    }

                        // read mboundView1.getResources().getString(ViewModelDataTypeGetValue0 ? R.string.blood_oxygen_saturation : R.string.average_spo2)
                        stringViewRstringBlood_oxygen_saturation = mboundView1.getResources().getString(ViewModelDataTypeGetValue0 ? R.string.blood_oxygen_saturation : R.string.average_spo2);
                    }
                }
        }

        // The chart is reset on response changes, a new view model or full invalidation.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target value 'setChartData'
            this.cvMain.setChartData(viewModelSaO2RespGetValueDataList);
        }
        // Both visibilities come from the same comparison, so exactly one of the two cards is
        // visible after this pass.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target value 'setVisibility'
            this.infoCard.setVisibility(viewModelDataTypeViewGONEInfoCardViewVISIBLEInfoCardDay2);
            // api target value 'setVisibility'
            this.infoCardDay.setVisibility(viewModelDataTypeViewGONEInfoCardViewVISIBLEInfoCardDay);
        }
        // Only full invalidation sets the title click; the listener object never changes, so later
        // passes leave it in place.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target value 'setTitleClick'
            this.infoCardDay.setTitleClick(mCallback111);
        }
        // bindDateIndicator receives the tab index and the labels array, either of which may be
        // null.
        if ((dirtyFlags & 0x69L) != 0) {
            // api target value 'bindDateIndicator'
            com.gartaria.live.view.DateIndicator.bindDateIndicator(this.llDayTime, viewModelDataTypeGetValue, viewModelDateRangeGetValue);
        }
        // The value text gets the blood oxygen value, the tab-dependent label and the literal "%",
        // with the two trailing arguments passed as null.
        if ((dirtyFlags & 0x6aL) != 0) {
            // api target value 'bindValueText'
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView1, viewModelCurrentSaO2EntityBloodOxygen, stringViewRstringBlood_oxygen_saturation, "%", null, null);
        }
    }
    /**
     * sourceId is not checked because id 1 is the only click callback this binding creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.home.saO2.SaO2Activity handler = mHandler;



        // With no handler set the click is ignored.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.openAnalysisDetail();
        }
    }
}
