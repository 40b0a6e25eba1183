/*
 * Concrete binding for view_weight_date_dialog that only locates views and binds no data. A static
 * id table maps the dismiss text, submit text and date wheel to binding slots 1, 2 and 3, and
 * mapBindings fills those slots from the root view. The constructor passes the slots to the
 * parent's public fields, keeps the root LinearLayout, and requests one bind pass, which just
 * clears the dirty flag.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.whoyx.health.app.device.R;

public class ViewWeightDateDialogBindingImpl extends ViewWeightDateDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the indices read in the private constructor: 1 goes to
        // tvDismiss, 2 to tvSubmit and 3 to dpBirth.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dismiss, 1);
        sViewsWithIds.put(R.id.tv_submit, 2);
        sViewsWithIds.put(R.id.dp_birth, 3);
    }

    // views
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewWeightDateDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 sizes the bindings array: the root at index 0 plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWeightDateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange is never given anything to handle.
        super(bindingComponent, root, 0
        , (DateWheelLayout) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit only makes hasPendingBindings report true until
                // executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // No variables are declared for this layout, so nothing is stored whatever the id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flag is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
}
