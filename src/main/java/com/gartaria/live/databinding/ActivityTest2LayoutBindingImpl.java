/*
 * Keeps activity_test2_layout in step with a TestViewModel. The nickname read from
 * viewModel.userInfo is shown on btnTest and in the nickname edit field, and text typed into that
 * field is written back into the same UserInfo. Three dirty bits drive this: 0x1 when the userInfo
 * LiveData emits, 0x2 when a new model is set, and 0x4 for a full refresh. setViewModel and the
 * LiveData observer set bits and request a rebind. executeBindings takes and clears the bits under
 * the lock, reads the nickname through null-checked steps, re-registers the observer and pushes
 * the text.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;
import com.gartaria.live.viewmodel.TestViewModel;

public class ActivityTest2LayoutBindingImpl extends ActivityTest2LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no expressions get fixed slots 3 to 6 in the mapped array; slots 0 to
        // 2 go to the tagged views (root, btnTest and the edit field).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl_main, 3);
        sViewsWithIds.put(R.id.ab_top, 4);
        sViewsWithIds.put(R.id.vp_main, 5);
        sViewsWithIds.put(R.id.btn_test2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText etNickName;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNickNameAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etNickName and writes the current text into the UserInfo
        // held by viewModel.userInfo, stopping without effect when the model, the LiveData or its
        // current value is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.userInfo.nickName
            //         is viewModel.userInfo.setNickName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNickName);
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gartaria.live.viewmodel.TestViewModel viewModel = mViewModel;
            // viewModel.userInfo.getValue() != null
            boolean viewModelUserInfoValueJavaLangObjectNull = false;
            // viewModel.userInfo
            androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.model.UserInfo> viewModelUserInfo = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserInfo = viewModel.getUserInfo();

                userInfoJavaLangObjectNull = (viewModelUserInfo) != (null);
                if (userInfoJavaLangObjectNull) {




                    com.gartaria.live.bean.model.UserInfo viewModelUserInfoGetValue = viewModelUserInfo.getValue();

                    viewModelUserInfoValueJavaLangObjectNull = (viewModelUserInfoGetValue) != (null);
                    if (viewModelUserInfoValueJavaLangObjectNull) {




                        // Example: typing "Ann" calls setNickName("Ann") on the current UserInfo
                        // object itself rather than setting a new value on the LiveData.
                        viewModelUserInfoGetValue.setNickName(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    public ActivityTest2LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, btnTest, the edit field, and the four id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTest2LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the userInfo LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Tags on the bound views are cleared once mapping is done; setRootTag then records this
        // binding on the root.
        this.btnTest.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etNickName = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.etNickName.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass of executeBindings, so the views
        // are filled without waiting for a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full refresh: the nickname step tests the 0x7 mask,
                // and the watcher step tests 0x4 alone.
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
        // 45 is the id of the viewModel variable; any other id returns false so that callers can
        // tell it was not handled here.
        if (45 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.TestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks that the model itself changed, so the next pass rereads userInfo and
            // moves the observer to the new LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding learn that viewModel changed before the rebind is queued.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the userInfo LiveData registered in executeBindings; no other slot is
        // registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.model.UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.model.UserInfo> ViewModelUserInfo, int fieldId) {
        switch (fieldId) {
            // A LiveData emission arrives as field id 0; setting 0x1 and returning true makes the
            // base class schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Bits are copied and cleared together under the lock, so a change flagged during this
            // pass starts another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserInfoNickName = null;
        com.gartaria.live.viewmodel.TestViewModel viewModel = mViewModel;
        com.gartaria.live.bean.model.UserInfo viewModelUserInfo = null;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.model.UserInfo> viewModelUserInfo_1 = null;

        // Any of the three bits means the nickname must be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo_1 = viewModel.getUserInfo();
                }
                // Runs even when viewModelUserInfo_1 is null, so the LiveData of an earlier model
                // stops being observed.
                updateLiveDataRegistration(0, viewModelUserInfo_1);


                if (viewModelUserInfo_1 != null) {
                    // read viewModel.userInfo.getValue()
                    viewModelUserInfo = viewModelUserInfo_1.getValue();
                }


                // If any link in viewModel.userInfo.value.nickName is null, the nickname stays
                // null and both views receive null text.
                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.getValue().nickName
                    viewModelUserInfoNickName = viewModelUserInfo.getNickName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips text that matches what the view already shows, so writing back a
            // value typed into the edit field does not reset its cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTest, viewModelUserInfoNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickName, viewModelUserInfoNickName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, since the listener object never changes; the three
            // null callbacks leave only the inverse-binding listener active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNickNameAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
