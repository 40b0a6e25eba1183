/*
 * Declares the typed binding for the dialog_feedback layout, exposing an edit text, a submit
 * button, a count TextView and an UploadView as public fields, with no data variables. Callers
 * reach these views directly after creating the binding through the static factories. Each inflate
 * overload ends in the four-argument one, which calls ViewDataBinding.inflateInternal with
 * dialog_feedback, and the bind overloads wrap an existing view of that layout.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.UploadView;
import com.whoyx.health.app.device.R;

public abstract class DialogFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText appCompatEditText;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final UploadView uvImage;

    /**
     * The four views are supplied by a subclass that finds them in the inflated hierarchy; they
     * are final, so each binding stays tied to one view tree.
     */
    protected DialogFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText appCompatEditText, AppCompatButton btnSubmit, TextView tvCount, UploadView uvImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatEditText = appCompatEditText;
        this.btnSubmit = btnSubmit;
        this.tvCount = tvCount;
        this.uvImage = uvImage;
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id dialog_feedback selects the binding class the library builds for this
        // view.
        return (DialogFeedbackBinding)bind(component, view, R.layout.dialog_feedback);
    }
}
