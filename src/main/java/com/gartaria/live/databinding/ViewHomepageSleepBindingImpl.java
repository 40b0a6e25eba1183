/*
 * Keeps a sleep summary card's views in step with seven bindable values. Each setter stores its
 * value, sets its bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings
 * later takes the flags, clears them and writes only the changed values into the views. Bit 0x80
 * stands for a full refresh and is in every mask, so invalidateAll, which the constructor calls,
 * makes the first pass write every view. The flags are read and changed under the object's lock.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewHomepageSleepBindingImpl extends ViewHomepageSleepBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewHomepageSleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views from the inflated tree into bindings. Slots 1 to 3 go to the
        // superclass fields, and slots 0 and 4 are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewHomepageSleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each looked-up view has its tag cleared, and setRootTag then marks the root as owned by
        // this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView8.setTag(null);
        this.tvSleepTime.setTag(null);
        this.tvSleepTimeDe.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them in, since 0x80 alone already selects every
        // update branch in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps bindable ids to typed setters. An unknown id changes nothing and returns false,
        // while a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (44 == variableId) {
            setTips((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setStatusTextColor((java.lang.Integer) variable);
        }
        else if (38 == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (36 == variableId) {
            setSleeptimeDe((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setStatusColor((android.graphics.drawable.Drawable) variable);
        }
        else if (45 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setSleeptime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTips(@Nullable java.lang.String Tips) {
        // Only stores the value, with no dirty bit, notification or rebind, and executeBindings
        // does not read mTips.
        this.mTips = Tips;
    }
    @Override
    public void setStatusTextColor(@Nullable java.lang.Integer StatusTextColor) {
        this.mStatusTextColor = StatusTextColor;
        synchronized(this) {
            // Bit 0x2 marks the text color. The same pattern gives status 0x4, sleep time detail
            // 0x8, status background 0x10, title 0x20 and sleep time 0x40.
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told with id 40, the same id that setVariable routes to this setter.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable java.lang.String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setSleeptimeDe(@Nullable java.lang.String Sleeptime_de) {
        this.mSleeptimeDe = Sleeptime_de;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setStatusColor(@Nullable android.graphics.drawable.Drawable StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setSleeptime(@Nullable java.lang.String Sleeptime) {
        this.mSleeptime = Sleeptime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setter that runs during this pass sets
        // a fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer statusTextColor = mStatusTextColor;
        java.lang.String status = mStatus;
        java.lang.String sleeptimeDe = mSleeptimeDe;
        android.graphics.drawable.Drawable statusColor = mStatusColor;
        java.lang.String title = mTitle;
        java.lang.String sleeptime = mSleeptime;

        // safeUnbox turns a null Integer color into 0 instead of throwing.
        int androidxDatabindingViewDataBindingSafeUnboxStatusTextColor = 0;

        // Each mask pairs one value's bit with 0x80. For example, after only setStatus the flags
        // are 0x4: 0x4 & 0x84 is nonzero, so the status text is written, while 0x4 & 0x90 is zero,
        // so the background is left alone.
        if ((dirtyFlags & 0x82L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxStatusTextColor = androidx.databinding.ViewDataBinding.safeUnbox(statusTextColor);
        }

        if ((dirtyFlags & 0x90L) != 0) {

            // mboundView4 shows three values at once: the status text, its text color and its
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, statusColor);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, status);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView4.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStatusTextColor);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, title);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepTime, sleeptime);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepTimeDe, sleeptimeDe);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
