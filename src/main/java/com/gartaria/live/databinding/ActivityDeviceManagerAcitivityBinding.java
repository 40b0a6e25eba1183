/*
 * Declares the binding for the device manager screen, holding its button, switch, image, container
 * and text views as final fields, plus three bindable values: a Build, a DeviceManagerActivity
 * handler and an OtaViewModel. Their setters are abstract, so the subclass decides how a new value
 * is stored and rebound, while the getters here just return the protected fields. Each static
 * inflate and bind helper resolves the activity_device_manager_acitivity layout: the short
 * overloads supply DataBindingUtil's default component to the deprecated overloads, which do the
 * work through ViewDataBinding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.DeviceManagerActivity;
import com.gartaria.live.viewmodel.OtaViewModel;
import com.whoyx.health.app.device.R;


public abstract class ActivityDeviceManagerAcitivityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnDisconnect;
    @NonNull
    public final ImageView imgBleName;
    @NonNull
    public final LinearLayout llConnectBle;
    @NonNull
    public final Switch switchLocalHeart;
    @NonNull
    public final TextView tvAutoShutdown;
    @NonNull
    public final TextView tvBattery;
    @NonNull
    public final TextView tvBleName;
    @NonNull
    public final TextView tvLight;
    @NonNull
    public final TextView tvMv;
    @NonNull
    public final TextView tvSdcard;
    @NonNull
    public final TextView tvSn;
    @NonNull
    public final TextView tvSos;
    @NonNull
    public final TextView tvUpdate;
    @NonNull
    public final TextView tvVersion;

    /**
     * These fields start null and change only through the subclass setters, so each getter returns
     * null until its setter has been called.
     */
    @Bindable
    protected android.os.Build mBuild;
    @Bindable
    protected DeviceManagerActivity mHandler;
    @Bindable
    protected OtaViewModel mViewModel;

    /**
     * The views come in layout order from the subclass, which reads them from its bindings array;
     * _localFieldCount tells the superclass how many observed fields the subclass tracks.
     */
    protected ActivityDeviceManagerAcitivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnDisconnect, ImageView imgBleName, LinearLayout llConnectBle,
                                                    Switch switchLocalHeart, TextView tvAutoShutdown, TextView tvBattery,
                                                    TextView tvBleName, TextView tvLight, TextView tvMv, TextView tvSdcard,
                                                    TextView tvSn, TextView tvSos, TextView tvUpdate, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDisconnect = btnDisconnect;
        this.imgBleName = imgBleName;
        this.llConnectBle = llConnectBle;
        this.switchLocalHeart = switchLocalHeart;
        this.tvAutoShutdown = tvAutoShutdown;
        this.tvBattery = tvBattery;
        this.tvBleName = tvBleName;
        this.tvLight = tvLight;
        this.tvMv = tvMv;
        this.tvSdcard = tvSdcard;
        this.tvSn = tvSn;
        this.tvSos = tvSos;
        this.tvUpdate = tvUpdate;
        this.tvVersion = tvVersion;
    }
    /**
     * Abstract, so the subclass both stores mBuild and marks its bindings dirty; setting the field
     * directly would skip the rebind.
     */
    public abstract void setBuild(@Nullable android.os.Build build);
    @Nullable
    public android.os.Build getBuild() {
        return mBuild;
    }
    /**
     * The handler is the activity whose methods the layout's expressions can call; null leaves
     * them without a target.
     */
    public abstract void setHandler(@Nullable DeviceManagerActivity handler);
    @Nullable
    public DeviceManagerActivity getHandler() {
        return mHandler;
    }
    /**
     * The view model is stored by the subclass; the getter returns whatever was last set, or null.
     */
    public abstract void setViewModel(@Nullable OtaViewModel viewModel);
    @Nullable
    public OtaViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates with the default component; root supplies layout parameters and receives the view
     * only when attachToRoot is true.
     */
    @NonNull
    public static ActivityDeviceManagerAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceManagerAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceManagerAcitivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDeviceManagerAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the device manager layout and returns its binding as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_manager_acitivity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityDeviceManagerAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDeviceManagerAcitivityBinding>inflateInternal(inflater, R.layout.activity_device_manager_acitivity, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityDeviceManagerAcitivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from the device manager layout, creating
        // it if none is attached.
        return (ActivityDeviceManagerAcitivityBinding)bind(component, view, R.layout.activity_device_manager_acitivity);
    }
}
