/*
 * Gives typed access to four text views of the item_sleep_record layout: duration, end time, start
 * time and title. It offers static factories that either inflate the layout or bind to an existing
 * view from it. Overloads that take no component supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take one. Those overloads pass
 * R.layout.item_sleep_record to the base inflate or bind.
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

public abstract class ItemSleepRecordBinding extends ViewDataBinding {
    /**
     * All four text view fields are final and set in the constructor. Once the binding exists they
     * cannot be pointed at other views.
     */
    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTitle;

    protected ItemSleepRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDuration, TextView tvEndTime, TextView tvStartTime, TextView tvTitle
    ) {
        // Subclasses must pass the views in the order duration, end time, start time, title. The
        // parameters share one type, so a wrong order still compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDuration = tvDuration;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. When it is non-null and attachToRoot is true, the layout joins root at
        // once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSleepRecordBinding>inflateInternal(inflater, R.layout.item_sleep_record, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false.
        return ViewDataBinding.<ItemSleepRecordBinding>inflateInternal(inflater, R.layout.item_sleep_record, null, false, component);
    }
    @NonNull
    public static ItemSleepRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSleepRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_sleep_record layout for this cast to succeed.
        return (ItemSleepRecordBinding)bind(component, view, R.layout.item_sleep_record);
    }
}
