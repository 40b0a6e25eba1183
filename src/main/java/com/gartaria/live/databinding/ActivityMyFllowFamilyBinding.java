/*
 * Declares the binding for the follow-family layout. It holds public final references to the
 * layout's image views, rows and text views, set once by the constructor, plus a bindable handler
 * activity that the subclass stores through setHandler. The static inflate and bind methods create
 * a binding for that layout or attach one to an inflated view. The overloads without a component
 * pass DataBindingUtil's default one, and the deprecated ones take it explicitly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.family.MyFollowFamilyActivity;
import com.whoyx.health.app.device.R;

public abstract class ActivityMyFllowFamilyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBindHead;
    @NonNull
    public final ImageView imgDeviceLeave;
    @NonNull
    public final ImageView imgNickname;
    @NonNull
    public final ImageView imgTime;
    @NonNull
    public final LinearLayout llRightDqTime;
    @NonNull
    public final LinearLayout llRightNickname;
    @NonNull
    public final LinearLayout llRightTime;
    @NonNull
    public final TextView tvFmName;
    @NonNull
    public final TextView tvRightDataType;
    @NonNull
    public final TextView tvRightDay;
    @NonNull
    public final TextView tvRightDqTime;
    @NonNull
    public final TextView tvRightNickname;
    @NonNull
    public final TextView tvRightPhone;
    @NonNull
    public final TextView tvRightTime;
    @NonNull
    public final TextView tvUnfollow;
    /**
     * The subclass stores this value; it may be null until setHandler runs, and getHandler returns
     * it as is.
     */
    @Bindable
    protected MyFollowFamilyActivity mHandler;

    /**
     * The local field count tells the base class how many observed fields the subclass tracks. The
     * view arguments are stored without checks, so the subclass must pass them in exactly this
     * order.
     */
    protected ActivityMyFllowFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBindHead, ImageView imgDeviceLeave, ImageView imgNickname, ImageView imgTime, LinearLayout llRightDqTime, LinearLayout llRightNickname, LinearLayout llRightTime, TextView tvFmName, TextView tvRightDataType, TextView tvRightDay, TextView tvRightDqTime, TextView tvRightNickname, TextView tvRightPhone, TextView tvRightTime, TextView tvUnfollow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBindHead = imgBindHead;
        this.imgDeviceLeave = imgDeviceLeave;
        this.imgNickname = imgNickname;
        this.imgTime = imgTime;
        this.llRightDqTime = llRightDqTime;
        this.llRightNickname = llRightNickname;
        this.llRightTime = llRightTime;
        this.tvFmName = tvFmName;
        this.tvRightDataType = tvRightDataType;
        this.tvRightDay = tvRightDay;
        this.tvRightDqTime = tvRightDqTime;
        this.tvRightNickname = tvRightNickname;
        this.tvRightPhone = tvRightPhone;
        this.tvRightTime = tvRightTime;
        this.tvUnfollow = tvUnfollow;
    }

    /**
     * The subclass implements this by storing the handler, setting its dirty bit and requesting a
     * rebind.
     */
    public abstract void setHandler(@Nullable MyFollowFamilyActivity Handler);

    @Nullable
    public MyFollowFamilyActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityMyFllowFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout with the default component; the layout is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFllowFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyFllowFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The deprecated overloads take the component as an Object and pass it straight to
        // inflateInternal together with this layout's id.
        return ViewDataBinding.<ActivityMyFllowFamilyBinding>inflateInternal(inflater, R.layout.activity_my_fllow_family, null, false, component);
    }

    @Nullable
    @Deprecated
    public static ActivityMyFllowFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyFllowFamilyBinding>inflateInternal(inflater, R.layout.activity_my_fllow_family, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyFllowFamilyBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ActivityMyFllowFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout's id and casts it to this type.
        return (ActivityMyFllowFamilyBinding)bind(component, view, R.layout.activity_my_fllow_family);
    }
}
