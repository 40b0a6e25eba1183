/*
 * Concrete binding for the breathe row. It locates the four id-mapped views plus the root, passes
 * them to the base constructor and schedules a binding pass. Here the root is itself the public
 * llRoot field, so no separate root view field is kept. setData and setType only store their
 * values and executeBindings only clears the flags, so neither input changes any view here.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ItemBreatheBindingImpl extends ItemBreatheBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from these ids and slot 0 is the root, so mapBindings is sized 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_24_value, 3);
        sViewsWithIds.put(R.id.tv_24_dw, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemBreatheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemBreatheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes to llRoot, and bindings[2] to llContent, matching R.id.ll_content at
        // slot 2 above. The text views take slots 4, 3 and 1, in the order tv24Dw, tv24Value,
        // tvTitle.
        super(bindingComponent, root, 0 , (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]
            );
        // The root was found through its binding tag, which is cleared here. setRootTag then
        // stores this binding on the root.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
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
        // Id 47 carries the Integer type and id 10 the EcgSleepAnalysis data. Any other id returns
        // false.
        if (47 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setData((com.gartaria.live.bean.entity.sleep.EcgSleepAnalysis) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.gartaria.live.bean.entity.sleep.EcgSleepAnalysis Data) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.mData = Data;
    }
    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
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
