/*
 * Exposes the tab background ImageView and the name TextView of the adapter_noun_catgeory_item
 * layout, and gives ways to get a binding for it. The inflate overloads without a component fetch
 * DataBindingUtil's default component and pass on to the overloads that take one, which inflate
 * the layout through inflateInternal. bind attaches to a view that is already inflated. No
 * bindable variable is declared, so the two public fields are the only handles it offers.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class AdapterNounCatgeoryItemBinding extends ViewDataBinding {
    /**
     * This final field is set once in the constructor and then stays bound to the same view
     * object.
     */
    @NonNull
    public final ImageView ivTabBg;

    @NonNull
    public final TextView tvName;

    protected AdapterNounCatgeoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTabBg, TextView tvName
    ) {
        // The parent constructor receives the local field count before the view handles are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTabBg = ivTabBg;
        this.tvName = tvName;
    }

    @NonNull
    public static AdapterNounCatgeoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload and the single-argument one differ only in whether a parent and an attach
        // choice are given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNounCatgeoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterNounCatgeoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The four-argument overload does the inflation; the shorter overloads reach it or its
        // two-argument sibling.
        return ViewDataBinding.<AdapterNounCatgeoryItemBinding>inflateInternal(inflater, R.layout.adapter_noun_catgeory_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AdapterNounCatgeoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterNounCatgeoryItemBinding>inflateInternal(inflater, R.layout.adapter_noun_catgeory_item, null, false, component);
    }
    @NonNull
    public static AdapterNounCatgeoryItemBinding bind(@NonNull View view) {
        // The default component is passed, so this is the same as calling the two-argument bind
        // with DataBindingUtil's current component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterNounCatgeoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterNounCatgeoryItemBinding)bind(component, view, R.layout.adapter_noun_catgeory_item);
    }
}
