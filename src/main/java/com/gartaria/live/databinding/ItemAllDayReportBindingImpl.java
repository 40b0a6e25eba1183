/*
 * Concrete binding for the all-day report row. It locates six id-mapped views and the root
 * LinearLayout, hands them to the base constructor and schedules a first binding pass.
 * sViewsWithIds gives each view id its slot, and the private constructor reads those slots back in
 * the order the base constructor's parameters expect. setModel only stores the entity and
 * executeBindings only clears the flags, so no view content is set from the model here.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ItemAllDayReportBindingImpl extends ItemAllDayReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 follow these ids and slot 0 holds the root, so the array built by
        // mapBindings needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.img_arrow, 3);
        sViewsWithIds.put(R.id.avg_heart_rate, 4);
        sViewsWithIds.put(R.id.monitoring_duration, 5);
        sViewsWithIds.put(R.id.abnormal_events, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemAllDayReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemAllDayReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the mapping: R.id.abnormal_events was put at slot 6, so bindings[6] becomes
        // abnormalEvents, and R.id.img_icon at slot 1 becomes imgIcon. Changing a slot number
        // above needs the same change here.
        super(bindingComponent, root, 0 , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag after lookup. setRootTag then ties the root view to this
        // binding object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is a non-zero marker, so hasPendingBindings reports work until executeBindings
                // runs.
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
        if (29 == variableId) {
            setModel((com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordEntity Model) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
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
