/*
 * Wires activity_entry_layout so that tapping either the header layout or the back image calls
 * finish() on the EntryActivity handler. The constructor maps six slots, makes two ClickCallbacks
 * with source ids 1 and 2, and calls invalidateAll. The first executeBindings then sees flag 0x2
 * and attaches the listeners. setHandler sets 0x1 and notifies observers, but the listeners read
 * mHandler only at tap time, so a handler set after binding still works.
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

public class ActivityEntryLayoutBindingImpl extends ActivityEntryLayoutBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are the id-mapped views passed to the superclass; slot 0 is the header
        // layout and slot 1 the back image, which this class keeps.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_data_not_find, 3);
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.rv_video, 5);
    }

    // views
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    // listeners
    private final View.OnClickListener mCallback203;
    private final View.OnClickListener mCallback204;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEntryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityEntryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback203 = new ClickCallback(this, 1);
        mCallback204 = new ClickCallback(this, 2);
        // Called last, so the callbacks exist before the rebind that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, which is harmless because the full rebind
                // does all the work this class has.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A leftover 0x1 from setHandler counts as pending even though executeBindings does
            // nothing for it alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the only variable this layout takes; any other id returns false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.entryInterpretation.EntryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.entryInterpretation.EntryActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets 0x1 and notifies property 15 for observers; rebinding does not depend on it,
            // since clicks read mHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so flags set by another thread during
            // the work below survive until the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full rebind; a pass with only 0x1 set changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backImage.setOnClickListener(mCallback204);
            this.headerLayout.setOnClickListener(mCallback203);
    }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases copy mHandler into a local, check it for null and then call finish(); with no
        // handler set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gartaria.live.ui.view.entryInterpretation.EntryActivity Handler = mHandler;
                // Handler != null
                boolean handlerJavaLangObjectNull = false;
                // Handler != null
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gartaria.live.ui.view.entryInterpretation.EntryActivity Handler = mHandler;
                // Handler != null
                boolean handlerJavaLangObjectNull = false;
                // Handler != null
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Handler.finish();
                }
                break;
            }
        }
    }
}
