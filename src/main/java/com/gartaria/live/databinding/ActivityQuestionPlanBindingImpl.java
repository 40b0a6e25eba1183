/*
 * Connects a layout rooted in a NestedScrollView to a QuestionTestPlanActivity handler, exposing
 * seven views found by id and wiring a button so that a click finishes that handler. A long of
 * dirty bits records pending work: 0x1 means a new handler and 0x2 means a full invalidation.
 * requestRebind schedules executeBindings, which takes and clears the bits under the lock and
 * attaches the click listener only when 0x2 is set. Clicks go through ClickCallback into
 * _internalCallbackOnClick, which reads mHandler at click time, so the listener is attached once
 * and the handler can still change afterwards.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

public class ActivityQuestionPlanBindingImpl extends ActivityQuestionPlanBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills, and slots 2 to 8 must
        // match the casts passed to the super constructor; slots 0 and 1 hold the root and the
        // button, which have no id entry here.
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.textView, 2);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.ll_plan, 3);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.ecv_plan, 4);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.lv_id, 5);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.ll_indicator, 6);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.cv_indicator, 7);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.ll_fragment, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ActivityQuestionPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gartaria.live.view.CateGoryView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.donkingliang.labels.LabelsView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 bit, which loses nothing
                // because executeBindings never tests that bit.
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
            setHandler((com.gartaria.live.ui.view.plan.QuestionTestPlanActivity) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.plan.QuestionTestPlanActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings never tests the 0x1 bit, so a new handler only keeps
            // hasPendingBindings true until the next pass; the click path reads the new handler by
            // itself.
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
            // Taking and clearing the bits in one locked step means a setter that runs during
            // binding sets fresh bits and triggers another pass, so its change is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After only setHandler the bits are 0x1, so 0x1 & 0x2 is 0 and the listener is left as it
        // is; after invalidateAll the bits are 0x2 and the listener is attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.plan.QuestionTestPlanActivity handler = mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the click is ignored.
        if (handlerJavaLangObjectNull) {



            handler.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
