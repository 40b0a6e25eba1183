/*
 * Gives typed access to the item, result and time text views of item_symptom_analysis_list_item,
 * and holds one bindable SymptomAnalysis value. setData, which a subclass implements, stores the
 * value, and getData returns it. The static factories either inflate the layout or bind an
 * existing view. Overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads that hand the layout resource to the base class.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.sleep.SymptomAnalysis;

import com.whoyx.health.app.device.R;

public abstract class ItemSymptomAnalysisListItemBinding extends ViewDataBinding {
    /**
     * The three text view fields are final, so each stays bound to the view given to the
     * constructor.
     */
    @NonNull
    public final TextView analysisItem;

    @NonNull
    public final TextView analysisResult;

    @NonNull
    public final TextView analysisTime;

    /**
     * Null until setData runs. It keeps whatever reference was passed last, including null.
     */
    @Bindable
    protected SymptomAnalysis mData;

    protected ItemSymptomAnalysisListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView analysisItem, TextView analysisResult, TextView analysisTime
    ) {
        // Views arrive as item, result, time. They share one type, so a misordered call still
        // compiles and swaps their roles.
        super(_bindingComponent, _root, _localFieldCount);
        this.analysisItem = analysisItem;
        this.analysisResult = analysisResult;
        this.analysisTime = analysisTime;
    }

    /**
     * Subclasses must write mData, because getData reads that field and nothing else.
     */
    public abstract void setData(@Nullable SymptomAnalysis data);

    @Nullable
    public SymptomAnalysis getData() {
        // Returns the stored SymptomAnalysis, or null before any setData.
        return mData;
    }

    @NonNull
    public static ItemSymptomAnalysisListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. The layout is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSymptomAnalysisListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSymptomAnalysisListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSymptomAnalysisListItemBinding>inflateInternal(inflater, R.layout.item_symptom_analysis_list_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemSymptomAnalysisListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment. The caller must place getRoot() in a hierarchy.
        return ViewDataBinding.<ItemSymptomAnalysisListItemBinding>inflateInternal(inflater, R.layout.item_symptom_analysis_list_item, null, false, component);
    }
    @NonNull
    public static ItemSymptomAnalysisListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSymptomAnalysisListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only when view is the root of item_symptom_analysis_list_item.
        return (ItemSymptomAnalysisListItemBinding)bind(component, view, R.layout.item_symptom_analysis_list_item);
    }
}
