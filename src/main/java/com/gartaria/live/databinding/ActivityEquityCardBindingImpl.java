/*
 * Wires the equity-card layout to its handler: the constructor maps the views, creates one click
 * callback and marks everything dirty, and executeBindings later attaches that callback to the
 * submit button. Setters record changes as bits in mDirtyFlags under the object's lock and request
 * a rebind; executeBindings takes and clears those bits in one step and acts only on the
 * full-rebind bit. A tap on the button arrives in _internalCallbackOnClick, which reads mHandler
 * at that moment and calls reload on it when it is set.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityEquityCardBindingImpl extends ActivityEquityCardBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the edit text is looked up by id, into slot 2; the constructor reads the root
        // LinearLayout from slot 0 and the button from slot 1.
        sViewsWithIds.put(R.id.et_eq_card, 2);
    }
    // bit 0x1: handler changed; 0x4: full rebind pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback114;

    public ActivityEquityCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 must cover every slot the constructor reads, 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEquityCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        // Clears the tag mapBindings used to find the button; the edit text was found by id, so
        // its tag stays as the layout set it.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback114 = new ClickCallback(this, 1);
        // Replaces the all-ones starting flags with the full-rebind bit alone, so the first
        // executeBindings attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending handler bit; the full bit already
                // covers it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even the handler bit alone, though executeBindings
            // does nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is also the id setHandler hands to notifyPropertyChanged; an unknown id changes
        // nothing and returns false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.equitycard.EquityCardActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.AppSettingViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.equitycard.EquityCardActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Example: from flags 0 this leaves 0x1; executeBindings sees 0x1 & 0x4 == 0 and sets
            // no listener, yet taps still reach the new handler because the callback reads
            // mHandler per tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.AppSettingViewModel2 ViewModel) {
        // Only stores the reference: no dirty bit is set, no property change is announced and no
        // rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter racing with this call leaves its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Setting it once suffices: the callback is final and finds the current handler only
            // when tapped.
            this.btnSubmit.setOnClickListener(mCallback114);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // Handler
        com.gartaria.live.ui.view.equitycard.EquityCardActivity Handler = mHandler;



        // Until setHandler runs, or after it is given null, a tap does nothing.
        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {




            // sourceId and the tapped view are ignored; every tap routed here means reload.
            Handler.reload();
        }
    }
}
