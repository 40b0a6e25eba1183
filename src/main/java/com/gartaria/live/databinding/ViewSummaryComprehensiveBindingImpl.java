/*
 * Binds a layout whose root LinearLayout holds one included view_progress_three layout, and has no
 * expressions or variables of its own. Construction maps the two views, registers the included
 * binding as a child, and invalidates both. After that, invalidating, checking for pending
 * bindings, setting the lifecycle owner and binding are each forwarded to the child, so the parent
 * only drives the include's rebinding.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.whoyx.health.app.device.R;

public class ViewSummaryComprehensiveBindingImpl extends ViewSummaryComprehensiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the include is found inside the view in slot 0 (the root), and its binding is
        // stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_progress_three"},
            new int[] {1},
            new int[] {R.layout.view_progress_three});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final com.gartaria.live.databinding.ViewProgressThreeBinding viewProgressThree;

    public ViewSummaryComprehensiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSummaryComprehensiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.viewProgressThree = (com.gartaria.live.databinding.ViewProgressThreeBinding) bindings[1];
        // Registers the included binding as contained in this one; the field must be assigned
        // first, since invalidateAll below also calls into it.
        setContainedBinding(this.viewProgressThree);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits initial value with the single full-rebind bit.
                mDirtyFlags = 0x1L;
        }
        // Marks the child dirty too, so a full invalidate refreshes the include as well.
        viewProgressThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding.
        if (viewProgressThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this one.
        viewProgressThree.setLifecycleOwner(lifecycleOwner);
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
        // There is nothing of its own to bind, so this runs any pending bindings of the included
        // layout.
        executeBindingsOn(viewProgressThree);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
