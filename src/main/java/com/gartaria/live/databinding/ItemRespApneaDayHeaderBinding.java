/*
 * Gives typed access to the one text view in the item_resp_apnea_day_header layout and offers
 * static factories that inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated twin. The inflate path passes the layout resource to
 * ViewDataBinding.inflateInternal, and the bind path passes it to the base bind.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ItemRespApneaDayHeaderBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view a subclass located for tv_apnea_day. The
     * reference is final, so it stays tied to the same view for the life of the binding.
     */
    @NonNull
    public final TextView tvApneaDay;

    protected ItemRespApneaDayHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvApneaDay
    ) {
        // The base only stores these arguments; finding the text view is left to the subclass that
        // calls this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvApneaDay = tvApneaDay;
    }

    @NonNull
    public static ItemRespApneaDayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // shapes the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRespApneaDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRespApneaDayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRespApneaDayHeaderBinding>inflateInternal(inflater, R.layout.item_resp_apnea_day_header, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRespApneaDayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to
        // a hierarchy itself.
        return ViewDataBinding.<ItemRespApneaDayHeaderBinding>inflateInternal(inflater, R.layout.item_resp_apnea_day_header, null, false, component);
    }
    @NonNull
    public static ItemRespApneaDayHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRespApneaDayHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an item_resp_apnea_day_header layout.
        return (ItemRespApneaDayHeaderBinding)bind(component, view, R.layout.item_resp_apnea_day_header);
    }
}
