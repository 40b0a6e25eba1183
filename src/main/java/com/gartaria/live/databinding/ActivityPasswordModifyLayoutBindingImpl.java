/*
 * Binds the password-change screen to a LoginViewModel and a PasswordModifyActivity handler. Three
 * password fields are two-way bound to the PasswordModifyRequest in the view model's
 * getPasswordRequest() LiveData: executeBindings writes its old, new and confirmation values into
 * them, and text watchers copy edits back into that same object. A single submit button calls the
 * handler's submitPasswordChange. Setters and LiveData changes raise bits in mDirtyFlags, and
 * executeBindings takes and clears them and redoes only the work those bits select.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityPasswordModifyLayoutBindingImpl extends ActivityPasswordModifyLayoutBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 5 and 6 of the 7-slot bindings array; the constructor passes slot 6
        // to the base class as linearLayout3 and slot 5 as llModify, in that parameter order.
        sViewsWithIds.put(R.id.ll_modify, 5);
        sViewsWithIds.put(R.id.linearLayout3, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 1 to 3 are the old, new and repeated password fields and slot 4 the submit button, as
     * their pairing with the request's getters and setters and with mCallback44 shows.
     */
    @NonNull
    private final com.gartaria.live.view.PasswordEditText mboundView1;
    @NonNull
    private final com.gartaria.live.view.PasswordEditText mboundView2;
    @NonNull
    private final com.gartaria.live.view.PasswordEditText mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // listeners
    private final View.OnClickListener mCallback44;
    /**
     * Runs on each text change in the old-password field once its watcher is attached. The text is
     * read at call time and stored through setOldPwd on the request the LiveData holds right then;
     * a null view model, LiveData or value drops the edit. The object is changed in place and the
     * LiveData's setValue is not called here.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordRequest.oldPwd
            //         is viewModel.passwordRequest.setOldPwd((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.passwordRequest.getValue()
            com.gartaria.live.bean.entity.PasswordModifyRequest viewModelPasswordRequestGetValue = null;
            // viewModel.passwordRequest != null
            boolean viewModelPasswordRequestJavaLangObjectNull = false;
            // viewModel.passwordRequest
            androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.PasswordModifyRequest> viewModelPasswordRequest = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordRequest = viewModel.getPasswordRequest();

                viewModelPasswordRequestJavaLangObjectNull = (viewModelPasswordRequest) != (null);
                if (viewModelPasswordRequestJavaLangObjectNull) {




                    viewModelPasswordRequestGetValue = viewModelPasswordRequest.getValue();

                    boolean viewModelPasswordRequestGetValueJavaLangObjectNull = false;
                    viewModelPasswordRequestGetValueJavaLangObjectNull = (viewModelPasswordRequestGetValue) != (null);
                    if (viewModelPasswordRequestGetValueJavaLangObjectNull) {


                        viewModelPasswordRequestGetValue.setOldPwd(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same path for the new-password field, through setNewPwd.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordRequest.newPwd
            //         is viewModel.passwordRequest.setNewPwd((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.passwordRequest != null
            boolean viewModelPasswordRequestJavaLangObjectNull = false;
            // viewModel.passwordRequest.getValue()
            com.gartaria.live.bean.entity.PasswordModifyRequest viewModelPasswordRequestGetValue = null;
            // viewModel
            com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.passwordRequest
            androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.PasswordModifyRequest> viewModelPasswordRequest = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordRequest = viewModel.getPasswordRequest();

                viewModelPasswordRequestJavaLangObjectNull = (viewModelPasswordRequest) != (null);
                if (viewModelPasswordRequestJavaLangObjectNull) {




                    viewModelPasswordRequestGetValue = viewModelPasswordRequest.getValue();

                    boolean viewModelPasswordRequestGetValueJavaLangObjectNull = false;
                    viewModelPasswordRequestGetValueJavaLangObjectNull = (viewModelPasswordRequestGetValue) != (null);
                    if (viewModelPasswordRequestGetValueJavaLangObjectNull) {


                        viewModelPasswordRequestGetValue.setNewPwd(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same path for the confirmation field, through setNewPwdCheck; the two new values are only
     * stored here and are not compared.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordRequest.newPwdCheck
            //         is viewModel.passwordRequest.setNewPwdCheck((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.passwordRequest != null
            boolean viewModelPasswordRequestJavaLangObjectNull = false;
            // viewModel.passwordRequest.getValue()
            com.gartaria.live.bean.entity.PasswordModifyRequest viewModelPasswordRequestGetValue = null;
            // viewModel
            com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.passwordRequest
            androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.PasswordModifyRequest> viewModelPasswordRequest = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordRequest = viewModel.getPasswordRequest();

                viewModelPasswordRequestJavaLangObjectNull = (viewModelPasswordRequest) != (null);
                if (viewModelPasswordRequestJavaLangObjectNull) {




                    viewModelPasswordRequestGetValue = viewModelPasswordRequest.getValue();

                    boolean viewModelPasswordRequestGetValueJavaLangObjectNull = false;
                    viewModelPasswordRequestGetValueJavaLangObjectNull = (viewModelPasswordRequestGetValue) != (null);
                    if (viewModelPasswordRequestGetValueJavaLangObjectNull) {


                        viewModelPasswordRequestGetValue.setNewPwdCheck(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public ActivityPasswordModifyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views, slots 0 to 6, from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordModifyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the request LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Each bound view's layout tag is reset once mapBindings has read it, and setRootTag ties
        // this binding to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gartaria.live.view.PasswordEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.gartaria.live.view.PasswordEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.gartaria.live.view.PasswordEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new ClickCallback(this, 1);
        // Only 0x8 is set on start, and it is part of both masks in executeBindings, so the first
        // pass fills the fields and attaches the watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x8 by itself selects both branches of executeBindings.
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
        // 15 and 49 match the ids that setHandler and setViewModel send to notifyPropertyChanged;
        // other ids return false, and a value of the wrong type fails the cast.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.login.PasswordModifyActivity) variable);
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
    public void setHandler(@Nullable com.gartaria.live.ui.view.login.PasswordModifyActivity Handler) {
        // Bit 0x2 is in no mask of executeBindings; the submit click reads mHandler when it
        // happens, so a new handler applies to the next click without rebinding.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.LoginViewModel ViewModel) {
        // Bit 0x4 is part of 0xd, so the next pass re-reads getPasswordRequest(), moves the slot-0
        // observer to the result and rewrites all three fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; its LiveData reports changes with fieldId 0, which
        // raises bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordModifyRequest((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.PasswordModifyRequest>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordModifyRequest(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.PasswordModifyRequest> ViewModelPasswordModifyRequest, int fieldId) {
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
        // Taken and cleared under the lock, so bits raised while views update are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordRequestNewPwdCheck = null;
        java.lang.String viewModelPasswordRequestNewPwd = null;
        com.gartaria.live.bean.entity.PasswordModifyRequest viewModelPasswordRequestGetValue = null;
        java.lang.String viewModelPasswordRequestOldPwd = null;
        androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.PasswordModifyRequest> viewModelPasswordRequest = null;

        // 0xd is the initial 0x8 + viewModel 0x4 + request LiveData 0x1. Example: posting a new
        // request raises only 0x1; 0x1 & 0xd is non-zero, so the fields are refreshed, while 0x1 &
        // 0x8 is zero, so listeners are left as they are.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordRequest
                    viewModelPasswordRequest = viewModel.getPasswordRequest();
                }
                // Runs even for a null LiveData, which removes the observer from any LiveData
                // watched before.
                updateLiveDataRegistration(0, viewModelPasswordRequest);


                if (viewModelPasswordRequest != null) {
                    // read viewModel.passwordRequest.getValue()
                    viewModelPasswordRequestGetValue = viewModelPasswordRequest.getValue();
                }


                // With no request value the three strings stay null, and the fields are given null
                // text below.
                if (viewModelPasswordRequestGetValue != null) {
                    // read viewModel.passwordRequest.getValue().newPwdCheck
                    viewModelPasswordRequestNewPwdCheck = viewModelPasswordRequestGetValue.getNewPwdCheck();
                    // read viewModel.passwordRequest.getValue().newPwd
                    viewModelPasswordRequestNewPwd = viewModelPasswordRequestGetValue.getNewPwd();
                    // read viewModel.passwordRequest.getValue().oldPwd
                    viewModelPasswordRequestOldPwd = viewModelPasswordRequestGetValue.getOldPwd();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPasswordRequestOldPwd);
            // The text adapter skips a field whose text already matches the value being set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordRequestNewPwd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPasswordRequestNewPwdCheck);
        }
        // On the first pass the texts are written just above, before these watchers exist, so that
        // initial fill does not run the inverse listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.login.PasswordModifyActivity handler = mHandler;


        // sourceId is not checked, since every click routed here comes from the one submit
        // callback; nothing happens while no handler is set.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.submitPasswordChange();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordRequest
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
