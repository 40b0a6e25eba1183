/*
 * Binds a month entry to its row: the item's recordMonth becomes the text of the one TextView. The
 * text is refreshed whenever setItem marks bit 0x1 or invalidateAll marks bit 0x2, and
 * executeBindings reads and clears both bits under a lock. The CalendarView is found by id and
 * exposed through the base class, but nothing here sets its content.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.whoyx.health.app.device.R;

public class AdapterMedicaitonRecordMonthBindingImpl extends AdapterMedicaitonRecordMonthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // calendarView is found by id into slot 2 of a 3-slot array; slots 0 and 1 hold the root
        // LinearLayout and the TextView, found by tag.
        sViewsWithIds.put(R.id.calendarView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterMedicaitonRecordMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterMedicaitonRecordMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is enough, since the one refresh block tests 0x3.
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
        // Only item id 23 is accepted; any other id changes nothing and returns false.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.medication.MedicationRecordMonthEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.medication.MedicationRecordMonthEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Read and clear under the same lock setItem uses, so a change made during this bind
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRecordMonth = null;
        com.gartaria.live.bean.entity.medication.MedicationRecordMonthEntity item = null;

        item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemRecordMonth null, which clears the text; e.g.
                // setItem(null) after a month was shown blanks the label.
                if (item != null) {
                    // read item.recordMonth
                    itemRecordMonth = item.getRecordMonth();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemRecordMonth);
        }
    }
}
