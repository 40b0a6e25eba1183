/*
 * Binds the activity_question layout. It renders the question counter as current/max from a
 * QuestionState into one TextView and routes clicks on another TextView to the handler's
 * exitToProgress. Setters record changes as bits in mDirtyFlags (0x1 handler, 0x2 state, 0x4 full
 * invalidate) and request a rebind. executeBindings copies and clears those bits under the lock,
 * then updates only the views whose bits are set. The click listener is a ClickCallback with id 1
 * that looks up mHandler at click time, so the handler can change without reattaching it.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityQuestionBindingImpl extends ActivityQuestionBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // llNsvRoot and nsvQuestion are found by id at indexes 1 and 2. The TextViews at 3 and 4
        // come from their binding tags.
        sViewsWithIds.put(R.id.ll_nsv_root, 1);
        sViewsWithIds.put(R.id.nsv_question, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivityQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, llNsvRoot 1, nsvQuestion 2, counter text 3, clickable text 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Runs after the ClickCallback with id 1 is created, so the first pass has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the full-invalidate bit only. Because
                // 0x4 lies inside both masks in executeBindings, one pass both fills the text and
                // attaches the listener.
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
        // Ids 15 and 37 are the ids setHandler and setState notify. Any other id returns false
        // without changes.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.question.QuestionActivity) variable);
        }
        else if (37 == variableId) {
            setState((com.gartaria.live.viewmodel.QuestionViewModel.QuestionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.ui.view.question.QuestionActivity Handler) {
        this.mHandler = Handler;
        // Bit 0x1 matches neither mask in executeBindings, so a pass caused only by this setter
        // writes no view.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setState(@Nullable com.gartaria.live.viewmodel.QuestionViewModel.QuestionState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x6, so the next pass rebuilds the counter text but leaves the
            // listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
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
            // Snapshot and clear under the lock: a setter running concurrently either lands in
            // this snapshot or sets bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the null check and both getter calls use the same state object.
        com.gartaria.live.viewmodel.QuestionViewModel.QuestionState state = mState;
        // Mask 0x6 is state (0x2) plus full invalidate (0x4). Example: after only setState,
        // dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the text updates. With getCurrent 3 and
        // getMax 10, it reads "3/10".
        if ((dirtyFlags & 0x6L) != 0) {

            // A null state passes null instead of building the string, so no getter is called on
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, state != null ? (state.getCurrent() + "/" + state.getMax()) : null);
        }
        // Only a full invalidate attaches the listener. After setState alone, 0x2 & 0x4 = 0 and
        // this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // handler
                com.gartaria.live.ui.view.question.QuestionActivity handler = mHandler;
                // A click before any handler is set, or after setHandler(null), is ignored.
                if ((handler) != (null)) {

                    handler.exitToProgress();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
