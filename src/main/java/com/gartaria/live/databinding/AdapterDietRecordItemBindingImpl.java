/*
 * Binds one diet record row. One TextView shows a day name derived from the item's type. The other
 * shows a parenthesised kcal line built from the item's kcal, its suggested kcal and the calories
 * string resource. A single variable gives two dirty bits: 0x1 for the item and 0x2 for a full
 * refresh. setItem sets its bit and requests a rebind, and executeBindings takes and clears the
 * bits under the lock before refreshing both texts together. llGroup is handed to the base class
 * but never bound.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.whoyx.health.app.device.R;

import app.diet.FoodCategoryHelper;

public class AdapterDietRecordItemBindingImpl extends AdapterDietRecordItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Key ll_group maps to slot 3, so mapBindings puts that LinearLayout at bindings[3] for
        // the constructor to pass on as llGroup.
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.ll_group, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdapterDietRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 to 2 for the bound views and 3 for ll_group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterDietRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit remains pending after this; the all-ones initial value
                // is replaced.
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
        // Only variable id 23 is known to this layout; any other id returns false.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.diet.DietEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.gartaria.live.bean.entity.diet.DietEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit, together with the full-refresh bit, forms the 0x3 mask that recomputes
            // both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing inside the item triggers a rebind; only a
        // new setItem call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.diet.DietEntity item = mItem;
        java.lang.String itemSuggestKcal = null;
        java.lang.String itemKcal = null;
        java.lang.Integer itemType = null;
        int androidx_databinding_ViewDataBinding_safeUnboxItemType = 0;
        java.lang.String javaLangStringItemKcal = null;
        java.lang.String androidStringDivide = null;
        java.lang.String androidStringDivideItemSuggestKcal = null;
        java.lang.String androidStringDivideItemSuggestKcalMboundView2AndroidStringCalories = null;
        java.lang.String androidStringDivideItemSuggestKcalMboundView2AndroidStringCaloriesJavaLangString = null;
        java.lang.String androidStringDayName = null;

        // Both texts depend only on the item, so either bit recomputes all of them.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, kcal and suggested kcal stay null and Java string
                // concatenation writes them as "null". The type unboxes to 0 for getDayName.
                if (item != null) {
                    // read item.suggestKcal
                    itemSuggestKcal = item.getSuggestKcal();
                    // read item.kcal
                    itemKcal = item.getKcal();
                    // read item.type
                    itemType = item.getType();
                }


                // read ("(")+(itemKcal)
                javaLangStringItemKcal = ("(")+(itemKcal);
                // read androidx.databinding.ViewDataBinding.safeUnbox(itemType)
                androidx_databinding_ViewDataBinding_safeUnboxItemType = androidx.databinding.ViewDataBinding.safeUnbox(itemType);
                // read (("(")+(itemKcal))+("/")
                androidStringDivide = (javaLangStringItemKcal)+("/");
                // read FoodCategoryHelper.INSTANCE.getDayName(androidx.databinding.ViewDataBinding.safeUnbox(itemType))
                androidStringDayName = FoodCategoryHelper.INSTANCE.getDayName(androidx_databinding_ViewDataBinding_safeUnboxItemType);
                // read ((("(")+(itemKcal))+("/"))+(itemSuggestKcal)
                androidStringDivideItemSuggestKcal = (androidStringDivide)+(itemSuggestKcal);
                // read (((("(")+(itemKcal))+("/"))+(itemSuggestKcal))+(mboundView2.getResources().getString(R.string.calories))
                androidStringDivideItemSuggestKcalMboundView2AndroidStringCalories = (androidStringDivideItemSuggestKcal)+(mboundView2.getResources().getString(R.string.calories));
                // read ((((("(")+(itemKcal))+("/"))+(itemSuggestKcal))+(mboundView2.getResources().getString(R.string.calories)))+(")")
                androidStringDivideItemSuggestKcalMboundView2AndroidStringCaloriesJavaLangString = (androidStringDivideItemSuggestKcalMboundView2AndroidStringCalories)+(")");
        }
        // Example: kcal "320" and suggested kcal "1800" give "(320/1800", then the calories text,
        // then ")". That text is read from mboundView2's resources on every pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidStringDayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidStringDivideItemSuggestKcalMboundView2AndroidStringCaloriesJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
