/*
 * Wires the views of module_machine_interpret into the parent's fields and binds no data to them.
 * The public constructor has mapBindings fill a five-slot array from the root view using the id
 * table, and the private constructor casts each slot into the parent's parameter order. After
 * construction the binding is marked dirty and a rebind is requested; executeBindings then only
 * clears the flag.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public class ModuleMachineInterpretBindingImpl extends ModuleMachineInterpretBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its array slot; for example tv_date goes to slot 1, which the
        // constructor casts to TextView and passes as tvDate.
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.ll_machine_interpret_heart_rate, 2);
        sViewsWithIds.put(R.id.tv_machine_interpret_heart_rate, 3);
        sViewsWithIds.put(R.id.rv_healthGuidance, 4);
    }

    public ModuleMachineInterpretBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root card at 0 plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModuleMachineInterpretBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.cardHealthGuidance.setTag(null);
        setRootTag(root);
        // Leaves the dirty flag at 0x1, so hasPendingBindings returns true until the requested
        // rebind has run executeBindings.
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
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
