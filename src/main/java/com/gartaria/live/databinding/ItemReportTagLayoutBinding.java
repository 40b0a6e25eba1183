/*
 * Declares typed handles for the item_report_tag_layout views, a background LinearLayout, a name
 * TextView and a line View, together with the static factories that produce a binding for that
 * layout. The inflate and bind overloads without a component argument add DataBindingUtil's
 * default component and forward to the deprecated overloads. Only those call inflateInternal or
 * ViewDataBinding.bind. The three handles come in through the protected constructor and are final.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ItemReportTagLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTagBg;

    @NonNull
    public final TextView tvTagName;

    @NonNull
    public final View vTagLine;

    /**
     * The caller supplies views already found in the inflated tree; _localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    protected ItemReportTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llTagBg, TextView tvTagName, View vTagLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTagBg = llTagBg;
        this.tvTagName = tvTagName;
        this.vTagLine = vTagLine;
    }

    @NonNull
    public static ItemReportTagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and only fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReportTagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportTagLayoutBinding>inflateInternal(inflater, R.layout.item_report_tag_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemReportTagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the row is detached and the caller
        // adds getRoot() to a container.
        return ViewDataBinding.<ItemReportTagLayoutBinding>inflateInternal(inflater, R.layout.item_report_tag_layout, null, false, component);
    }
    @NonNull
    public static ItemReportTagLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReportTagLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding that ViewDataBinding.bind yields for
        // R.layout.item_report_tag_layout is of this type.
        return (ItemReportTagLayoutBinding)bind(component, view, R.layout.item_report_tag_layout);
    }
}
