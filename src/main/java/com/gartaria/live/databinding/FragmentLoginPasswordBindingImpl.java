/*
 * Binds the password login form to LoginViewModel in two ways. The LiveData of LoginRequest fills
 * the account and password fields and receives the user's edits back. A Boolean LiveData from
 * getAgreeLive() decides whether the password field shows plain or masked text. Two LiveData slots
 * are observed; a change in either one, or a new view model, sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings uses those bits to redo only the affected parts. Clicks
 * on the password-type icon and on a TextView reach the handler through one callback method, told
 * apart by source id 1 or 2.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

public class FragmentLoginPasswordBindingImpl extends FragmentLoginPasswordBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.img_clear, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called after etPassword changes. It follows viewModel, then getLoginRequest(), then its
        // current value, and stores the text with setPassword; a null link anywhere drops the
        // edit. The object is changed in place without setValue, so this path does not set flag
        // 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginRequest.password
            //         is viewModel.loginRequest.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel.loginRequest
            androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.LoginRequest> viewModelLoginRequest = null;
            // viewModel
            com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginRequest != null
            boolean viewModelLoginRequestJavaLangObjectNull = false;
            // viewModel.loginRequest.getValue()
            com.gartaria.live.bean.entity.LoginRequest viewModelLoginRequestGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginRequest = viewModel.getLoginRequest();

                viewModelLoginRequestJavaLangObjectNull = (viewModelLoginRequest) != (null);
                if (viewModelLoginRequestJavaLangObjectNull) {


                    viewModelLoginRequestGetValue = viewModelLoginRequest.getValue();

                    if (viewModelLoginRequestGetValue != null) {
                        viewModelLoginRequestGetValue.setPassword(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Follows the same chain for etPhone and stores the text with setUserAccount.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginRequest.userAccount
            //         is viewModel.loginRequest.setUserAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.loginRequest
            androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.LoginRequest> viewModelLoginRequest = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginRequest != null
            boolean viewModelLoginRequestJavaLangObjectNull = false;
            // viewModel.loginRequest.getValue()
            com.gartaria.live.bean.entity.LoginRequest viewModelLoginRequestGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginRequest = viewModel.getLoginRequest();

                viewModelLoginRequestJavaLangObjectNull = (viewModelLoginRequest) != (null);
                if (viewModelLoginRequestJavaLangObjectNull) {


                    viewModelLoginRequestGetValue = viewModelLoginRequest.getValue();

                    if (viewModelLoginRequestGetValue != null) {
                        viewModelLoginRequestGetValue.setUserAccount(callbackArg_0);
                    }
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    public FragmentLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots, judging by the casts below: 0 the root LinearLayout, 1 the phone field, 2
        // the password field, 3 the password-type icon, 4 the TextView, 5 the clear icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots are watched: slot 0 for the login request and slot 1 for the Boolean
        // returned by getAgreeLive().
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.ivPasswordType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new ClickCallback(this, 2);
        mCallback42 = new ClickCallback(this, 1);
        // Starts the first pass with 0x10, so the texts, the input type and all listeners get set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask tested in executeBindings, so assigning it alone still
                // triggers every update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 also counts as pending until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 selects the handler and 49 the view model, the same ids sent to
        // notifyPropertyChanged. Any other id returns false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.login.PasswordLoginFragment) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.login.PasswordLoginFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 is in no mask in executeBindings, so a new handler changes no view. Clicks
            // read mHandler at the moment they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model refreshes the texts and the
            // input type and moves both LiveData observations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets 0x1 and slot 1 sets 0x2. Any other slot returns false, and no rebind is
        // asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginRequest((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.LoginRequest>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginRequest(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.LoginRequest> ViewModelLoginRequest, int fieldId) {
        // field id 0 is the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordStatus, int fieldId) {
        // field id 0 is the whole object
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
        synchronized(this) {
            // The bits are read and cleared under the lock, so changes made during this pass land
            // in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginRequestPassword = null;
        com.gartaria.live.bean.entity.LoginRequest viewModelLoginRequestGetValue = null;
        androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.LoginRequest> viewModelLoginRequest = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelPasswordStatusGetValue = false;
        java.lang.String viewModelLoginRequestUserAccount = null;
        java.lang.Boolean viewModelPasswordStatusGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordStatusGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelPasswordStatusGetValueViewInputType129 = 0;
        com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPasswordStatus = null;

        // 0x1b is the union of the two masks below. When only the handler changed (0x4), all reads
        // are skipped.
        if ((dirtyFlags & 0x1bL) != 0) {



                // 0x19 is 0x1 | 0x8 | 0x10: the request LiveData fired, the view model changed, or
                // everything was invalidated.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loginRequest
                            viewModelLoginRequest = viewModel.getLoginRequest();
                        }
                    // This is called with null when there is no view model, so observation of an
                    // old request LiveData ends.
                    updateLiveDataRegistration(0, viewModelLoginRequest);


                    if (viewModelLoginRequest != null) {
                        // read viewModel.loginRequest.getValue()
                        viewModelLoginRequestGetValue = viewModelLoginRequest.getValue();
                    }


                    if (viewModelLoginRequestGetValue != null) {
                        // read viewModel.loginRequest.password
                        viewModelLoginRequestPassword = viewModelLoginRequestGetValue.getPassword();
                        // read viewModel.loginRequest.userAccount
                        viewModelLoginRequestUserAccount = viewModelLoginRequestGetValue.getUserAccount();
                    }
                }
                // 0x1a is 0x2 | 0x8 | 0x10. Example: if only the Boolean LiveData fired,
                // dirtyFlags is 0x2, so this block runs while the 0x19 block is skipped and the
                // texts are left untouched.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordStatus
                            viewModelPasswordStatus = viewModel.getAgreeLive();
                        }
                    // Slot 1 watches whatever getAgreeLive() returns, and its changes come back
                    // through onChangeViewModelPasswordStatus.
                    updateLiveDataRegistration(1, viewModelPasswordStatus);


                    // safeUnbox turns a null value, including an empty LiveData, into false, which
                    // selects 129 below.
                    if (viewModelPasswordStatus != null) {
                        // read viewModel.passwordStatus.getValue()
                        viewModelPasswordStatusGetValue = viewModelPasswordStatus.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordStatus.getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelPasswordStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordStatusGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelPasswordStatusGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordStatus.getValue()) ? 1 : 129
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordStatusGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelPasswordStatusGetValueViewInputType129 = ((androidDatabindingViewDataBindingSafeUnboxViewModelPasswordStatusGetValue) ? (1) : (129));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 3

            if (getBuildSdkInt() >= 3) {
                // true gives input type 1, the plain text class. false gives 129, the text class
                // with the password variation (1 | 128), which masks the characters. Flipping the
                // Boolean therefore shows or hides the password.
                this.etPassword.setInputType(androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordStatusGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelPasswordStatusGetValueViewInputType129);
            }
        }
        // Uses 0x19, so a change in the Boolean alone does not rewrite the text fields. The
        // adapter also skips text that is unchanged.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelLoginRequestPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelLoginRequestUserAccount);
        }
        // Runs only on a full invalidation, so the watchers and both click listeners are set up on
        // that pass and not on every rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            this.ivPasswordType.setOnClickListener(mCallback42);
            this.mboundView4.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids were fixed in the constructor: 1 for the password-type icon and 2 for the
        // TextView. Each case reads mHandler at click time and does nothing if it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.gartaria.live.ui.view.login.PasswordLoginFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.togglePasswordVisible();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.gartaria.live.ui.view.login.PasswordLoginFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.openPasswordForget();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.loginRequest
        flag 1 (0x2L): viewModel.passwordStatus
        flag 2 (0x4L): handler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordStatus.getValue()) ? 1 : 129 (false)
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordStatus.getValue()) ? 1 : 129 (true)
    flag mapping end*/
}
