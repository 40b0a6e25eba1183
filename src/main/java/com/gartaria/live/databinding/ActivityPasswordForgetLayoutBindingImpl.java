/*
 * Binds the forgot-password screen's views to a LoginViewModel and a PasswordForgetActivity
 * handler. The phone, code and password fields are two-way bound to the SmsCodeRequest held in the
 * view model's getSmsRequest() LiveData: executeBindings writes its values into the fields, and
 * three text watchers copy edits back into that same object. A second, Boolean LiveData, read
 * through getAgreeLive(), chooses the password field's input type. Setters and LiveData changes
 * only raise bits in mDirtyFlags and request a rebind; executeBindings later takes those bits and
 * redoes just the work they select, while four click callbacks route taps to the handler or the
 * view model by id.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityPasswordForgetLayoutBindingImpl extends ActivityPasswordForgetLayoutBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills a 9-slot array (see the public constructor); ll_login is found by its
        // id and placed in slot 8, which the private constructor passes to the base class as a
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_login, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views kept by slot number: 2, 3 and 5 are the phone, code and password fields, as
     * their pairing with setPhone, setCode and setPassword shows, and 7 is the button whose click
     * runs resetPassword.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView7;
    // listeners
    private final View.OnClickListener mCallback23;
    /**
     * The numbers in these names differ from the ids each callback is built with in the
     * constructor: mCallback20 is id 1, 21 is 2, 22 is 3 and 23 is 4, and _internalCallbackOnClick
     * switches on the id.
     */
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback22;
    /**
     * Runs on each text change in the phone field once the first binding pass has attached its
     * watcher. The text is read at call time and stored with setPhone on the request object the
     * LiveData holds right then; if the view model, the LiveData or its value is null, the edit is
     * dropped. The object is changed in place and the LiveData's setValue is not called here.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsRequest.phone
            //         is viewModel.smsRequest.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.smsRequest != null
            boolean viewModelSmsRequestJavaLangObjectNull = false;
            // viewModel
            com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.smsRequest
            androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.SmsCodeRequest> viewModelSmsRequest = null;
            // viewModel.smsRequest.getValue()
            com.gartaria.live.bean.entity.SmsCodeRequest viewModelSmsRequestGetValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsRequest = viewModel.getSmsRequest();

                viewModelSmsRequestJavaLangObjectNull = (viewModelSmsRequest) != (null);
                if (viewModelSmsRequestJavaLangObjectNull) {




                    viewModelSmsRequestGetValue = viewModelSmsRequest.getValue();

                    boolean viewModelSmsRequestGetValueJavaLangObjectNull = false;
                    viewModelSmsRequestGetValueJavaLangObjectNull = (viewModelSmsRequestGetValue) != (null);
                    if (viewModelSmsRequestGetValueJavaLangObjectNull) {


                        viewModelSmsRequestGetValue.setPhone(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same path as the phone listener, for the code field: the text goes into setCode on the
     * current request, and nothing is written when any link in the chain is null.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsRequest.code
            //         is viewModel.smsRequest.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.smsRequest != null
            boolean viewModelSmsRequestJavaLangObjectNull = false;
            // viewModel
            com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.smsRequest
            androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.SmsCodeRequest> viewModelSmsRequest = null;
            // viewModel.smsRequest.getValue()
            com.gartaria.live.bean.entity.SmsCodeRequest viewModelSmsRequestGetValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsRequest = viewModel.getSmsRequest();

                viewModelSmsRequestJavaLangObjectNull = (viewModelSmsRequest) != (null);
                if (viewModelSmsRequestJavaLangObjectNull) {




                    viewModelSmsRequestGetValue = viewModelSmsRequest.getValue();

                    boolean viewModelSmsRequestGetValueJavaLangObjectNull = false;
                    viewModelSmsRequestGetValueJavaLangObjectNull = (viewModelSmsRequestGetValue) != (null);
                    if (viewModelSmsRequestGetValueJavaLangObjectNull) {


                        viewModelSmsRequestGetValue.setCode(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same path for the password field, through setPassword; the input type chosen from
     * getAgreeLive() only changes how this field shows its text, not what is written back.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsRequest.password
            //         is viewModel.smsRequest.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel.smsRequest != null
            boolean viewModelSmsRequestJavaLangObjectNull = false;
            // viewModel.smsRequest.getValue()
            com.gartaria.live.bean.entity.SmsCodeRequest viewModelSmsRequestGetValue = null;
            // viewModel.smsRequest
            androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.SmsCodeRequest> viewModelSmsRequest = null;
            // viewModel
            com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsRequest = viewModel.getSmsRequest();

                viewModelSmsRequestJavaLangObjectNull = (viewModelSmsRequest) != (null);
                if (viewModelSmsRequestJavaLangObjectNull) {




                    viewModelSmsRequestGetValue = viewModelSmsRequest.getValue();

                    boolean viewModelSmsRequestGetValueJavaLangObjectNull = false;
                    viewModelSmsRequestGetValueJavaLangObjectNull = (viewModelSmsRequestGetValue) != (null);
                    if (viewModelSmsRequestGetValueJavaLangObjectNull) {


                        viewModelSmsRequestGetValue.setPassword(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and collects 9 views into an array indexed by slot,
     * which the private constructor then unpacks.
     */
    public ActivityPasswordForgetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordForgetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 is the request LiveData and slot 1 the
        // Boolean LiveData, the same ids later used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.gartaria.live.view.SmsCoolDownTextView) bindings[4]
            );
        // Each bound view's layout tag is reset to null once mapBindings has read it, and
        // setRootTag ties this binding to the root view.
        this.ivBack.setTag(null);
        this.ivPasswordType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.smsCoolDown.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new ClickCallback(this, 4);
        mCallback21 = new ClickCallback(this, 2);
        mCallback20 = new ClickCallback(this, 1);
        mCallback22 = new ClickCallback(this, 3);
        // The field starts as all ones, and invalidateAll replaces that with 0x10 alone; because
        // 0x10 is inside every mask in executeBindings, the first pass attaches all listeners and
        // also reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x10 by itself selects every branch in
                // executeBindings, so any other pending bits add nothing.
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
        // 15 and 49 are the ids that setHandler and setViewModel pass to notifyPropertyChanged;
        // any other id returns false, and a value of the wrong type fails the cast with a
        // ClassCastException.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.login.PasswordForgetActivity) variable);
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
    public void setHandler(@Nullable com.gartaria.live.ui.view.login.PasswordForgetActivity Handler) {
        // Bit 0x4 is in no mask of executeBindings; the click callbacks read mHandler when a tap
        // happens, so a new handler takes effect on the next click without any view being rebound.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.LoginViewModel ViewModel) {
        // Bit 0x8 lies inside both 0x19 and 0x1a, so swapping the view model makes the next pass
        // re-read both LiveData, move their observers to the new instances and refresh the three
        // fields and the input type, without reattaching listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for the request and 1
        // for the Boolean; returning true asks the base class for a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsCodeRequest((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.SmsCodeRequest>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmsCodeRequest(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.SmsCodeRequest> ViewModelSmsCodeRequest, int fieldId) {
        // The LiveData observer reports changes with fieldId 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordStatus, int fieldId) {
        // Bit 0x2 only reaches the input-type step: 0x2 is in 0x1a but not in 0x19, so the field
        // texts are not rewritten.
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
        // Taken and cleared under the lock, so bits raised by a setter or LiveData while views are
        // updating stay set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPasswordStatus = null;
        androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.SmsCodeRequest> viewModelSmsCodeRequest = null;
        com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordStatusInputTypeRawD = 0;
        com.gartaria.live.bean.entity.SmsCodeRequest viewModelSmsCodeRequestGetValue = null;
        java.lang.String viewModelSmsCodeRequestCode = null;
        java.lang.String viewModelSmsCodeRequestPassword = null;
        java.lang.String viewModelSmsCodeRequestPhone = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordStatus = false;

        // 0x1b is 0x19 | 0x1a, the union of the two reading branches below; 0x19 is 0x10 + 0x8 +
        // the request bit 0x1 and 0x1a is 0x10 + 0x8 + the Boolean bit 0x2. A pass with only the
        // handler bit 0x4 reads nothing.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsCodeRequest
                        viewModelSmsCodeRequest = viewModel.getSmsRequest();
                    }
                    // Runs even when viewModel is null: registering null drops the observer from
                    // any LiveData previously held in slot 0, and a non-null LiveData is observed
                    // so that its later changes raise bit 0x1.
                    updateLiveDataRegistration(0, viewModelSmsCodeRequest);


                    if (viewModelSmsCodeRequest != null) {
                        // read viewModel.smsCodeRequest.getValue()
                        viewModelSmsCodeRequestGetValue = viewModelSmsCodeRequest.getValue();
                    }


                    // With no request value all three strings stay null, and the fields are then
                    // given null text.
                    if (viewModelSmsCodeRequestGetValue != null) {
                        // read viewModel.smsCodeRequest.getValue().code
                        viewModelSmsCodeRequestCode = viewModelSmsCodeRequestGetValue.getCode();
                        // read viewModel.smsCodeRequest.getValue().password
                        viewModelSmsCodeRequestPassword = viewModelSmsCodeRequestGetValue.getPassword();
                        // read viewModel.smsCodeRequest.getValue().phone
                        viewModelSmsCodeRequestPhone = viewModelSmsCodeRequestGetValue.getPhone();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordStatus
                        viewModelPasswordStatus = viewModel.getAgreeLive();
                    }
                    updateLiveDataRegistration(1, viewModelPasswordStatus);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordStatus.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordStatus != null ? viewModelPasswordStatus.getValue() : null);
                // A null LiveData or a null value unboxes to false, so while the status is unset
                // the password field takes the 129 branch.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordStatus) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // plain text (1) while the password is shown, hidden password text (129) otherwise
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordStatusInputTypeRawD = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordStatus) ? (1) : (129));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.ivBack.setOnClickListener(mCallback20);
            // Listeners are attached only on the 0x10 pass; the click callbacks and inverse
            // listeners read mHandler and mViewModel each time they fire, so later setter calls
            // need no reattaching.
            this.ivPasswordType.setOnClickListener(mCallback22);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback23);
            this.smsCoolDown.setOnClickListener(mCallback21);
        }
        // Example: posting a new request to the LiveData raises only 0x1; 0x1 & 0x19 is non-zero,
        // so the three fields are rewritten, while 0x1 & 0x1a and 0x1 & 0x10 are zero, so the
        // input type and listeners stay as they are. The text adapter skips a field whose text
        // already matches.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSmsCodeRequestPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSmsCodeRequestCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSmsCodeRequestPassword);
        }
        // Reached on the first pass, on a view-model swap or on a change to the Boolean LiveData;
        // a change to the request alone leaves the input type untouched.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 3
            if(getBuildSdkInt() >= 3) {

                this.mboundView5.setInputType(androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordStatusInputTypeRawD);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.login.PasswordForgetActivity handler = mHandler;
        // viewModel
        com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;


        // sourceId is the id each ClickCallback was built with: 1 calls handleBack, 2
        // startSmsCountdown and 3 togglePasswordVisibility on the handler, and 4 calls
        // resetPassword on the view model. A null target makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.startSmsCountdown();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.togglePasswordVisibility();
                }
                break;
            }
            // The only click that goes to the view model instead of the handler; it comes from
            // mboundView7 through mCallback23.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.resetPassword();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.handleBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.smsCodeRequest
        flag 1 (0x2L): viewModel.passwordStatus
        flag 2 (0x4L): handler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordStatus.getValue()) is false
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordStatus.getValue()) is true
    flag mapping end*/
}
