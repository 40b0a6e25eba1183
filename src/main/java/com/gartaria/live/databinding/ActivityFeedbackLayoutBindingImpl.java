/*
 * Keeps the feedback form and its view model in two-way sync. The feedback text field and the
 * phone field both show values from LiveData held by the view model and write typed text back to
 * it. btnSubmit is enabled only when there is text, and a counter shows the text length against
 * 300. Setters and LiveData change events set bits in mDirtyFlags and request a rebind, and
 * executeBindings then snapshots and clears the flags and updates only the views whose bits are
 * set. The first pass after construction also installs the two inverse text listeners and the
 * button's click callback.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityFeedbackLayoutBindingImpl extends ActivityFeedbackLayoutBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached only by id occupy slots 5 to 7, after the root at 0 and the four tagged
        // views at 1 to 4, which gives the 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.tv_image_count, 5);
        sViewsWithIds.put(R.id.uv_image, 6);
        sViewsWithIds.put(R.id.tag_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener appCompatEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the feedback field's text changes and copies the current text into
        // viewModel.feedBackContent through setValue, which leads to bit 0x2 being marked dirty
        // through the registered LiveData. If the view model or its LiveData is null, the typed
        // text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.feedBackContent.getValue()
            //         is viewModel.feedBackContent.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(appCompatEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gartaria.live.viewmodel.FeedBackViewModel viewModel = mViewModel;
            // viewModel.feedBackContent
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedBackContent = null;
            // viewModel.feedBackContent != null
            boolean viewModelFeedBackContentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFeedBackContent = viewModel.getFeedBackContent();

                viewModelFeedBackContentJavaLangObjectNull = (viewModelFeedBackContent) != (null);
                if (viewModelFeedBackContentJavaLangObjectNull) {




                    // setValue must run on the main thread, which holds here because text watchers
                    // fire on the UI thread.
                    viewModelFeedBackContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the phone field's text into the FeedBackRequest currently held by
     * viewModel.feedBackRequest by calling setPhone on that object. The LiveData's value is not
     * replaced, so no observer fires and no rebind follows from this edit.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedBackRequest.phone
            //         is viewModel.feedBackRequest.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel.feedBackRequest
            androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.FeedBackRequest> viewModelFeedBackRequest = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedBackRequest != null
            boolean viewModelFeedBackRequestJavaLangObjectNull = false;
            // viewModel.feedBackRequest.getValue()
            com.gartaria.live.bean.entity.FeedBackRequest viewModelFeedBackRequestGetValue = null;
            // viewModel
            com.gartaria.live.viewmodel.FeedBackViewModel viewModel = mViewModel;
            // viewModel.feedBackRequest.setPhone((java.lang.String) callbackArg_0)
            boolean viewModelFeedBackRequestSetPhoneJavaLangObjectNull = false;
            // viewModel.feedBackRequest.getValue() != null
            boolean viewModelFeedBackRequestGetValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFeedBackRequest = viewModel.getFeedBackRequest();

                viewModelFeedBackRequestJavaLangObjectNull = (viewModelFeedBackRequest) != (null);
                if (viewModelFeedBackRequestJavaLangObjectNull) {



                    viewModelFeedBackRequestGetValue = viewModelFeedBackRequest.getValue();

                    viewModelFeedBackRequestGetValueJavaLangObjectNull = (viewModelFeedBackRequestGetValue) != (null);
                    if (viewModelFeedBackRequestGetValueJavaLangObjectNull) {

                        // The flag records that the whole chain (the view model, its LiveData and
                        // the LiveData's value) was non-null, so the setPhone call below cannot
                        // meet a null; if any link is null the edit is ignored.
                        viewModelFeedBackRequestSetPhoneJavaLangObjectNull = true;
                    }
                }
            }
            if (viewModelFeedBackRequestSetPhoneJavaLangObjectNull) {

                viewModelFeedBackRequestGetValue.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Callbacks
    private final android.view.View.OnClickListener mCallback64;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFeedbackLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two LiveData slots registered in executeBindings: slot 0 for
        // feedBackRequest and slot 1 for feedBackContent.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.gartaria.live.view.UploadView) bindings[6]
            );
        // The layout tags were used only to locate these views in mapBindings, so they are cleared
        // once the references are held.
        this.appCompatEditText.setTag(null);
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full pass; both masks 0x19 and 0x1a include it, so every expression
                // is re-read and the listeners are installed again.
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
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.feedback.FeedbackActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.ui.view.feedback.FeedbackActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 is in none of the masks tested by executeBindings, so setting the handler
            // changes no view; the click callback reads mHandler only when it fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.FeedBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks 0x19 and 0x1a, so a new view model re-reads both LiveData
            // fields and moves the registrations to its instances through
            // updateLiveDataRegistration.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class a rebind is needed, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedBackRequest((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.FeedBackRequest>) object, fieldId);
            case 1 :
                return onChangeViewModelFeedBackContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeedBackRequest(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.FeedBackRequest> ViewModelFeedBackRequest, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 0x1, which only the phone group 0x19
        // tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedBackContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedBackContent, int fieldId) {
        // Sets bit 0x2, which only the content group 0x1a tests, so a content change leaves the
        // phone field untouched.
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
        // Bits: 0x1 request LiveData changed, 0x2 content LiveData changed, 0x4 handler set, 0x8
        // view model set, 0x10 full pass. The flags are copied and zeroed under the lock, so a
        // change arriving during this pass sets fresh bits for the next rebind instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.feedBackContent
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedBackContent = null;
        // viewModel.feedBackContent.getValue()
        java.lang.String viewModelFeedBackContentGetValue = null;
        // viewModel.feedBackRequest
        androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.FeedBackRequest> viewModelFeedBackRequest = null;
        // viewModel.feedBackContent.getValue().length()
        int viewModelFeedBackContentGetValueLength = 0;
        // viewModel.feedBackRequest.getValue()
        com.gartaria.live.bean.entity.FeedBackRequest viewModelFeedBackRequestGetValue = null;
        boolean viewModelFeedBackContentGetValueLengthInt0 = false;
        // viewModel
        com.gartaria.live.viewmodel.FeedBackViewModel viewModel = mViewModel;
        java.lang.String viewModelFeedBackContentGetValueLengthJavaLangString300 = null;
        // viewModel.feedBackRequest.phone
        java.lang.String viewModelFeedBackRequestPhone = null;

        // 0x1b is the union of the two groups below, so when only the handler bit is set nothing
        // is read at all.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Phone group: request LiveData, view model or full pass (0x1 | 0x8 | 0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedBackRequest
                        viewModelFeedBackRequest = viewModel.getFeedBackRequest();
                    }
                    // Called even with null, so a registration left in slot 0 from an earlier view
                    // model is dropped when the view model or its LiveData is gone.
                    updateLiveDataRegistration(0, viewModelFeedBackRequest);


                    if (viewModelFeedBackRequest != null) {
                        // read viewModel.feedBackRequest.getValue()
                        viewModelFeedBackRequestGetValue = viewModelFeedBackRequest.getValue();
                    }


                    if (viewModelFeedBackRequestGetValue != null) {
                        // read viewModel.feedBackRequest.phone
                        viewModelFeedBackRequestPhone = viewModelFeedBackRequestGetValue.getPhone();
                    }
            }
            // Content group: content LiveData, view model or full pass (0x2 | 0x8 | 0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedBackContent
                        viewModelFeedBackContent = viewModel.getFeedBackContent();
                    }
                    updateLiveDataRegistration(1, viewModelFeedBackContent);


                    if (viewModelFeedBackContent != null) {
                        // read viewModel.feedBackContent.getValue()
                        viewModelFeedBackContentGetValue = viewModelFeedBackContent.getValue();
                    }


                    // Null content leaves the length at 0, so the button is disabled and the
                    // counter reads "0/300".
                    if (viewModelFeedBackContentGetValue != null) {
                        // read viewModel.feedBackContent.getValue().length()
                        viewModelFeedBackContentGetValueLength = viewModelFeedBackContentGetValue.length();
                    }


                    // read viewModel.feedBackContent.getValue().length() > 0
                    viewModelFeedBackContentGetValueLengthInt0 = (viewModelFeedBackContentGetValueLength) > (0);
                    // read (viewModel.feedBackContent.getValue().length()) + ("/300")
                    viewModelFeedBackContentGetValueLengthJavaLangString300 = (viewModelFeedBackContentGetValueLength) + ("/300");
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The text field, button and counter are all written from the same snapshot, so the
            // counter matches the text just set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatEditText, viewModelFeedBackContentGetValue);
            this.btnSubmit.setEnabled(viewModelFeedBackContentGetValueLengthInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFeedBackContentGetValueLengthJavaLangString300);
        }
        // Installed only on full passes; the two watchers feed the inverse listeners above, and
        // the click listener is set on btnSubmit here.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.appCompatEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, appCompatEditTextandroidTextAttrChanged);
            this.btnSubmit.setOnClickListener(mCallback64);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A setPhone on the request alone does not reach here; the phone field is rewritten
            // only when the request LiveData gets a new value, the view model changes or
            // everything is invalidated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFeedBackRequestPhone);
        }
    }
    // callbacks
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.gartaria.live.ui.view.feedback.FeedbackActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The handler is read at click time, so clicks before setHandler, or after it is set to
        // null, do nothing; sourceId is not checked.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.setupImagePicker();
        }
    }
}
