/*
 * Drives the heart-rate analysis screen from a HeartRateViewModel, observing three of its LiveData
 * values: analysis, reference and record. These are written into a header TextView, a WebView and
 * a StatusProgressBar. Setting the view model, or a change in any observed LiveData, ORs a bit
 * into mDirtyFlags and schedules a rebind. executeBindings then takes and clears the mask under
 * the lock and recomputes only the groups whose bits are set: bits 0x1, 0x10 and 0x20 refresh the
 * text and web content, while bits 0x2, 0x4, 0x10 and 0x20 refresh the progress bar. The item
 * variable is stored but never read during binding.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityHeartRateAnalysisBindingImpl extends ActivityHeartRateAnalysisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the bound views are addressed purely by their index in bindings, 0 to
        // 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.gartaria.live.view.StatusProgressBar mboundView2;
    @NonNull
    private final com.tencent.smtt.sdk.WebView mboundView3;

    public ActivityHeartRateAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 4 covers the root layout plus the three bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHeartRateAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots: 0 for analysis, 1 for reference, 2 for record. These
        // match the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.gartaria.live.view.StatusProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.tencent.smtt.sdk.WebView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of both group masks, 0x31 and 0x36, so a full invalidation
                // recomputes every bound view.
                mDirtyFlags = 0x20L;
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
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.heartrate.HeartRateEntity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.HeartRateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.heartrate.HeartRateEntity Item) {
        // Stored without setting a dirty bit or requesting a rebind; executeBindings never reads
        // mItem.
        this.mItem = Item;
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.HeartRateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of both masks, so a new view model re-reads and re-registers all three
            // LiveData sources on the next pass.
            mDirtyFlags |= 0x10L;
        }
        // 49 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; an unknown slot returns false, meaning no rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnalysis((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.AnalysisEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelRef((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.heartrate.HeartRateReference>) object, fieldId);
            case 2 :
                return onChangeViewModelHeartRateRecordDetail((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.heartrate.HeartRateRecordEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnalysis(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.AnalysisEntity> ViewModelAnalysis, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the LiveData's whole value, marks bit 0x1. Returning
            // true tells the base class to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for slot 1, marking bit 0x2, which only the progress bar group reads.
     */
    private boolean onChangeViewModelRef(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.heartrate.HeartRateReference> ViewModelRef, int fieldId) {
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
    /**
     * Slot 2 marks bit 0x4, which is likewise read only by the progress bar group.
     */
    private boolean onChangeViewModelHeartRateRecordDetail(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.heartrate.HeartRateRecordEntity> ViewModelHeartRateRecordDetail, int fieldId) {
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
            // Snapshotting and zeroing the mask inside the lock means a change arriving during
            // this pass sets a fresh bit and causes another pass, rather than being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelRefLowValue = null;
        java.lang.Integer viewModelRefHighValue = null;
        androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.heartrate.HeartRateReference> viewModelRef = null;
        com.gartaria.live.bean.entity.heartrate.HeartRateReference viewModelRefGetValue = null;
        java.lang.String viewModelAnalysisStandard = null;
        java.lang.String viewModelAnalysisResult = null;
        com.gartaria.live.bean.entity.heartrate.HeartRateRecordEntity viewModelRecord = null;
        java.lang.String stringValueOfViewModelAnalysisResult = null;
        // Read once into a local, so both groups work from the same view model reference for the
        // whole pass.
        com.gartaria.live.viewmodel.HeartRateViewModel viewModel = mViewModel;
        int byteSpbHeartRateJavaLangIntegerViewModelRecordHeartRateStatus = 0;
        int spbHeartRateStatusIfNotOne = 0;
        java.lang.String viewModelAnalysisContent = null;
        androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.AnalysisEntity> viewModelAnalysis = null;
        java.lang.String stringValueOfViewModelAnalysisResultViewModelAnalysisStandard = null;
        com.gartaria.live.bean.entity.AnalysisEntity viewModelAnalysisJavaLangObjectNull = null;
        boolean javaLangIntegerViewModelRecordHeartRateStatus1 = false;
        androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.heartrate.HeartRateRecordEntity> viewModelRecordHeartRate = null;
        boolean byteSpbHeartRateJavaLangIntegerViewModelRecordHeartRateStatus2 = false;
        // Stays 0 when no record value is present, and the status mapping below turns 0 into 3.
        int javaLangIntegerViewModelRecordHeartRateStatus = 0;

        // 0x37 is the union of both group masks; if none of those bits is set, nothing is
        // recomputed.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.analysis
                    viewModelAnalysis = viewModel.getAnalysis();
                }
                // Registration runs even when the view model or its LiveData is null, so slot 0
                // tracks the LiveData of whichever view model is current.
                updateLiveDataRegistration(0, viewModelAnalysis);


                if (viewModelAnalysis != null) {
                    // read viewModel.analysis.getValue()
                    viewModelAnalysisJavaLangObjectNull = viewModelAnalysis.getValue();
                }


                if (viewModelAnalysisJavaLangObjectNull != null) {
                    // read viewModel.analysis.getValue().getAnalysisStandard()
                    viewModelAnalysisStandard = viewModelAnalysisJavaLangObjectNull.getAnalysisStandard();
                    // read viewModel.analysis.getValue().getAnalysisContent()
                    viewModelAnalysisContent = viewModelAnalysisJavaLangObjectNull.getAnalysisContent();
                    // read viewModel.analysis.getValue().getAnalysisResult()
                    viewModelAnalysisResult = viewModelAnalysisJavaLangObjectNull.getAnalysisResult();
                }


                // read (viewModel.analysis.getValue().getAnalysisResult()) + ("：")
                stringValueOfViewModelAnalysisResult = (viewModelAnalysisResult) + ("：");
                // read (viewModel.analysis.getValue().getAnalysisResult()) + ("：") + (viewModel.analysis.getValue().getAnalysisStandard())
                stringValueOfViewModelAnalysisResultViewModelAnalysisStandard = stringValueOfViewModelAnalysisResult + viewModelAnalysisStandard;
            }
            if ((dirtyFlags & 0x36L) != 0) {

                // Reference and record are read in the same group, so a change in either refreshes
                // the low and high bounds and the status together.
                if (viewModel != null) {
                    // read viewModel.ref
                    viewModelRef = viewModel.getReference();
                    // read viewModel.recordHeartRate
                    viewModelRecordHeartRate = viewModel.getRecord();
                }
                updateLiveDataRegistration(1, viewModelRef);
                updateLiveDataRegistration(2, viewModelRecordHeartRate);


                if (viewModelRef != null) {
                    // read viewModel.ref.getValue()
                    viewModelRefGetValue = viewModelRef.getValue();
                }
                if (viewModelRecordHeartRate != null) {
                    // read viewModel.recordHeartRate.getValue()
                    viewModelRecord = viewModelRecordHeartRate.getValue();
                }


                if (viewModelRefGetValue != null) {
                    // read viewModel.ref.getValue().getHighValue()
                    viewModelRefHighValue = viewModelRefGetValue.getHighValue();
                    // read viewModel.ref.getValue().getLowValue()
                    viewModelRefLowValue = viewModelRefGetValue.getLowValue();
                }


                if (viewModelRecord != null) {
                    // read viewModel.recordHeartRate.getValue().getStatus()
                    javaLangIntegerViewModelRecordHeartRateStatus = viewModelRecord.getStatus();
                }


                // read viewModel.recordHeartRate.getValue().getStatus() == 1
                javaLangIntegerViewModelRecordHeartRateStatus1 = (javaLangIntegerViewModelRecordHeartRateStatus) == (1);
                // Bits 0x80 or 0x40 are ORed only into the local copy, recording which branch of
                // status == 1 was taken. The next block uses this to decide whether to evaluate
                // status == 2.
                if((dirtyFlags & 0x36L) != 0) {
                    if(javaLangIntegerViewModelRecordHeartRateStatus1) {
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // Reached only when status is not 1: status 2 yields 1, and any other value yields 3.
        if ((dirtyFlags & 0x40L) != 0) {

                // read viewModel.recordHeartRate.getValue().getStatus() == 2
                byteSpbHeartRateJavaLangIntegerViewModelRecordHeartRateStatus2 = (javaLangIntegerViewModelRecordHeartRateStatus) == (2);
            if((dirtyFlags & 0x40L) != 0) {
                if(byteSpbHeartRateJavaLangIntegerViewModelRecordHeartRateStatus2) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.recordHeartRate.getValue().getStatus() == 2 ? 1 : 3
                spbHeartRateStatusIfNotOne = ((byteSpbHeartRateJavaLangIntegerViewModelRecordHeartRateStatus2) ? (1) : (3));
        }
        // Worked mapping: status 1 gives 2; status 2 gives 1; status 5, or a missing record
        // (status 0), gives 3.
        if ((dirtyFlags & 0x36L) != 0) {
                // read viewModel.recordHeartRate.getValue().getStatus() == 1 ? 2 : (getStatus() == 2 ? 1 : 3)
                byteSpbHeartRateJavaLangIntegerViewModelRecordHeartRateStatus = ((javaLangIntegerViewModelRecordHeartRateStatus1) ? (2) : (spbHeartRateStatusIfNotOne));
        }
        // Header text and web content share bits 0x1, 0x10 and 0x20; with no analysis value, the
        // WebView receives null content.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfViewModelAnalysisResultViewModelAnalysisStandard);
            com.gartaria.live.ex.WebViewEx.setWebViewData(this.mboundView3, viewModelAnalysisContent);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Low and high come from the reference value and stay null when none is set; the
            // remaining null arguments are fixed.
            com.gartaria.live.view.StatusProgressBar.bindProgress(this.mboundView2, null, null, viewModelRefLowValue, viewModelRefHighValue, byteSpbHeartRateJavaLangIntegerViewModelRecordHeartRateStatus, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.analysis
        flag 1 (0x2L): viewModel.ref
        flag 2 (0x4L): viewModel.recordHeartRate
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.recordHeartRate.getValue().getStatus() == 1 is false
        flag 7 (0x80L): viewModel.recordHeartRate.getValue().getStatus() == 1 is true
        flag 8 (0x100L): viewModel.recordHeartRate.getValue().getStatus() == 2 is false
        flag 9 (0x200L): viewModel.recordHeartRate.getValue().getStatus() == 2 is true
    flag mapping end*/
}
