/*
 * Binds a sleep-analysis screen of five views to a SleepAnalysisViewModel. A TextView and a web
 * view show the result and content of the view model's currentAnalysis LiveData. Two progress bars
 * show percentage labels built from the high and low values of its ref LiveData. Setting the view
 * model, a change in either observed LiveData, or invalidateAll each sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock, then
 * refreshes only the views whose inputs changed.
 */
package com.gartaria.live.databinding;

import viewmodel.SleepAnalysisViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import kotlin.math.MathKt;

public class ActivitySleepAnalysisBindingImpl extends ActivitySleepAnalysisBinding  {

    /**
     * Both tables stay null: the layout has no included layouts and no views found only by id, so
     * mapBindings finds all five views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.gartaria.live.view.StatusProgressBar2 mboundView2;
    @NonNull
    private final com.gartaria.live.view.StatusProgressBar3 mboundView3;
    @NonNull
    private final com.tencent.smtt.sdk.WebView mboundView4;

    public ActivitySleepAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array. Slot 0 is the root LinearLayout,
        // and slots 1 to 4 hold the text view, the two bars and the web view, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySleepAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots: slot 0 for the ref LiveData and slot 1 for
        // currentAnalysis, as used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag drops the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.gartaria.live.view.StatusProgressBar2) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.gartaria.live.view.StatusProgressBar3) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.tencent.smtt.sdk.WebView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so the library's lookup of a binding from its view
        // can find it later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first rebind refreshes all views
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both the 0xd and 0xe masks in executeBindings, so this single
                // bit reruns both the ref branch and the analysis branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 49 is the variable id this layout routes to setViewModel, and the same id is passed
        // to notifyPropertyChanged. Any other id returns false, meaning the variable is not part
        // of this layout.
        if (49 == variableId) {
            setViewModel((SleepAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SleepAnalysisViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model causes both LiveData fields to be read
            // and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is ref and 1 is
        // currentAnalysis. Returning true tells the base class a rebind is needed, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRef((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sleep.SleepingReference>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentAnalysis((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.AnalysisEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRef(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sleep.SleepingReference> ViewModelRef, int fieldId) {
        // Only fieldId 0, the change reported for the LiveData as a whole, marks ref dirty; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentAnalysis(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.AnalysisEntity> ViewModelCurrentAnalysis, int fieldId) {
        // Same rule as for ref, but it sets bit 0x2 so that only the analysis views are refreshed.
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
        // Taking and clearing the flags inside the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float androidxDatabindingViewDataBindingSafeUnboxViewModelRefHighValue = 0f;
        androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.AnalysisEntity> ViewModelCurrentAnalysis = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelRefHighValueToString = null;
        boolean viewModelRefHighValueNull = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelRefLowValueToString = null;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.sleep.SleepingReference> ViewModelRef = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRefHighValueToStringViewVISIBLEViewGONE = 0;
        int viewModelRefLowValueNullViewVISIBLEViewGONE = 0;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelRefLowValue = 0f;
        com.gartaria.live.bean.entity.sleep.SleepingReference viewModelRefGetValue = null;
        boolean viewModelRefLowValueNull = false;
        SleepAnalysisViewModel viewModel = mViewModel;
        java.lang.Float viewModelRefHighValue = null;
        java.lang.Float viewModelRefLowValue = null;
        com.gartaria.live.bean.entity.AnalysisEntity viewModelCurrentAnalysisGetValue = null;
        java.lang.String viewModelCurrentAnalysisGetValueAnalysisContent = null;
        java.lang.String viewModelCurrentAnalysisGetValueAnalysisResult = null;

        // 0xf covers the four input bits (ref, currentAnalysis, view model, full invalidation);
        // with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so this branch runs when ref changed, when the view model
            // was replaced, or on a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ref
                        ViewModelRef = viewModel.getRef();
                    }
                // Registering on every pass keeps slot 0 observing whichever LiveData the current
                // view model returns; with no view model, null is passed.
                updateLiveDataRegistration(0, ViewModelRef);


                if (ViewModelRef != null) {
                    // read viewModel.ref.getValue()
                    viewModelRefGetValue = ViewModelRef.getValue();
                }

                // A missing view model, LiveData or value leaves both Floats null, and safeUnbox
                // then turns them into 0f.
                if (viewModelRefGetValue != null) {
                    // read viewModel.ref.getValue().highValue
                    viewModelRefHighValue = viewModelRefGetValue.getHighValue();
                    // read viewModel.ref.getValue().lowValue
                    viewModelRefLowValue = viewModelRefGetValue.getLowValue();
                }


                    // read ViewModel.ref.getValue().highValue.safeUnbox()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRefHighValue = ViewDataBinding.safeUnbox(viewModelRefHighValue);
                // read (ViewModel.ref.getValue().highValue) == (null)
                viewModelRefHighValueNull = (viewModelRefHighValue) == (null);
                // read ViewModel.ref.getValue().lowValue.safeUnbox()
                androidxDatabindingViewDataBindingSafeUnboxViewModelRefLowValue = ViewDataBinding.safeUnbox(viewModelRefLowValue);
                // read (ViewModel.ref.getValue().lowValue) == (null)
                viewModelRefLowValueNull = (viewModelRefLowValue) == (null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelRefHighValueNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelRefLowValueNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read ViewModel.ref.getValue().highValue == null ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelRefHighValueToStringViewVISIBLEViewGONE = ((viewModelRefHighValue) == (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read ViewModel.ref.getValue().lowValue == null ? View.VISIBLE : View.GONE
                viewModelRefLowValueNullViewVISIBLEViewGONE = ((viewModelRefLowValue) == (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read roundToInt(ViewModel.ref.getValue().highValue.safeUnbox() * 100.0f) + "%"
                androidxDatabindingViewDataBindingSafeUnboxViewModelRefHighValueToString = MathKt.roundToInt((androidxDatabindingViewDataBindingSafeUnboxViewModelRefHighValue) * (100.0f)) + "%";
                // read roundToInt(ViewModel.ref.getValue().lowValue.safeUnbox() * 100.0f) + "%"
                androidxDatabindingViewDataBindingSafeUnboxViewModelRefLowValueToString = MathKt.roundToInt((androidxDatabindingViewDataBindingSafeUnboxViewModelRefLowValue) * (100.0f)) + "%";
            }
            // 0xe is 0x2 | 0x4 | 0x8, so this branch runs for a currentAnalysis change, a new view
            // model, or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.currentAnalysis
                        ViewModelCurrentAnalysis = viewModel.getCurrentAnalysis();
                    }
                // Slot 1 follows the current view model's currentAnalysis LiveData, in the same
                // way slot 0 follows ref.
                updateLiveDataRegistration(1, ViewModelCurrentAnalysis);


                    if (ViewModelCurrentAnalysis != null) {
                        // read viewModel.currentAnalysis.getValue()
                        viewModelCurrentAnalysisGetValue = ViewModelCurrentAnalysis.getValue();
                    }

                // With no analysis value, both strings stay null and are passed as null to the
                // text view and the web view below.
                if (viewModelCurrentAnalysisGetValue != null) {
                    // read viewModel.currentAnalysis.getValue().analysisContent
                    viewModelCurrentAnalysisGetValueAnalysisContent = viewModelCurrentAnalysisGetValue.getAnalysisContent();
                    // read viewModel.currentAnalysis.getValue().analysisResult
                    viewModelCurrentAnalysisGetValueAnalysisResult = viewModelCurrentAnalysisGetValue.getAnalysisResult();
                }
            }
        }
        // The text and web views are refreshed only for analysis-related bits, so a change that
        // touches only ref leaves them as they are.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCurrentAnalysisGetValueAnalysisResult);
            com.gartaria.live.ex.WebViewEx.setWebViewData(this.mboundView4, viewModelCurrentAnalysisGetValueAnalysisContent);
        }
        // The bars are refreshed only for ref-related bits.
        if ((dirtyFlags & 0xdL) != 0) {

            // The visibility was chosen by a null check: VISIBLE when highValue is null (including
            // a missing view model, LiveData or value), otherwise GONE.
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelRefHighValueToStringViewVISIBLEViewGONE);
            // The label comes from lowValue: for example 0.856f becomes 85.6 after multiplying by
            // 100, then roundToInt gives 86 and the text "86%". A null value unboxes to 0f and
            // gives "0%".
            com.gartaria.live.view.StatusProgressBar2.bindStatus(this.mboundView2, null, null, androidxDatabindingViewDataBindingSafeUnboxViewModelRefLowValueToString, null, 2, null, null, null);
            this.mboundView3.setVisibility(viewModelRefLowValueNullViewVISIBLEViewGONE);
            // mboundView3 gets the high-value label, formatted the same way, and its visibility
            // depends on whether lowValue is null.
            com.gartaria.live.view.StatusProgressBar3.bindStatus(this.mboundView3, null, null, androidxDatabindingViewDataBindingSafeUnboxViewModelRefHighValueToString, null, 2, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ref
        flag 1 (0x2L): viewModel.currentAnalysis
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.ref.getValue().lowValue == null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.ref.getValue().lowValue == null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.ref.getValue().highValue == null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.ref.getValue().highValue == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
