/*
 * Wires click handling for a layout made of a LinearLayout root, two ImageViews and a TextView to
 * a SleepActivity handler. The constructor takes the four views from mapBindings, creates three
 * ClickCallback listeners with source ids 1 to 3, and calls invalidateAll, whose 0x2 flag makes
 * the first executeBindings attach those listeners. A click reaches _internalCallbackOnClick,
 * which reads mHandler at that moment, so setHandler only stores the handler and sets flag 0x1
 * without rebinding any listener. mDirtyFlags is the state shared between the setters and
 * executeBindings, and it is read and written under the object lock.
 */
package com.gartaria.live.databinding;

import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewRightLayoutBindingImpl extends ViewRightLayoutBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Each listener is given this binding as its Listener and a source id (227 uses 2, 228 uses 3,
     * 226 uses 1), which the switch in _internalCallbackOnClick uses to pick the action.
     */
    private final android.view.View.OnClickListener mCallback227;
    private final android.view.View.OnClickListener mCallback228;
    private final android.view.View.OnClickListener mCallback226;

    public ViewRightLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root and its three children; with no includes and no id map, every
        // view is located through its binding tag alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRightLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so the view's tag is left empty
        // once binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback227 = new ClickCallback(this, 2);
        mCallback228 = new ClickCallback(this, 3);
        mCallback226 = new ClickCallback(this, 1);
        // Must run last, after the views and listeners exist, so that the first executeBindings
        // has non-null listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier handler flag is dropped; this does no harm
            // because executeBindings only acts on 0x2.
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
        // Any id other than 17 is ignored and reported with false; a value of the wrong type for
        // id 17 fails the cast with a ClassCastException.
        if (17 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.sleep.SleepActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.sleep.SleepActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 0x1 is recorded under the lock so a concurrent executeBindings either sees it
            // or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags in one locked step; a setter that runs during
            // the binding pass sets a fresh flag instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.ui.view.home.sleep.SleepActivity handler = mHandler;
        // Only the invalidate-all flag attaches listeners; for example, after setHandler alone the
        // flags are 0x1, 0x1 & 0x2 is 0, and the listeners set earlier stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback226);
            this.mboundView2.setOnClickListener(mCallback227);
            this.mboundView3.setOnClickListener(mCallback228);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 (first ImageView) and id 2 (TextView) both open the add-data dialog, and id
        // 3 (second ImageView) calls shearSleepData; any other id does nothing.
        switch(sourceId) {
        case 1:
            // localize variables for thread safety
            com.gartaria.live.ui.view.home.sleep.SleepActivity handler = mHandler;
            // mHandler is copied into a local before the null check so that the check and the call
            // see the same reference even if setHandler runs on another thread.
            boolean handlerJavaLangObjectNull = false;



            // handler != null
            handlerJavaLangObjectNull = (handler) != (null);
            // With no handler set, the click is silently dropped.
            if (handlerJavaLangObjectNull) {




                handler.showAddDataDialog();
            }
            break;
        case 2:
            com.gartaria.live.ui.view.home.sleep.SleepActivity handler1 = mHandler;
            boolean handlerJavaLangObjectNull1 = false;



            // handler != null
            handlerJavaLangObjectNull1 = (handler1) != (null);
            if (handlerJavaLangObjectNull1) {




                handler1.showAddDataDialog();
            }
            break;
        case 3:
            // Same local-copy and null-check pattern as the other cases, here leading to
            // shearSleepData.
            com.gartaria.live.ui.view.home.sleep.SleepActivity handler2 = mHandler;
            boolean handlerJavaLangObjectNull2 = false;



            // handler != null
            handlerJavaLangObjectNull2 = (handler2) != (null);
            if (handlerJavaLangObjectNull2) {




                handler2.shearSleepData();
            }
            break;
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
