/*
 * Drives the add-reading screen: it shows the view model's date and time strings in two text views
 * and turns three clicks into the handler's date picker, time picker and save actions. Setters,
 * the two LiveData change hooks and executeBindings share one dirty-flag word guarded by
 * synchronizing on this. Bits 0x1 and 0x2 mark date and time changes, 0x4 the handler, 0x8 the
 * view model and 0x10 a full invalidate. The constructor ends with invalidateAll so the first pass
 * attaches the listeners and fills both texts.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

public class ActivityBloodpressureAddBindingImpl extends ActivityBloodpressureAddBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three rulers have ids but no expressions; they land in slots 5, 6 and 7 and are
        // passed to the superclass, which exposes them as fields.
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.rv_high_press, 5);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.rv_low_press, 6);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.rv_heart_rate, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Date text at slot 2, filled from the view model's date and opening the date picker on click;
     * mboundView3 is its time counterpart.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback225;
    private final android.view.View.OnClickListener mCallback223;
    private final android.view.View.OnClickListener mCallback224;

    public ActivityBloodpressureAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBloodpressureAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields: date is local id 0 and time is 1. The ruler
        // arguments follow the superclass parameter order (heart rate, high, low), so the slots
        // are passed as 7, 5, 6.
        super(bindingComponent, root, 2
            , (com.gartaria.live.view.RulerView) bindings[7]
            , (com.gartaria.live.view.RulerView) bindings[5]
            , (com.gartaria.live.view.RulerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback225 = new ClickCallback(this, 3);
        mCallback223 = new ClickCallback(this, 1);
        mCallback224 = new ClickCallback(this, 2);
        // Runs last so every field is assigned before the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x10 is in every mask of executeBindings, so it refreshes both
                // texts and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 selects the handler and 49 the view model, as in the blood-pressure screen
        // binding; other ids return false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.bloodpressure.BloodPressureAddActivity) variable);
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
     * Bit 0x4 is in no mask of executeBindings, so nothing is rebound; each click reads mHandler
     * when it happens.
     */
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.bloodpressure.BloodPressureAddActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads date and time and moves the
     * observers to its LiveData.
     */
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.BloodPressureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the date LiveData and 1 the time LiveData, as registered in
        // executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDate, int fieldId) {
        // Only a whole-value change (fieldId 0) sets the date bit 0x1; the time hook below does
        // the same with 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes arriving during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.date
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDate = null;
        // viewModel
        com.gartaria.live.viewmodel.BloodPressureViewModel viewModel = mViewModel;
        // viewModel.time
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTime = null;
        // viewModel.date.getValue()
        java.lang.String viewModelDateGetValue = null;
        // viewModel.time.getValue()
        java.lang.String viewModelTimeGetValue = null;

        // The outer mask 0x1b is the union of the date mask 0x19 and the time mask 0x1a. Example:
        // only the time LiveData changed, so the flags are 0x2. Masks 0x1b and 0x1a match but 0x19
        // does not, so the date is neither re-read nor re-registered and its text stays as it is.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDateLive();
                    }
                    // With a null view model this passes null and drops the date observer.
                    updateLiveDataRegistration(0, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTimeLive();
                    }
                    updateLiveDataRegistration(1, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.getValue()
                        viewModelTimeGetValue = viewModelTime.getValue();
                    }
            }
        }
        // Listeners are attached only on the invalidate bit, so they are set on the first pass and
        // after each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback223);
            this.mboundView3.setOnClickListener(mCallback224);
            this.mboundView4.setOnClickListener(mCallback225);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Writes the date string, null included; TextViewBindingAdapter.setText skips the
            // write when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHandler at click time and does nothing when it is null.
        boolean handlerJavaLangObjectNull = false;
        com.gartaria.live.ui.view.home.bloodpressure.BloodPressureAddActivity handler = null;
        switch(sourceId) {
            // Id 3, the slot 4 button, saves the record.
            case 3: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.saveRecord()
                    handler.saveRecord();
                }
                break;
            }
            // Id 1 is the date text and opens the date picker; id 2, the time text, opens the time
            // picker.
            case 1: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.showDatePicker()
                    handler.showDatePicker();
                }
                break;
            }
            case 2: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.showTimePicker()
                    handler.showTimePicker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
