/*
 * Base binding for the activity_contacts layout. It keeps a TextView, two EditTexts and an
 * ImageView, plus a ContactsActivity handler that the subclass sets, and offers static factories.
 * The component-free inflate and bind overloads pass DataBindingUtil's default component to the
 * overloads that take one. Those overloads inflate the layout through inflateInternal or look up
 * an existing binding. Storing the handler and scheduling a rebind is left to the subclass.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.contacts.ContactsActivity;

import com.whoyx.health.app.device.R;

public abstract class ActivityContactsBinding extends ViewDataBinding {
    @NonNull
    public final TextView addFamily;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView imgClear;

    @Bindable
    protected ContactsActivity mHandler;

    protected ActivityContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addFamily, EditText etName, EditText etPhone, ImageView imgClear
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addFamily = addFamily;
        this.etName = etName;
        this.etPhone = etPhone;
        this.imgClear = imgClear;
    }

    /**
     * The subclass stores the handler, marks it dirty, notifies property listeners and schedules a
     * pass.
     */
    public abstract void setHandler(@Nullable ContactsActivity handler);

    @Nullable
    public ContactsActivity getHandler() {
        // This is null until setHandler is called with a non-null value.
        return mHandler;
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component stays null unless the app installs one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout parameters
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, null, false, component);
    }
    @NonNull
    public static ActivityContactsBinding bind(@NonNull View view) {
        // Looks up or creates the binding for a view inflated from activity_contacts.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityContactsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the lookup by the activity_contacts layout id yields this binding type.
        return (ActivityContactsBinding)bind(component, view, R.layout.activity_contacts);
    }
}
