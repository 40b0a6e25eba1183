/*
 * Declares the eight view fields of the module_manual_interpret layout and the static factories
 * that inflate or bind that layout. The overloads without a component argument forward to their
 * deprecated counterparts with DataBindingUtil's default component. Those counterparts call
 * inflateInternal or bind with the layout id. The fields are final and are filled once by the
 * protected constructor, so a binding keeps the same view references for its life.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class ModuleManualInterpretBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardDoctor;
    @NonNull
    public final ImageView imgDoctorName;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final LinearLayout llManualInterpretHeartRate;
    @NonNull
    public final RecyclerView rvManualInterpretSymptoms;
    @NonNull
    public final TextView tvDoctorDate;
    @NonNull
    public final TextView tvManualInterpretConclusion;
    @NonNull
    public final TextView tvManualInterpretHeartRate;
    /**
     * Parameters follow alphabetical field order, and the implementation casts its bindings slots
     * to match; for example imgDoctorName comes from slot 7 and imgHead from slot 6.
     */
    protected ModuleManualInterpretBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardDoctor
            , ImageView imgDoctorName
            , ImageView imgHead
            , LinearLayout llManualInterpretHeartRate
            , RecyclerView rvManualInterpretSymptoms
            , TextView tvDoctorDate
            , TextView tvManualInterpretConclusion
            , TextView tvManualInterpretHeartRate
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDoctor = cardDoctor;
        this.imgDoctorName = imgDoctorName;
        this.imgHead = imgHead;
        this.llManualInterpretHeartRate = llManualInterpretHeartRate;
        this.rvManualInterpretSymptoms = rvManualInterpretSymptoms;
        this.tvDoctorDate = tvDoctorDate;
        this.tvManualInterpretConclusion = tvManualInterpretConclusion;
        this.tvManualInterpretHeartRate = tvManualInterpretHeartRate;
    }

    @NonNull
    public static ModuleManualInterpretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root view's layout parameters are resolved against root; attachToRoot decides
        // whether the view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleManualInterpretBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleManualInterpretBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the layout's root parameters are not applied against any
        // container.
        return ViewDataBinding.<ModuleManualInterpretBinding>inflateInternal(inflater, R.layout.module_manual_interpret, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ModuleManualInterpretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ModuleManualInterpretBinding>inflateInternal(inflater, R.layout.module_manual_interpret, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ModuleManualInterpretBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of module_manual_interpret, since the lookup is keyed by that
        // layout id and the result is cast to this type.
        return (ModuleManualInterpretBinding)bind(bindingComponent, view, R.layout.module_manual_interpret);
    }

    @NonNull
    public static ModuleManualInterpretBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
