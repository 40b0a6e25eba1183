/*
 * Binds the family layout to a FamilyActivity handler through three click callbacks with source
 * ids 1 to 3. The constructor pulls nine views out of the bindings array, clears their lookup
 * tags, creates the callbacks and requests a full rebind; executeBindings then attaches them to
 * tvTipsMaxCount, shareFamily and the private mboundView4. A tap lands in
 * _internalCallbackOnClick, which switches on the source id, reads mHandler at that moment and,
 * when it is set, calls handleShareClick for ids 1 and 2 or openScanner for id 3. mDirtyFlags,
 * guarded by the object's lock, is the state setters and executeBindings share.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityFamilyBindingImpl extends ActivityFamilyBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id into slots 5 to 8; slots 0 to 4 are exactly the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.tv_title_content, 5);
        sViewsWithIds.put(R.id.tv_title_tips, 6);
        sViewsWithIds.put(R.id.ll_bottom, 7);
        sViewsWithIds.put(R.id.tv_share_family, 8);
    }
    // bit 0x1: handler changed; 0x2: full rebind pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Held privately because it needs a click listener but has no public field; mboundView1 only
     * has its tag cleared.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;

    public ActivityFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, all read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 1 is kept only so its tag can be cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlRoot.setTag(null);
        this.shareFamily.setTag(null);
        this.tvTipsMaxCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new ClickCallback(this, 1);
        mCallback90 = new ClickCallback(this, 2);
        mCallback91 = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here bit 0x2 means full rebind, and executeBindings tests for that same value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A lone 0x1 from setHandler still reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handler is this layout's only variable; any other id returns false untouched.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.family.FamilyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.family.FamilyActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Example: from 0 this leaves 0x1, so hasPendingBindings turns true, but
            // executeBindings skips the listener block because 0x1 & 0x2 is 0.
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
            // Swapped out under the lock so a concurrent setter's bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; later handler changes need no reattaching
        // since each callback reads mHandler per tap.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: a tap on mboundView4 carries id 3 and opens the scanner, while taps on
            // shareFamily (id 2) and tvTipsMaxCount (id 1) both call handleShareClick.
            this.mboundView4.setOnClickListener(mCallback91);
            this.shareFamily.setOnClickListener(mCallback90);
            this.tvTipsMaxCount.setOnClickListener(mCallback89);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                com.gartaria.live.ui.view.family.FamilyActivity Handler = mHandler;



                // Each case rereads mHandler, so a tap after setHandler(null) is silently ignored.
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.handleShareClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                com.gartaria.live.ui.view.family.FamilyActivity Handler = mHandler;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    // Only source id 3, the callback on mboundView4, reaches this call.
                    Handler.openScanner();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                com.gartaria.live.ui.view.family.FamilyActivity Handler = mHandler;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    // Same action as case 2, so the tips text and the share layout behave alike.
                    Handler.handleShareClick();
                }
                break;
            }
        }
    }
}
