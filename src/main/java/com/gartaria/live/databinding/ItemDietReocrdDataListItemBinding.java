/*
 * Abstract data-binding class for the diet record list item layout, exposing one bindable
 * DietFoodEntity item and static factories. The inflate overloads without a component fall through
 * to DataBindingUtil's default component and end in inflateInternal with the layout's resource ID.
 * The bind overloads likewise cast the framework's bind result for that layout. The concrete
 * subclass supplies setItem and the view updates.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.diet.DietFoodEntity;

import com.whoyx.health.app.device.R;

public abstract class ItemDietReocrdDataListItemBinding extends ViewDataBinding {
    /**
     * Holds the entity last passed to setItem, and getItem returns it as is; it is null until one
     * is set.
     */
    @Bindable
    protected DietFoodEntity mItem;

    protected ItemDietReocrdDataListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable DietFoodEntity item);

    @Nullable
    public DietFoodEntity getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDietReocrdDataListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both entry paths
        // share one inflate routine.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDietReocrdDataListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDietReocrdDataListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing this layout's resource ID lets the framework create the matching binding class
        // for the inflated tree.
        return ViewDataBinding.<ItemDietReocrdDataListItemBinding>inflateInternal(inflater, R.layout.item_diet_reocrd_data_list_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemDietReocrdDataListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDietReocrdDataListItemBinding>inflateInternal(inflater, R.layout.item_diet_reocrd_data_list_item, null, false, component);
    }
    @NonNull
    public static ItemDietReocrdDataListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDietReocrdDataListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The framework's bind is called with this layout's ID and its result is cast to this
        // type.
        return (ItemDietReocrdDataListItemBinding)bind(component, view, R.layout.item_diet_reocrd_data_list_item);
    }
}
