/*
 * Keeps the weight screen in step with a WeightViewModel by observing six LiveData sources in
 * registration slots 0 to 5. The slots hold the weight list, date labels, latest weight, weight
 * response, chart request and tab index. A change in slot n reaches onFieldChange, which sets
 * dirty bit 1<<n; setViewModel sets 0x80, setHandler sets 0x40 and invalidateAll sets 0x100.
 * executeBindings snapshots the bits, re-reads and re-registers only the LiveData behind dirty
 * bits, derives text and visibility, and writes each view only when one of its inputs is dirty.
 * The button's click reaches the current WeightActivity handler through a ClickCallback.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;


import callback.ClickCallback;

import com.gartaria.live.bean.entity.base.ChartDataRequestEntity;
import com.gartaria.live.bean.entity.weight.WeightEntity;
import com.gartaria.live.bean.entity.weight.WeightResponse;
import com.gartaria.live.bean.entity.weight.WeightTargetEntity;
import com.gartaria.live.viewmodel.WeightViewModel;
import com.whoyx.health.app.device.R;

import java.util.ArrayList;

import app.diet.HomeConfig;

public class ActivityHomepageWeightLayoutBindingImpl extends ActivityHomepageWeightLayoutBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Index 9 is reserved for the date picker, a view with an id but no bound expression, so
        // mapBindings knows where to place it.
        sViewsWithIds.put(R.id.dpv_date, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.gartaria.live.view.DateIndicator mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView8;
    /**
     * Created once in the constructor; it is attached to the button only on a full refresh.
     */
    private final View.OnClickListener mCallback200;
    private long mDirtyFlags = -1L;

    public ActivityHomepageWeightLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots: indices 0 to 8 are the views with bound expressions, and 9 is the date picker
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityHomepageWeightLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 6 is the number of LiveData registration slots used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 6
                , (com.gartaria.live.view.date.CDatePickerView) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (com.gartaria.live.view.target.WeightTargetView) bindings[6]
                , (com.gartaria.live.view.echarts.WeightChartView) bindings[2]
        );
        this.llDay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.gartaria.live.view.DateIndicator) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.tvMain.setTag(null);
        this.wcvMain.setTag(null);
        setRootTag(root);
        // The id 1 identifies the button's callback; _internalCallbackOnClick does not check it
        // because this is the only callback.
        mCallback200 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone passes every mask in executeBindings, so the first pass reads all six
            // LiveData and sets the click listener.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // binding variable ids: 49 = viewModel, 15 = handler
        if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.WeightViewModel) variable);
        } else if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.weight.WeightActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.WeightViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x80 is part of every data mask, so a new view model forces all six slots to be
            // re-read and re-registered against the new model's LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.weight.WeightActivity handler) {
        this.mHandler = handler;
        synchronized (this) {
            // 0x40 is in no mask of executeBindings, so the pass this triggers redraws nothing;
            // clicks use the new handler directly.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWeightChartData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.gartaria.live.bean.entity.weight.WeightEntity>>) object, fieldId);
            case 1:
                return onChangeViewModelDateRange((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
            case 2:
                return onChangeViewModelCurrentWeight((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.weight.WeightEntity>) object, fieldId);
            case 3:
                return onChangeViewModelChartResponse((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.weight.WeightResponse>) object, fieldId);
            case 4:
                return onChangeViewModelChartRequestEntity((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.base.ChartDataRequestEntity>) object, fieldId);
            case 5:
                return onChangeViewModelDataType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWeightChartData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.gartaria.live.bean.entity.weight.WeightEntity>> ViewModelWeightChartData, int fieldId) {
        // Only fieldId 0 counts as a change to the held value; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDateRange(androidx.lifecycle.MutableLiveData<java.lang.String[]> ViewModelDateRange, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentWeight(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.weight.WeightEntity> ViewModelCurrentWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChartResponse(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.weight.WeightResponse> ViewModelChartResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChartRequestEntity(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.base.ChartDataRequestEntity> ViewModelChartRequestEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDataType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDataType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeightViewModel viewModel = mViewModel;
        ArrayList<WeightEntity> viewModelWeightChartDataGetValue = null;
        String[] viewModelDateRangeGetValue = null;
        float viewModelCurrentWeightWeight = 0f;
        String remindContent = null;
        String lossWeightText = null;
        int tvMainVisibility = 0;
        int llDayVisibility = 0;
        int viewModelChartRequestEntityValueType = 0;
        Integer viewModelDataTypeGetValue = null;
        String averageWeightLabel = null;

        // 0x1bf is every bit except the handler's 0x40, so a change to the handler alone skips all
        // reads.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // Each slot is re-registered whenever it is re-read. With a null view model, null is
            // registered, which drops any observer left from an earlier model, and the chart later
            // receives null.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<ArrayList<WeightEntity>> viewModelWeightChartData = null;
                if (viewModel != null) {
                    viewModelWeightChartData = viewModel.getWeightList();
                }
                updateLiveDataRegistration(0, viewModelWeightChartData);
                if (viewModelWeightChartData != null) {
                    viewModelWeightChartDataGetValue = viewModelWeightChartData.getValue();
                }
            }
            // Date labels also depend on the tab index bit 0x20, because the date indicator takes
            // both values.
            if ((dirtyFlags & 0x1a2L) != 0) {
                LiveData<String[]> viewModelDateRange = null;
                if (viewModel != null) {
                    viewModelDateRange = viewModel.getLabels();
                }
                updateLiveDataRegistration(1, viewModelDateRange);
                if (viewModelDateRange != null) {
                    viewModelDateRangeGetValue = viewModelDateRange.getValue();
                }
            }
            // A null LiveData or null value leaves the weight at 0f, which is what the text then
            // shows.
            if ((dirtyFlags & 0x1a4L) != 0) {
                LiveData<WeightEntity> viewModelCurrentWeight = null;
                if (viewModel != null) {
                    viewModelCurrentWeight = viewModel.getLatestWeight();
                }
                updateLiveDataRegistration(2, viewModelCurrentWeight);
                WeightEntity viewModelCurrentWeightValue = null;
                if (viewModelCurrentWeight != null) {
                    viewModelCurrentWeightValue = viewModelCurrentWeight.getValue();
                }
                if (viewModelCurrentWeightValue != null) {
                    viewModelCurrentWeightWeight = viewModelCurrentWeightValue.getWeight();
                }
            }
            // With no response, or a response without a target, weightTarget is null, so tvMain
            // and llDay are GONE and remindContent stays null. With a target whose loss weight is
            // 1.5, llDay is VISIBLE and the text is the fixed prefix, then toSafeString(1.5), then
            // kg.
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<WeightResponse> viewModelChartResponse = null;
                if (viewModel != null) {
                    viewModelChartResponse = viewModel.getWeightResponse();
                }
                updateLiveDataRegistration(3, viewModelChartResponse);
                WeightResponse viewModelChartResponseValue = null;
                if (viewModelChartResponse != null) {
                    viewModelChartResponseValue = viewModelChartResponse.getValue();
                }
                WeightTargetEntity weightTarget = null;
                if (viewModelChartResponseValue != null) {
                    weightTarget = viewModelChartResponseValue.getWeightTarget();
                }
                boolean weightTargetIsNull = weightTarget == null;
                if ((dirtyFlags & 0x188L) != 0) {
                    if (weightTargetIsNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                Float lossWeight = null;
                if (weightTarget != null) {
                    lossWeight = weightTarget.getLossWeight();
                    remindContent = weightTarget.getRemindContent();
                }
                tvMainVisibility = weightTargetIsNull ? View.GONE : View.VISIBLE;
                boolean hasLossWeight = lossWeight != null;
                // toSafeString receives null when there is no loss weight, so the text is still
                // built while llDay is hidden.
                String lossWeightString = HomeConfig.INSTANCE.toSafeString(lossWeight);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (hasLossWeight) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                llDayVisibility = hasLossWeight ? View.VISIBLE : View.GONE;
                lossWeightText = "\u8ba1\u5212\u672c\u5468\u51cf\u91cd" + lossWeightString + "kg";
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<ChartDataRequestEntity> viewModelChartRequestEntity = null;
                if (viewModel != null) {
                    viewModelChartRequestEntity = viewModel.getChartRequest();
                }
                updateLiveDataRegistration(4, viewModelChartRequestEntity);
                ChartDataRequestEntity viewModelChartRequestEntityValue = null;
                if (viewModelChartRequestEntity != null) {
                    viewModelChartRequestEntityValue = viewModelChartRequestEntity.getValue();
                }
                // The chart's date type stays 0 when the request or its value is absent.
                if (viewModelChartRequestEntityValue != null) {
                    viewModelChartRequestEntityValueType = viewModelChartRequestEntityValue.getType();
                }
            }
            // The tab index is read when either of its consumers is dirty, the weight text (0x4)
            // or the date indicator (0x2), hence the mask 0x1a6.
            if ((dirtyFlags & 0x1a6L) != 0) {
                LiveData<Integer> viewModelDataType = null;
                if (viewModel != null) {
                    viewModelDataType = viewModel.getTabIndex();
                }
                updateLiveDataRegistration(5, viewModelDataType);
                if (viewModelDataType != null) {
                    viewModelDataTypeGetValue = viewModelDataType.getValue();
                }
                if ((dirtyFlags & 0x1a4L) != 0) {
                    // safeUnbox turns a null Integer into 0, so a missing tab index counts as tab
                    // 0 and gives an empty label; tab 2, for example, gives the average_weight
                    // string.
                    boolean dataTypeIsZero = ViewDataBinding.safeUnbox(viewModelDataTypeGetValue) == 0;
                    if ((dirtyFlags & 0x1a4L) != 0) {
                        if (dataTypeIsZero) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    // data type 0 shows the weight without the "average" label
                    averageWeightLabel = dataTypeIsZero ? "" : mboundView1.getResources().getString(R.string.average_weight);
                }
            }
        }
        // Runs for the latest weight, tab index, view model or a full refresh, and looks up the
        // kilograms unit string from resources on each such pass.
        if ((dirtyFlags & 0x1a4L) != 0) {
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView1, viewModelCurrentWeightWeight, averageWeightLabel, mboundView1.getResources().getString(R.string.kilograms), null, null);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {
            // Passes the boxed tab index, which may be null, rather than the unboxed value tested
            // above.
            com.gartaria.live.view.DateIndicator.bindDateIndicator(this.mboundView3, viewModelDataTypeGetValue, viewModelDateRangeGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Set only on a full refresh, because the listener object never changes.
            this.mboundView8.setOnClickListener(mCallback200);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // These four writes derive only from the weight response, so they are updated
            // together.
            this.llDay.setVisibility(llDayVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, lossWeightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, remindContent);
            this.tvMain.setVisibility(tvMainVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The chart's data and its date type have separate masks, so a new chart request does
            // not resend the list.
            this.wcvMain.setChartData(viewModelWeightChartDataGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.wcvMain.setDateType(viewModelChartRequestEntityValueType);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean handlerJavaLangObjectNull = false;
        com.gartaria.live.ui.view.home.weight.WeightActivity handler = mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.showAddWeightDialog();
        }
    }
}
