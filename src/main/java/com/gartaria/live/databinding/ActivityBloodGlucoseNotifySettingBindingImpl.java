/*
 * Binds the blood glucose reminder settings screen to a NotifySettingViewModel and a
 * NotifySettingActivity handler. The bound views are a check box, a text view and a button inside
 * a scroll view, plus a layout and list held by the parent class. Setters and LiveData change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads only the LiveData the bits name, re-registers their
 * observers, and then writes the check state, the text visibility and the button's enabled state.
 * Clicks on the three views arrive in _internalCallbackOnClick, which reads the handler at click
 * time, so a new handler takes effect without any view being rewritten.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

/**
 * Serves as the ClickCallback.Listener given to each ClickCallback built in the constructor;
 * _internalCallbackOnClick is the method it supplies.
 */
public class ActivityBloodGlucoseNotifySettingBindingImpl extends ActivityBloodGlucoseNotifySettingBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag: ll_times goes to slot 4 and
        // rv_main to slot 5 of the array from mapBindings, the slots the private constructor hands
        // to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_times, 4);
        sViewsWithIds.put(R.id.rv_main, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback232;
    @Nullable
    private final android.view.View.OnClickListener mCallback233;
    @Nullable
    private final android.view.View.OnClickListener mCallback231;

    public ActivityBloodGlucoseNotifySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the four tagged views (0–3) and the two id-mapped views (4, 5); adding a
        // bound view means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBloodGlucoseNotifySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields and must stay in step with local ids 0–2
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback232 = new ClickCallback(this, 2);
        mCallback233 = new ClickCallback(this, 3);
        mCallback231 = new ClickCallback(this, 1);
        // Field initializers run before this point, so this replaces the all-ones initial
        // mDirtyFlags with 0x20 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every view branch in
                // executeBindings tests a mask containing 0x20 (0x32, 0x20, 0x31, 0x34).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler-only bit 0x8 that no view
            // branch reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a value of the wrong class for id 16 or 49
        // throws ClassCastException at the cast.
        if (16 == variableId) {
            setHanlder((com.gartaria.live.ui.view.home.setting.NotifySettingActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.NotifySettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHanlder(@Nullable com.gartaria.live.ui.view.home.setting.NotifySettingActivity Hanlder) {
        this.mHanlder = Hanlder;
        synchronized(this) {
            // Bit 0x8 is in none of the masks executeBindings tests, so the rebind requested below
            // rewrites no view; the new handler only matters when a click reads mHanlder.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.NotifySettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in 0x31, 0x32 and 0x34, so a new view model forces all three LiveData to
            // be fetched again from it and their observers moved.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the index given to updateLiveDataRegistration: 0 for getEnabled, 1 for
        // getSetting, 2 for getConfigured. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNeedTimeAdd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBloodGlucoseNotifyModel((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.setting.NotifySettingResponse>) object, fieldId);
            case 2 :
                return onChangeViewModelSavedBtnStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNeedTimeAdd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNeedTimeAdd, int fieldId) {
        // Only fieldId 0, the LiveData value change, marks bit 0x1, which drives the text view's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBloodGlucoseNotifyModel(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.setting.NotifySettingResponse> ViewModelBloodGlucoseNotifyModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSavedBtnStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSavedBtnStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean savedBtnStatusGet = false;
        java.lang.Boolean needTimeAddIsConfigurationGet = false;
        int viewModelNeedTimeAddIsConfiguration3OnViewGone = 0;
        boolean bloodGlucoseNotifyModelBloodGlucoseNotifyOff2 = false;
        com.gartaria.live.bean.entity.setting.NotifySettingResponse bloodGlucoseNotifyModelGet = null;
        com.gartaria.live.viewmodel.NotifySettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNeedTimeAdd = null;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.setting.NotifySettingResponse> viewModelBloodGlucoseNotifyModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSavedBtnStatus = null;

        // 0x37 is 0x1 | 0x2 | 0x4 | 0x10 | 0x20; a change to the handler alone (0x8) skips every
        // read.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                // With a null view model the LiveData stays null, and the registration call below
                // drops any observer held for slot 0.
                if (viewModel != null) {
                    // read viewModel.getEnabled()
                    viewModelNeedTimeAdd = viewModel.getEnabled();
                }
                updateLiveDataRegistration(0, viewModelNeedTimeAdd);

                if (viewModelNeedTimeAdd != null) {
                    // read viewModel.getEnabled().getValue()
                    needTimeAddIsConfigurationGet = viewModelNeedTimeAdd.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEnabled().getValue())
                needTimeAddIsConfigurationGet = androidx.databinding.ViewDataBinding.safeUnbox(needTimeAddIsConfigurationGet);

                if((dirtyFlags & 0x31L) != 0) {
                    if(needTimeAddIsConfigurationGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEnabled().getValue()) ? View.VISIBLE : View.GONE
                viewModelNeedTimeAddIsConfiguration3OnViewGone = ((needTimeAddIsConfigurationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSetting()
                    viewModelBloodGlucoseNotifyModel = viewModel.getSetting();
                }
                updateLiveDataRegistration(1, viewModelBloodGlucoseNotifyModel);

                if (viewModelBloodGlucoseNotifyModel != null) {
                    // read viewModel.getSetting().getValue()
                    bloodGlucoseNotifyModelGet = viewModelBloodGlucoseNotifyModel.getValue();
                }

                // Only a remind status of exactly 1 checks the box; any other number, or no
                // setting value, leaves it unchecked.
                if (bloodGlucoseNotifyModelGet != null) {
                    // read viewModel.getSetting().getValue().getRemindStatus() == 1
                    bloodGlucoseNotifyModelBloodGlucoseNotifyOff2 = bloodGlucoseNotifyModelGet.getRemindStatus() == 1;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getConfigured()
                    viewModelSavedBtnStatus = viewModel.getConfigured();
                }
                updateLiveDataRegistration(2, viewModelSavedBtnStatus);

                if (viewModelSavedBtnStatus != null) {
                    // read viewModel.getConfigured().getValue()
                    savedBtnStatusGet = viewModelSavedBtnStatus.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getConfigured().getValue())
                savedBtnStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(savedBtnStatusGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs for 0x32: a setting change, a new view model or a full refresh.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, bloodGlucoseNotifyModelBloodGlucoseNotifyOff2);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners never change, so they are attached only on a full refresh (bit 0x20), as
            // set by invalidateAll.
            this.mboundView1.setOnClickListener(mCallback231);
            this.mboundView2.setOnClickListener(mCallback232);
            this.mboundView3.setOnClickListener(mCallback233);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs for 0x31; for example, getEnabled holding true gives View.VISIBLE, while false
            // or null gives View.GONE.
            this.mboundView2.setVisibility(viewModelNeedTimeAddIsConfiguration3OnViewGone);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView3.setEnabled(savedBtnStatusGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHanlder into a local once so the null check and the call use the same
        // reference; with no handler a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // hanlder
                com.gartaria.live.ui.view.home.setting.NotifySettingActivity hanlder = mHanlder;
                // hanlder != null
                boolean hanlderJavaLangObjectNull = false;

                hanlderJavaLangObjectNull = (hanlder) != (null);
                if (hanlderJavaLangObjectNull) {

                    // Case 1 is the check box; its checked state is rewritten only when the
                    // setting LiveData changes, not by the click itself.
                    hanlder.toggleRemindStatus();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // hanlder
                com.gartaria.live.ui.view.home.setting.NotifySettingActivity hanlder = mHanlder;
                // hanlder != null
                boolean hanlderJavaLangObjectNull = false;

                hanlderJavaLangObjectNull = (hanlder) != (null);
                if (hanlderJavaLangObjectNull) {

                    // Case 2 is the text view, which is shown only while getEnabled holds true.
                    hanlder.showAddTimePicker();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // hanlder
                com.gartaria.live.ui.view.home.setting.NotifySettingActivity hanlder = mHanlder;
                // hanlder != null
                boolean hanlderJavaLangObjectNull = false;

                hanlderJavaLangObjectNull = (hanlder) != (null);
                if (hanlderJavaLangObjectNull) {

                    // Case 3 is the button, which receives clicks only while getConfigured holds
                    // true, since executeBindings disables it otherwise.
                    hanlder.saveSettings();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getEnabled()
        flag 1 (0x2L): viewModel.getSetting()
        flag 2 (0x4L): viewModel.getConfigured()
        flag 3 (0x8L): hanlder
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.getEnabled().getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.getEnabled().getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
