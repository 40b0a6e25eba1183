/*
 * Binds the records summary row layout, whose only captured view is the root LinearLayout, to a
 * DeviceECGAnalysisRecordEntity model. The constructor finds that view, clears its tag and calls
 * invalidateAll. invalidateAll sets a dirty flag and schedules executeBindings, and that pass only
 * clears the flag again. setVariable routes variable id 29 to setModel, which stores the model
 * without marking anything dirty.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordEntity;

public class ItemAdapterRecordsSummaryBindingImpl extends ItemAdapterRecordsSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 2,
     * executeBindings resets it to 0, and hasPendingBindings tests it against 0.
     */
    private long mDirtyFlags = -1L;

    public ItemAdapterRecordsSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes and sViewsWithIds are both null, so mapBindings returns an array of size 1
        // whose slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemAdapterRecordsSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
        // Any other id leaves the model alone and returns false, so the caller can tell this
        // binding has no such variable. A non-entity object passed with id 29 fails the cast.
        if (29 == variableId) {
            setModel((DeviceECGAnalysisRecordEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DeviceECGAnalysisRecordEntity Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
