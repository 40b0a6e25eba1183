/*
 * Renders one CourseEntity into four views: a serial number text, a lock icon's visibility, a
 * title text and a completion label chosen from two strings. setItem, or setVariable with id 23,
 * stores the entity, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the flags under the lock and, if either bit is set, derives
 * all four values and writes them together. Fields are read through safeUnbox, so a null entity or
 * a null field counts as 0 instead of throwing.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewCourseRecordDayListItemBindingImpl extends ViewCourseRecordDayListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id lookups: all five views sit in bindings slots 0 to 4.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewCourseRecordDayListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the serial text, the lock image, the title text and the status text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCourseRecordDayListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starting dirty fills every view even with no item: serial 0, lock hidden, title empty
        // and the first status label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return false
                || mDirtyFlags != 0
            ;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 23 is accepted; a value that is not a CourseEntity fails the cast with
        // ClassCastException.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.homepage.CourseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.homepage.CourseEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records an item change and bit 0x2 comes from invalidateAll; executeBindings
            // reacts to either.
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
        // Copying and zeroing under the lock means a setItem during this pass leaves a new bit and
        // a new pass rather than a lost update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.homepage.CourseEntity item = mItem;
        java.lang.Integer serialNum = null;
        int lockedVJavaLangObjectNullBooleanViewVISIBLEViewGONE = 0;
        java.lang.Integer locked = null;
        java.lang.String statusVJavaLangObjectNullCJavaLangStringYNCJavaLangStringNW = null;
        boolean statusVJavaLangObjectNullBooleanTrue = false;
        int safeUnboxSerialNum = 0;
        java.lang.String title = null;
        java.lang.Integer status = null;
        java.lang.CharSequence javaLangObjectSafeUnboxSerialNumJavaLangObjectNull = null;
        boolean safeUnboxLockedJavaLangObjectNullBooleanTrue1 = false;
        int value_value = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four fields null; they then go through the same unboxing
                // as null fields.
                if (item != null) {
                    serialNum = item.getSerialNum();
                    locked = item.getLocked();
                    title = item.getTitle();
                    status = item.getStatus();
                }


                // safeUnbox maps a null Integer to 0, so a missing serial shows as "0".
                safeUnboxSerialNum = androidx.databinding.ViewDataBinding.safeUnbox(serialNum);
                // Only a lock value of exactly 1 shows the icon; 0, 2 or null give GONE.
                safeUnboxLockedJavaLangObjectNullBooleanTrue1 = androidx.databinding.ViewDataBinding.safeUnbox(locked) == 1;
                // Status 0, including null, selects "未完成"; any other value, such as 1 or 2,
                // selects "已完成".
                statusVJavaLangObjectNullBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(status) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxLockedJavaLangObjectNullBooleanTrue1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusVJavaLangObjectNullBooleanTrue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Example: serial 7 becomes the text "7".
                javaLangObjectSafeUnboxSerialNumJavaLangObjectNull = java.lang.String.valueOf(safeUnboxSerialNum);
            // lock icon is shown only for locked courses
            if (safeUnboxLockedJavaLangObjectNullBooleanTrue1) {
                    value_value = android.view.View.VISIBLE;
            }
            else {
                    value_value = android.view.View.GONE;
            }
            lockedVJavaLangObjectNullBooleanViewVISIBLEViewGONE = value_value;
             if (statusVJavaLangObjectNullBooleanTrue) {
                    statusVJavaLangObjectNullCJavaLangStringYNCJavaLangStringNW = "未完成";
            }
            else {
                    statusVJavaLangObjectNullCJavaLangStringYNCJavaLangStringNW = "已完成";
            }
        }
        // All four views are written in one pass from the same snapshot of the item's fields.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangObjectSafeUnboxSerialNumJavaLangObjectNull);
            this.mboundView2.setVisibility(lockedVJavaLangObjectNullBooleanViewVISIBLEViewGONE);
            // A null title leaves the view showing no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, statusVJavaLangObjectNullCJavaLangStringYNCJavaLangStringNW);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
