/*
 * Base binding for the activity_change_size layout. It holds a SeekBar and a preview TextView and
 * offers static factories. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * inflate the layout through inflateInternal, or look up the binding of an inflated view. The
 * subclass finds both views by id.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ActivityChangeSizeBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvPreview;

    /**
     * The subclass passes 0 observable fields and the two views in this order.
     */
    protected ActivityChangeSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SeekBar seekBar, TextView tvPreview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.tvPreview = tvPreview;
    }

    @NonNull
    public static ActivityChangeSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component, which stays null unless the app sets
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout parameters by a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the new view is added to root. If it is false, root, which may
        // be null, only supplies layout parameters.
        return ViewDataBinding.<ActivityChangeSizeBinding>inflateInternal(inflater, R.layout.activity_change_size, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityChangeSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the overload above with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityChangeSizeBinding>inflateInternal(inflater, R.layout.activity_change_size, null, false, component);
    }
    @NonNull
    public static ActivityChangeSizeBinding bind(@NonNull View view) {
        // Looks up or creates the binding of an already inflated activity_change_size view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeSizeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup being made with the activity_change_size layout id.
        return (ActivityChangeSizeBinding)bind(component, view, R.layout.activity_change_size);
    }
}
