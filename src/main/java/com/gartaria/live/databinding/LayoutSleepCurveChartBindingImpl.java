/*
 * Fills four TextViews of the sleep curve chart layout with the awake, light, REM and deep sleep
 * scale strings from a SleepExplainEntity. The constructor fills the base class's id'd views from
 * mapBindings slots 5 to 8 and its own unnamed views from slots 0 to 4, then invalidateAll sets
 * flag 0x4 so the first pass runs. setDataInterpret sets flag 0x1; executeBindings checks the mask
 * 0x5 (0x1 | 0x4), reads the four getters and passes each through
 * TypeMapper.INSTANCE.getValueOrDefault with "-- %" before setting the text. Flags are swapped out
 * under the object lock so that setter calls made during a pass are kept for the next one.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;
import com.gartaria.live.constants.TypeMapper;

public class LayoutSleepCurveChartBindingImpl extends LayoutSleepCurveChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id'd view a fixed slot after the five tagged views 0 to 4; mapBindings places
        // the view with that resource id in that slot of its nine-element array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sleep_curve_title, 5);
        sViewsWithIds.put(R.id.cardview, 6);
        sViewsWithIds.put(R.id.chart_line, 7);
        sViewsWithIds.put(R.id.ll_null_data, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutSleepCurveChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 4 for the tag-bound views and 5 to 8 for the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutSleepCurveChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.gartaria.live.ui.view.home.sleep.SleepLineChart) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the ConstraintLayout root; slots 1 to 4 are the TextViews that receive the
        // REM, deep, light and awake values in that order.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass sees all views assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0x4 alone falls within mask 0x5, so an invalidate refreshes all four texts even
            // when dataInterpret is null.
            mDirtyFlags = 0x4L;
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
        // Id 12 routes to setDataInterpret and id 37 to setSleepingData; any other id returns
        // false and the value is ignored.
        if (12 == variableId) {
            setDataInterpret((com.gartaria.live.bean.entity.sleep.SleepExplainEntity) variable);
        }
        else if (37 == variableId) {
            setSleepingData((com.gartaria.live.bean.entity.sleep.SleepEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataInterpret(@Nullable com.gartaria.live.bean.entity.sleep.SleepExplainEntity DataInterpret) {
        this.mDataInterpret = DataInterpret;
        synchronized(this) {
            // Example: with flags 0 this makes them 0x1, and 0x1 & 0x5 is 1, so the next pass
            // rewrites the four TextViews.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // The same id 12 used in setVariable is sent to any property-change listeners before the
        // rebind is scheduled.
        super.requestRebind();
    }
    @Override
    public void setSleepingData(@Nullable com.gartaria.live.bean.entity.sleep.SleepEntity SleepingData) {
        this.mSleepingData = SleepingData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock; a setDataInterpret call made after
            // this point sets 0x1 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.sleep.SleepExplainEntity dataInterpret = mDataInterpret;
        java.lang.String dataInterpretAwakeScale = null;
        java.lang.String dataInterpretLightSleepingScale = null;
        java.lang.String dataInterpretRemScale = null;
        java.lang.String dataInterpretDeepSleepingScale = null;
        java.lang.String dataInterpretDeepSleepingScale2 = null;
        java.lang.String dataInterpretLightSleepingScale2 = null;
        java.lang.String dataInterpretRemScale2 = null;
        java.lang.String dataInterpretAwakeScale2 = null;

        // Example: flags 0x4 from invalidateAll give 0x4 & 0x5 = 4, so the values are computed;
        // flags of exactly 0x2 would give 0 and skip this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // When dataInterpret is null the four raw strings stay null, and each is still
                // passed to getValueOrDefault with "-- %" as the default argument.
                if (dataInterpret != null) {
                    // read dataInterpret.awakeScale
                    dataInterpretAwakeScale = dataInterpret.getAwakeScale();
                    // read dataInterpret.lightSleepingScale
                    dataInterpretLightSleepingScale = dataInterpret.getLightSleepingScale();
                    // read dataInterpret.remScale
                    dataInterpretRemScale = dataInterpret.getRemScale();
                    // read dataInterpret.deepSleepingScale
                    dataInterpretDeepSleepingScale = dataInterpret.getDeepSleepingScale();
                }


                // read TypeMapper.INSTANCE.getValueOrDefault(dataInterpret.deepSleepingScale, "-- %")
                dataInterpretDeepSleepingScale2 = TypeMapper.INSTANCE.getValueOrDefault(dataInterpretDeepSleepingScale, "-- %");
                // read TypeMapper.INSTANCE.getValueOrDefault(dataInterpret.lightSleepingScale, "-- %")
                dataInterpretLightSleepingScale2 = TypeMapper.INSTANCE.getValueOrDefault(dataInterpretLightSleepingScale, "-- %");
                // read TypeMapper.INSTANCE.getValueOrDefault(dataInterpret.remScale, "-- %")
                dataInterpretRemScale2 = TypeMapper.INSTANCE.getValueOrDefault(dataInterpretRemScale, "-- %");
                // read TypeMapper.INSTANCE.getValueOrDefault(dataInterpret.awakeScale, "-- %")
                dataInterpretAwakeScale2 = TypeMapper.INSTANCE.getValueOrDefault(dataInterpretAwakeScale, "-- %");
        }
        // Same mask as the block above, so the texts are written exactly when the values were
        // computed; the view order here differs from the read order.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataInterpretRemScale2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataInterpretDeepSleepingScale2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataInterpretLightSleepingScale2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataInterpretAwakeScale2);
        }
    }
    /**
     * Overwritten with 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataInterpret
        flag 2 (0x4L): null
    flag mapping end*/
}
