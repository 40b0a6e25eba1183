/*
 * Binds one inventory row: a root LinearLayout and two TextViews. The first TextView shows the
 * item's remark, or its category name when the remark is null. The second shows quantity times
 * kcal, together with a summary from the handler. The setters record the changed variable as a bit
 * in mDirtyFlags (0x1 handler, 0x2 item, 0x4 full refresh) and request a rebind. executeBindings
 * then takes and clears those bits under the object's lock and updates only the views whose inputs
 * are marked.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class AdapterDietInventoryItemBindingImpl extends AdapterDietInventoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdapterDietInventoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped, for the views indexed 0 to 2; no included layouts or extra view
        // ids are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterDietInventoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // A full pass is queued at once, so both TextViews are filled even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The all-ones field initializer is overwritten
                // here, so after construction only 0x4 is pending.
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
        // Variable id 15 goes to the handler and 23 to the item. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (15 == variableId) {
            setHandler((com.gartaria.live.view.DietInventoryDialog) variable);
        }
        else if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.diet.DietSubCategoryEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.view.DietInventoryDialog Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit falls inside the 0x7 mask that refreshes mboundView2, but outside
            // the 0x6 mask that guards mboundView1. A handler change therefore leaves the remark
            // text alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setItem(@Nullable com.gartaria.live.bean.entity.diet.DietSubCategoryEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field change events
        // never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in the same locked step. A setter that runs during
            // this pass sets fresh bits and gets its own later pass, instead of being lost.
            mDirtyFlags = 0;
        }
        com.gartaria.live.view.DietInventoryDialog handler = mHandler;
        com.gartaria.live.bean.entity.diet.DietSubCategoryEntity item = mItem;
        java.lang.String itemRemarkIsNullItemFoodCategoryNameItemRemark = null;
        java.lang.String itemRemark = null;
        boolean itemRemarkIsNull = false;
        java.lang.String handlerFormatSummaryItem = null;
        java.lang.String itemFoodCategoryName = null;
        float itemQuantity = 0f;
        float itemKcal = 0f;
        float itemQuantityItemKcal = 0f;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null item, quantity and kcal stay 0, so the product shown is 0.
                if (item != null) {
                    // read item.quantity
                    itemQuantity = item.getQuantity();
                    // read item.kcal
                    itemKcal = item.getKcal();
                }
                // formatSummary receives the item even when the item is null. With a null handler,
                // the summary argument stays null.
                if (handler != null) {
                    // read handler.formatSummary(item)
                    handlerFormatSummaryItem = handler.formatSummary(item);
                }


                // read itemQuantity * itemKcal
                itemQuantityItemKcal = (itemQuantity) * (androidx.databinding.ViewDataBinding.safeUnbox(itemKcal));
            // The first text depends only on the item, so it is recomputed only for the item bit
            // or the full-refresh bit.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.remark
                        itemRemark = item.getRemark();
                    }


                    // read item.remark == null
                    itemRemarkIsNull = (itemRemark) == (null);
                if((dirtyFlags & 0x6L) != 0) {
                    // 0x10L: no remark, the category name is shown; 0x8L: the remark is shown
                    if(itemRemarkIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
                // The category name is fetched only when the remark is null. Example: a remark of
                // "low salt" sets 0x8, so the name getter is skipped and "low salt" is shown.
                if ((dirtyFlags & 0x10L) != 0) {

                        if (item != null) {
                            // read item.categoryName
                            itemFoodCategoryName = item.getCategoryName();
                        }

                }
            if ((dirtyFlags & 0x6L) != 0) {
                if(itemRemarkIsNull) {
                    // read itemFoodCategoryName
                    itemRemarkIsNullItemFoodCategoryNameItemRemark = itemFoodCategoryName;
                }
                else {
                    // read itemRemark
                    itemRemarkIsNullItemFoodCategoryNameItemRemark = itemRemark;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemRemarkIsNullItemFoodCategoryNameItemRemark);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value passed is the product, for example quantity 2 and kcal 150 give 300. The
            // handler's summary goes in the fourth argument. The remaining arguments are fixed,
            // and how they render is decided by TextViewEx.setValue.
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView2, itemQuantityItemKcal, null, handlerFormatSummaryItem, "#FF0D8AFF", null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
