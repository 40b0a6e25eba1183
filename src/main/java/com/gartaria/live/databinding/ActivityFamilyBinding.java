/*
 * Exposes the activity_family layout as seven typed view fields, from the root RelativeLayout to
 * the title, tip and share texts, plus one bindable FamilyActivity handler. The inflate and bind
 * statics all resolve to ViewDataBinding's inflateInternal or bind with that layout resource, so
 * they return the concrete subclass that fills these fields and wires the clicks. getHandler
 * returns the last value given to setHandler, null until then.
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

import com.gartaria.live.ui.view.family.FamilyActivity;
import com.whoyx.health.app.device.R;

public abstract class ActivityFamilyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llBottom;

    /**
     * Root of the layout; the subclass takes it from slot 0 of its bindings array.
     */
    @NonNull
    public final android.widget.RelativeLayout rlRoot;

    /**
     * The subclass routes taps on this layout to the handler's handleShareClick.
     */
    @NonNull
    public final android.widget.LinearLayout shareFamily;

    @NonNull
    public final android.widget.TextView tvShareFamily;

    /**
     * Tapping this text also leads to handleShareClick in the subclass, not to a handler method of
     * its own.
     */
    @NonNull
    public final android.widget.TextView tvTipsMaxCount;

    @NonNull
    public final android.widget.TextView tvTitleContent;

    @NonNull
    public final android.widget.TextView tvTitleTips;

    /**
     * The subclass reads this when a click callback fires, not when the value is set.
     */
    @Bindable
    protected FamilyActivity mHandler;

    /**
     * Parameters run in alphabetical order of field name, not layout order, so the subclass must
     * map each slot carefully: rlRoot is slot 0 but llBottom slot 7.
     */
    protected ActivityFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    android.widget.LinearLayout llBottom, android.widget.RelativeLayout rlRoot,
                                    android.widget.LinearLayout shareFamily,
                                    android.widget.TextView tvShareFamily,
                                    android.widget.TextView tvTipsMaxCount,
                                    android.widget.TextView tvTitleContent,
                                    android.widget.TextView tvTitleTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottom = llBottom;
        this.rlRoot = rlRoot;
        this.shareFamily = shareFamily;
        this.tvShareFamily = tvShareFamily;
        this.tvTipsMaxCount = tvTipsMaxCount;
        this.tvTitleContent = tvTitleContent;
        this.tvTitleTips = tvTitleTips;
    }

    /**
     * The subclass's version also marks the change dirty and announces property id 15.
     */
    public abstract void setHandler(@Nullable FamilyActivity handler);

    @Nullable
    public FamilyActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's current default component, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // root supplies layout parameters; the view is added to it only when attachToRoot is true.
        return ViewDataBinding.<ActivityFamilyBinding>inflateInternal(inflater, R.layout.activity_family, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Inflated with a null parent, so the result stands alone until the caller adds it
        // somewhere.
        return ViewDataBinding.<ActivityFamilyBinding>inflateInternal(inflater, R.layout.activity_family, null, false, component);
    }

    public static ActivityFamilyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting assumes view came from activity_family; a view from another layout does not
        // yield this type.
        return (ActivityFamilyBinding)bind(component, view, R.layout.activity_family);
    }
}
