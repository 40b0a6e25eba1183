/*
 * Keeps the personal info screen in step with a UserViewModel and routes row taps to a
 * PersonalInfoActivity handler. Setters and LiveData change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock,
 * recomputes just the values whose bits are set, re-registers the three LiveData sources in slots
 * 0 to 2 and pushes text and the avatar into the views. Eight ClickCallback instances carry ids 1
 * to 8 and are attached to the tappable rows on a full refresh, and _internalCallbackOnClick maps
 * each id to one handler method.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import callback.ClickCallback;

import com.gartaria.live.bean.entity.UserInfoEntity;
import com.gartaria.live.bean.entity.health.HealthInfoEntity;
import com.gartaria.live.ui.view.personal.PersonalInfoActivity;
import com.gartaria.live.utils.AppUtils;
import com.gartaria.live.viewmodel.UserViewModel;
import com.whoyx.health.app.device.R;

public class ActivityPersonalInfoLayoutBindingImpl extends ActivityPersonalInfoLayoutBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Rows without bindings are found by id into slots 15 to 23, while slots 0 to 14 hold the
        // root and the tagged views bound below.
        sViewsWithIds.put(R.id.ll_nickname, 15);
        sViewsWithIds.put(R.id.ll_phone, 16);
        sViewsWithIds.put(R.id.ll_wx, 17);
        sViewsWithIds.put(R.id.ll_sex, 18);
        sViewsWithIds.put(R.id.ll_age, 19);
        sViewsWithIds.put(R.id.ll_sg, 20);
        sViewsWithIds.put(R.id.tv_height, 21);
        sViewsWithIds.put(R.id.ll_tz, 22);
        sViewsWithIds.put(R.id.tv_weight, 23);
    }
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final RelativeLayout mboundView11;
    @NonNull
    private final RelativeLayout mboundView13;
    @NonNull
    private final RelativeLayout mboundView14;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;
    /**
     * There is one listener per tappable row, each built with a distinct id from 1 to 8 that
     * _internalCallbackOnClick switches on; the numeric suffixes are not those ids.
     */
    @NonNull
    private final View.OnClickListener mCallback198;
    @NonNull
    private final View.OnClickListener mCallback196;
    @NonNull
    private final View.OnClickListener mCallback194;
    @NonNull
    private final View.OnClickListener mCallback192;
    @NonNull
    private final View.OnClickListener mCallback199;
    @NonNull
    private final View.OnClickListener mCallback197;
    @NonNull
    private final View.OnClickListener mCallback195;
    @NonNull
    private final View.OnClickListener mCallback193;

    public ActivityPersonalInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots are the tagged views 0 to 14 plus the id-mapped rows 15 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are one per LiveData slot registered in executeBindings. tvAge comes
        // from tagged slot 12, while tvHeight and tvWeight come from id slots 21 and 23.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Each tagged view has its lookup tag cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAge.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so the first executeBindings has
        // listeners to attach under bit 0x20.
        mCallback198 = new ClickCallback(this, 7);
        mCallback196 = new ClickCallback(this, 5);
        mCallback194 = new ClickCallback(this, 3);
        mCallback192 = new ClickCallback(this, 1);
        mCallback199 = new ClickCallback(this, 8);
        mCallback197 = new ClickCallback(this, 6);
        mCallback195 = new ClickCallback(this, 4);
        mCallback193 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x20 is inside every mask tested in
                // executeBindings, so one refresh recomputes all values and re-attaches the
                // listeners.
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
        // Id 15 goes to setHandler and 49 to setViewModel, the same ids each setter passes to
        // notifyPropertyChanged; any other id returns false.
        if (15 == variableId) {
            setHandler((PersonalInfoActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable PersonalInfoActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Handler bit 0x8 appears only in masks 0x3a and 0x3c, so a new handler recomputes
            // just the bind status text and the gender text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // View model bit 0x10 is in every value mask, so swapping the view model re-reads and
            // re-registers all three LiveData sources.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the head url, 1 the
        // user info and 2 the health info.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarDisplayUrl((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfo((MutableLiveData<UserInfoEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelHealthInfo((MutableLiveData<HealthInfoEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatarDisplayUrl(MutableLiveData<String> ViewModelAvatarDisplayUrl, int fieldId) {
        // fieldId 0 means the LiveData value changed. Setting bit 0x1 and returning true tells the
        // base class a rebind is needed, while other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(MutableLiveData<UserInfoEntity> ViewModelUserInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // This follows the same pattern with bit 0x2, which feeds the nickname, the
                    // masked phone and the bind status text.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHealthInfo(MutableLiveData<HealthInfoEntity> ViewModelHealthInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 feeds the gender text and the birth text.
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
        // The flags are copied and cleared under the lock, so a change arriving during binding
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalInfoActivity handler = mHandler;
        UserViewModel viewModel = mViewModel;
        String viewModelAvatarDisplayUrlGetValue = null;
        String viewModelUserInfoNickName = null;
        String viewModelUserInfoPhoneText = null;
        String handlerWxBindStatusText = null;
        String handlerGenderText = null;
        String viewModelHealthInfoGetBirth = null;

        // 0x3f is the union of all six bits, and the nested masks decide which values to
        // recompute. For example, after only setHandler, dirtyFlags is 0x8: the 0x31, 0x32 and
        // 0x34 tests give zero while 0x3a and 0x3c do not, so only the bind status and gender
        // texts are rebuilt.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> viewModelAvatarDisplayUrl = null;
                if (viewModel != null) {
                    viewModelAvatarDisplayUrl = viewModel.getHeadUrl();
                }
                // Registration happens even with null: a null source drops any earlier observer,
                // and a non-null one makes its changes arrive here as localFieldId 0.
                updateLiveDataRegistration(0, viewModelAvatarDisplayUrl);
                if (viewModelAvatarDisplayUrl != null) {
                    viewModelAvatarDisplayUrlGetValue = viewModelAvatarDisplayUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                LiveData<UserInfoEntity> viewModelUserInfo = null;
                if (viewModel != null) {
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                updateLiveDataRegistration(1, viewModelUserInfo);
                UserInfoEntity viewModelUserInfoGetValue = null;
                if (viewModelUserInfo != null) {
                    viewModelUserInfoGetValue = viewModelUserInfo.getValue();
                }
                // Nickname and phone need no handler, so they are skipped when only handler bit
                // 0x8 is set.
                if ((dirtyFlags & 0x32L) != 0) {
                    String viewModelUserInfoPhone = null;
                    if (viewModelUserInfoGetValue != null) {
                        viewModelUserInfoNickName = viewModelUserInfoGetValue.getNickName();
                        viewModelUserInfoPhone = viewModelUserInfoGetValue.getPhone();
                    }
                    // maskPhone is called even when the user info is missing, in which case it
                    // receives a null phone.
                    viewModelUserInfoPhoneText = AppUtils.INSTANCE.maskPhone(viewModelUserInfoPhone);
                }
                // This defaults to 0 without user info, so formatStatusText still gets a value,
                // but the text stays null when there is no handler.
                int viewModelUserInfoWxBindStatus = 0;
                if (viewModelUserInfoGetValue != null) {
                    viewModelUserInfoWxBindStatus = viewModelUserInfoGetValue.getWxBindStatus();
                }
                if (handler != null) {
                    handlerWxBindStatusText = handler.formatStatusText(viewModelUserInfoWxBindStatus);
                }
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                LiveData<HealthInfoEntity> viewModelHealthInfo = null;
                if (viewModel != null) {
                    viewModelHealthInfo = viewModel.getHealthInfo();
                }
                updateLiveDataRegistration(2, viewModelHealthInfo);
                HealthInfoEntity viewModelHealthInfoGetValue = null;
                if (viewModelHealthInfo != null) {
                    viewModelHealthInfoGetValue = viewModelHealthInfo.getValue();
                }
                // Gender stays null when health info is missing, and formatStatus receives that
                // null.
                Integer viewModelHealthInfoGender = null;
                if (viewModelHealthInfoGetValue != null) {
                    viewModelHealthInfoGender = viewModelHealthInfoGetValue.getGender();
                }
                if (handler != null) {
                    handlerGenderText = handler.formatStatus(viewModelHealthInfoGender);
                }
                // Birth does not depend on the handler, so bit 0x8 on its own skips it.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelHealthInfoGetValue != null) {
                        viewModelHealthInfoGetBirth = viewModelHealthInfoGetValue.getBirth();
                    }
                }
            }
        }

        // Listeners are attached only on a full refresh because the callbacks never change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback192);
            this.mboundView11.setOnClickListener(mCallback197);
            this.mboundView13.setOnClickListener(mCallback198);
            this.mboundView14.setOnClickListener(mCallback199);
            this.mboundView3.setOnClickListener(mCallback193);
            this.mboundView5.setOnClickListener(mCallback194);
            this.mboundView7.setOnClickListener(mCallback195);
            this.mboundView9.setOnClickListener(mCallback196);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.mboundView10.setText(handlerGenderText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The same placeholder drawable is passed for both drawable arguments and null as the
            // last one, and a null url still goes to the adapter.
            com.gartaria.live.ex.ImageVIewAttrAdapter.loadImage(this.mboundView2, viewModelAvatarDisplayUrlGetValue, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_holder_header), AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_holder_header), null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView4.setText(viewModelUserInfoNickName);
            this.mboundView6.setText(viewModelUserInfoPhoneText);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            this.mboundView8.setText(handlerWxBindStatusText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // tvAge goes through TextViewBindingAdapter.setText, which skips the update when the
            // text is unchanged.
            TextViewBindingAdapter.setText(this.tvAge, viewModelHealthInfoGetBirth);
        }
    }

    /**
     * Receives the id given to each ClickCallback; the view argument is unused, and an id outside
     * 1 to 8 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        PersonalInfoActivity handler = mHandler;
        // the handler may be unset; clicks are then ignored
        boolean handlerJavaLangObjectNull = (handler) != (null);

        switch(sourceId) {
            // Id 1 comes from mboundView1, 2 from mboundView3, 3 from mboundView5, 4 from
            // mboundView7, 5 from mboundView9, 6 from mboundView11, 7 from mboundView13 and 8 from
            // mboundView14.
            case 1: {
                if (handlerJavaLangObjectNull) {
                    handler.showAvatarPickDialog();
                }
                break;
            }
            case 2: {
                if (handlerJavaLangObjectNull) {
                    handler.onWechatBindClick();
                }
                break;
            }
            case 3: {
                if (handlerJavaLangObjectNull) {
                    handler.showBirthDatePicker();
                }
                break;
            }
            case 4: {
                if (handlerJavaLangObjectNull) {
                    handler.showGenderPicker();
                }
                break;
            }
            case 5: {
                if (handlerJavaLangObjectNull) {
                    handler.showHeightPicker();
                }
                break;
            }
            case 6: {
                if (handlerJavaLangObjectNull) {
                    handler.openPhoneModify();
                }
                break;
            }
            case 7: {
                if (handlerJavaLangObjectNull) {
                    handler.showWeightPicker();
                }
                break;
            }
            case 8: {
                if (handlerJavaLangObjectNull) {
                    handler.showNicknameDialog();
                }
                break;
            }
        }
    }
    /**
     * The bits are 0x1 head url, 0x2 user info, 0x4 health info, 0x8 handler, 0x10 view model and
     * 0x20 full refresh. The flags start with every bit set, but the constructor's invalidateAll
     * replaces them with 0x20 before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
