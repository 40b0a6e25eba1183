/*
 * Shows a date and a time in two text views and turns taps on them into calls on a BloodFatPicker
 * handler. Each setter stores its value, ORs in its own dirty bit and calls requestRebind.
 * executeBindings later snapshots and clears the bits, then copies only the changed strings into
 * the views. Bit 0x8 means a full refresh; invalidateAll sets it in the constructor, so the first
 * pass writes both texts and installs both click listeners. Taps go through ClickCallback objects
 * that carry ids 1 and 2.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ViewBloodFatPickerBindingImpl extends ViewBloodFatPickerBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills slots 0 to 2 using only the views' binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ViewBloodFatPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBloodFatPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Runs after the callbacks are created, because the rebind it schedules attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is caught by every mask tested in executeBindings (0x9, 0xc and 0x8), so
                // overwriting any pending bits loses no update.
                mDirtyFlags = 0x8L;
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
        // Variable ids are matched by value. An unmatched id returns false and changes no field.
        if (11 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setHandler((com.gartaria.live.view.pickerview.BloodFatPicker) variable);
        }
        else if (42 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            // ORed in so that a pending change survives. For example, flags of 0x4 become 0x5, and
            // both texts are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.gartaria.live.view.pickerview.BloodFatPicker Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No view reads the handler during binding, so this bit matches no mask in
            // executeBindings. A new handler takes effect at the next tap because the callback
            // reads mHandler at that time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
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
        java.lang.String date = mDate;
        java.lang.String time = mTime;
        // Mask 0x9 is the date bit plus the full-refresh bit. Flags of 0x2 alone (a handler
        // change) rewrite neither text.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, date);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, time);
        }
        // Listeners are set only on a full refresh because the callback objects themselves never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // handler
                com.gartaria.live.view.pickerview.BloodFatPicker handler = mHandler;
                // A null handler turns the tap into a no-op instead of throwing.
                if ((handler) != (null)) {

                    handler.openDatePicker();
                }
                break;
            }
            case 2: {
                // handler
                com.gartaria.live.view.pickerview.BloodFatPicker handler = mHandler;
                if ((handler) != (null)) {

                    handler.openTimePicker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): handler
        flag 2 (0x4L): time
        flag 3 (0x8L): null
    flag mapping end*/
}
