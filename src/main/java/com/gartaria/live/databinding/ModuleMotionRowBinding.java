/*
 * Declares the fourteen view fields of the module_motion_row layout and the static factories that
 * inflate or bind it. Each inflate overload ends in inflateInternal and each bind overload in the
 * library's bind, all keyed by R.layout.module_motion_row. The overloads without a component
 * argument use DataBindingUtil's default component. The protected constructor assigns every field
 * once, and the fields are final.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ModuleMotionRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgAlgorithmHelp;
    @NonNull
    public final LinearLayout llMotion;
    /**
     * In the implementation moduleMotionRowRoot is the layout's root view (slot 0), while llMotion
     * is a separate LinearLayout at slot 1.
     */
    @NonNull
    public final LinearLayout moduleMotionRowRoot;
    @NonNull
    public final FrameLayout rlAlgorithmCapability;
    @NonNull
    public final FrameLayout rlHeartTrend;
    @NonNull
    public final FrameLayout rlMotionState;
    @NonNull
    public final FrameLayout rlResp;
    @NonNull
    public final TextView tvAlgorithmUnit;
    @NonNull
    public final TextView tvAlgorithmValue;
    @NonNull
    public final TextView tvBreatheUnit;
    @NonNull
    public final TextView tvBreatheValue;
    @NonNull
    public final TextView tvMotionHrUnit;
    @NonNull
    public final TextView tvMotionHrValue;
    @NonNull
    public final TextView tvSport;
    /**
     * Parameters follow alphabetical field order, and the implementation's casts must line up with
     * it; for example tvBreatheUnit is the tenth view and comes from slot 13.
     */
    protected ModuleMotionRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgAlgorithmHelp
            , LinearLayout llMotion
            , LinearLayout moduleMotionRowRoot
            , FrameLayout rlAlgorithmCapability
            , FrameLayout rlHeartTrend
            , FrameLayout rlMotionState
            , FrameLayout rlResp
            , TextView tvAlgorithmUnit
            , TextView tvAlgorithmValue
            , TextView tvBreatheUnit
            , TextView tvBreatheValue
            , TextView tvMotionHrUnit
            , TextView tvMotionHrValue
            , TextView tvSport
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAlgorithmHelp = imgAlgorithmHelp;
        this.llMotion = llMotion;
        this.moduleMotionRowRoot = moduleMotionRowRoot;
        this.rlAlgorithmCapability = rlAlgorithmCapability;
        this.rlHeartTrend = rlHeartTrend;
        this.rlMotionState = rlMotionState;
        this.rlResp = rlResp;
        this.tvAlgorithmUnit = tvAlgorithmUnit;
        this.tvAlgorithmValue = tvAlgorithmValue;
        this.tvBreatheUnit = tvBreatheUnit;
        this.tvBreatheValue = tvBreatheValue;
        this.tvMotionHrUnit = tvMotionHrUnit;
        this.tvMotionHrValue = tvMotionHrValue;
        this.tvSport = tvSport;
    }

    @NonNull
    public static ModuleMotionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component used is DataBindingUtil's default, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleMotionRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleMotionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The row is inflated with no parent, so the caller must attach it and supply its layout
        // parameters.
        return ViewDataBinding.<ModuleMotionRowBinding>inflateInternal(inflater, R.layout.module_motion_row, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ModuleMotionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the row to root; false only uses root to resolve the root view's
        // layout parameters.
        return ViewDataBinding.<ModuleMotionRowBinding>inflateInternal(inflater, R.layout.module_motion_row, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ModuleMotionRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects view to be the root of module_motion_row, since the lookup is keyed by
        // that layout id.
        return (ModuleMotionRowBinding)bind(bindingComponent, view, R.layout.module_motion_row);
    }

    @NonNull
    public static ModuleMotionRowBinding bind(@NonNull View view) {
        // Forwards to the deprecated overload with the default component, the same way the inflate
        // overloads above do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
