/*
 * Binds the phone-number screen: the phone field shows and edits the phone of the view model's
 * SmsCodeRequest, the submit button's enabled state follows a Boolean LiveData, and two click
 * callbacks route back and submit taps to the handler. Setters and LiveData change notifications
 * OR bits into mDirtyFlags; executeBindings takes and clears those bits, re-reads only the values
 * whose bits are set, re-registers LiveData slots 0 and 1, and updates the views. Edits in the
 * phone field flow the other way through etPhoneandroidTextAttrChanged into the SmsCodeRequest
 * object. Every dirty-flag access is synchronized on the instance.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityBindPhoneNumberBindingImpl extends ActivityBindPhoneNumberBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the picker and the spinner are found by id; slots 0 to 3 are found by tag, and
        // those tags are cleared in the constructor.
        sViewsWithIds.put(R.id.ccp, 4);
        sViewsWithIds.put(R.id.spTestSubject, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCodeRequest.phone
            //         is viewModel.smsCodeRequest.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.smsCodeRequest
            com.gartaria.live.bean.entity.SmsCodeRequest viewModelSmsCodeRequest = null;
            // viewModel
            com.gartaria.live.viewmodel.SmsCodeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.SmsCodeRequest> viewModel.getSmsCodeRequestLive()
                androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.SmsCodeRequest> viewModelGetSmsCodeRequestLive = null;

                viewModelGetSmsCodeRequestLive = viewModel.getSmsCodeRequestLive();
                if (viewModelGetSmsCodeRequestLive != null) {


                    viewModelSmsCodeRequest = viewModelGetSmsCodeRequestLive.getValue();

                    boolean smsCodeRequestJavaLangObjectNull = false;
                    // viewModel.smsCodeRequest != null
                    smsCodeRequestJavaLangObjectNull = (viewModelSmsCodeRequest) != (null);
                    if (smsCodeRequestJavaLangObjectNull) {




                        // Mutates the request object in place; the LiveData is not given a new
                        // value.
                        viewModelSmsCodeRequest.setPhone(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };


    public ActivityBindPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 back button, 2 phone field, 3 submit button, 4 picker, 5 spinner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots used with updateLiveDataRegistration, matching the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Spinner) bindings[5]
            );
        this.etPhone.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 1);
        mCallback3 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested by executeBindings, so the next pass reads
                // everything and also installs the text watcher and click listeners, which run
                // only on this bit.
                mDirtyFlags = 0x10L;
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
        // 15 selects the handler and 49 the view model; any other id returns false, and a value of
        // the wrong type fails the cast.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.login.BindPhoneNumberActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.SmsCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.ui.view.login.BindPhoneNumberActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit is not tested in executeBindings, since the click callbacks read
            // mHandler at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.SmsCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a, so a new view model re-reads both LiveData values and
            // re-registers both slots against it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with the smsCodeRequest LiveData and slot 1 with the button
                // LiveData in executeBindings.
                return onChangeViewModelSmsCodeRequest((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.SmsCodeRequest>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginBtnEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmsCodeRequest(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.SmsCodeRequest> ViewModelSmsCodeRequest, int fieldId) {
        // Only a fieldId of 0 sets the flag; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginBtnEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoginBtnEnable, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.gartaria.live.viewmodel.SmsCodeViewModel viewModel = mViewModel;
        // viewModel.smsCodeRequest.phone
        java.lang.String viewModelSmsCodeRequestPhone = null;
        // safeUnbox(viewModel.loginBtnEnable.getValue())
        boolean viewModelLoginBtnEnableGetValue = false;
        // viewModel.smsCodeRequest.getValue()
        com.gartaria.live.bean.entity.SmsCodeRequest viewModelSmsCodeRequestGetValue = null;
        // viewModel.loginBtnEnable.getValue()
        java.lang.Boolean viewModelLoginBtnEnableGetValueJavaLangBooleanBoxed = null;
        // viewModel.smsCodeRequest
        androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.SmsCodeRequest> viewModelSmsCodeRequest = null;
        // viewModel.loginBtnEnable
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoginBtnEnable = null;

        // 0x1b is the union of the two read masks below, so the reads are skipped when only the
        // handler bit 0x4 is set.
        if ((dirtyFlags & 0x1bL) != 0) {

            // Runs for bits 0x1, 0x8 or 0x10; for example a smsCodeRequest update sets 0x1, which
            // matches 0x19 but not 0x1a, so only the phone text is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsCodeRequest
                        viewModelSmsCodeRequest = viewModel.getSmsCodeRequestLive();
                    }
                    // Registers slot 0 on each pass, with null when there is no view model, so
                    // onFieldChange case 0 follows the LiveData read just above.
                    updateLiveDataRegistration(0, viewModelSmsCodeRequest);


                    if (viewModelSmsCodeRequest != null) {
                        // read viewModel.smsCodeRequest.getValue()
                        viewModelSmsCodeRequestGetValue = viewModelSmsCodeRequest.getValue();
                    }


                    // If the view model, its LiveData or the value is null, the phone stays null
                    // and the field is set to that null.
                    if (viewModelSmsCodeRequestGetValue != null) {
                        // read viewModel.smsCodeRequest.phone
                        viewModelSmsCodeRequestPhone = viewModelSmsCodeRequestGetValue.getPhone();
                    }
            }
            // Runs for bits 0x2, 0x8 or 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginBtnEnable
                        viewModelLoginBtnEnable = viewModel.getLoadingLive();
                    }
                    // Registers slot 1 the same way as slot 0, null included.
                    updateLiveDataRegistration(1, viewModelLoginBtnEnable);


                    if (viewModelLoginBtnEnable != null) {
                        // read viewModel.loginBtnEnable.getValue()
                        viewModelLoginBtnEnableGetValueJavaLangBooleanBoxed = viewModelLoginBtnEnable.getValue();
                    }


                    // read safeUnbox(viewModel.loginBtnEnable.getValue())
                    viewModelLoginBtnEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginBtnEnableGetValueJavaLangBooleanBoxed);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // On the first pass this runs before the text watcher below is installed, so the
            // initial text does not reach the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelSmsCodeRequestPhone);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on the 0x10 pass; the three null callbacks leave the inverse listener
            // as the only active part.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener) etPhoneandroidTextAttrChanged);
            this.ivBack.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The enabled state is reapplied whenever 0x2, 0x8 or 0x10 is set.
            this.mboundView3.setEnabled(viewModelLoginBtnEnableGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean mHandlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.login.BindPhoneNumberActivity mHandler = this.mHandler;
        // With no handler set, neither click does anything.
        switch(sourceId) {
            case 2: {
                // handler.submitPhoneNumber()
                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {


                    mHandler.submitPhoneNumber();
                }
                break;
            }
            case 1: {
                // handler != null
                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {


                    // handler.handleBack()
                    mHandler.handleBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.smsCodeRequest
        flag 1 (0x2L): viewModel.loginBtnEnable
        flag 2 (0x4L): handler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
