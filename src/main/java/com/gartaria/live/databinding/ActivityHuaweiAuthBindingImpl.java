/*
 * Keeps the auth button of activity_huawei_auth in step with the view model's authorization
 * LiveData, and sends the button's clicks to the handler. Setters and LiveData changes OR bits
 * into mDirtyFlags under the object lock, then request a rebind. executeBindings takes and clears
 * those bits in one locked step, rereads the view model, registers the LiveData observer again and
 * sets the button text. Clicks come through a ClickCallback into _internalCallbackOnClick, which
 * reads the handler only at click time, so changing the handler needs no rebind.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

public class ActivityHuaweiAuthBindingImpl extends ActivityHuaweiAuthBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only rv_main needs an id lookup, and it lands in slot 2; slots 0 and 1 hold the root
        // LinearLayout and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.rv_main, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ActivityHuaweiAuthBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rv) {
        // 3 is the number of view slots that mapBindings fills, matching bindings[0] to
        // bindings[2] below.
        this(bindingComponent, rv, mapBindings(bindingComponent, rv, 3, sIncludes, sViewsWithIds));
    }
    // canonical constructor
    @SuppressWarnings("unchecked")
    private ActivityHuaweiAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, slot 0, which executeBindings uses for the authResponse
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full pass: it attaches the click listener and, since 0x8 is inside
                // mask 0xd, also recomputes the text.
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
        // 15 and 49 are the same ids that setHandler and setViewModel pass to
        // notifyPropertyChanged; any other id returns false, so the caller knows the variable was
        // not taken.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.HuaweiAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 & 0xd = 0, so a handler change alone recomputes nothing; the next click simply
            // reads the new handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.HuaweiAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 & 0xd = 0x4, so the next pass rereads the view model's LiveData and rebinds the
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; its object is the LiveData registered through
                // updateLiveDataRegistration(0, ...).
                return onChangeViewModelAuthResponse((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.auth.HuaweiAuthResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAuthResponse(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.auth.HuaweiAuthResponse> ViewModelAuthResponse, int fieldId) {
        // Returning true makes the base class schedule a rebind, and bit 0x1 makes that pass
        // recompute the text.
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
            // Reading and clearing in one locked step means a flag set by another thread after
            // this point starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.viewmodel.HuaweiAuthViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.auth.HuaweiAuthResponse> viewModelAuthResponse = null;
        com.gartaria.live.bean.entity.auth.HuaweiAuthResponse viewModelAuthResponseGetValue = null;
        java.lang.Integer viewModelAuthResponseGetValueHwHealthKitAuthStatus = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAuthResponseG = 0;
        java.lang.String viewModelAuthResponseIsAuthorizedViewMboundView1Andr = null;
        boolean viewModelAuthResponseIsAuthorized = false;

        // 0xd covers the LiveData (0x1), the view model (0x4) and a full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.authResponse
                    viewModelAuthResponse = viewModel.getHuaweiAuthLive();
                }
                // This runs even when the LiveData is null, so that replacing or clearing the view
                // model drops the observer on the old LiveData.
                updateLiveDataRegistration(0, viewModelAuthResponse);

                if (viewModelAuthResponse != null) {
                    // read viewModel.authResponse.getValue()
                    viewModelAuthResponseGetValue = viewModelAuthResponse.getValue();
                }

                if (viewModelAuthResponseGetValue != null) {
                    // read viewModel.authResponse.getValue().hwHealthKitAuthStatus
                    viewModelAuthResponseGetValueHwHealthKitAuthStatus = viewModelAuthResponseGetValue.getHwHealthKitAuthStatus();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.authResponse.getValue().hwHealthKitAuthStatus)
                androidxDatabindingViewDataBindingSafeUnboxViewModelAuthResponseG = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAuthResponseGetValueHwHealthKitAuthStatus);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.authResponse.getValue().hwHealthKitAuthStatus) == 1
                viewModelAuthResponseIsAuthorized = (androidxDatabindingViewDataBindingSafeUnboxViewModelAuthResponseG) == (1);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelAuthResponseIsAuthorized) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if (viewModelAuthResponseIsAuthorized) {
                    viewModelAuthResponseIsAuthorizedViewMboundView1Andr = "取消授权";
                }
                else {
                    viewModelAuthResponseIsAuthorizedViewMboundView1Andr = mboundView1.getResources().getString(com.whoyx.health.app.device.R.string.authorize_now);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full refresh attaches the listener, because mCallback18 is final and never
            // changes.
            this.mboundView1.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAuthResponseIsAuthorizedViewMboundView1Andr);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity handler = mHandler;

        // With no handler set, a click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.startAuth();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.authResponse
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): hwHealthKitAuthStatus != 1 ? @string/authorize_now
        flag 5 (0x20L): hwHealthKitAuthStatus == 1 ? "取消授权"
    flag mapping end*/
}
