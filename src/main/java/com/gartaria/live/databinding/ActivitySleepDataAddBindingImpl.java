/*
 * Concrete binding for the sleep-data-add layout. The constructor takes six view slots from the
 * inflated tree: it passes the two date-time pickers and two text views to the base binding and
 * keeps the two outer LinearLayouts itself. The handler and the view model are only stored.
 * executeBindings applies nothing to the views and just clears the dirty flags, so this binding
 * serves for view lookup and for holding variables.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ActivitySleepDataAddBindingImpl extends ActivitySleepDataAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. Slots 0 and 1 are found by their layout
        // tags and slots 2 to 5 by these ids, which is why mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dismiss, 2);
        sViewsWithIds.put(R.id.tv_submit, 3);
        sViewsWithIds.put(R.id.dtpv_start, 4);
        sViewsWithIds.put(R.id.dtpv_end, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySleepDataAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySleepDataAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. dtpv_end (slot 5) comes
        // before dtpv_start (slot 4), then tv_dismiss (2) and tv_submit (3).
        super(bindingComponent, root, 0
            , (com.gartaria.live.view.DateTimePickView) bindings[5]
            , (com.gartaria.live.view.DateTimePickView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tag mapBindings used to locate these views, so both layouts end with no tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves a pending pass, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit; any non-zero value counts
                // as pending.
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
        // Ids other than 15 and 49 return false, telling the caller this binding has no such
        // variable.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.sleep.SleepDataAddActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((viewmodel.SleepAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.sleep.SleepDataAddActivity Handler) {
        // Only stores the value. No dirty bit is set and no rebind is requested, since
        // executeBindings never reads it.
        this.mHandler = Handler;
    }
    @Override
    public void setViewModel(@Nullable viewmodel.SleepAnalysisViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to views, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
