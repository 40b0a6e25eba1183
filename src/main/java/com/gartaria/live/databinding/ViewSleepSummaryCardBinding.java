/*
 * Gives typed access to the five views of the view_sleep_summary_card layout: one image view and
 * four text views. The static inflate methods create the view tree and its binding together, while
 * bind wraps a tree that is already inflated. Both paths go through ViewDataBinding, which builds
 * the concrete subclass and fills these fields through the protected constructor. Each overload
 * without a component fetches the default one from DataBindingUtil and delegates to the deprecated
 * overload that takes it.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewSleepSummaryCardBinding extends ViewDataBinding {
  /**
   * View fields are final and set once in the constructor from slots the subclass resolves, so
   * they keep pointing at the same views for the life of the binding.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  protected ViewSleepSummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvEmpty, TextView tvSubtitle, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvEmpty = tvEmpty;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ViewSleepSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params; the inflated card is also added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSleepSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSleepSummaryCardBinding>inflateInternal(inflater, R.layout.view_sleep_summary_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSleepSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSleepSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the card detached and without parent layout params, so the
    // caller must add it to a container.
    return ViewDataBinding.<ViewSleepSummaryCardBinding>inflateInternal(inflater, R.layout.view_sleep_summary_card, null, false, component);
  }

  public static ViewSleepSummaryCardBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated view_sleep_summary_card layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSleepSummaryCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on ViewDataBinding returning the binding class registered for this layout
    // id.
    return (ViewSleepSummaryCardBinding)ViewDataBinding.bind(component, view, R.layout.view_sleep_summary_card);
  }
}
