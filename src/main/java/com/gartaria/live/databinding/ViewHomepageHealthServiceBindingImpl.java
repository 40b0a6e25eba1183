/*
 * Binds view_homepage_health_service to a HomePageViewModel by observing the model's
 * healthServiceResp LiveData. It shows the root LinearLayout only when the response's
 * serviceStatus is 2, and fills the second TextView from serviceDays and totalServiceDays.
 * setViewModel, invalidateAll and LiveData changes each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object lock. When any bit in
 * 0xd is set, it re-reads the model and writes both views. The handler is stored, but no
 * expression here reads it.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public class ViewHomepageHealthServiceBindingImpl extends ViewHomepageHealthServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 are the expression-bound
        // root and TextView, which need no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.vp_main, 3);
        sViewsWithIds.put(R.id.lv_id, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewHomepageHealthServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 and 1 are found by their binding tags, and 2 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewHomepageHealthServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the healthServiceResp LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.donkingliang.labels.LabelsView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x8, so the first pass writes the views even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in the 0xd mask, so a full invalidation re-reads the model and rewrites
                // both views.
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
        // Id 15 goes to setHandler and id 45 to setViewModel. Any other id returns false, telling
        // the caller the variable is not part of this layout.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.HomePageFragment) variable);
        }
        else if (45 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.HomePageFragment Handler) {
        // Only stores the field; no dirty bit or rebind follows, as executeBindings never reads
        // the handler.
        this.mHandler = Handler;
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.HomePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xd mask, so the next pass fetches healthServiceResp from the
            // new model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of bindable property 45 that the view model changed.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot falls through to false and
                // schedules nothing.
                return onChangeViewModelHealthServiceResp((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.homepage.HomePageHealthResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHealthServiceResp(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.homepage.HomePageHealthResponse> ViewModelHealthServiceResp, int fieldId) {
        // fieldId 0 means the LiveData value changed. Setting 0x1 and returning true makes the
        // next pass rewrite the views with the new value.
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
            // Copying then clearing inside the lock means a change flagged mid-pass stays in
            // mDirtyFlags and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.viewmodel.HomePageViewModel viewModel = mViewModel;
        // Fallbacks for when the model, its LiveData or the LiveData value is null: serviceDays 0,
        // serviceStatus null, totalServiceDays 0.
        java.lang.String viewModelHealthServiceRespTotalServiceDaysJavaLangStringDay = null;
        int viewModelHealthServiceRespServiceStatus2ViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelHealthServiceRespServiceStatus = null;
        int viewModelHealthServiceRespTotalServiceDays = 0;
        com.gartaria.live.bean.entity.homepage.HomePageHealthResponse viewModelHealthServiceRespGetValue = null;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.homepage.HomePageHealthResponse> viewModelHealthServiceResp = null;
        int viewModelHealthServiceRespServiceDays = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHealthServiceRespServiceStatus2 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHealthServiceRespServiceStatus0 = 0;
        java.lang.String viewModelHealthServiceRespTotalServiceDaysJavaLangString = null;

        // 0xd combines the LiveData bit (0x1), the view model bit (0x4) and full invalidation
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.healthServiceResp
                    viewModelHealthServiceResp = viewModel.getHealthServiceResp();
                }
                // Points slot 0 at the current LiveData, or at nothing when it is null, so
                // onFieldChange hears about this model's LiveData.
                updateLiveDataRegistration(0, viewModelHealthServiceResp);


                if (viewModelHealthServiceResp != null) {
                    // read viewModel.healthServiceResp.getValue()
                    viewModelHealthServiceRespGetValue = viewModelHealthServiceResp.getValue();
                }


                // Example: serviceDays 3, serviceStatus 2, totalServiceDays 7. This builds "/7"
                // plus the literal suffix and makes the root VISIBLE. With no value, the null
                // status unboxes to 0, so the root is GONE and the text is "/0" plus the suffix.
                if (viewModelHealthServiceRespGetValue != null) {
                    // read viewModel.healthServiceResp.getValue().serviceDays
                    viewModelHealthServiceRespServiceDays = viewModelHealthServiceRespGetValue.getServiceDays();
                    // read viewModel.healthServiceResp.getValue().serviceStatus
                    viewModelHealthServiceRespServiceStatus = viewModelHealthServiceRespGetValue.getServiceStatus();
                    // read viewModel.healthServiceResp.getValue().totalServiceDays
                    viewModelHealthServiceRespTotalServiceDays = viewModelHealthServiceRespGetValue.getTotalServiceDays();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.healthServiceResp.getValue().serviceStatus)
                androidxDatabindingViewDataBindingSafeUnboxViewModelHealthServiceRespServiceStatus0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHealthServiceRespServiceStatus);
                // read ("/") + (viewModel.healthServiceResp.getValue().totalServiceDays)
                viewModelHealthServiceRespTotalServiceDaysJavaLangString = ("/") + (viewModelHealthServiceRespTotalServiceDays);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.healthServiceResp.getValue().serviceStatus) == 2
                androidxDatabindingViewDataBindingSafeUnboxViewModelHealthServiceRespServiceStatus2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelHealthServiceRespServiceStatus0) == (2);
                // read (("/") + (viewModel.healthServiceResp.getValue().totalServiceDays)) + ("天")
                viewModelHealthServiceRespTotalServiceDaysJavaLangStringDay = (viewModelHealthServiceRespTotalServiceDaysJavaLangString) + ("天");
            if((dirtyFlags & 0xdL) != 0) {
                // Records which side of the status check was taken in the local flag copy: 0x20
                // for status 2, 0x10 otherwise.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelHealthServiceRespServiceStatus2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.healthServiceResp.getValue().serviceStatus) == 2 ? View.VISIBLE : View.GONE
                viewModelHealthServiceRespServiceStatus2ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHealthServiceRespServiceStatus2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Any status other than exactly 2, including a missing response, hides the whole
            // layout.
            this.mboundView0.setVisibility(viewModelHealthServiceRespServiceStatus2ViewVISIBLEViewGONE);
            // Hands serviceDays, the built suffix string and three nulls to TextViewEx.setValue,
            // which decides how the second TextView shows them.
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView1, viewModelHealthServiceRespServiceDays, null, viewModelHealthServiceRespTotalServiceDaysJavaLangStringDay, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.healthServiceResp
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.healthServiceResp.getValue().serviceStatus) == 2 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.healthServiceResp.getValue().serviceStatus) == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
