/*
 * Concrete binding that keeps the analysis screen in step with a BloodPressureViewModel and a
 * BloodPressureReference. Setters and LiveData changes set bits in mDirtyFlags and request a
 * rebind; executeBindings then takes the bits, reads the entity from the view model's LiveData and
 * re-registers the observer on it. It writes the "sbp/dbp mmHg" text and the record time, then
 * hands both reference ranges and two mapped status codes to StatusProgressBar.bindProgress. Bit
 * 0x1 marks a LiveData change, 0x2 the ref, 0x4 the view model and 0x8 invalidate-all.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity;
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureReference;
import com.gartaria.live.view.StatusProgressBar;
import com.gartaria.live.viewmodel.BloodPressureViewModel;
import com.whoyx.health.app.device.R;

public class ActivityBloodPressureAnalysisLayoutBindingImpl extends ActivityBloodPressureAnalysisLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression; mapBindings places them in slots 4
        // and 5, after tagged slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_title, 4);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.webView_blood_pressure_analysis, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the combined pressure reading built in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives both reference ranges and both mapped status codes on each pass that touches any of
     * the four dirty bits.
     */
    @NonNull
    private final com.gartaria.live.view.StatusProgressBar mboundView3;

    public ActivityBloodPressureAnalysisLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slots 0 to 3 come from binding tags and slots 4 and
        // 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBloodPressureAnalysisLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives a single observable slot, index 0, which holds the view
        // model's LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.tencent.smtt.sdk.WebView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were needed only to find views during mapBindings, so they are cleared
        // once the views are held.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.gartaria.live.view.StatusProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x8 falls inside both masks 0xf and 0xd, so the next
                // executeBindings runs every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Callers that only know variable ids come through here; an unknown id returns false so
        // the caller can tell the variable is not part of this layout.
        if (32 == variableId) {
            setRef((com.gartaria.live.bean.entity.bloodpressure.BloodPressureReference) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.BloodPressureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRef(@Nullable com.gartaria.live.bean.entity.bloodpressure.BloodPressureReference Ref) {
        this.mRef = Ref;
        synchronized(this) {
            // Because mask 0xd excludes 0x2, a change to ref alone rebinds the progress bar but
            // leaves both text views as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.BloodPressureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model re-reads its LiveData and re-registers the observer, so every
            // binding depends on this bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when an observed slot fires; slot 0 is the LiveData registered
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBloodAnalysis((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBloodAnalysis(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity> ViewModelBloodAnalysis, int fieldId) {
        // fieldId 0 stands for a change of the whole value; setting 0x1 reruns the text and the
        // progress bar, and returning true lets the base class schedule that rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under one lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringSbpSlashJavaLangStringDbpMmHg = null;
        int viewModelBloodAnalysisDetailSbpStatus = 0;
        int viewModelBloodAnalysisDetailDbpStatus = 0;
        boolean viewModelBloodAnalysisDetailSbpStatusIntTrue = false;
        boolean viewModelBloodAnalysisDetailDbpStatusIntTrue = false;
        // status values handed to the progress bar
        int sbpProgressStatus = 0;
        int dbpProgressStatus = 0;
        java.lang.Integer refSbpHighValue = null;
        java.lang.Integer refDbpLowValue = null;
        java.lang.String viewModelBloodAnalysisDetailRecordTime = null;
        BloodPressureEntity viewModelBloodAnalysis = null;
        BloodPressureReference ref = mRef;
        java.lang.Integer refSbpLowValue = null;
        java.lang.Integer refDbpHighValue = null;
        java.lang.Integer viewModelBloodAnalysisDetailDbp = null;
        java.lang.Integer viewModelBloodAnalysisDetailSbp = null;
        BloodPressureViewModel viewModel = mViewModel;
        LiveData viewModelBloodAnalysis1 = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (ref != null) {
                    // read ref.dbpHighValue
                    refDbpHighValue = ref.getDbpHighValue();
                    // read ref.sbpLowValue
                    refSbpLowValue = ref.getSbpLowValue();
                    // read ref.dbpLowValue
                    refDbpLowValue = ref.getDbpLowValue();
                    // read ref.sbpHighValue
                    refSbpHighValue = ref.getSbpHighValue();
                }

                if (viewModel != null) {
                    // read viewModel.bloodAnalysis
                    viewModelBloodAnalysis1 = viewModel.getDetailLive();
                }

                // Moves the slot-0 observer to the current LiveData; with a null view model or
                // LiveData, the slot is unregistered instead.
                updateLiveDataRegistration(0, viewModelBloodAnalysis1);

                if (viewModelBloodAnalysis1 != null) {
                    // read viewModel.bloodAnalysis.value
                    viewModelBloodAnalysis = (BloodPressureEntity) viewModelBloodAnalysis1.getValue();
                }

                // Mask 0xd leaves out the ref bit, because the text depends only on the entity.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelBloodAnalysis != null) {
                        viewModelBloodAnalysisDetailRecordTime = viewModelBloodAnalysis.getRecordTime();
                        viewModelBloodAnalysisDetailSbp = viewModelBloodAnalysis.getSbp();
                        viewModelBloodAnalysisDetailDbp = viewModelBloodAnalysis.getDbp();
                    }

                        // String concatenation renders a null value as "null", so with no entity
                        // the text becomes "null/nullmmHg".
                        java.lang.String javaLangStringSlashViewModelBloodAnalysisDetailDbp = ("/") + (viewModelBloodAnalysisDetailDbp);

                        java.lang.String javaLangStringViewModelBloodAnalysisDetailSbpJavaLangStringSlashViewModelBloodAnalysisDetailDbp = (viewModelBloodAnalysisDetailSbp) + (javaLangStringSlashViewModelBloodAnalysisDetailDbp);

                        // e.g. "120/80mmHg"
                        javaLangStringSbpSlashJavaLangStringDbpMmHg = (javaLangStringViewModelBloodAnalysisDetailSbpJavaLangStringSlashViewModelBloodAnalysisDetailDbp) + ("mmHg");
                }
                    // Both statuses stay 0 when there is no entity, and that value maps to
                    // progress status 3 below.
                    if (viewModelBloodAnalysis != null) {
                        viewModelBloodAnalysisDetailSbpStatus = viewModelBloodAnalysis.getSbpStatus();
                        viewModelBloodAnalysisDetailDbpStatus = viewModelBloodAnalysis.getDbpStatus();
                    }

                        viewModelBloodAnalysisDetailSbpStatusIntTrue = (viewModelBloodAnalysisDetailSbpStatus) == (((int) 1));

                        viewModelBloodAnalysisDetailDbpStatusIntTrue = (viewModelBloodAnalysisDetailDbpStatus) == (((int) 1));
            // The local bits 0x200/0x100 and 0x80/0x40 record which branch of each status test
            // applies; only 0x100 and 0x40 are read back below.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelBloodAnalysisDetailSbpStatusIntTrue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelBloodAnalysisDetailDbpStatusIntTrue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
            // Diastolic status other than 1: status 2 maps to progress status 1, and any other
            // value maps to 3.
            if ((dirtyFlags & 0x40L) != 0) {
                    boolean viewModelBloodAnalysisDetailDbpStatusIntTwo = (viewModelBloodAnalysisDetailDbpStatus) == (((int) 2));
                    if ((dirtyFlags & 0x40L) != 0) {
                            dirtyFlags |= viewModelBloodAnalysisDetailDbpStatusIntTwo ? 0x20L : 0x10L;
                    }
                    dbpProgressStatus = viewModelBloodAnalysisDetailDbpStatusIntTwo ? 1 : 3;
            }
            // Same mapping for systolic: status 2 gives 1, and any value other than 1 or 2 gives
            // 3.
            if ((dirtyFlags & 0x100L) != 0) {
                    boolean viewModelBloodAnalysisDetailSbpStatusIntTwo = (viewModelBloodAnalysisDetailSbpStatus) == (((int) 2));
                    if ((dirtyFlags & 0x100L) != 0) {
                            dirtyFlags |= viewModelBloodAnalysisDetailSbpStatusIntTwo ? 0x800L : 0x400L;
                    }
                    sbpProgressStatus = viewModelBloodAnalysisDetailSbpStatusIntTwo ? 1 : 3;
            }
        // Status 1 maps to progress status 2 and completes the mapping; for example, sbpStatus 1
        // with dbpStatus 0 gives sbp 2 and dbp 3.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelBloodAnalysisDetailDbpStatusIntTrue) {
                        dbpProgressStatus = 2;
                }
                if (viewModelBloodAnalysisDetailSbpStatusIntTrue) {
                        sbpProgressStatus = 2;
                }
        }
        else {
                // Reached only when none of the four bits is set, and in that case the
                // bindProgress call below is skipped as well.
                sbpProgressStatus = 0;
                dbpProgressStatus = 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text views are written only under 0xd, so a ref-only pass keeps their last
            // values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringSbpSlashJavaLangStringDbpMmHg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelBloodAnalysisDetailRecordTime);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Reference bounds stay null while ref is unset; the two label strings are read from
            // resources on each pass.
            StatusProgressBar.bindProgress(this.mboundView3, refSbpLowValue, refSbpHighValue, refDbpLowValue, refDbpHighValue, sbpProgressStatus, dbpProgressStatus, mboundView3.getResources().getString(R.string.systolic_pressure), mboundView3.getResources().getString(R.string.diastolic_pressure));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
