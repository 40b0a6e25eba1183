/*
 * Declares the typed binding for a dialog layout that holds a NestedScrollView and shows one image
 * from an image URL. A subclass supplies setImageUrl; this class keeps the stored value and
 * returns it through getImageUrl. The static inflate and bind methods inflate or attach to that
 * layout, either with the default binding component or with one passed in, and return this binding
 * type.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.String;

import com.whoyx.health.app.device.R;

public abstract class ViewDietRecommendUnitDialogBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView svMain;

    /**
     * Only the subclass setter writes this field; getImageUrl returns whatever it wrote, and null
     * when nothing has been set.
     */
    @Bindable
    protected String mImageUrl;

    protected ViewDietRecommendUnitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView svMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svMain = svMain;
    }

    /**
     * Implementations are expected to store the value and then schedule a pass that loads the
     * image.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @NonNull
    public static ViewDietRecommendUnitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is whatever DataBindingUtil.setDefaultComponent last
        // registered, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDietRecommendUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDietRecommendUnitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; a non-null root that is
        // not attached only supplies layout parameters.
        return ViewDataBinding.<ViewDietRecommendUnitDialogBinding>inflateInternal(inflater, R.layout.view_diet_recommend_unit_dialog, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewDietRecommendUnitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attaching give a detached view tree that the caller must add to a
        // parent.
        return ViewDataBinding.<ViewDietRecommendUnitDialogBinding>inflateInternal(inflater, R.layout.view_diet_recommend_unit_dialog, null, false, component);
    }
    @NonNull
    public static ViewDietRecommendUnitDialogBinding bind(@NonNull View view) {
        // Attaches to a view tree that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDietRecommendUnitDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this same layout.
        return (ViewDietRecommendUnitDialogBinding)bind(component, view, R.layout.view_diet_recommend_unit_dialog);
    }
}
