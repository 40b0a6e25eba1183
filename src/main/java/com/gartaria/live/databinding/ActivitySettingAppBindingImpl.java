/*
 * Binds the app-settings screen to a SettingViewModel and an AppSettingActivity handler. The view
 * model's cacheSize and orgList LiveData drive one text view and one row's visibility, while the
 * clickable rows and the four switches are wired once to handler methods. State moves through the
 * mDirtyFlags bit set: setters and LiveData change callbacks set bits under a lock and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views they
 * cover. Click and checked events reach the handler through small callback objects that carry a
 * numeric source id, which the two _internalCallback methods switch on.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.CheckedChangeCallback;
import callback.ClickCallback;

import com.gartaria.live.bean.model.OriModel;
import com.gartaria.live.ui.view.setting.AppSettingActivity;
import com.gartaria.live.viewmodel.SettingViewModel;
import com.whoyx.health.app.device.R;

import java.util.ArrayList;

/**
 * Implements both callback listener interfaces so that one instance receives every row click and
 * switch toggle, told apart only by the source id each callback was built with.
 */
public class ActivitySettingAppBindingImpl extends ActivitySettingAppBinding implements ClickCallback.Listener, CheckedChangeCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; each number is that view's slot in the
        // array mapBindings fills, so 22 to 25 are the four views handed to the superclass at
        // those indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_notify_push, 22);
        sViewsWithIds.put(R.id.tv_language, 23);
        sViewsWithIds.put(R.id.tv_permission, 24);
        sViewsWithIds.put(R.id.tv_version, 25);
    }
    /**
     * Starts with every bit set so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows it. Bits used below: 0x1 cacheSize changed, 0x2 orgList changed, 0x8
     * handler set, 0x10 view model set, 0x20 full rebind, 0x40 and 0x80 the visibility branch
     * orgList took, 0x100 added during a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback168;
    /**
     * Each listener is created once in the constructor and attached only during a full rebind; the
     * number in a field's name is not the source id it dispatches with, so read the id from the
     * constructor.
     */
    private final View.OnClickListener mCallback156;
    private final View.OnClickListener mCallback164;
    private final CompoundButton.OnCheckedChangeListener mCallback160;
    private final CompoundButton.OnCheckedChangeListener mCallback157;
    private final View.OnClickListener mCallback169;
    private final View.OnClickListener mCallback153;
    private final View.OnClickListener mCallback165;
    private final View.OnClickListener mCallback161;
    private final CompoundButton.OnCheckedChangeListener mCallback158;
    private final View.OnClickListener mCallback166;
    private final View.OnClickListener mCallback154;
    private final View.OnClickListener mCallback162;
    private final View.OnClickListener mCallback170;
    private final CompoundButton.OnCheckedChangeListener mCallback159;
    private final View.OnClickListener mCallback155;
    private final View.OnClickListener mCallback167;
    private final View.OnClickListener mCallback163;
    private final View.OnClickListener mCallback171;

    public ActivitySettingAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 26 slots, found either through
        // the bound views' layout tags or through the sViewsWithIds table; sIncludes is null, so
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySettingAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local slots, 0 and 1, which executeBindings uses for
        // the cacheSize and orgList LiveData; the eight views after it become the superclass's
        // fields.
        super(bindingComponent, root, 2
            , (android.widget.Switch) bindings[22]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Bound views carry a tag used only so mapBindings can locate them; it is cleared once the
        // view is stored here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.switchOfflineAutoSync.setTag(null);
        this.switchPush.setTag(null);
        this.switchSystemDialog.setTag(null);
        this.switchVibrate.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that root
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback168 = new ClickCallback(this, 16);
        // Source ids 1 to 4 and 9 to 19 are clicks, 5 to 8 are switch toggles; an id must have a
        // matching case in _internalCallbackOnClick or _internalCallbackOnCheckedChanged, or the
        // event does nothing.
        mCallback156 = new ClickCallback(this, 4);
        mCallback164 = new ClickCallback(this, 12);
        mCallback160 = new CheckedChangeCallback(this, 8);
        mCallback157 = new CheckedChangeCallback(this, 5);
        mCallback169 = new ClickCallback(this, 17);
        mCallback153 = new ClickCallback(this, 1);
        mCallback165 = new ClickCallback(this, 13);
        mCallback161 = new ClickCallback(this, 9);
        mCallback158 = new CheckedChangeCallback(this, 6);
        mCallback166 = new ClickCallback(this, 14);
        mCallback154 = new ClickCallback(this, 2);
        mCallback162 = new ClickCallback(this, 10);
        mCallback170 = new ClickCallback(this, 18);
        mCallback159 = new CheckedChangeCallback(this, 7);
        mCallback155 = new ClickCallback(this, 3);
        mCallback167 = new ClickCallback(this, 15);
        mCallback163 = new ClickCallback(this, 11);
        mCallback171 = new ClickCallback(this, 19);
        // Schedules the first pass, which is the only kind that attaches listeners, because only a
        // full rebind sets 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x20 alone is enough, since every branch in
                // executeBindings tests a mask that includes it.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules the pass rather than running it at once, so several setter calls
        // in a row are merged into one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the visibility-branch bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so callers can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (7 == variableId) {
            // setBuild only stores the value; it raises no flag and requests no rebind, so no view
            // is refreshed by it.
            setBuild((android.os.Build) variable);
        }
        else if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.setting.AppSettingActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of both 0x31 and 0x32, so a new view model refreshes both the
            // cache-size text and the org row visibility, and re-registers both LiveData
            // observers.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's own bindable viewModel property that it changed.
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setBuild(@Nullable android.os.Build Build) {
        this.mBuild = Build;
    }
    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.setting.AppSettingActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask tested in executeBindings includes 0x8; click handlers read mHandler when
            // the event fires, so a new handler takes effect without any view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: slot 0 is cacheSize and slot 1
        // is orgList. Any other slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCacheSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOrgList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.gartaria.live.bean.model.OriModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCacheSize(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCacheSize, int fieldId) {
        // Field id 0 is the whole-value notification a LiveData observer sends; returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrgList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.gartaria.live.bean.model.OriModel>> ViewModelOrgList, int fieldId) {
        // Same rule for orgList; bit 0x2 limits the next pass to the org row visibility.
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
        // Snapshot and clear the bits under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.viewmodel.SettingViewModel viewModel = mViewModel;
        int viewModelOrgListViewVISIBLEViewGONE = 0;
        LiveData<String> viewModelCacheSize = null;
        LiveData<ArrayList<OriModel>> viewModelOrgList = null;
        java.lang.String viewModelCacheSizeGet = null;
        ArrayList<OriModel> viewModelOrgListGet = null;
        boolean viewModelOrgListSizeMoreThanOne = false;

        if ((dirtyFlags & 0x20L) != 0) {
            dirtyFlags |= 0x100L;
        }
        // 0x33 covers the view model, a full rebind and either LiveData; with none of these set,
        // the view model is not read at all.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // With a null view model both LiveData locals stay null, the text becomes null and
                // the org list counts as empty, so the row is GONE.
                if (viewModel != null) {
                    // read viewModel.cacheSize
                    viewModelCacheSize = viewModel.getCacheSize();
                }
                // Runs even when the LiveData is null and points slot 0 at whatever cacheSize the
                // current view model returns, so onFieldChange with slot 0 follows that object.
                updateLiveDataRegistration(0, viewModelCacheSize);
                if (viewModelCacheSize != null) {
                    // getValue reads the current value directly; it can be null before the
                    // LiveData is first set, and a null text is passed on as it is.
                    viewModelCacheSizeGet = (java.lang.String) viewModelCacheSize.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orgList
                    viewModelOrgList = viewModel.getOrgList();
                }
                updateLiveDataRegistration(1, viewModelOrgList);
                if (viewModelOrgList != null) {
                    viewModelOrgListGet = (ArrayList<OriModel>) viewModelOrgList.getValue();
                }
                // the org selection row is only shown when there is more than one org
                viewModelOrgListSizeMoreThanOne = (viewModelOrgListGet != null ? viewModelOrgListGet.size() : 0) > 1;
                if ((dirtyFlags & 0x32L) != 0) {
                    // Records in the local copy of the flags which branch was taken.
                    if (viewModelOrgListSizeMoreThanOne) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                viewModelOrgListViewVISIBLEViewGONE = viewModelOrgListSizeMoreThanOne ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Listeners and the fixed GONE on mboundView18 are applied only on a full rebind; passes
        // triggered by LiveData or by setters leave them as they are.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback153);
            this.mboundView10.setOnClickListener(mCallback162);
            this.mboundView11.setOnClickListener(mCallback163);
            this.mboundView12.setOnClickListener(mCallback164);
            this.mboundView13.setOnClickListener(mCallback165);
            this.mboundView14.setOnClickListener(mCallback166);
            this.mboundView15.setOnClickListener(mCallback167);
            this.mboundView16.setOnClickListener(mCallback168);
            this.mboundView18.setVisibility(android.view.View.GONE);
            this.mboundView19.setOnClickListener(mCallback169);
            this.mboundView2.setOnClickListener(mCallback154);
            this.mboundView20.setOnClickListener(mCallback170);
            this.mboundView21.setOnClickListener(mCallback171);
            this.mboundView3.setOnClickListener(mCallback155);
            this.mboundView4.setOnClickListener(mCallback156);
            this.mboundView9.setOnClickListener(mCallback161);
            // A null inverse listener means the switches report user toggles to the handler, but
            // no value is written back to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchOfflineAutoSync, mCallback159, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchPush, mCallback158, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSystemDialog, mCallback160, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchVibrate, mCallback157, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs when cacheSize changed, the view model changed or on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelCacheSizeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Uses the same mask as the orgList read above, so the visibility is written only in a
            // pass that has just computed it.
            this.mboundView21.setVisibility(viewModelOrgListViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null handler makes every click do nothing, so clicks before setHandler are ignored.
        // Ids 5 to 8 are toggles and have no case here.
        switch(sourceId) {
            case 1: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.openPasswordModifyPage();
                }
                break;
            }
            case 2: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.openOneKeyPage();
                }
                break;
            }
            case 3: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.openPermissionPage();
                }
                break;
            }
            case 4: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.openForewarningSettingsPage();
                }
                break;
            }
            // Ids 9 to 16 come from rows mboundView9 to mboundView16; ids 17, 18 and 19 come from
            // mboundView19, mboundView20 and mboundView21.
            case 9: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.openSystemSettings();
                }
                break;
            }
            case 10: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.openChangeSizePage();
                }
                break;
            }
            case 11: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.openCacheManagePage();
                }
                break;
            }
            case 12: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.openAboutPage();
                }
                break;
            }
            case 13: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.checkAppUpdate();
                }
                break;
            }
            case 14: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.showAccountDeletionDialog();
                }
                break;
            }
            case 15: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.showLanguageDialog();
                }
                break;
            }
            case 16: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.requestNotifyPermission();
                }
                break;
            }
            case 17: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.openDebugPage();
                }
                break;
            }
            case 18: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.showConfirmDialog();
                }
                break;
            }
            case 19: {
                AppSettingActivity handler = mHandler;
                if (handler != null) {
                    handler.openOrgSelectPage();
                }
                break;
            }
        }
    }
    /**
     * callbackArg_1 is the switch's new checked state, forwarded unchanged. switchVibrate sends 5,
     * switchPush 6, switchOfflineAutoSync 7 and switchSystemDialog 8.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // handler
        com.gartaria.live.ui.view.setting.AppSettingActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler is read once before the switch, so the whole event uses one reference even if
        // setHandler runs during it.
        switch(sourceId) {
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.setVibrateEnabled(callbackArg_1);
                }
                break;
            }
            case 6: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.setWindowPlayEnabled(callbackArg_1);
                }
                break;
            }
            case 7: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.setOfflineAutoSyncEnabled(callbackArg_1);
                }
                break;
            }
            case 8: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.setSystemDialogEnabled(callbackArg_1);
                }
                break;
            }
        }
    }
}
