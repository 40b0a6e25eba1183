/*
 * Fills a blood glucose row that holds a root LinearLayout and one TextView showing the entity's
 * record date. setItem stores the entity and sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * both request a rebind. executeBindings later takes and clears the bits under the object lock and
 * copies getRecordDate into the text view when either bit is set. The lock guards only
 * mDirtyFlags, so setters can mark work from any thread while the view update itself happens in
 * executeBindings.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity;
import com.whoyx.health.app.device.R;

/**
* Adapter记录项绑定类.
*
*/
public class AdapterBloodGlucoseRecordItemBindingImpl extends AdapterBloodGlucoseRecordItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the ll_group view in slot 2 of the bindings array. Slots 0 and 1 are the root and
        // the text view, which are matched by their tags during mapping.
        sViewsWithIds.put(R.id.ll_group, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public AdapterBloodGlucoseRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the view tree into a 3-slot array, which the private constructor then casts
        // into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterBloodGlucoseRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the row observes no observable objects, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag was only needed to find the view during mapping, so it is cleared once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets just the 0x2 bit, so the first pass writes the text even before any item arrives.
        // With no item, the text view receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones starting value with the
                // single 0x2 bit.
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
        // 23 is the only variable id this row accepts. Any other id returns false so the caller
        // knows nothing was set.
        if (23 == variableId) {
            setItem((BloodGlucoseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BloodGlucoseEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on id 23 are notified before the rebind that redraws the text.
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a setItem that arrives during the update
            // sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemRecordDate = null;
        com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity item = mItem;

        // Mask 0x3 covers both bits. For example, flags 0x1 give 0x1 & 0x3 = 1, so a new item
        // alone is enough to recompute the date.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemRecordDate null instead of throwing.
                if (item != null) {
                    // read item.recordDate
                    itemRecordDate = item.getRecordDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask, so the text is only written on passes where a bit was set.
            TextViewBindingAdapter.setText(this.mboundView1, itemRecordDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
