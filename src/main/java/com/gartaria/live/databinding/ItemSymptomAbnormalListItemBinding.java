/*
 * Gives typed access to the exception count and exception name text views of
 * item_symptom_abnormal_list_item, and holds one bindable SymptomAbnormal value. A caller hands
 * the value to setData, which a subclass implements, and reads it back through getData. The static
 * inflate and bind factories mirror one another. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that pass the layout
 * resource to the base class.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.sleep.SymptomAbnormal;

import com.whoyx.health.app.device.R;

public abstract class ItemSymptomAbnormalListItemBinding extends ViewDataBinding {
    /**
     * Set once in the constructor. It pairs with tvExceptionName, which the subclass passes
     * second.
     */
    @NonNull
    public final TextView tvExceptionCount;

    @NonNull
    public final TextView tvExceptionName;

    @Bindable
    protected SymptomAbnormal mData;

    protected ItemSymptomAbnormalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvExceptionCount, TextView tvExceptionName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvExceptionCount = tvExceptionCount;
        this.tvExceptionName = tvExceptionName;
    }

    /**
     * Implementations must store the value in mData, because getData returns that field directly.
     */
    public abstract void setData(@Nullable SymptomAbnormal data);

    @Nullable
    public SymptomAbnormal getData() {
        // Returns the stored reference as is, or null if setData has not been called.
        return mData;
    }

    @NonNull
    public static ItemSymptomAbnormalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSymptomAbnormalListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSymptomAbnormalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSymptomAbnormalListItemBinding>inflateInternal(inflater, R.layout.item_symptom_abnormal_list_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemSymptomAbnormalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller adds getRoot() to a
        // hierarchy.
        return ViewDataBinding.<ItemSymptomAbnormalListItemBinding>inflateInternal(inflater, R.layout.item_symptom_abnormal_list_item, null, false, component);
    }
    @NonNull
    public static ItemSymptomAbnormalListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSymptomAbnormalListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of item_symptom_abnormal_list_item.
        return (ItemSymptomAbnormalListItemBinding)bind(component, view, R.layout.item_symptom_abnormal_list_item);
    }
}
