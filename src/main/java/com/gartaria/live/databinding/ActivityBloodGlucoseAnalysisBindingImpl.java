/*
 * Binds a blood glucose analysis screen, where an integer glucose status and a view model's two
 * LiveData fields (a glucose entry and a reference range) drive a record-time label and a status
 * progress bar. Each setter and each LiveData change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and recomputes only the views the set
 * bits touch. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 stand for glucose entry, reference, status, view
 * model and full invalidation. Bits from 0x20 up are added locally during binding to record which
 * status branch was taken.
 */
package com.gartaria.live.databinding;

import android.view.View;

import com.whoyx.health.app.device.R;

public class ActivityBloodGlucoseAnalysisBindingImpl extends ActivityBloodGlucoseAnalysisBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array built by mapBindings; slots 3 and 4 hold the title
     * and the web view that go to the superclass constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.webView_blood_glucose_analysis, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final com.gartaria.live.view.StatusProgressBar mboundView2;

    public ActivityBloodGlucoseAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the layout's 5 bound views into one array, with the tagged views that have no
        // id at indices 0 to 2, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBloodGlucoseAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, matching slots 0 and 1 registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.tencent.smtt.sdk.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.gartaria.live.view.StatusProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x10 alone; 0x10
                // lies in both the 0x19 and 0x1e masks, so a full pass refreshes both the label
                // and the progress bar.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids 14 and 49 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (14 == variableId) {
            setGlucoseStatus((java.lang.Integer) variable);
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
    public void setGlucoseStatus(java.lang.Integer GlucoseStatus) {
        // Only the dirty bit is guarded by the lock. Bit 0x4 falls in the 0x1e mask, so a new
        // status refreshes the progress bar and re-reads the reference.
        this.mGlucoseStatus = GlucoseStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.gartaria.live.viewmodel.BloodGlucoseViewModel ViewModel) {
        // Bit 0x8 is in both masks, so a new view model re-reads both LiveData fields and
        // re-registers observers on them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the glucose entry
        // and 1 for the reference. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBloodGlucoseEntity((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelRef((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseReference>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBloodGlucoseEntity(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity> ViewModelBloodGlucoseEntity, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1 and returns true so
        // a rebind follows; other field ids are ignored.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelRef(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseReference> ViewModelRef, int fieldId) {
        // Same rule as the glucose handler, but it sets bit 0x2, which only the 0x1e progress-bar
        // mask contains.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes that arrive while the views
        // are being updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBloodGlucoseEntityRecordTime = null;
        com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity viewModelBloodGlucoseEntityGetValue = null;
        java.lang.Float viewModelRefFbgLow = null;
        java.lang.Integer glucoseStatus = mGlucoseStatus;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity> viewModelBloodGlucoseEntity = null;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseReference> viewModelRef = null;
        boolean glucoseStatusEqualsOne = false;
        boolean glucoseStatusEqualsTwo = false;
        int androidxDatabindingViewDataBindingSafeUnboxGlucoseStatus = 0;
        int progressStatusIfNotOne = 0;
        java.lang.Float viewModelRefPbgLow = null;
        java.lang.Float viewModelRefPbgHigh = null;
        java.lang.Float viewModelRefFbgHigh = null;
        com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseReference viewModelRefGetValue = null;
        int progressStatus = 0;
        com.gartaria.live.viewmodel.BloodGlucoseViewModel viewModel = mViewModel;

        // Any change other than a glucose-entry-only change (0x1) re-derives the status branch.
        // safeUnbox turns a null status into 0, then bit 0x40 records status 1 and 0x20 records
        // any other value.
        if ((dirtyFlags & 0x1eL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(glucoseStatus)
                    androidxDatabindingViewDataBindingSafeUnboxGlucoseStatus = androidx.databinding.ViewDataBinding.safeUnbox(glucoseStatus);

                    // read glucoseStatus == 1
                    glucoseStatusEqualsOne = (androidxDatabindingViewDataBindingSafeUnboxGlucoseStatus) == (1);
                if((dirtyFlags & 0x1eL) != 0) {
                    if(glucoseStatusEqualsOne) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getGlucose()
                    viewModelBloodGlucoseEntity = viewModel.getGlucose();
                }
                // Registers an observer on the glucose LiveData in slot 0 and replaces any earlier
                // one. Passing null drops the old registration, so switching or clearing the view
                // model stops updates from the old LiveData.
                updateLiveDataRegistration(0, viewModelBloodGlucoseEntity);


                if (viewModelBloodGlucoseEntity != null) {
                    // read viewModel.glucoseData.getValue()
                    viewModelBloodGlucoseEntityGetValue = viewModelBloodGlucoseEntity.getValue();
                }


                // Each link of the chain is null-checked, so a missing view model, LiveData or
                // value leaves the record time null and the label gets null text.
                if (viewModelBloodGlucoseEntityGetValue != null) {
                    // read viewModel.glucoseData.getValue().recordTime
                    viewModelBloodGlucoseEntityRecordTime = viewModelBloodGlucoseEntityGetValue.getRecordTime();
                }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getReference()
                    viewModelRef = viewModel.getReference();
                }
                updateLiveDataRegistration(1, viewModelRef);


                if (viewModelRef != null) {
                    // read viewModel.reference.getValue()
                    viewModelRefGetValue = viewModelRef.getValue();
                }


                // With no reference value, all four bounds stay null and are still passed to
                // bindProgress.
                if (viewModelRefGetValue != null) {
                    // read viewModel.reference.getValue().getFbgLowValue()
                    viewModelRefFbgLow = viewModelRefGetValue.getFbgLowValue();
                    // read viewModel.reference.getValue().getPbgLowValue()
                    viewModelRefPbgLow = viewModelRefGetValue.getPbgLowValue();
                    // read viewModel.reference.getValue().getPbgHighValue()
                    viewModelRefPbgHigh = viewModelRefGetValue.getPbgHighValue();
                    // read viewModel.reference.getValue().getFbgHighValue()
                    viewModelRefFbgHigh = viewModelRefGetValue.getFbgHighValue();
                }
        }

        // Reached only when status is not 1. Otherwise glucoseStatusEqualsTwo keeps its false
        // default, and progressStatus takes the status-1 branch anyway.
        if ((dirtyFlags & 0x20L) != 0) {

                    // read glucoseStatus == 2
                    glucoseStatusEqualsTwo = (androidxDatabindingViewDataBindingSafeUnboxGlucoseStatus) == (2);
                if((dirtyFlags & 0x20L) != 0) {
                    if(glucoseStatusEqualsTwo) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read glucoseStatus == 2 ? 1 : 3
                    progressStatusIfNotOne = ((glucoseStatusEqualsTwo) ? (1) : (3));
        }
        // Trace for a null status: it unboxes to 0 and fails the ==1 test, which sets 0x20. It
        // then fails ==2, so progressStatusIfNotOne and progressStatus are both 3.
        if ((dirtyFlags & 0x1eL) != 0) {

                    // status for the progress bar: 1 -> 2, 2 -> 1, anything else -> 3
                    progressStatus = (glucoseStatusEqualsOne) ? (2) : (progressStatusIfNotOne);
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // Runs only for bits 0x1, 0x8 or 0x10, so status or reference changes never touch the
            // record-time label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBloodGlucoseEntityRecordTime);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The bounds go in the order fbg low, fbg high, pbg low, pbg high, followed by the
            // derived status; the last three arguments are always null here.
            com.gartaria.live.view.StatusProgressBar.bindProgress(this.mboundView2, viewModelRefFbgLow, viewModelRefFbgHigh, viewModelRefPbgLow, viewModelRefPbgHigh, progressStatus, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
