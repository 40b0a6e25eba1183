/*
 * Exposes the debug-info layout's eight buttons and its content text view as final fields, with
 * static factories that inflate R.layout.activity_debug_info or bind a view already inflated from
 * it. The constructor only records references; the concrete subclass locates every view before
 * calling in. The four inflate overloads reduce to ViewDataBinding.inflateInternal and the two
 * bind overloads to ViewDataBinding.bind, filling in DataBindingUtil's default component when the
 * caller gives none. No variables are declared, so the binding carries views only.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ActivityDebugInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCopy;

    @NonNull
    public final Button btnPreviewSyncDialog;

    @NonNull
    public final Button btnPreviewSyncDismiss;

    @NonNull
    public final Button btnPreviewSyncError;

    @NonNull
    public final Button btnPreviewSyncExpanded;

    @NonNull
    public final Button btnPreviewSyncMini;

    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final TextView tvContent;

    /**
     * Arguments must come in declaration order because the subclass passes them from fixed slots 1
     * to 9; with eight Buttons in a row, a reordering still compiles but swaps which button each
     * field names.
     */
    protected ActivityDebugInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCopy, Button btnPreviewSyncDialog, Button btnPreviewSyncDismiss, Button btnPreviewSyncError, Button btnPreviewSyncExpanded, Button btnPreviewSyncMini, Button btnRefresh, Button btnShare, TextView tvContent
    ) {
        // _localFieldCount sizes the base class's list of observed fields; the subclass passes 0
        // because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.btnPreviewSyncDialog = btnPreviewSyncDialog;
        this.btnPreviewSyncDismiss = btnPreviewSyncDismiss;
        this.btnPreviewSyncError = btnPreviewSyncError;
        this.btnPreviewSyncExpanded = btnPreviewSyncExpanded;
        this.btnPreviewSyncMini = btnPreviewSyncMini;
        this.btnRefresh = btnRefresh;
        this.btnShare = btnShare;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ActivityDebugInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so layout parameters on the layout's root element are not
        // applied until the view is added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDebugInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDebugInfoBinding>inflateInternal(inflater, R.layout.activity_debug_info, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityDebugInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDebugInfoBinding>inflateInternal(inflater, R.layout.activity_debug_info, null, false, component);
    }
    @NonNull
    public static ActivityDebugInfoBinding bind(@NonNull View view) {
        // For a view already inflated from activity_debug_info, for example through
        // setContentView; the overload below casts the binding ViewDataBinding.bind returns for
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDebugInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDebugInfoBinding)bind(component, view, R.layout.activity_debug_info);
    }
}
