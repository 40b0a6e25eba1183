/*
 * Concrete binding for the verification code layout that sends clicks to the handler activity. The
 * constructor maps five view slots, passes four of them to the base type and builds two
 * ClickCallback listeners with source ids 1 and 2. It then calls invalidateAll. The next
 * executeBindings sees the invalidate bit and attaches callback 1 to ivBack and callback 2 to
 * versionSmsCooldown. Each click reaches _internalCallbackOnClick, which reads mHandler at that
 * moment and calls handleBack or setupPhoneHint when it is non-null. The lock on this guards
 * mDirtyFlags.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;
import com.gartaria.live.view.inputedittext.VerificationCodeInput;

public class ActivityVerifcationCodeBindingImpl extends ActivityVerifcationCodeBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only name_textview and version_code are found by id, at slots 3 and 4; slots 1 and 2
        // (ivBack and versionSmsCooldown) are filled by other means, which is why their tags are
        // cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_textview, 3);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.version_code, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityVerifcationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root, 1 and 2 are the clickable views, and 3 and 4 are the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVerifcationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, so bindings[3] becomes
        // nameTextview and bindings[2] becomes versionSmsCooldown.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (VerificationCodeInput) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.versionSmsCooldown.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // Must come after both callbacks are created, since the rebind it requests attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, and that is the bit executeBindings checks before
                // attaching the click listeners.
                mDirtyFlags = 0x2L;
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
        // 15 is the same property id that setHandler passes to notifyPropertyChanged, so both
        // paths refer to the handler.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.login.VerificationCodeActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.login.VerificationCodeActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // This bit is not tested in executeBindings, so a new handler does not re-attach
            // listeners; the callbacks read mHandler afresh on each click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Copying and clearing under the lock means a setHandler call made during binding sets
            // a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, so 0x2 & 0x2 is non-zero and both
        // listeners are attached; after setHandler alone they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            this.versionSmsCooldown.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the ClickCallback constructors: 1 is the back button and 2 is the
        // cooldown label.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.gartaria.live.ui.frame.BaseActivity Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                // A click that arrives before setHandler, or after the handler is cleared to null,
                // is ignored.
                if (HandlerJavaLangObjectNull) {



                    Handler.handleBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.gartaria.live.ui.view.login.VerificationCodeActivity Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                // mHandler is read once into a local, so a change from another thread cannot turn
                // it null between this check and the call.
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.setupPhoneHint();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
