/*
 * Declares the binding for the new-message layout. It holds references to the layout's sliding tab
 * strip, header container, back and settings buttons and view pager, set once by the constructor,
 * plus a bindable handler activity that the subclass stores through setHandler. The static inflate
 * and bind methods build a binding for that layout or attach one to an inflated view. The
 * non-deprecated overloads pass DataBindingUtil's default component.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gartaria.live.ui.view.newmessage.NewMessageActivity;
import com.whoyx.health.app.device.R;

public abstract class ActivityNewMessageBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout allHeartSliding;
    @NonNull
    public final RelativeLayout clHeaderView;
    @NonNull
    public final ImageButton ivBack;
    @NonNull
    public final ImageButton ivSetting;
    @NonNull
    public final ViewPager viewpager;
    /**
     * This may be null until setHandler runs; getHandler returns whatever was last stored.
     */
    @Bindable
    protected NewMessageActivity mHandler;

    /**
     * The view arguments must come in this order and are stored without checks; the local field
     * count goes to the base class.
     */
    protected ActivityNewMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout allHeartSliding, RelativeLayout clHeaderView, ImageButton ivBack, ImageButton ivSetting, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allHeartSliding = allHeartSliding;
        this.clHeaderView = clHeaderView;
        this.ivBack = ivBack;
        this.ivSetting = ivSetting;
        this.viewpager = viewpager;
    }

    public abstract void setHandler(@Nullable NewMessageActivity Handler);

    @Nullable
    public NewMessageActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewMessageBinding>inflateInternal(inflater, R.layout.activity_new_message, null, false, component);
    }

    @Nullable
    @Deprecated
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both deprecated overloads pass the component straight to inflateInternal with this
        // layout's id; this one adds the layout to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityNewMessageBinding>inflateInternal(inflater, R.layout.activity_new_message, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ActivityNewMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches the binding for a view already inflated from this layout and casts it to this
        // type.
        return (ActivityNewMessageBinding)bind(component, view, R.layout.activity_new_message);
    }
}
