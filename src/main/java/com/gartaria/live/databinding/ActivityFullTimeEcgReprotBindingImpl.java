/*
 * Concrete binding for the ECG report layout: it finds the views by id and stores the two
 * variables, but a rebind writes nothing to the views. The static table maps each view id to a
 * slot in the array that mapBindings fills. The private constructor reads those slots and hands
 * them to the parent in its parameter order. setVariable dispatches numeric ids to the setters.
 * executeBindings only clears mDirtyFlags, so hasPendingBindings reports true from construction or
 * invalidateAll until the next executeBindings.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public class ActivityFullTimeEcgReprotBindingImpl extends ActivityFullTimeEcgReprotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the array returned by mapBindings. Slot 0 is taken by the
        // root layout, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fullTimeEcgview, 1);
        sViewsWithIds.put(R.id.ll_control, 2);
        sViewsWithIds.put(R.id.timeSeekBar, 3);
        sViewsWithIds.put(R.id.speedSeekBar, 4);
        sViewsWithIds.put(R.id.speedText, 5);
        sViewsWithIds.put(R.id.gainSeekBar, 6);
        sViewsWithIds.put(R.id.gainText, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFullTimeEcgReprotBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFullTimeEcgReprotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // returns false. Slots map to parameters by the id table: for example, gainSeekBar was put
        // at 6, so bindings[6] is passed as the gain SeekBar.
        super(bindingComponent, root, 0
            , (com.gartaria.live.ecgview.FullTimeEcgView) bindings[1]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.SeekBar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag records this binding on root, so a
        // later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The specific bit matters little here: any nonzero value counts as pending, and
                // executeBindings resets it to 0.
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
        // 17 routes to setHandler and 7 to setBuild. Any other id returns false so the caller
        // knows this layout has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (17 == variableId) {
            setHandler((com.gartaria.live.ui.view.FullTimeEcgReportActivity) variable);
        }
        else if (7 == variableId) {
            setBuild((com.gartaria.live.BuildConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.ui.view.FullTimeEcgReportActivity Handler) {
        // Only stores the value. No dirty bit or rebind is requested because executeBindings reads
        // neither variable.
        this.mHandler = Handler;
    }
    public void setBuild(@Nullable com.gartaria.live.BuildConfig Build) {
        this.mBuild = Build;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to apply, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
