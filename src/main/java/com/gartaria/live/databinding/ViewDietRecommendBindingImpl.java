/*
 * Shows a diet plan's breakfast, lunch, dinner and snack calorie values in four text views beside
 * a RecyclerView in a LinearLayout. setData stores the plan, raises flag 0x1 and schedules a pass;
 * invalidateAll raises flag 0x2 instead. executeBindings reads and clears both flags under one
 * lock, then writes all four texts from the stored plan. Code that assigns the plan through
 * setVariable must pass the id that setData checks, or nothing is stored.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ViewDietRecommendBindingImpl extends ViewDietRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView has an id in the table; the root and the four text views are found
        // by their layout tags, which is why slots 0 and 2 to 5 appear in the constructor.
        sViewsWithIds.put(R.id.rv_main, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These four text views receive the calorie values in the order breakfast, lunch, dinner,
     * snack.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ViewDietRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slots 0 to 5: the root, the RecyclerView and the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewDietRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is kept apart from the data flag 0x1 so that a full refresh still runs every
                // text update even when setData was never called.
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
        // Only this one id is accepted; the cast throws ClassCastException if a different type
        // arrives under it, and any other id returns false.
        if (10 == variableId) {
            setData((com.gartaria.live.bean.entity.diet.DietPlanEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.gartaria.live.bean.entity.diet.DietPlanEntity Data) {
        // The field is written before the flag is raised, so the scheduled pass reads the new
        // plan.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told about the change under the same id that setVariable
        // matches.
        notifyPropertyChanged(10);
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
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.diet.DietPlanEntity data = mData;
        // The mask 0x3 passes when either flag is set; for example, after setData alone the flags
        // are 0x1, 0x1 & 0x3 is nonzero, and the texts update.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each calorie getter's value is turned into text with String.valueOf; a null plan
            // sets null text on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, data != null ? java.lang.String.valueOf(data.getBreakfastKcal()) : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, data != null ? java.lang.String.valueOf(data.getLunchKcal()) : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, data != null ? java.lang.String.valueOf(data.getDinnerKcal()) : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The snack value follows the same rule, so all four views refresh together on every
            // pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, data != null ? java.lang.String.valueOf(data.getSnackKcal()) : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
