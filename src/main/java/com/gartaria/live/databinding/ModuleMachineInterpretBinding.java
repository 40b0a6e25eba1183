/*
 * Declares the view fields of the module_machine_interpret layout and the static ways to obtain a
 * binding for it. Every inflate overload ends in inflateInternal with that layout id, and both
 * bind overloads end in the library's bind with the same id. The overloads without a component
 * argument pass DataBindingUtil's default component. A subclass fills the five final fields
 * through the protected constructor.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class ModuleMachineInterpretBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardHealthGuidance;
    @NonNull
    public final LinearLayout llMachineInterpretHeartRate;
    @NonNull
    public final RecyclerView rvHealthGuidance;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMachineInterpretHeartRate;
    /**
     * A subclass passes the views in this parameter order, which is alphabetical by field name and
     * not the order of its bindings array, so the casts there must match these positions.
     */
    protected ModuleMachineInterpretBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardHealthGuidance
            , LinearLayout llMachineInterpretHeartRate
            , RecyclerView rvHealthGuidance
            , TextView tvDate
            , TextView tvMachineInterpretHeartRate
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardHealthGuidance = cardHealthGuidance;
        this.llMachineInterpretHeartRate = llMachineInterpretHeartRate;
        this.rvHealthGuidance = rvHealthGuidance;
        this.tvDate = tvDate;
        this.tvMachineInterpretHeartRate = tvMachineInterpretHeartRate;
    }

    @NonNull
    public static ModuleMachineInterpretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleMachineInterpretBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the result is a detached view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleMachineInterpretBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ModuleMachineInterpretBinding>inflateInternal(inflater, R.layout.module_machine_interpret, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ModuleMachineInterpretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ModuleMachineInterpretBinding>inflateInternal(inflater, R.layout.module_machine_interpret, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ModuleMachineInterpretBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view being the root of module_machine_interpret, since the lookup
        // is keyed by that layout id.
        return (ModuleMachineInterpretBinding)bind(bindingComponent, view, R.layout.module_machine_interpret);
    }

    @NonNull
    public static ModuleMachineInterpretBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
