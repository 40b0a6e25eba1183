/*
 * Maps the fourteen views of module_motion_row into the parent's fields and binds no data to them.
 * mapBindings fills a fourteen-slot array from the root using the id table, with the root at slot
 * 0. The private constructor casts each slot into the parent's alphabetical parameter order. The
 * flag set by invalidateAll makes hasPendingBindings true until the requested rebind runs
 * executeBindings, which only resets the flag.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ModuleMotionRowBindingImpl extends ModuleMotionRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 13 in table order, and each number must match a cast below; for example
        // img_algorithm_help at 6 is cast to ImageView and passed as the first parameter.
        sViewsWithIds.put(R.id.ll_motion, 1);
        sViewsWithIds.put(R.id.rl_heart_trend, 2);
        sViewsWithIds.put(R.id.tv_motion_hr_value, 3);
        sViewsWithIds.put(R.id.tv_motion_hr_unit, 4);
        sViewsWithIds.put(R.id.rl_algorithm_capability, 5);
        sViewsWithIds.put(R.id.img_algorithm_help, 6);
        sViewsWithIds.put(R.id.tv_algorithm_value, 7);
        sViewsWithIds.put(R.id.tv_algorithm_unit, 8);
        sViewsWithIds.put(R.id.rl_motion_state, 9);
        sViewsWithIds.put(R.id.tv_sport, 10);
        sViewsWithIds.put(R.id.rl_resp, 11);
        sViewsWithIds.put(R.id.tv_breathe_value, 12);
        sViewsWithIds.put(R.id.tv_breathe_unit, 13);
    }

    public ModuleMotionRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus thirteen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ModuleMotionRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            );
        // Clears the tag the inflated root carried before setRootTag stores this binding on the
        // root.
        this.moduleMotionRowRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id is accepted and nothing is stored, so callers get true even for a variable this
        // binding does not have.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
