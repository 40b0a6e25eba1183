/*
 * Concrete binding that writes a MedicationTakeEntity's take time and quantity into two text
 * views. setItem stores the entity, sets bit 0x1 in mDirtyFlags and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * instance lock, and when either bit is set it refreshes both views from mItem. A null item sends
 * null text to both views.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ItemMedicationNotifyTimeQuantityBindingImpl extends ItemMedicationNotifyTimeQuantityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_remove is mapped by id, into slot 2. The time and quantity views are not in this
        // map, so mapBindings resolves them into slots 1 and 3 through their view tags.
        sViewsWithIds.put(R.id.tv_remove, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMedicationNotifyTimeQuantityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the quantity view, the remove view and the time view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMedicationNotifyTimeQuantityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound views' tags are cleared after capture, as the root's is.
        this.tvQuantity.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending 0x1 rather than joining it. Nothing is lost, because
                // executeBindings treats both bits alike.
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
        // 23 is the same id that setItem reports through notifyPropertyChanged. Any other id
        // returns false, and a value that is not a MedicationTakeEntity fails the cast.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.medication.MedicationTakeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.gartaria.live.bean.entity.medication.MedicationTakeEntity Item) {
        // The field is written before the lock is taken, so a binding pass already running may
        // pick up the new entity early. The flag set next still forces one more pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about id 23 before the rebind is requested.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setItem arriving during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.medication.MedicationTakeEntity item = mItem;
        // The mask 0x3 covers both bits. Flags of 0x1 after setItem, or 0x2 after invalidateAll,
        // both pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // getTakeTime is called only when item is non-null; otherwise null text is passed to
            // the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, item != null ? item.getTakeTime() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Quantity and unit are joined with no separator, and a null unit becomes an empty
            // string. A quantity printing as 2 with unit mg gives 2mg, and with no unit just 2. A
            // null item or null quantity passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, item != null && item.getTakeQuantity() != null ? (item.getTakeQuantity() + (item.getUnit() != null ? item.getUnit() : "")) : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
