/*
 * Declares the typed handle for the view_motion_action_picker_view layout. It exposes the layout's
 * RecyclerView as rvMain and a Space as spaceOtherButton, with no bindable variables. Views arrive
 * through the constructor. The static bind and inflate overloads create instances, and the forms
 * without a component pass DataBindingUtil's default component to deprecated overloads that cast
 * the result.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class ViewMotionActionPickerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final Space spaceOtherButton;

  /**
   * Stores the views before any subclass constructor code runs, so both fields are set by the time
   * bind or inflate returns.
   */
  protected ViewMotionActionPickerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMain, Space spaceOtherButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMain = rvMain;
    this.spaceOtherButton = spaceOtherButton;
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewMotionActionPickerViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMotionActionPickerViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root is used only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMotionActionPickerViewBinding bind(View view, Object bindingComponent) {
    return (ViewMotionActionPickerViewBinding)bind(bindingComponent, view, R.layout.view_motion_action_picker_view);
  }

  @Deprecated
  public static ViewMotionActionPickerViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ViewMotionActionPickerViewBinding)inflateInternal(inflater, R.layout.view_motion_action_picker_view, root, attachToRoot, bindingComponent);
  }

  public static ViewMotionActionPickerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMotionActionPickerViewBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and unattached.
    return (ViewMotionActionPickerViewBinding)inflateInternal(inflater, R.layout.view_motion_action_picker_view, null, false, bindingComponent);
  }
}
