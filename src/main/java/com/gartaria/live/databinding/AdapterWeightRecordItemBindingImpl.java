/*
 * Fills the weight record list item from a WeightRecordEntity. setItem stores the entity, marks a
 * dirty bit and requests a rebind, and the library later runs executeBindings. That pass copies
 * weight, BMI, record time and analysis status into four views. A dirty mask guarded by the
 * object's lock links the two: invalidateAll sets 0x2 and setItem sets 0x1, and views are
 * rewritten only when one of these bits was pending.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class AdapterWeightRecordItemBindingImpl extends AdapterWeightRecordItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_source fills slot 5; the other captured views occupy slots 0 to 4, so mapBindings is
        // asked for six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_source, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public AdapterWeightRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterWeightRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gartaria.live.view.tagview.SimpleTagView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags are cleared once views are captured; setRootTag then marks the root with this
        // binding, and invalidateAll schedules the first pass.
        this.stateTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so after construction the mask is exactly 0x2 even
                // though the field starts with every bit set.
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
        // Only id 23 is handled and its value is cast to WeightRecordEntity, so another type
        // throws ClassCastException; any other id returns false.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.weight.WeightRecordEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.weight.WeightRecordEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending 0x2, so after construction plus one setItem the mask is 0x3.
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
        // Reading and zeroing the mask in one locked step means a setItem arriving mid-pass sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int item_dataAnalysis = 0;
        java.lang.Object itemBmiOrDash = null;
        java.lang.Float item_bmi = null;
        java.lang.String androidRstringTime = null;
        java.lang.String stringValueOfItem_recordTime = null;
        float item_weight = 0.0f;
        boolean itemBmiNull = false;
        com.gartaria.live.bean.entity.weight.WeightRecordEntity item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item these reads are skipped, leaving weight 0.0, BMI null, status 0
                // and record time null.
                if (item != null) {
                    // read item.dataAnalysis
                    item_dataAnalysis = item.getDataAnalysis();
                    // read item.weight
                    item_weight = item.getWeight();
                    // read item.bmi
                    item_bmi = item.getBmi();
                    // read item.recordTime
                    stringValueOfItem_recordTime = item.getRecordTime();
                }


                // '-' stands in for a missing BMI
                itemBmiNull = (item_bmi) == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBmiNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        // Example: a BMI of 22.5 passes through as the Float, while a missing BMI becomes the
        // string "-".
        itemBmiOrDash = ((itemBmiNull) ? ("-") : (item_bmi));


        // time label followed by item.recordTime

                androidRstringTime = mboundView4.getResources().getString(R.string.time);


                // Example: a record time of "08:30" becomes the time label, a full-width colon,
                // then "08:30".
                stringValueOfItem_recordTime = androidRstringTime + "：" + stringValueOfItem_recordTime;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Weight gets the localized weight label plus a space as prefix and "kg" as suffix;
            // BMI gets the fixed prefix "BMI ".
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView1, item_weight, this.mboundView1.getResources().getString(R.string.weight) + " ", "kg", null, 18);
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView2, itemBmiOrDash, "BMI ", null, null, 18);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfItem_recordTime);
            this.stateTag.setTagStatus(item_dataAnalysis);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
