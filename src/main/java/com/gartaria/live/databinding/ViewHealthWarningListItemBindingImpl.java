/*
 * Fills a health warning row from its item: the entity's value and unit go to the middle TextView
 * through TextViewEx.setValue, and its record time, converted by DateUtils.convertDateFormat, goes
 * to tvTime. State is a dirty-flag mask, with bit 0x1 for the item and 0x2 for a full refresh.
 * setItem and invalidateAll set bits and request a rebind, and executeBindings later reads and
 * clears the mask and writes the views. The mask starts with every bit set, so the first pass runs
 * even before any item is given.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


public class ViewHealthWarningListItemBindingImpl extends ViewHealthWarningListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both null, mapBindings places views only by their binding tags, not by resource id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewHealthWarningListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the value TextView and 2 tvTime,
        // matching how the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHealthWarningListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Binding tags are cleared once the views are mapped, so they do not stay on the views.
        this.mboundView1.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone is enough: executeBindings tests the
                // combined mask 0x3.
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
        // 23 is the only variable id this binding accepts; any other id leaves it unchanged and
        // returns false.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.health.HealthWarningItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.health.HealthWarningItemEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Done under the lock so the bit is not lost while executeBindings is clearing the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 23, the same id that setVariable routes to this setter.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock. A setItem arriving during the view
            // updates then sets a fresh bit and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemValue = null;
        com.gartaria.live.utils.DateUtils androidJavaLangObjectNullDateUtils = null;
        java.lang.String itemRecordTime = null;
        // Reads the field once so all three values come from one entity even if setItem runs
        // meanwhile.
        com.gartaria.live.bean.entity.health.HealthWarningItemEntity item = mItem;
        java.lang.String itemUnit = null;
        java.lang.String javaLangObjectNullItemRecordTimeItemRecordTime = null;

        // Example: after setItem alone dirtyFlags is 0x1, and 0x1 & 0x3 is 0x1, so values are
        // recomputed; after invalidateAll it is 0x2, also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, value, unit and record time all stay null, and the null record
                // time is still passed to the date converter.
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                    // read item.unit
                    itemUnit = item.getUnit();
                    // read item.recordTime
                    itemRecordTime = item.getRecordTime();
                }


                // read DateUtils
                androidJavaLangObjectNullDateUtils = com.gartaria.live.utils.DateUtils.INSTANCE;


                // read DateUtils.convertDateFormat(item.recordTime, "HH:mm", "yyyy-MM-dd HH:mm:ss")
                javaLangObjectNullItemRecordTimeItemRecordTime = androidJavaLangObjectNullDateUtils.convertDateFormat(itemRecordTime, "HH:mm", "yyyy-MM-dd HH:mm:ss");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Value and unit are passed separately along with three null arguments; how they are
            // joined is up to TextViewEx.setValue.
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView1, itemValue, null, itemUnit, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, javaLangObjectNullItemRecordTimeItemRecordTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
