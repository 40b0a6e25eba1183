/*
 * Defines what an ECG analysis record row offers: fifteen view fields across image, linear, frame
 * and text views, plus the DeviceECGAnalysisRecordEntity held as the model. The concrete subclass
 * implements setModel, and getModel returns the stored entity. The static factories inflate the
 * adapter_device_analysis_record_item layout or bind an existing view of it, with the short
 * overloads forwarding DataBindingUtil's default component to the deprecated ones. The constructor
 * fixes every view reference once, so callers reach the views through these final fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordEntity;
import com.whoyx.health.app.device.R;

/**
* 设备ECG分析记录项绑定类.
*
*/
public abstract class AdapterDeviceAnalysisRecordItemBinding extends ViewDataBinding {
    /**
     * One of three image views in the row.
     */
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final ImageView ivInterpretBadge;
    @NonNull
    public final ImageView ivNoHaveIcon;
    /**
     * llHave and llNoHave are separate containers. Callers reach each one directly through its
     * field.
     */
    @NonNull
    public final LinearLayout llHave;
    @NonNull
    public final LinearLayout llNoHave;
    /**
     * Typed as a FrameLayout even though its name starts with rl, so code using it must treat it
     * as a FrameLayout.
     */
    @NonNull
    public final FrameLayout rlDoctor;
    /**
     * Beginning of the row's text views. Each maps to the layout view with the matching id.
     */
    @NonNull
    public final TextView tvChannel;
    @NonNull
    public final TextView tvDefault;
    @NonNull
    public final TextView tvDefaultDes;
    @NonNull
    public final TextView tvDoctorDes;
    @NonNull
    public final TextView tvHeart;
    @NonNull
    public final TextView tvItem;
    @NonNull
    public final TextView tvPendingAnalysis;
    @NonNull
    public final TextView tvQualityPoor;
    /**
     * Last of the text views set up by the constructor.
     */
    @NonNull
    public final TextView tvType;
    /**
     * The row's analysis entity. It is null until setModel runs. The variable is named model
     * rather than item, so callers must use setModel.
     */
    @Bindable
    protected DeviceECGAnalysisRecordEntity mModel;

    /**
     * Parameters follow the field order. A mismatched argument order would assign the wrong view
     * to a field of the same type.
     */
    protected AdapterDeviceAnalysisRecordItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imgHead, ImageView ivInterpretBadge,
        ImageView ivNoHaveIcon, LinearLayout llHave, LinearLayout llNoHave, FrameLayout rlDoctor,
        TextView tvChannel, TextView tvDefault, TextView tvDefaultDes, TextView tvDoctorDes,
        TextView tvHeart, TextView tvItem, TextView tvPendingAnalysis, TextView tvQualityPoor,
        TextView tvType) {
        // The local field count is passed through unchanged to the base binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.ivInterpretBadge = ivInterpretBadge;
        this.ivNoHaveIcon = ivNoHaveIcon;
        this.llHave = llHave;
        this.llNoHave = llNoHave;
        this.rlDoctor = rlDoctor;
        this.tvChannel = tvChannel;
        this.tvDefault = tvDefault;
        this.tvDefaultDes = tvDefaultDes;
        this.tvDoctorDes = tvDoctorDes;
        this.tvHeart = tvHeart;
        this.tvItem = tvItem;
        this.tvPendingAnalysis = tvPendingAnalysis;
        this.tvQualityPoor = tvQualityPoor;
        this.tvType = tvType;
    }

    /**
     * An implementation must store the model and schedule a rebind. Null is accepted.
     */
    public abstract void setModel(@Nullable DeviceECGAnalysisRecordEntity model);

    @Nullable
    public DeviceECGAnalysisRecordEntity getModel() {
        // Returns the last value given to setModel, or null if none was given.
        return mModel;
    }

    @NonNull
    public static AdapterDeviceAnalysisRecordItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root supplies layout params but the row is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterDeviceAnalysisRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterDeviceAnalysisRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDeviceAnalysisRecordItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and creates the binding class registered for that layout id.
        return ViewDataBinding.<AdapterDeviceAnalysisRecordItemBinding>inflateInternal(inflater, R.layout.adapter_device_analysis_record_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterDeviceAnalysisRecordItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so no parent layout params are applied.
        return ViewDataBinding.<AdapterDeviceAnalysisRecordItemBinding>inflateInternal(inflater, R.layout.adapter_device_analysis_record_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdapterDeviceAnalysisRecordItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast requires a view inflated from adapter_device_analysis_record_item, because bind
        // resolves the binding from that layout id.
        return (AdapterDeviceAnalysisRecordItemBinding)bind(component, view, R.layout.adapter_device_analysis_record_item);
    }
}
