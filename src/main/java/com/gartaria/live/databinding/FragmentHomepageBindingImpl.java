/*
 * Binds the homepage layout to a HomePageFragment handler and a HomePageViewModel: nine views get
 * click listeners, and one TextView shows the target step count read from the view model's step
 * LiveData. Changes are tracked in the mDirtyFlags bitmask: setters and LiveData notifications set
 * bits and request a rebind, and executeBindings reads and clears the bits, then updates only the
 * views those bits cover. Every click goes through a ClickCallback carrying a source id, which
 * _internalCallbackOnClick maps to a handler method, and nothing runs while the handler is null.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;
import callback.ClickCallback;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 26 of the bindings array that mapBindings fills; slots 0 to 10
     * hold the other views the constructor reads, so the array needs 27 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 11);
        sViewsWithIds.put(R.id.ecg_view, 12);
        sViewsWithIds.put(R.id.cpg_step, 13);
        sViewsWithIds.put(R.id.tv_step_scale, 14);
        sViewsWithIds.put(R.id.cpg_sleep, 15);
        sViewsWithIds.put(R.id.tv_sleep_scale, 16);
        sViewsWithIds.put(R.id.ll_heart, 17);
        sViewsWithIds.put(R.id.rl_heart_ecg, 18);
        sViewsWithIds.put(R.id.img_heart, 19);
        sViewsWithIds.put(R.id.tv_heart_rate, 20);
        sViewsWithIds.put(R.id.tv_version, 21);
        sViewsWithIds.put(R.id.img_warning, 22);
        sViewsWithIds.put(R.id.tv_warning_name, 23);
        sViewsWithIds.put(R.id.tv_warning_count, 24);
        sViewsWithIds.put(R.id.banner_home, 25);
        sViewsWithIds.put(R.id.rv_status, 26);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views are used only here: mboundView2 receives the target-step text and the rest
     * receive click listeners, so the base class does not expose them.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.RelativeLayout mboundView8;
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback41;

    public FragmentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 must cover the highest slot index used, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which executeBindings registers for
        // viewModel.stepResp.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[25]
            , (com.king.view.circleprogressview.CircleProgressView) bindings[15]
            , (com.king.view.circleprogressview.CircleProgressView) bindings[13]
            , (com.gartaria.live.ecgview.EcgView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags used while the views were being mapped, now that each view is held in a
        // field.
        this.imgAddDevice.setTag(null);
        this.imgAi.setTag(null);
        this.llBottom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvSeeDialog.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback39 = new ClickCallback(this, 7);
        mCallback35 = new ClickCallback(this, 3);
        mCallback36 = new ClickCallback(this, 4);
        mCallback37 = new ClickCallback(this, 5);
        mCallback33 = new ClickCallback(this, 1);
        mCallback40 = new ClickCallback(this, 8);
        mCallback38 = new ClickCallback(this, 6);
        mCallback34 = new ClickCallback(this, 2);
        mCallback41 = new ClickCallback(this, 9);
        // Sets flag 3 so the first executeBindings pass attaches every listener and computes the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone passes both the 0xd and 0x8 checks in
                // executeBindings, so any earlier bits are covered.
                mDirtyFlags = 0x8L;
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
        // 17 and 52 are the generated ids for handler and viewModel; any other id returns false to
        // tell the caller this layout has no such variable.
        if (17 == variableId) {
            setHandler((com.gartaria.live.ui.view.HomePageFragment) variable);
        }
        else if (52 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.ui.view.HomePageFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No check in executeBindings tests bit 0x2, so a new handler causes no view updates;
            // clicks read mHandler when they happen instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.HomePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new view model recomputes the step text and
            // re-registers the LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the stepResp LiveData registered in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStepResp((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.step.StepEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStepResp(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.step.StepEntity> ViewModelStepResp, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true tells the base class
        // to schedule a rebind for bit 0x1.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFormatNumberViewModelStepRespTargetSteps1Nai = null;
        int viewModelStepRespTargetSteps = 0;
        java.lang.Integer viewModelStepRespTargetSteps1 = null;
        com.gartaria.live.ui.view.HomePageFragment handler = mHandler;
        java.lang.String targetStepsText = null;
        com.gartaria.live.viewmodel.HomePageViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.step.StepEntity> viewModelStepResp = null;
        com.gartaria.live.bean.entity.step.StepEntity viewModelStepRespGetValue = null;

        // 0xd is bits 0, 2 and 3: a new stepResp value, a replaced view model, or a full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                // read viewModel.stepResp
                viewModelStepResp = null;
                if (viewModel != null) {
                    // read viewModel.getStepResp()
                    viewModelStepResp = viewModel.getStepResp();
                }
                // Moves observation to the current LiveData, or drops it when viewModelStepResp is
                // null, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelStepResp);


                // read viewModel.stepResp.value
                viewModelStepRespGetValue = viewModelStepResp != null ? viewModelStepResp.getValue() : null;


                if(viewModelStepRespGetValue != null) {
                    // read viewModel.stepResp.value.targetSteps
                    viewModelStepRespTargetSteps1 = viewModelStepRespGetValue.getTargetSteps();
                }

            // read safeUnbox(viewModel.stepResp.value.targetSteps)
            viewModelStepRespTargetSteps = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStepRespTargetSteps1);


                // With no view model, the formatted number stays null.
                if (viewModel != null) {
                    // read viewModel.formatNumber(safeUnbox(viewModel.stepResp.value.targetSteps))
                    viewModelFormatNumberViewModelStepRespTargetSteps1Nai = viewModel.formatNumber(viewModelStepRespTargetSteps);
                }


                // read String.format(@string/target + viewModel.formatNumber(...)) + `步`
                targetStepsText = java.lang.String.format(((mboundView2.getResources().getString(R.string.target)) + (viewModelFormatNumberViewModelStepRespTargetSteps1Nai))) + ("步");
        }
        // Only invalidateAll sets bit 0x8, so listeners are attached once and not on every data
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imgAddDevice.setOnClickListener(mCallback36);
            this.imgAi.setOnClickListener(mCallback37);
            this.llBottom.setOnClickListener(mCallback38);
            this.mboundView1.setOnClickListener(mCallback33);
            this.mboundView3.setOnClickListener(mCallback34);
            this.mboundView4.setOnClickListener(mCallback35);
            this.mboundView8.setOnClickListener(mCallback39);
            this.mboundView9.setOnClickListener(mCallback40);
            this.tvSeeDialog.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Updated under the same mask that computed targetStepsText, so the value written is
            // always the one computed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, targetStepsText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.gartaria.live.ui.view.HomePageFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // An id outside 1 to 9 matches no case and does nothing.
            switch(sourceId) {
                case 7: {
                    // handler.toHealthTodayAnalysis()
                    handler.toHealthTodayAnalysis();
                    break;
                }
                case 1: {
                    // handler.toStep()
                    handler.toStep();
                    break;
                }
                case 2: {
                    // handler.toSleep()
                    handler.toSleep();
                    break;
                }
                case 3: {
                    // handler.toQualifications()
                    handler.toQualifications();
                    break;
                }
                case 4: {
                    // handler.toDeviceAdd()
                    handler.toDeviceAdd();
                    break;
                }
                case 5: {
                    // handler.toDeviceAnalysisPage()
                    handler.toDeviceAnalysisPage();
                    break;
                }
                case 6: {
                    // handler.jumpforewarningList()
                    handler.jumpforewarningList();
                    break;
                }
                case 8: {
                    // handler.lookVideoDoctor()
                    handler.lookVideoDoctor();
                    break;
                }
                case 9: {
                    // handler.toCheckDialog()
                    handler.toCheckDialog();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.stepResp
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
