/*
 * Declares the nine view references of the forewarning warning item layout, among them two
 * TagFlowLayout views, a FrameLayout, a RelativeLayout and three TextViews, plus the static
 * factories that produce its binding. inflate builds the views from
 * R.layout.adapter_forewarning_warn_item, and bind wraps a view tree already built from that
 * layout. The overloads without a component use DataBindingUtil's default component and forward to
 * the deprecated ones. Each field is final and is assigned once in the constructor from views the
 * subclass locates by id.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

import com.whoyx.health.app.device.R;

public abstract class AdapterForewarningWarnItemBinding extends ViewDataBinding {
    @NonNull
    public final View dl1;

    @NonNull
    public final FrameLayout flVipUnlockCard;

    @NonNull
    public final LinearLayout llInterpret;

    /**
     * llSymptoms is typed as a TagFlowLayout, like tagView.
     */
    @NonNull
    public final TagFlowLayout llSymptoms;

    @NonNull
    public final RelativeLayout rlDoctor;

    @NonNull
    public final TagFlowLayout tagView;

    @NonNull
    public final TextView tvDoctorDes;

    @NonNull
    public final TextView tvHeartRateValue;

    @NonNull
    public final TextView tvTime;

    /**
     * The nine views must arrive in this exact order, which the subclass follows with bindings
     * slots 1 to 9.
     */
    protected AdapterForewarningWarnItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dl1, FrameLayout flVipUnlockCard, LinearLayout llInterpret, TagFlowLayout llSymptoms, RelativeLayout rlDoctor, TagFlowLayout tagView, TextView tvDoctorDes, TextView tvHeartRateValue, TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dl1 = dl1;
        this.flVipUnlockCard = flVipUnlockCard;
        this.llInterpret = llInterpret;
        this.llSymptoms = llSymptoms;
        this.rlDoctor = rlDoctor;
        this.tagView = tagView;
        this.tvDoctorDes = tvDoctorDes;
        this.tvHeartRateValue = tvHeartRateValue;
        this.tvTime = tvTime;
    }

    @NonNull
    public static AdapterForewarningWarnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterForewarningWarnItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterForewarningWarnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterForewarningWarnItemBinding>inflateInternal(inflater, R.layout.adapter_forewarning_warn_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AdapterForewarningWarnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the caller attaches the returned root.
        return ViewDataBinding.<AdapterForewarningWarnItemBinding>inflateInternal(inflater, R.layout.adapter_forewarning_warn_item, null, false, component);
    }
    @NonNull
    public static AdapterForewarningWarnItemBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterForewarningWarnItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be inflated from adapter_forewarning_warn_item; the layout id tells bind
        // which binding to build.
        return (AdapterForewarningWarnItemBinding)bind(component, view, R.layout.adapter_forewarning_warn_item);
    }
}
