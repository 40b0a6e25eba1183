/*
 * Binds the medication reminder row. It keeps a bit mask of which inputs changed and, on each
 * pass, rewrites only the views those bits affect. setItem and setAdapter store their value, set
 * their bit and request a rebind. executeBindings then takes and clears the mask under the lock
 * and writes three things: the drug name, a frequency line built from the dosage list size, and a
 * cycle line formatted by the adapter's getWeekCircleStr. Two ClickCallback instances send clicks
 * to _internalCallbackOnClick, which calls the adapter's editItem or deleteItem with the current
 * item.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.gartaria.live.ui.view.home.adapter.MedicationManagerAdapter;

public class AdapterMedicationManagerNotifyItemBindingImpl extends AdapterMedicationManagerNotifyItemBinding implements ClickCallback.Listener {

    /**
     * Both are null: the layout has no included layouts and no views that are found by id alone.
     * Every mapped view is located by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Each callback is created once in the constructor and attached only on a full rebind. It
     * reads the adapter and item at click time, not at attach time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;

    public AdapterMedicationManagerNotifyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-slot array indexed by the views' binding
        // tags. Slots 0 and 3 become the base class's swipeLayout and tvTimeCycle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterMedicationManagerNotifyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gartaria.live.view.swipemenu.SwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Once each view is held in a field, its binding tag is no longer needed for lookup and is
        // cleared.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.swipeLayout.setTag(null);
        this.tvTimeCycle.setTag(null);
        // Stores this binding on the root view so later lookups from that view find this instance.
        setRootTag(root);
        // listeners
        mCallback189 = new ClickCallback(this, 1);
        mCallback190 = new ClickCallback(this, 2);
        // Sets the full-rebind bit, so the first pass writes every text view and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 alone is enough because every block in
                // executeBindings tests a mask that contains it (0x7, 0x5 or 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 23 routes to setItem and id 2 to setAdapter. A value of the wrong type makes the cast
     * throw. Any other id returns false, meaning this binding has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (23 == variableId) {
                setItem((com.gartaria.live.bean.entity.medication.MedicationNotifyEntity) variable);
            }
            else if (2 == variableId) {
                setAdapter((MedicationManagerAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable com.gartaria.live.bean.entity.medication.MedicationNotifyEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 feeds both the name and dosage block (mask 0x5) and the cycle block (mask
            // 0x7), so a new item refreshes all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setAdapter(@Nullable MedicationManagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7 only, so a new adapter re-formats the cycle text but
            // leaves the name and dosage texts alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there are no
        // field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A setter that runs during this pass
            // sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dosageFrequencyText = null;
        java.lang.String medicationCycleText = null;
        com.gartaria.live.bean.entity.medication.MedicationNotifyEntity item = mItem;
        MedicationManagerAdapter adapter = mAdapter;
        java.lang.String formattedCycle = null;
        java.util.List medicationCycle = null;
        java.util.List dosageList = null;
        java.lang.String drugName = null;

        // Example: after setAdapter alone the mask is 0x2. Then 0x2 & 0x7 is nonzero, so the cycle
        // text is recomputed, while 0x2 & 0x5 is zero, so the name and dosage texts are skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.medicationCycle
                    medicationCycle = item.getMedicationCycle();
                }
                // A null item passes a null list to getWeekCircleStr. A null adapter leaves
                // formattedCycle null, and Java string concatenation then appends the text "null"
                // after the prefix.
                if (adapter != null) {
                    // read adapter.getWeekCircleStr(medicationCycle)
                    formattedCycle = adapter.getWeekCircleStr(medicationCycle);
                }
                // read ("服用周期：") + (adapter.formatDays(item.medicationCycle))
                medicationCycleText = "\u670d\u7528\u5468\u671f\uff1a" + (formattedCycle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.dosageList
                    dosageList = item.getDosageList();
                    // read item.drugName
                    drugName = item.getDrugName();
                }

                // read (("服用频次：一天") + (item.dosageList.size)) + ("次")
                dosageFrequencyText = "\u670d\u7528\u9891\u6b21\uff1a\u4e00\u5929";
                // The count is the list size, or 0 when the item or its list is null. For example,
                // three dosage entries give prefix + "3" + suffix.
                dosageFrequencyText = dosageFrequencyText + (dosageList != null ? dosageList.size() : 0);
                dosageFrequencyText = dosageFrequencyText + ("\u6b21");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so an unchanged value causes no redraw.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, drugName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dosageFrequencyText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are attached only on a full rebind because the callback objects never
            // change. Setting a new item or adapter needs no re-attach.
            this.mboundView4.setOnClickListener(mCallback189);
            this.mboundView5.setOnClickListener(mCallback190);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The same mask as the block that computes medicationCycleText, so the text is written
            // exactly when it was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeCycle, medicationCycleText);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each ClickCallback in the constructor, and callbackArg_0
        // is the clicked view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // adapter != null
                boolean adapterJavaLangObjectNull1 = false;
                // adapter
                MedicationManagerAdapter adapter1 = mAdapter;
                // item
                com.gartaria.live.bean.entity.medication.MedicationNotifyEntity item1 = mItem;

                // Only the adapter is null-checked. The item is passed on even when null, and with
                // no adapter the click does nothing.
                adapterJavaLangObjectNull1 = (adapter1) != (null);
                if (adapterJavaLangObjectNull1) {
                    adapter1.editItem(callbackArg_0, item1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // adapter != null
                boolean adapterJavaLangObjectNull2 = false;
                // adapter
                MedicationManagerAdapter adapter2 = mAdapter;
                // item
                com.gartaria.live.bean.entity.medication.MedicationNotifyEntity item2 = mItem;

                adapterJavaLangObjectNull2 = (adapter2) != (null);
                if (adapterJavaLangObjectNull2) {
                    adapter2.deleteItem(callbackArg_0, item2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
