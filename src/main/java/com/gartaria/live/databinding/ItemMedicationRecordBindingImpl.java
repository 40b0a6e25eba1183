/*
 * Binds one medication-record row. The four variables (item, position, showQuantity and adapter)
 * are stored by their setters. Each setter ORs in its own dirty bit and requests a rebind, and
 * executeBindings later takes all the bits at once and writes only the affected values into the
 * drug name, time, quantity and status views. showQuantity makes exactly one of the quantity text
 * and the status view visible. A tap on the status view comes back through ClickCallback into
 * _internalCallbackOnClick, which passes the view, item and position to the adapter's onEditItem.
 * mDirtyFlags is only read or written inside synchronized(this).
 */
package com.gartaria.live.databinding;

import android.view.View;


import callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so that the one click listener built in the constructor can
 * call back into this binding with its source id.
 */
public class ItemMedicationRecordBindingImpl extends ItemMedicationRecordBinding implements ClickCallback.Listener {

    /**
     * Both this and sViewsWithIds are null, so mapBindings finds every view in this layout by its
     * binding tag rather than by id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback113;

    public ItemMedicationRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array. Slots 0 to 3 become the private views below, and slot
        // 4 becomes the inherited tvStatus.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMedicationRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback113 = new ClickCallback(this, 1);
        // The first executeBindings therefore runs every branch, including the one that attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The value 0x10 alone matches every mask in
                // executeBindings (0x19, 0x11, 0x14 and 0x10), so per-variable bits would add
                // nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x10 set during construction, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids map to variables as 23 item, 31 position, 34 showQuantity and 2 adapter. Any other
        // id returns false so the caller knows this layout lacks it, and a value of the wrong type
        // fails at the cast.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.medication.MedicationRecordItemEntity) variable);
        }
        else if (31 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (34 == variableId) {
            setShowQuantity((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.gartaria.live.adapter.MedicationRecordAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.gartaria.live.bean.entity.medication.MedicationRecordItemEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks item. notifyPropertyChanged tells observers of this binding, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position has no view of its own and is read only at click time, so bit 0x2 matches
            // none of the masks in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setShowQuantity(java.lang.Boolean ShowQuantity) {
        this.mShowQuantity = ShowQuantity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAdapter(com.gartaria.live.adapter.MedicationRecordAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 falls only within mask 0x19, so a new adapter refreshes the status text but
            // leaves the other texts and the visibilities alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are bound and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs during this pass sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.medication.MedicationRecordItemEntity item = mItem;
        float quantity = 0;
        java.lang.Boolean showQuantity = mShowQuantity;
        java.lang.String drugName = null;
        java.lang.String unit = null;
        java.lang.String time = null;
        int takeStatus = 0;
        boolean taken = false;
        int visibleShowQuantityMboundView3Int = 0;
        int visibleShowQuantityTvStatusInt = 0;
        com.gartaria.live.adapter.MedicationRecordAdapter adapter = mAdapter;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowQuantity = false;
        java.lang.String statusText = null;

        // Mask 0x19 means item, adapter or a full invalidate. All three can change the status text
        // computed below.
        if ((dirtyFlags & 0x19L) != 0) {

            if ((dirtyFlags & 0x11L) != 0) {

                // With a null item the strings stay null, quantity stays 0 and takeStatus stays 0.
                if (item != null) {
                    // read item.unit
                    unit = item.getUnit();
                    // read item.drugName
                    drugName = item.getDrugName();
                    // read item.takeQuantity
                    quantity = item.getTakeQuantity();
                    // read item.takeTime
                    time = item.getTakeTime();
                }
                // read item.takeQuantity + item.unit
                unit = java.lang.String.valueOf(quantity) + unit;
            }

                if (item != null) {
                    // read item.takeStatus
                    takeStatus = item.getTakeStatus();
                }
            if ((dirtyFlags & 0x11L) != 0) {
                // read item.takeStatus == 1
                taken = (takeStatus) == (1);
            }
                if(adapter != null) {
                    // read adapter.getStatusText(item.takeStatus)
                    statusText = adapter.getStatusText(takeStatus);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // read safeUnbox(showQuantity)
                androidxDatabindingViewDataBindingSafeUnboxShowQuantity = androidx.databinding.ViewDataBinding.safeUnbox(showQuantity);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowQuantity) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(showQuantity) ? View.VISIBLE : View.GONE
                visibleShowQuantityMboundView3Int = (androidxDatabindingViewDataBindingSafeUnboxShowQuantity) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read safeUnbox(showQuantity) ? View.GONE : View.VISIBLE
                visibleShowQuantityTvStatusInt = (androidxDatabindingViewDataBindingSafeUnboxShowQuantity) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, drugName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, unit);
            // Passes the taken state to the project's custom setChecked adapter for the status
            // view.
            com.gartaria.live.ex.TextViewEx.setChecked(this.tvStatus, taken);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView3.setVisibility(visibleShowQuantityMboundView3Int);
            this.tvStatus.setVisibility(visibleShowQuantityTvStatusInt);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener reads the variables at click time, so later setter calls need no
            // re-attachment.
            this.tvStatus.setOnClickListener(mCallback113);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Written whenever item, adapter or a full invalidate is pending, after the visibility
            // writes above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, statusText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time, so a tap sees the latest setter values even if no rebind
        // has run yet.
        com.gartaria.live.bean.entity.medication.MedicationRecordItemEntity item = mItem;
        java.lang.Integer position = mPosition;
        com.gartaria.live.adapter.MedicationRecordAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        adapterJavaLangObjectNull = (adapter) != (null);
        // Without an adapter the tap is dropped. Otherwise item and position are forwarded as they
        // are, possibly null.
        if (adapterJavaLangObjectNull) {



            adapter.onEditItem(callbackArg_0, item, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): showQuantity
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
        flag 5 (0x20L), flag 7 (0x80L): safeUnbox(showQuantity) is false
        flag 6 (0x40L), flag 8 (0x100L): safeUnbox(showQuantity) is true
    flag mapping end*/
}
