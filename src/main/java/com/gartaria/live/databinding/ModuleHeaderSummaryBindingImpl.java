/*
 * Builds the header binding from an inflated tree in three steps. The static id table gives each
 * view a slot, mapBindings fills an array of slots by walking the tree, and the private
 * constructor casts each slot into the parent's fields. After that it keeps the one-bit dirty
 * cycle, set by invalidateAll and cleared by executeBindings; there are no variables or observed
 * fields to evaluate.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ModuleHeaderSummaryBindingImpl extends ModuleHeaderSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids take slots 1 to 15; slot 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_bg_heart, 1);
        sViewsWithIds.put(R.id.tv_heart_rate, 2);
        sViewsWithIds.put(R.id.img_heart, 3);
        sViewsWithIds.put(R.id.tv_num_nor, 4);
        sViewsWithIds.put(R.id.ll_vip_risk, 5);
        sViewsWithIds.put(R.id.tv_vip_risk_title, 6);
        sViewsWithIds.put(R.id.tv_vip_risk_des, 7);
        sViewsWithIds.put(R.id.tv_lead_off, 8);
        sViewsWithIds.put(R.id.ll_latest_analysis, 9);
        sViewsWithIds.put(R.id.tv_latest_analysis, 10);
        sViewsWithIds.put(R.id.tv_connect_time, 11);
        sViewsWithIds.put(R.id.tv_header_detail, 12);
        sViewsWithIds.put(R.id.ll_header_warning, 13);
        sViewsWithIds.put(R.id.tv_header_warning, 14);
        sViewsWithIds.put(R.id.tv_des, 15);
    }

    public ModuleHeaderSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the fifteen ids plus the root. A view that is not found in the tree leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ModuleHeaderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in field order, not slot order; for example, slot 13,
        // R.id.ll_header_warning, comes third and becomes llHeaderWarning.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag the root held during mapping; setRootTag then stores this binding on it
        // so the binding can be found from the view.
        this.moduleHeaderSummaryRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first refresh runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock lets hasPendingBindings and executeBindings read a consistent value. 0x1 is the
        // only flag used, narrowed from the all-ones starting value of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is reported as set and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate; clearing the flag makes hasPendingBindings return false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
