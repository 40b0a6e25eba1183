/*
 * Looks up the twelve views of view_status_progressbar by id and tracks whether a rebind is
 * pending, for a layout without variables or expressions. The public constructor runs a single
 * mapBindings pass, and the private constructor gives the views to the parent, tags the root and
 * sets the binding dirty. A binding pass only clears that flag, because the views receive no
 * values.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ViewStatusProgressbarBindingImpl extends ViewStatusProgressbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots index the mapBindings result array, and slot 0 holds the root layout. The v ids
        // occupy 1 to 6 in top and bottom pairs, and the text ids occupy 7 to 12.
        sViewsWithIds.put(R.id.v_top_1, 1);
        sViewsWithIds.put(R.id.v_bottom_1, 2);
        sViewsWithIds.put(R.id.v_top_2, 3);
        sViewsWithIds.put(R.id.v_bottom_2, 4);
        sViewsWithIds.put(R.id.v_top_3, 5);
        sViewsWithIds.put(R.id.v_bottom_3, 6);
        sViewsWithIds.put(R.id.tv_top1, 7);
        sViewsWithIds.put(R.id.tv_bottom1, 8);
        sViewsWithIds.put(R.id.tv_top2, 9);
        sViewsWithIds.put(R.id.tv_bottom2, 10);
        sViewsWithIds.put(R.id.tv_right_top, 11);
        sViewsWithIds.put(R.id.tv_right_bottom, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ViewStatusProgressbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen entries cover the root and the twelve ids; a slot of 13 or more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewStatusProgressbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slot numbers. For example, slot 12
        // (tv_right_bottom) goes third as tvRightBottom, and slot 3 (v_top_2) goes eleventh as
        // vTop2.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (View) bindings[2]
            , (View) bindings[4]
            , (View) bindings[6]
            , (View) bindings[1]
            , (View) bindings[3]
            , (View) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag makes room for setRootTag to store this binding on the root, so a later
        // bind on that root returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones starting flags become a single bit, which keeps hasPendingBindings
                // true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds on to nothing and returns true for each id, because there are no declared
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag under the same lock as invalidateAll marks the pending rebind as
            // done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
