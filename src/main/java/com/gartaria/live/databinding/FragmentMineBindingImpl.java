package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class FragmentMineBindingImpl extends FragmentMineBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.include_toolbar_close, 2);
        sViewsWithIds.put(R.id.ll_top_head, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        mCallback5 = new ClickCallback(this, 5);
        mCallback6 = new ClickCallback(this, 6);
        mCallback7 = new ClickCallback(this, 7);
        mCallback8 = new ClickCallback(this, 8);
        mCallback9 = new ClickCallback(this, 9);
        mCallback10 = new ClickCallback(this, 10);
        mCallback11 = new ClickCallback(this, 11);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.personal.MineFragment) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.ui.view.personal.MineFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.gartaria.live.viewmodel.UserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.userInfo, registered in executeBindings.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Local field 1 is viewModel.headUrl.
        if (localFieldId == 1 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.viewmodel.UserViewModel viewModel = mViewModel;
        // 0xe combines viewModel (0x2), a full invalidate (0x4) and userInfo (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.userInfo
            androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.UserInfoEntity> viewModelUserInfo = viewModel != null ? viewModel.getUserInfo() : null;
            updateLiveDataRegistration(0, viewModelUserInfo);
            // read viewModel.userInfo.value.nickName
            com.gartaria.live.bean.entity.UserInfoEntity viewModelUserInfoGetValue = viewModelUserInfo != null ? viewModelUserInfo.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelUserInfoGetValue != null ? viewModelUserInfoGetValue.getNickName() : null);
        }
        // 0x16 combines viewModel (0x2), a full invalidate (0x4) and headUrl (0x10).
        if ((dirtyFlags & 0x16L) != 0) {
            // read viewModel.headUrl
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeadUrl = viewModel != null ? viewModel.getHeadUrl() : null;
            updateLiveDataRegistration(1, viewModelHeadUrl);
            com.gartaria.live.ex.ImageVIewAttrAdapter.loadImage(this.mboundView16, viewModelHeadUrl != null ? viewModelHeadUrl.getValue() : null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView16.getContext(), R.drawable.ic_holder_header), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView16.getContext(), R.drawable.ic_holder_header), null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
            this.mboundView10.setOnClickListener(mCallback7);
            this.mboundView11.setOnClickListener(mCallback8);
            this.mboundView12.setOnClickListener(mCallback9);
            this.mboundView13.setOnClickListener(mCallback10);
            this.mboundView14.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // handler
                com.gartaria.live.ui.view.personal.MineFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.openUserCard();
                }
                break;
            }
            case 2: {
                // handler
                com.gartaria.live.ui.view.personal.MineFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.openPersonalInfo();
                }
                break;
            }
            case 3: {
                // handler
                com.gartaria.live.ui.view.personal.MineFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.openHealthInfo();
                }
                break;
            }
            case 4: {
                // handler
                com.gartaria.live.ui.view.personal.MineFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.openHealthTodayAnalysis();
                }
                break;
            }
            case 5: {
                // handler
                com.gartaria.live.ui.view.personal.MineFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.openDeviceAnalysisRecord();
                }
                break;
            }
            case 6: {
                // handler
                com.gartaria.live.ui.view.personal.MineFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.openMonthlyReport();
                }
                break;
            }
            case 7: {
                // handler
                com.gartaria.live.ui.view.personal.MineFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.openSleep();
                }
                break;
            }
            case 8: {
                // handler
                com.gartaria.live.ui.view.personal.MineFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.openModeChange();
                }
                break;
            }
            case 9: {
                // handler
                com.gartaria.live.ui.view.personal.MineFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.openFeedback();
                }
                break;
            }
            case 10: {
                // handler
                com.gartaria.live.ui.view.personal.MineFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.openProblem();
                }
                break;
            }
            case 11: {
                // handler
                com.gartaria.live.ui.view.personal.MineFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.openAppSetting();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.userInfo
        flag 4 (0x10L): viewModel.headUrl
    flag mapping end*/
}
