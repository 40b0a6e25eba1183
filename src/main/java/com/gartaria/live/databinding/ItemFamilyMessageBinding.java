/*
 * Abstract binding for the family message item layout, where five views are exposed as final
 * fields and one bindable FamilyMessageList item drives the text. The concrete subclass passes the
 * views up through the constructor and implements setItem, which stores into mItem and schedules
 * the view update. getItem reads the same field back. The static inflate and bind overloads
 * default the component and load this layout's resource ID.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.family.FamilyMessageList;

import com.whoyx.health.app.device.R;

public abstract class ItemFamilyMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgLeave0;

    @NonNull
    public final ImageView imgLeaveUpdate;

    /**
     * Also the target of the item binding: the subclass writes the item's nickname into it.
     */
    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvSubtitile;

    @NonNull
    public final View viewOnline;

    /**
     * Set only through setItem and null until the first call; while it is null the subclass sets
     * both bound texts to null.
     */
    @Bindable
    protected FamilyMessageList mItem;

    protected ItemFamilyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgLeave0, ImageView imgLeaveUpdate, TextView tvNickname, TextView tvSubtitile, View viewOnline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLeave0 = imgLeave0;
        this.imgLeaveUpdate = imgLeaveUpdate;
        this.tvNickname = tvNickname;
        this.tvSubtitile = tvSubtitile;
        this.viewOnline = viewOnline;
    }

    /**
     * The implementation stores the item, marks it dirty and requests a rebind, so the text
     * changes happen in a later executeBindings, not inside this call.
     */
    public abstract void setItem(@Nullable FamilyMessageList item);

    @Nullable
    public FamilyMessageList getItem() {
        return mItem;
    }

    @NonNull
    public static ItemFamilyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, as every non-deprecated overload here does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFamilyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFamilyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFamilyMessageBinding>inflateInternal(inflater, R.layout.item_family_message, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemFamilyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFamilyMessageBinding>inflateInternal(inflater, R.layout.item_family_message, null, false, component);
    }
    @NonNull
    public static ItemFamilyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFamilyMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The framework's bind is keyed by this layout's ID, and its result is cast to this type.
        return (ItemFamilyMessageBinding)bind(component, view, R.layout.item_family_message);
    }
}
