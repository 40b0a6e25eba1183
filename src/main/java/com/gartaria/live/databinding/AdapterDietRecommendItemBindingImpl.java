/*
 * Binds one dietary advice row. Four TextViews show the category name looked up from the item's
 * type, the range, the quantity as text and the recommended food. A fifth view forwards clicks to
 * the handler's showUnitDialog. The setters set bits in mDirtyFlags (0x1 handler, 0x2 item, 0x4
 * full refresh) and request a rebind. executeBindings clears those bits under the lock, refreshes
 * the texts for the item or full-refresh bits, and attaches the click listener only on a full
 * refresh. This class is the ClickCallback.Listener for mCallback1, and its
 * _internalCallbackOnClick reads the current handler and item when a click arrives.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

import app.diet.FoodCategoryHelper;

public class AdapterDietRecommendItemBindingImpl extends AdapterDietRecommendItemBinding implements ClickCallback.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public AdapterDietRecommendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, one per view indexed 0 to 5; none needs an extra id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterDietRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not merged, so the all-ones initial value is reduced to
                // just the full-refresh bit.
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
        // Id 15 maps to the handler and 23 to the item. Unknown ids report false and change
        // nothing.
        if (15 == variableId) {
            setHandler((com.gartaria.live.view.DietRecommendView) variable);
        }
        else if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.diet.DietaryAdviceEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.view.DietRecommendView Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Setting only the handler schedules a pass that changes no view, because no mask in
            // executeBindings includes 0x1. Clicks still see the new handler, since the callback
            // reads mHandler when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setItem(@Nullable com.gartaria.live.bean.entity.diet.DietaryAdviceEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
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
        com.gartaria.live.bean.entity.diet.DietaryAdviceEntity item = mItem;
        java.lang.String itemRange = null;
        java.lang.Float itemQuantity = null;
        java.lang.Integer itemType = null;
        java.lang.String itemRecommendFood = null;
        float androidx_databinding_ViewDataBinding_safeUnboxItemQuantity = 0f;
        int androidx_databinding_ViewDataBinding_safeUnboxItemType = 0;
        java.lang.String stringValueOfItemQuantity = null;
        java.lang.String foodCategoryHelperCategoryNameItemType = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item, all four values stay null. safeUnbox then turns the null
                // quantity into 0f and the null type into 0, so the quantity text becomes "0.0".
                if (item != null) {
                    // read item.range
                    itemRange = item.getRange();
                    // read item.quantity
                    itemQuantity = item.getQuantity();
                    // read item.type
                    itemType = item.getType();
                    // read item.recommendFood
                    itemRecommendFood = item.getRecommendFood();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(itemQuantity)
                androidx_databinding_ViewDataBinding_safeUnboxItemQuantity = androidx.databinding.ViewDataBinding.safeUnbox(itemQuantity);
                // read androidx.databinding.ViewDataBinding.safeUnbox(itemType)
                androidx_databinding_ViewDataBinding_safeUnboxItemType = androidx.databinding.ViewDataBinding.safeUnbox(itemType);
                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(itemQuantity))
                stringValueOfItemQuantity = java.lang.String.valueOf(androidx_databinding_ViewDataBinding_safeUnboxItemQuantity);
                // read FoodCategoryHelper.INSTANCE.getFoodCategoryName(androidx.databinding.ViewDataBinding.safeUnbox(itemType))
                foodCategoryHelperCategoryNameItemType = FoodCategoryHelper.INSTANCE.getFoodCategoryName(androidx_databinding_ViewDataBinding_safeUnboxItemType);
        }
        // The quantity is shown through String.valueOf(float). For example, 1.5 shows as "1.5" and
        // 2 shows as "2.0".
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, foodCategoryHelperCategoryNameItemType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfItemQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemRecommendFood);
        }
        // Tied to the full-refresh bit alone, so the same listener is not set again on every item
        // or handler change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // handler
        com.gartaria.live.view.DietRecommendView handler = mHandler;
        // item
        com.gartaria.live.bean.entity.diet.DietaryAdviceEntity item = mItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // sourceId and the clicked view are not consulted; this row has a single callback.
        itemJavaLangObjectNull = (item) != (null);
        handlerJavaLangObjectNull = (handler) != (null);
        // If either the handler or the item is null, the click does nothing. Otherwise the item's
        // type is passed to showUnitDialog.
        if (handlerJavaLangObjectNull && itemJavaLangObjectNull) {


            handler.showUnitDialog(item.getType());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
