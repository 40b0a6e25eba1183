/*
 * Binds a phone-number login layout: a root LinearLayout, six id-mapped views and three buttons
 * whose clicks go to a handler object. setHandler and setViewModel store their variables and set
 * dirty bits. invalidateAll sets the listener bit, and executeBindings attaches three
 * ClickCallback listeners when that bit is set. Each click reaches _internalCallbackOnClick, which
 * picks the handler method from the callback's source id.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityLoginPhoneNumberFragmentBindingImpl extends ActivityLoginPhoneNumberFragmentBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_privacy, 1);
        sViewsWithIds.put(R.id.cv_tab, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_agreed, 4);
        sViewsWithIds.put(R.id.tv_code, 5);
        sViewsWithIds.put(R.id.tv_password, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityLoginPhoneNumberFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 gives slot 0 to the root, slots 1 to 6 to the id table entries and slots 7
        // to 9 to the three buttons, which are not in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhoneNumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and that is the bit executeBindings tests before attaching
                // listeners; the handler and view model bits stay clear.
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
        // Id 15 goes to setHandler and id 49 to setViewModel, each cast to its expected type, so a
        // value of the wrong type throws ClassCastException; any other id returns false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.login.PhoneNumberLoginActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.ui.view.login.PhoneNumberLoginActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 does not match the 0x4 test in executeBindings, so a new handler does not
            // reattach listeners; the callbacks read mHandler at click time, so the next click
            // already uses the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.gartaria.live.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the mask is 0x4, so the first pass wires mboundView7, 8 and
        // 9; a later pass after only setViewModel sees 0x2 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView7.setOnClickListener(mCallback1);
            this.mboundView8.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id outside 1 to 3 matches no case, so nothing happens.
        switch(sourceId) {
            // Id 1 comes from mCallback1, which executeBindings attaches to mboundView7.
            case 1: {
                // handler
                com.gartaria.live.ui.view.login.PhoneNumberLoginActivity handler = mHandler;
                // With no handler set, the click is ignored.
                if ((handler) != (null)) {

                    handler.onLoginClick();
                }
                break;
            }
            // Id 2 comes from mCallback2 on mboundView8, and id 3 below comes from mCallback3 on
            // mboundView9.
            case 2: {
                // handler
                com.gartaria.live.ui.view.login.PhoneNumberLoginActivity handler = mHandler;
                if ((handler) != (null)) {

                    handler.onOneClickLogin();
                }
                break;
            }
            case 3: {
                // handler
                com.gartaria.live.ui.view.login.PhoneNumberLoginActivity handler = mHandler;
                if ((handler) != (null)) {

                    handler.checkPrivacyForNetworkLogin();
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
    flag mapping end*/
}
