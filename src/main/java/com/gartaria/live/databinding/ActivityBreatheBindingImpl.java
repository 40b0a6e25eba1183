/*
 * Binds a layout of nine views found by id: two LinearLayouts, a button, a RespWaveView, a
 * RecyclerView, a Switch and three TextViews. A BreatheActivity can be set as handler. There are
 * two dirty bits: 0x1 marks a handler change and 0x2 a full rebind. The constructor sets 0x2 and
 * schedules a pass. A pass clears both bits without touching any view, so setting the handler
 * changes no view state.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ActivityBreatheBindingImpl extends ActivityBreatheBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills, 1 to 9 in the order the
        // constructor casts them. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.breathe_number, 1);
        sViewsWithIds.put(R.id.btn_wave_connect, 2);
        sViewsWithIds.put(R.id.ecg_view, 3);
        sViewsWithIds.put(R.id.ll_wave_connect_overlay, 4);
        sViewsWithIds.put(R.id.rv_main, 5);
        sViewsWithIds.put(R.id.switch_resp, 6);
        sViewsWithIds.put(R.id.tv_hxpc, 7);
        sViewsWithIds.put(R.id.tv_prep_status, 8);
        sViewsWithIds.put(R.id.tv_resp, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBreatheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBreatheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.gartaria.live.ecgview.RespWaveView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so this replaces the all-ones start value with the
        // full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It overwrites any pending handler bit, since a full
                // rebind covers it.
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
        // Only id 15 is routed to setHandler, and a value of another type makes the cast throw
        // ClassCastException. Any other id returns false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.BreatheActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.ui.view.BreatheActivity Handler) {
        // The field is written before the flag is raised under the lock. A pass that takes the
        // flag under that lock therefore also sees the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 15 is reported to listeners registered on this binding, and requestRebind then
        // schedules a pass.
        notifyPropertyChanged(15);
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
            // Both bits are taken and cleared under the lock. No view depends on the handler, so
            // the pass ends there.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
