/*
 * Keeps the bind-user screen in step with a LoginViewModel and a BindUserWxActivity handler
 * through a dirty-bit mask. Setters and LiveData observers OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears the mask under the lock and refreshes only the
 * views whose bits are set. Text typed into titleNick flows back into the view model's account
 * input LiveData. Taps on the back and bind views reach the handler through ClickCallback ids 1
 * and 2, and every touch of mDirtyFlags synchronizes on the binding itself.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;


import callback.ClickCallback;

import com.gartaria.live.ui.frame.BaseActivity;
import com.gartaria.live.viewmodel.LoginViewModel;
import com.whoyx.health.app.device.R;


/**
 * Binds LoginViewModel's accountInput (nick name), errorTip (head image) and protocolAgreed (bind button) to this screen and routes two clicks
 * to the handler. Dirty bits: 0x1 nickName, 0x2 headUrl, 0x4 bindBtnEnable, 0x8 handler, 0x10 view
 * model, 0x20 full rebind.
 */
public class ActivityBindUserWxBindingImpl extends ActivityBindUserWxBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with an id but no binding expression get fixed slots 5 and 6 in the bindings
        // array, so the constructor can hand them to the base class by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.title_context, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final AppCompatButton mboundView4;

    // Inverse Binding Event Handlers
    private InverseBindingListener titleNickTextAttrChanged = new InverseBindingListener() {
        // Runs when titleNick's text changes. Each null check ends the write quietly, so text
        // typed while there is no view model, or while its account input LiveData is null, is not
        // stored anywhere.
        @Override
        public void onChange() {
            // text of titleNick, written back to viewModel.nickName
            String viewModelNicknameGetValue = TextViewBindingAdapter.getTextString(titleNick);
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nickName
            MutableLiveData<String> viewModelNickname = null;
            // viewModel.nickName != null
            boolean viewModelNicknameJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickname = viewModel.getAccountInput();

                viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {

                    // setValue notifies the observer in slot 0, which sets bit 0x1 and schedules a
                    // rebind that writes the same text back to titleNick. The text adapter's
                    // setter skips text that is already shown, so the round trip stops there.
                    viewModelNickname.setValue(viewModelNicknameGetValue);
                }
            }
        }
    };

    @NonNull
    private final View.OnClickListener onBackClickListener;
    @NonNull
    private final View.OnClickListener onBindClickListener;

    /**
     * Starts with every bit set so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the mask to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityBindUserWxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, slots 0 to 6: root, back button, image, nick
        // text, bind button and the two id-only title views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityBindUserWxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observer slots, matching localFieldId cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                );
        // Bound views carry marker tags used while the layout is mapped; the constructor clears
        // them once the fields hold the views.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.titleImage.setTag(null);
        this.titleNick.setTag(null);
        setRootTag(root);
        // listeners
        onBackClickListener = new ClickCallback(this, 1);
        onBindClickListener = new ClickCallback(this, 2);
        // Schedules the first rebind with only bit 0x20. executeBindings treats that as
        // bind-everything, because each of its masks includes 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone already selects every block in
                // executeBindings.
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
        // Variable id 15 is the handler and 49 the view model. Any other id returns false, leaving
        // both fields untouched.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.login.BindUserWxActivity) variable);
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
    public void setHandler(@Nullable com.gartaria.live.ui.view.login.BindUserWxActivity Handler) {
        // The field is read at tap time, so a new handler takes effect at once. Bit 0x8 is in no
        // mask tested by executeBindings, so a handler change alone refreshes no view.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.LoginViewModel ViewModel) {
        // Bit 0x10 is in all three value masks, so a new view model re-reads all three LiveData
        // fields and moves each observer slot onto the new instance's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 account input, 1 error
        // tip, 2 protocol agreed. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeadUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBindBtnEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickName, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, marks the nick bit; returning
        // true lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeadUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindBtnEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask inside one lock means changes that arrive during binding
            // set fresh bits and get their own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeadUrlGetValue = null;
        boolean viewModelBindBtnEnableGetValue = false;
        com.gartaria.live.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeadUrl = null;
        java.lang.String viewModelNameGetValue$1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBindBtnEnable = null;

        // 0x31 is the nick bit 0x1, the view-model bit 0x10 and the full bit 0x20. With dirtyFlags
        // of 0x10, for example, this block and the two below all run.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelName = viewModel.getAccountInput();
                }
                // Registering even a null viewModelName detaches slot 0 from a previous view
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.nickName.getValue()
                    viewModelNameGetValue$1 = viewModelName.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.headUrl
                    viewModelHeadUrl = viewModel.getErrorTip();
                }
                updateLiveDataRegistration(1, viewModelHeadUrl);


                if (viewModelHeadUrl != null) {
                    // read viewModel.headUrl.getValue()
                    viewModelHeadUrlGetValue = viewModelHeadUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindBtnEnable
                    viewModelBindBtnEnable = viewModel.getProtocolAgreed();
                }
                updateLiveDataRegistration(2, viewModelBindBtnEnable);


                if (viewModelBindBtnEnable != null) {
                    // read viewModel.bindBtnEnable.getValue()
                    viewModelBindBtnEnableGetValue = ViewDataBinding.safeUnbox(viewModelBindBtnEnable.getValue());
                }
        }

        // Only a full rebind attaches the listeners. They never need replacing, because the click
        // path reads mHandler when the tap happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivBack.setOnClickListener(onBackClickListener);
            this.mboundView4.setOnClickListener(onBindClickListener);
            // Attaches titleNickTextAttrChanged as the text-change listener, with no before, on or
            // after callbacks.
            TextViewBindingAdapter.setTextWatcher(this.titleNick, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleNickTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView4.setEnabled(viewModelBindBtnEnableGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // head image, with the holder drawable for both fallback images

            com.gartaria.live.ex.ImageVIewAttrAdapter.loadImage(this.titleImage, viewModelHeadUrlGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleImage.getContext(), R.drawable.ic_holder_header), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleImage.getContext(), R.drawable.ic_holder_header), null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Also runs when only bit 0x10 or 0x20 is set, writing whatever the LiveData holds at
            // that moment, null included.
            TextViewBindingAdapter.setText(this.titleNick, viewModelNameGetValue$1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases check the handler for null, so taps before setHandler do nothing.
        switch(sourceId) {
            case 1: {
                // Typed as BaseActivity here, so the back tap calls handleBack as declared on that
                // type.
                BaseActivity handler = mHandler;

                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.handleBack();
                }
                break;
            }
            case 2: {
                com.gartaria.live.ui.view.login.BindUserWxActivity handler = mHandler;

                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.bindWechatAccount();
                }
                break;
            }
        }
    }

}
