/*
 * Concrete binding for the event timeline item. It locates the root and the two text views, binds
 * no variables and writes nothing in executeBindings. sViewsWithIds maps the title and subtitle
 * ids to slots 1 and 2 so that mapBindings finds them by id. The root, in slot 0, is found by its
 * binding tag. Dirty flags are tracked only so that hasPendingBindings reports a pass still owed
 * after construction or invalidateAll.
 */
package com.gartaria.live.databinding;

import android.view.View;

public class ItemMonitorEventTimelineBindingImpl extends ItemMonitorEventTimelineBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the constructor's reads. Slot 1 becomes tvEventTitle and slot 2
        // becomes tvEventSubtitle.
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_event_title, 1);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_event_subtitle, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemMonitorEventTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMonitorEventTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
