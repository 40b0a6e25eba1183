/*
 * Binds a layout whose root LinearLayout holds four clickable TextViews and a CateGoryView, and
 * routes taps on those TextViews to a DietActivity handler. Each TextView gets a ClickCallback
 * with a source id from 1 to 4. A tap comes back through _internalCallbackOnClick, which calls
 * showAddDialog on the current handler with that id minus one. Dirty bits guarded by a lock on
 * this mark a handler change (0x1) or a full invalidation (0x2). executeBindings clears them and
 * attaches listeners only on 0x2.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityHomepageDietLayoutBindingImpl extends ActivityHomepageDietLayoutBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only cgv_title is found by id, into slot 5, which the constructor passes up as the
        // CateGoryView; slots 0 to 4 are the tagged views cast in the constructor.
        sViewsWithIds.put(R.id.cgv_title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback177;
    private final View.OnClickListener mCallback175;
    private final View.OnClickListener mCallback176;
    private final View.OnClickListener mCallback174;

    public ActivityHomepageDietLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHomepageDietLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.gartaria.live.view.CateGoryView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback177 = new ClickCallback(this, 4);
        // Source ids pair up as mCallback174 with 1, 175 with 2, 176 with 3 and 177 with 4,
        // matching the TextViews in slots 1 to 4 that executeBindings assigns them to.
        mCallback175 = new ClickCallback(this, 2);
        mCallback176 = new ClickCallback(this, 3);
        mCallback174 = new ClickCallback(this, 1);
        // Runs last so the first binding pass, which attaches the listeners, is requested only
        // after every field above is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits, including the all-ones starting
                // value, collapse to the single full-invalidation bit.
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
        // Only variable id 15 is accepted, cast to DietActivity; any other id leaves state
        // untouched and returns false, and a value of the wrong type throws ClassCastException.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.diet.DietActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.diet.DietActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; the callbacks read mHandler when a tap
            // arrives, so a new handler takes effect without reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set by a setter while bindings run are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll, so listeners are set on the first bind and on later full
        // invalidations, not on handler changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback174);
            this.mboundView2.setOnClickListener(mCallback175);
            this.mboundView3.setOnClickListener(mCallback176);
            this.mboundView4.setOnClickListener(mCallback177);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on mboundView3 arrives with source id 3 from mCallback176 and calls
        // showAddDialog(2).
        switch(sourceId) {
        case 1:
        {
            // localize variables for thread safety
            com.gartaria.live.ui.view.home.diet.DietActivity Handler = mHandler;
            boolean Handler_JavaLangObjectNull = false;

            // With no handler set, the tap is ignored.
            Handler_JavaLangObjectNull = (Handler) != (null);
            if (Handler_JavaLangObjectNull) {
                Handler.showAddDialog(0);
            }
            break;
        }
        case 2:
        {
            // localize variables for thread safety
            com.gartaria.live.ui.view.home.diet.DietActivity Handler = mHandler;
            boolean Handler_JavaLangObjectNull = false;

            Handler_JavaLangObjectNull = (Handler) != (null);
            if (Handler_JavaLangObjectNull) {
                Handler.showAddDialog(1);
            }
            break;
        }
        case 3:
        {
            // localize variables for thread safety
            com.gartaria.live.ui.view.home.diet.DietActivity Handler = mHandler;
            boolean Handler_JavaLangObjectNull = false;

            Handler_JavaLangObjectNull = (Handler) != (null);
            if (Handler_JavaLangObjectNull) {
                Handler.showAddDialog(2);
            }
            break;
        }
        case 4:
        {
            // localize variables for thread safety
            com.gartaria.live.ui.view.home.diet.DietActivity Handler = mHandler;
            boolean Handler_JavaLangObjectNull = false;

            Handler_JavaLangObjectNull = (Handler) != (null);
            if (Handler_JavaLangObjectNull) {
                Handler.showAddDialog(3);
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Handler
        flag 1 (0x2L): null
    flag mapping end*/
}
