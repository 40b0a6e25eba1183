/*
 * Declares the binding type for the fragment_diet_analysis layout. It exposes four CProgressBar
 * views, two TextViews and a DietViewModel variable. The subclass implements setViewModel, while
 * getViewModel simply returns the stored mViewModel field. The inflate overloads all end in
 * inflateInternal with this layout id, filling in the default component or a null, unattached
 * parent where they are omitted. The bind methods wrap a view already inflated from this layout.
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

import app.diet2.DietViewModel;

import com.gartaria.live.view.CProgressBar;
import com.whoyx.health.app.device.R;

public abstract class FragmentDietAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final CProgressBar pbDinner;

  @NonNull
  public final CProgressBar pbLunch;

  @NonNull
  public final CProgressBar pbSnack;

  @NonNull
  public final CProgressBar pgBreakfast;

  @NonNull
  public final TextView tvEat;

  @NonNull
  public final TextView tvEatNumber;

  /**
   * The subclass writes this field in setViewModel and reads it when binding, so assigning it
   * directly would not flag a change or schedule a rebind.
   */
  @Bindable
  protected DietViewModel mViewModel;

  protected FragmentDietAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CProgressBar pbDinner, CProgressBar pbLunch, CProgressBar pbSnack, CProgressBar pgBreakfast,
      TextView tvEat, TextView tvEatNumber) {
    // _localFieldCount is the number of LiveData fields the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.pbDinner = pbDinner;
    this.pbLunch = pbLunch;
    this.pbSnack = pbSnack;
    this.pgBreakfast = pgBreakfast;
    this.tvEat = tvEat;
    this.tvEatNumber = tvEatNumber;
  }

  /**
   * Implementations must store the model in mViewModel, set a dirty bit and request a rebind, or
   * the views keep showing the old model's data.
   */
  public abstract void setViewModel(@Nullable DietViewModel viewModel);

  @Nullable
  public DietViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDietAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDietAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot false with a non-null root still uses root for layout parameters.
    return ViewDataBinding.<FragmentDietAnalysisBinding>inflateInternal(inflater, R.layout.fragment_diet_analysis, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDietAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDietAnalysisBinding>inflateInternal(inflater, R.layout.fragment_diet_analysis, null, false, component);
  }

  public static FragmentDietAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDietAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_diet_analysis.
    return (FragmentDietAnalysisBinding)bind(component, view, R.layout.fragment_diet_analysis);
  }
}
