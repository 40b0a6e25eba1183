/*
 * Abstract binding for the ECG interpretation symptom item layout, holding final references to six
 * views found by ID: a FrameLayout, a TagFlowLayout, a container LinearLayout, two TextViews and a
 * plain View. The concrete subclass resolves the views and passes them up through the protected
 * constructor. The static inflate and bind overloads route through the default component to
 * inflateInternal or bind with this layout's resource ID. No data variables are declared, so
 * callers fill the views directly.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

import com.whoyx.health.app.device.R;

public abstract class ItemEcgInterpretSymptomBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flVipItemLock;

    /**
     * Typed as the flowlayout library's TagFlowLayout, so callers can use its own methods without
     * a cast.
     */
    @NonNull
    public final TagFlowLayout flowTimeRanges;

    @NonNull
    public final LinearLayout llSymptomItem;

    @NonNull
    public final TextView tvSymptomDescription;

    @NonNull
    public final TextView tvSymptomTitle;

    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewSymptomDot;

    protected ItemEcgInterpretSymptomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flVipItemLock, TagFlowLayout flowTimeRanges, LinearLayout llSymptomItem, TextView tvSymptomDescription, TextView tvSymptomTitle, View viewSymptomDot
    ) {
        // The local field count is the number of observable fields the subclass tracks; the
        // concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.flVipItemLock = flVipItemLock;
        this.flowTimeRanges = flowTimeRanges;
        this.llSymptomItem = llSymptomItem;
        this.tvSymptomDescription = tvSymptomDescription;
        this.tvSymptomTitle = tvSymptomTitle;
        this.viewSymptomDot = viewSymptomDot;
    }

    @NonNull
    public static ItemEcgInterpretSymptomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes to the component overload with DataBindingUtil's default component; attachToRoot
        // decides whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEcgInterpretSymptomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEcgInterpretSymptomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEcgInterpretSymptomBinding>inflateInternal(inflater, R.layout.item_ecg_interpret_symptom, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemEcgInterpretSymptomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root is not added to any
        // ViewGroup.
        return ViewDataBinding.<ItemEcgInterpretSymptomBinding>inflateInternal(inflater, R.layout.item_ecg_interpret_symptom, null, false, component);
    }
    @NonNull
    public static ItemEcgInterpretSymptomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEcgInterpretSymptomBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEcgInterpretSymptomBinding)bind(component, view, R.layout.item_ecg_interpret_symptom);
    }
}
