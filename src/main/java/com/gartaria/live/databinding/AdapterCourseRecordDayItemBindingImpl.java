/*
 * Fills a course record day row: a root LinearLayout and one TextView showing the entity's record
 * date after it passes through DateUtils.convertDateFormat. setItem sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2, each under the object lock, and both request a rebind.
 * executeBindings takes and clears the bits, and when either is set it reads the date, converts it
 * and writes it to the text view.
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

import com.gartaria.live.bean.entity.homepage.CourseRecordDayEntity;
import com.whoyx.health.app.device.R;

/**
* 课程记录按天项绑定类.
*
*/
public class AdapterCourseRecordDayItemBindingImpl extends AdapterCourseRecordDayItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts ll_course in slot 2. Slot 0 is the root and slot 1 is the text view, both found by
        // tag.
        sViewsWithIds.put(R.id.ll_course, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public AdapterCourseRecordDayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into a 3-slot array before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterCourseRecordDayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2 only, so the date line is drawn even before any item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced.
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
        // Only id 23 reaches setItem. Any other id returns false.
        if (23 == variableId) {
            setItem((CourseRecordDayEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CourseRecordDayEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 23 listeners, then schedules the rebind that redraws the date.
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
            // Clearing under the lock lets a setItem that arrives during the pass queue another
            // pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // Result of DateUtils.INSTANCE.convertDateFormat, called with the record date and the
        // patterns "yyyy-MM-dd EEE" and "yyyy-MM-dd". The call runs whenever a dirty bit is set,
        // even with no item, in which case the date passed is null.
        java.lang.String itemRecordDateConvertDateFormatS = null;
        com.gartaria.live.bean.entity.homepage.CourseRecordDayEntity item = mItem;
        java.lang.String itemRecordDate = null;

        // Mask 0x3: for example, flags 0x2 after invalidateAll give 0x2 & 0x3 = 2, so the date is
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // Only the date read is guarded. The conversion after it runs regardless of
                // whether an item is set.
                if (item != null) {
                    // read item.recordDate
                    itemRecordDate = item.getRecordDate();
                }


                // read DateUtils.convertDateFormat(item.recordDate, "yyyy-MM-dd EEE", "yyyy-MM-dd")
                itemRecordDateConvertDateFormatS = com.gartaria.live.utils.DateUtils.INSTANCE.convertDateFormat(itemRecordDate, "yyyy-MM-dd EEE", "yyyy-MM-dd");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes whatever the conversion returned.
            TextViewBindingAdapter.setText(this.mboundView1, itemRecordDateConvertDateFormatS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
