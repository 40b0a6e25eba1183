/*
 * Keeps the SMS-code login form and the view model's SMS request in step in both directions, and
 * routes taps on the cooldown view to the handler. Setting a variable, or a change in the observed
 * LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits and copies the request's code and phone into the two edit texts. In the other
 * direction, text watchers installed on the first full pass write each edit back into the current
 * SmsCodeRequest through the inverse listeners. The dirty bits are only touched while holding this
 * object's monitor.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

public class FragmentLoginCodeBindingImpl extends FragmentLoginCodeBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.ccp, 4);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.img_clear, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback219;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits etCode. It reads the current text, follows viewModel, then
        // getSmsRequest(), then its current value, and stores the text as the code. If any link in
        // that chain is null, the edit is dropped. The request object is changed in place without
        // setValue, so this path does not set flag 0x1 or schedule a rebind of its own.
        @Override
        public void onChange() {
            // Inverse of viewModel.smsRequest.code
            //         is viewModel.smsRequest.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel
            com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsRequest
            androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.SmsCodeRequest> viewModelSmsRequest = null;
            // viewModel.smsRequest != null
            boolean viewModelSmsRequestJavaLangObjectNull = false;
            // viewModel.smsRequest.getValue()
            com.gartaria.live.bean.entity.SmsCodeRequest viewModelSmsRequestGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsRequest = viewModel.getSmsRequest();

                viewModelSmsRequestJavaLangObjectNull = (viewModelSmsRequest) != (null);
                if (viewModelSmsRequestJavaLangObjectNull) {


                    viewModelSmsRequestGetValue = viewModelSmsRequest.getValue();

                    // Example: typing "1234" calls setCode("1234") on the request object the
                    // LiveData currently holds. If the LiveData holds no value, nothing is stored.
                    if (viewModelSmsRequestGetValue != null) {
                        viewModelSmsRequestGetValue.setCode(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Follows the same chain as the code listener, but for etPhone, and stores the text through
     * setPhone.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsRequest.phone
            //         is viewModel.smsRequest.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.smsRequest
            androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.SmsCodeRequest> viewModelSmsRequest = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsRequest != null
            boolean viewModelSmsRequestJavaLangObjectNull = false;
            // viewModel.smsRequest.getValue()
            com.gartaria.live.bean.entity.SmsCodeRequest viewModelSmsRequestGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsRequest = viewModel.getSmsRequest();

                viewModelSmsRequestJavaLangObjectNull = (viewModelSmsRequest) != (null);
                if (viewModelSmsRequestJavaLangObjectNull) {


                    viewModelSmsRequestGetValue = viewModelSmsRequest.getValue();

                    if (viewModelSmsRequestGetValue != null) {
                        viewModelSmsRequestGetValue.setPhone(callbackArg_0);
                    }
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    public FragmentLoginCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots. Judging by the casts below, index 0 is the root
        // LinearLayout, 1 the phone field, 2 the code field, 3 the cooldown view, and 4 and 5 the
        // two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of LiveData slots this binding watches. Slot 0 holds the
        // SMS request LiveData.
        super(bindingComponent, root, 1
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.gartaria.live.view.SmsCoolDownTextView) bindings[3]
            );
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smsCoolDown.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback219 = new ClickCallback(this, 1);
        // Starts from flag 0x8, so the first executeBindings sets both texts and installs the
        // watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x8 is in every mask tested in executeBindings,
                // the pass it triggers updates everything whatever other bits were set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. This includes the initial
            // -1, until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 and 49 are the variable ids this binding answers to, the same ids passed to
        // notifyPropertyChanged in the setters. Any other id returns false, so the caller knows
        // the value was not taken. A value of the wrong type fails the cast.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.login.CodeLoginFragment) variable);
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
    public void setHandler(@Nullable com.gartaria.live.ui.view.login.CodeLoginFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 lies outside every mask in executeBindings, so a new handler updates no
            // view. Clicks read mHandler at the moment they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new view model refreshes both texts and moves the
            // LiveData observation to its request.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, registered in executeBindings for the SMS request LiveData. A change
        // there sets 0x1, and returning true tells the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsCodeRequest((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.SmsCodeRequest>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmsCodeRequest(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.SmsCodeRequest> ViewModelSmsCodeRequest, int fieldId) {
        // field id 0 is the whole object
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
            // The bits are read and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSmsRequestCode = null;
        java.lang.String viewModelSmsRequestPhone = null;
        com.gartaria.live.bean.entity.SmsCodeRequest viewModelSmsRequestGetValue = null;
        com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.SmsCodeRequest> viewModelSmsRequest = null;

        // 0xd is 0x1 | 0x4 | 0x8: the request value changed, the view model was replaced, or
        // everything was invalidated. Example: after only setViewModel, dirtyFlags is 0x4, and 0x4
        // & 0xd is nonzero, so the texts are rebound.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.smsRequest
                    viewModelSmsRequest = viewModel.getSmsRequest();
                }
                // This runs even when the LiveData is null, so removing the view model also ends
                // observation of the old LiveData.
                updateLiveDataRegistration(0, viewModelSmsRequest);


                if (viewModelSmsRequest != null) {
                    // read viewModel.smsRequest.getValue()
                    viewModelSmsRequestGetValue = viewModelSmsRequest.getValue();
                }


                // If the LiveData holds no value, both strings stay null and the fields are set to
                // empty text.
                if (viewModelSmsRequestGetValue != null) {
                    // read viewModel.smsRequest.code
                    viewModelSmsRequestCode = viewModelSmsRequestGetValue.getCode();
                    // read viewModel.smsRequest.phone
                    viewModelSmsRequestPhone = viewModelSmsRequestGetValue.getPhone();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelSmsRequestCode);
            // The text adapter leaves a field alone when its text is unchanged, so echoing back
            // what the user just typed does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelSmsRequestPhone);
        }
        // Runs only on a full invalidation, so the watchers and the click listener are set up on
        // that pass rather than on every rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            this.smsCoolDown.setOnClickListener(mCallback219);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.gartaria.live.ui.view.login.CodeLoginFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // sourceId is not checked because smsCoolDown is the only click source here. If no handler
        // is set, the tap does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.requestSmsCode();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.smsRequest
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
