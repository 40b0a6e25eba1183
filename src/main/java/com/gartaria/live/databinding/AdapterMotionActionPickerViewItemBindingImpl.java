/*
 * Binds a row made of a root LinearLayout and one TextView to an untyped item, and writes that
 * item's label into the TextView. A caller passes the item through setItem or setVariable. Either
 * one marks bit 0x1 dirty and asks for a rebind. The constructor and invalidateAll instead set bit
 * 0x2, so the first pass runs with whatever item is present. executeBindings later takes and
 * clears the dirty bits under the object lock and, if either bit is set, picks the label by
 * testing the item against three item classes in turn.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class AdapterMotionActionPickerViewItemBindingImpl extends AdapterMotionActionPickerViewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AdapterMotionActionPickerViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the tagged views under root: slot 0 is the
        // LinearLayout and slot 1 the TextView. No id table and no included layouts are given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterMotionActionPickerViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once each view is captured, which leaves the views' tags
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The binding starts with only bit 0x2 set, so the first executeBindings writes the
        // TextView even when no item has been given; with no item the text becomes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped, but 0x2 alone
                // still passes the 0x3 mask and the row is redrawn.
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
        // Only variable id 23 is recognized; any other id returns false and leaves the binding
        // unchanged.
        if (23 == variableId) {
            // The cast to Object accepts any value, so an item of another type is not rejected
            // here; it just yields a null label.
            setItem((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable java.lang.Object Item) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // requestRebind schedules executeBindings instead of running it, so several setItem calls
        // in a row end in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and field-change
        // callbacks never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step. A setItem on another thread during
        // this pass therefore leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object item = mItem;
        // The mask 0x3 covers both the item bit and the invalidate bit. Example: setItem on a
        // clean binding leaves 0x1; 0x1 & 0x3 = 1, so the label is written. An item that matches
        // none of the three classes, or null, sets the text to null.
        if ((dirtyFlags & 0x3L) != 0) {

            // The row is shared by three pickers, each binding its own item class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item instanceof com.gartaria.live.adapter.MotionActionPickerAdapter.ActionItem ? ((com.gartaria.live.adapter.MotionActionPickerAdapter.ActionItem) item).getLabel()
                : item instanceof com.gartaria.live.adapter.MotionActionAdapter.MotionPicker ? ((com.gartaria.live.adapter.MotionActionAdapter.MotionPicker) item).getLabel()
                : item instanceof com.gartaria.live.view.pickerview.MotionActionPicker.MotionPicker ? ((com.gartaria.live.view.pickerview.MotionActionPicker.MotionPicker) item).getLabel() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
