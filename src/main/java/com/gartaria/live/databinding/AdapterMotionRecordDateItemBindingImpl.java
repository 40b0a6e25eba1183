package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class AdapterMotionRecordDateItemBindingImpl extends AdapterMotionRecordDateItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_group is the only view that needs an id lookup; it lands in slot 2 of the bindings
        // array, which the private constructor passes to the base class as llGroup.
        sViewsWithIds.put(R.id.ll_group, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AdapterMotionRecordDateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root. Slots 0 and 1 become the private
        // view fields and slot 2 becomes llGroup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterMotionRecordDateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Captured views have their tags cleared before the root is tagged for this binding.
        setRootTag(root);
        // Sets the refresh bit, so the first executeBindings fills the text even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending item bit is replaced by 0x2, which still
                // passes the 0x3 mask in executeBindings, so the item is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is handled. Any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable was not applied.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.motion.MotionRecordEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.motion.MotionRecordEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a refresh bit already pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and a field change never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A setItem that arrives while the views are being
            // updated then sets a fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.motion.MotionRecordEntity Item = mItem;
        java.lang.String itemRecordDate = null;
        java.lang.String convertDateFormatItemRecordDateYyyyMmYyyyMmDd = null;

        // 0x3 covers both the item bit and the refresh bit. For example, after invalidateAll
        // dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the text is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item, itemRecordDate stays null and null is still passed to
                // convertDateFormat.
                if (Item != null) {
                    // read Item.recordDate
                    itemRecordDate = Item.getRecordDate();
                }
            convertDateFormatItemRecordDateYyyyMmYyyyMmDd = com.gartaria.live.utils.DateUtils.INSTANCE.convertDateFormat(itemRecordDate, "yyyy-MM", "yyyy-MM-dd");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is set whenever either bit was pending, even if the converted value equals
            // the one already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, convertDateFormatItemRecordDateYyyyMmYyyyMmDd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
