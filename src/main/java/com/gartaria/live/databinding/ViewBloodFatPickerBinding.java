/*
 * Defines the binding contract for the blood-fat picker layout. It has three @Bindable variables:
 * a date string, a time string and a BloodFatPicker handler. Each has a plain getter and an
 * abstract setter that the subclass implements to record the change and schedule a rebind. The
 * static inflate and bind overloads create the binding for view_blood_fat_picker, using
 * DataBindingUtil's default component when none is given.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.pickerview.BloodFatPicker;
import java.lang.String;

import com.whoyx.health.app.device.R;

public abstract class ViewBloodFatPickerBinding extends ViewDataBinding {
    /**
     * This field is protected so the subclass setter can write it directly. getDate and the
     * subclass's executeBindings read it back.
     */
    @Bindable
    protected String mDate;

    /**
     * Holds the object whose picker-opening methods the click callbacks invoke. It may be null.
     */
    @Bindable
    protected BloodFatPicker mHandler;

    @Bindable
    protected String mTime;

    protected ViewBloodFatPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // No view references are passed up because this class exposes no view fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDate(@Nullable String date);

    @Nullable
    public String getDate() {
        return mDate;
    }

    public abstract void setHandler(@Nullable BloodFatPicker handler);

    @Nullable
    public BloodFatPicker getHandler() {
        return mHandler;
    }

    public abstract void setTime(@Nullable String time);

    @Nullable
    public String getTime() {
        return mTime;
    }

    @NonNull
    public static ViewBloodFatPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBloodFatPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBloodFatPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every other inflate overload ends here or in the two-argument variant. The layout id
        // selects the file and the binding type returned.
        return ViewDataBinding.<ViewBloodFatPickerBinding>inflateInternal(inflater, R.layout.view_blood_fat_picker, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewBloodFatPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewBloodFatPickerBinding>inflateInternal(inflater, R.layout.view_blood_fat_picker, null, false, component);
    }
    @NonNull
    public static ViewBloodFatPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBloodFatPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a view_blood_fat_picker layout.
        return (ViewBloodFatPickerBinding)bind(component, view, R.layout.view_blood_fat_picker);
    }
}
