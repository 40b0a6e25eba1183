/*
 * Gives callers typed fields for the views of the ECG analysis card layout, and holds two bindable
 * inputs: an EcgSleepAnalysis record and an Integer type. Static inflate and bind overloads build
 * or attach the tree for R.layout.layout_ecg_analysis_view through the ViewDataBinding base. The
 * component-free overloads pass DataBindingUtil's default component to the deprecated ones.
 * Callers store inputs through the abstract setters, which a subclass implements. The getters
 * return the stored fields unchanged.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.sleep.EcgSleepAnalysis;
import com.whoyx.health.app.device.R;

public abstract class LayoutEcgAnalysisViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSee;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tv24Dw;

  @NonNull
  public final TextView tv24Name;

  @NonNull
  public final TextView tv24Value;

  /**
   * Holds the record last passed to setData; it is null until then.
   */
  @Bindable
  protected EcgSleepAnalysis mData;

  /**
   * Boxed so it can be null; unboxing getType() to int before setType has run throws a
   * NullPointerException.
   */
  @Bindable
  protected Integer mType;

  protected LayoutEcgAnalysisViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSee, LinearLayout llContent, LinearLayout llRoot, RelativeLayout rlContent,
      TextView tv24Dw, TextView tv24Name, TextView tv24Value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSee = imgSee;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.rlContent = rlContent;
    this.tv24Dw = tv24Dw;
    this.tv24Name = tv24Name;
    this.tv24Value = tv24Value;
  }

  @NonNull
  public static LayoutEcgAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEcgAnalysisViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEcgAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root at once; false with a non-null root only lets
    // root supply layout parameters for the new view.
    return ViewDataBinding.<LayoutEcgAnalysisViewBinding>inflateInternal(inflater, R.layout.layout_ecg_analysis_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEcgAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEcgAnalysisViewBinding>inflateInternal(inflater, R.layout.layout_ecg_analysis_view, null, false, component);
  }

  public static LayoutEcgAnalysisViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEcgAnalysisViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (LayoutEcgAnalysisViewBinding)bind(component, view, R.layout.layout_ecg_analysis_view);
  }

  public abstract void setData(@Nullable EcgSleepAnalysis data);

  @Nullable
  public EcgSleepAnalysis getData() {
    return mData;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }
}
