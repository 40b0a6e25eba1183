/*
 * Renders a blood pressure row: a root LinearLayout and three TextViews for pressure, heart rate
 * and record time. setItem and invalidateAll set dirty bits 0x1 and 0x2 under the object lock and
 * request a rebind. executeBindings swaps the bits out, reads the entity's fields, and builds
 * display strings from string resources and the values. The pressure line goes through
 * TextViewEx.setValue, while the heart rate and time lines go straight to setText. Boxed sbp and
 * dbp go through safeUnbox, so a missing value shows as 0 instead of failing.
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
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity;
import com.whoyx.health.app.device.R;

/**
* 血压记录项绑定类.
*
*/
public class AdapterBloodPressureRecordItemBindingImpl extends AdapterBloodPressureRecordItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts tv_source in slot 4. Slots 0 to 3 are the root and the three text views, which are
        // found by tag.
        sViewsWithIds.put(R.id.tv_source, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public AdapterBloodPressureRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into a 5-slot array before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterBloodPressureRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2 only, so every line is drawn even when no item has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just bit 0x2.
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
        // Only id 23 is routed to setItem. Other ids return false.
        if (23 == variableId) {
            setItem((BloodPressureEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BloodPressureEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced on id 23, then a rebind is scheduled.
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
            // Because the flags are read and cleared under one lock, an update that lands mid-pass
            // sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        // Holds the record_time string, the escaped separator and recordTime, joined together. By
        // Java string concatenation, a null recordTime appears as the text null.
        java.lang.String itemRecordTimeMboundView3Androi = null;
        // The heart_rate string plus the heart rate digits. The unit is appended afterwards.
        java.lang.String itemHeartRateStringMboundView2Andr = null;
        // This is a primitive, so a null item leaves it at 0 and the row shows a heart rate of 0.
        int itemHeartRate = 0;
        // For example, a heart rate of 72 gives the heart_rate text, then "72", then the
        // times_per_minute text.
        java.lang.String itemHeartRateMboundView2Resources = null;
        java.lang.String stringValueOfItemHeartRate = null;
        com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity item = mItem;
        java.lang.String stringValueOfItemDbp = null;
        // For example, dbp 80 becomes "/80" here.
        java.lang.String itemDbpWithSlash = null;
        // Continuing the example, "/80" becomes "/80mmHg", which is passed as the suffix of the
        // pressure line.
        java.lang.String itemDbpWithUnit = null;
        // A boxed value that may be null. safeUnbox maps null to 0, so a missing dbp shows as
        // "/0mmHg".
        java.lang.Integer itemDbp = null;
        java.lang.Integer itemSbp = null;
        java.lang.String itemRecordTime = null;
        int itemSbpUnboxed = 0;
        // For example, sbp 120 becomes "120", the leading value of the pressure line.
        java.lang.String ItemSbpToString = null;
        int itemDbpUnboxed = 0;

        // Either the item bit or the invalidate bit (mask 0x3) is enough to rebuild all three
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without an item, every field keeps its default: the heart rate is 0 and sbp, dbp and
            // recordTime are null.
            if (item != null) {
                // read item.heartRate
                itemHeartRate = item.getHeartRate();
                // read item.sbp
                itemSbp = item.getSbp();
                // read item.dbp
                itemDbp = item.getDbp();
                // read item.recordTime
                itemRecordTime = item.getRecordTime();
            }


                // read String.valueOf(item.heartRate)
                stringValueOfItemHeartRate = java.lang.String.valueOf(itemHeartRate);
            // read ~safeUnbox(item.sbp)
            itemSbpUnboxed = ViewDataBinding.safeUnbox(itemSbp);
            // read ~safeUnbox(item.dbp)
            itemDbpUnboxed = ViewDataBinding.safeUnbox(itemDbp);
            // read (@string/record_time) + (\uff1a) + (item.recordTime)
            itemRecordTimeMboundView3Androi = mboundView3.getResources().getString(R.string.record_time) + "\uff1a" + itemRecordTime;
            // read (@string/heart_rate) + (String.valueOf(item.heartRate))
            itemHeartRateStringMboundView2Andr = mboundView2.getResources().getString(R.string.heart_rate) + stringValueOfItemHeartRate;
            // read String.valueOf(~safeUnbox(item.sbp))
            ItemSbpToString = java.lang.String.valueOf(itemSbpUnboxed);
            // read String.valueOf(~safeUnbox(item.dbp))
            stringValueOfItemDbp = java.lang.String.valueOf(itemDbpUnboxed);
            // read ((@string/heart_rate) + (String.valueOf(item.heartRate))) + (@string/times_per_minute)
            itemHeartRateMboundView2Resources = itemHeartRateStringMboundView2Andr + mboundView2.getResources().getString(R.string.times_per_minute);
            // read (/) + (String.valueOf(~safeUnbox(item.dbp)))
            itemDbpWithSlash = "/" + stringValueOfItemDbp;
            // read (((/) + (String.valueOf(~safeUnbox(item.dbp)))) + (mmHg))
            itemDbpWithUnit = itemDbpWithSlash + "mmHg";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the sbp digits, the blood_pressure string, the dbp suffix, a color string and
            // null to TextViewEx.setValue, which decides how they are laid out.
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView1, ItemSbpToString, mboundView1.getResources().getString(R.string.blood_pressure), itemDbpWithUnit, "#EE7070", null);
            TextViewBindingAdapter.setText(this.mboundView2, itemHeartRateMboundView2Resources);
            // Writes the time line built earlier from the current resources of mboundView3.
            TextViewBindingAdapter.setText(this.mboundView3, itemRecordTimeMboundView3Androi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
