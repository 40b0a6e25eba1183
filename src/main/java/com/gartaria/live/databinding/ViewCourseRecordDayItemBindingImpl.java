/*
 * Fills the day item layout from a CourseRecordEntity: its text view gets a line built from the
 * record's start date, end date and course count, while the RecyclerView is only handed to the
 * parent class for callers to use. setItem and setVariable store the item, set dirty bit 0x1 and
 * request a rebind; invalidateAll sets bit 0x2. executeBindings later snapshots and clears the
 * flags under the lock and rewrites the text when either bit is set.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ViewCourseRecordDayItemBindingImpl extends ViewCourseRecordDayItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only rv_main is found by id, into slot 2; slots 0 and 1 hold the root and the text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewCourseRecordDayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, one slot for each view above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCourseRecordDayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first pass fill the text even if no item is ever set.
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
        // 23 routes to setItem; any other id returns false, so the caller knows the value was not
        // applied.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.homepage.CourseRecordEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.homepage.CourseRecordEntity Item) {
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
        // Copying and zeroing under the lock means a setItem that arrives during this pass leaves
        // a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.homepage.CourseRecordEntity item = mItem;
        java.lang.String javaLangStringTextV = null;
        java.lang.String javaLangStringEndDate = null;
        long courseCount = 0;
        java.lang.String javaLangStringStartDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the dates stay null and the count stays 0, so Java string
                // concatenation yields null-null共0篇.
                if (item != null) {
                    javaLangStringEndDate = item.getEndDate();
                    courseCount = item.getCourseCount();
                    javaLangStringStartDate = item.getStartDate();
                }


                // builds "start-end共N篇"
                javaLangStringTextV = (javaLangStringStartDate) + ("-");


                javaLangStringTextV = (javaLangStringTextV) + (javaLangStringEndDate);


                javaLangStringTextV = (javaLangStringTextV) + ("共");


                // Example: start A, end B and count 12 give A-B共12篇.
                javaLangStringTextV = (javaLangStringTextV) + (courseCount);


                javaLangStringTextV = (javaLangStringTextV) + ("篇");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringTextV);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
