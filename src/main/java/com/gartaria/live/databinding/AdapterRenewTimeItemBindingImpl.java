/*
 * Binds a row layout whose root is a RelativeLayout holding one TextView with an id. The public
 * constructor maps the view tree into a two-slot array, and the private one passes slot 1 to the
 * parent class and keeps slot 0 as the root. An item entity can be set through setItem or
 * setVariable. A long of dirty bits, changed only under this object's lock, records whether a
 * rebind is due, and executeBindings only clears those bits.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterRenewTimeItemBindingImpl extends AdapterRenewTimeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 of the mapped array is the root and this id fills slot 1, which is why
        // mapBindings is asked for exactly 2 slots.
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_renew1_day, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterRenewTimeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterRenewTimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the view tag read during mapping; setRootTag below then links root to this
        // binding so it can be looked up from the view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark a full refresh; requestRebind then schedules
                // executeBindings, which resets the flags to 0 so hasPendingBindings turns false.
                mDirtyFlags = 0x2L;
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
        // Id 23 is the only id accepted; any other id leaves the item untouched and returns false.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.homepage.UserRiskEntity) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.homepage.UserRiskEntity Item) {
        this.mItem = Item;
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
