/*
 * Binds the new-message screen's layout to a NewMessageActivity handler and routes clicks on its
 * back and settings buttons to that handler. The constructor maps six views out of the inflated
 * root, creates two click callbacks tagged 1 and 2, and requests a first rebind. executeBindings
 * then attaches those callbacks to the two buttons. A click ends in _internalCallbackOnClick,
 * which picks the handler method by the callback's tag. The handler is read afresh on every click,
 * so it may be set before or after the first bind.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityNewMessageBindingImpl extends ActivityNewMessageBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array. Slots 0
     * to 2 (the root and both buttons) are not listed because they are found through their binding
     * tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header_view, 3);
        sViewsWithIds.put(R.id.all_heart_sliding, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback71;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = -1L;

    public ActivityNewMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array, giving slots 0 to 5: three from the tags and three
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 4, 3, 1, 2 and 5 in the base class's parameter order: tab layout, header,
        // back button, settings button and pager. Slot 0, the root LinearLayout, is kept in this
        // class instead.
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.ivBack.setTag(null);
        this.ivSetting.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new callback.ClickCallback(this, 1);
        mCallback71 = new callback.ClickCallback(this, 2);
        // Replaces the -1 start value with 0x2, so the first executeBindings pass attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.newmessage.NewMessageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.newmessage.NewMessageActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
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
        // Copies and clears the flags under the lock, so bits set by another thread during this
        // pass survive for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 is set, which happens through invalidateAll.
        // setHandler alone does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback70);
            this.ivSetting.setOnClickListener(mCallback71);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gartaria.live.ui.view.newmessage.NewMessageActivity handler = mHandler;
        // Handler != null
        boolean handlerJavaLangObjectNull = false;

        // With no handler set, a click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            // sourceId 1 is the back button's callback and leads to handleBack. sourceId 2 is the
            // settings button's and leads to openForewarningSettings. Any other id falls through
            // with no effect.
            switch(sourceId) {
                case 1: {
                    handler.handleBack();
                    break;
                }
                case 2: {
                    handler.openForewarningSettings();
                    break;
                }
            }
        }
    }
}
