/*
 * Binds the message-tab fragment layout. The constructor maps the inflated view tree into a
 * five-slot array using the ids in sViewsWithIds, passes four of those slots to the parent as
 * named views and keeps slot 0, the root LinearLayout, for itself. No expressions are bound, so a
 * rebind only clears the dirty flags. A handler set through setVariable or setHandler is stored
 * without scheduling any view update.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class FragmentTabMessageBindingImpl extends FragmentTabMessageBinding  {

    /**
     * Starts at -1, with all bits set, so the binding reports pending work until executeBindings
     * runs. invalidateAll sets only bit 0x2 here.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. For example,
     * R.id.rv_message lands in slot 2, which the private constructor casts to RecyclerView. Slot 0
     * holds the root and has no entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.rv_message, 2);
        sViewsWithIds.put(R.id.layout_sos_location, 3);
        sViewsWithIds.put(R.id.switch_sos_location, 4);
    }

    private final LinearLayout mboundView0;

    public FragmentTabMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The casts below read slots 0 through 4, so the count passed here must stay at least 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTabMessageBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.Switch) bindings[4]
            );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so executeBindings runs once
        // after construction.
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
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is the handler variable. Any other id returns false, so callers can tell the value
        // was not applied.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.newmessage.fragment.MoreMessageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.newmessage.fragment.MoreMessageFragment Handler) {
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only clears the flags, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
