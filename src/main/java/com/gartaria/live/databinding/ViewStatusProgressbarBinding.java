/*
 * Gives typed access to twelve views of the view_status_progressbar layout: six text views and six
 * plain views. The inflate methods create both the tree and the binding, and bind wraps a tree
 * that is already inflated. Both hand off to ViewDataBinding, which instantiates the concrete
 * subclass and supplies the found views through the protected constructor. Every overload that
 * lacks a component takes the default one from DataBindingUtil and forwards to the deprecated
 * overload that has it.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewStatusProgressbarBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned a single time in the constructor from a slot the subclass
   * resolves, so it stays bound to one view.
   */
  @NonNull
  public final TextView tvBottom1;

  @NonNull
  public final TextView tvBottom2;

  @NonNull
  public final TextView tvRightBottom;

  @NonNull
  public final TextView tvRightTop;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  /**
   * The v fields are declared as View, so only View methods are reachable on them without casting.
   */
  @NonNull
  public final View vBottom1;

  @NonNull
  public final View vBottom2;

  @NonNull
  public final View vBottom3;

  @NonNull
  public final View vTop1;

  @NonNull
  public final View vTop2;

  @NonNull
  public final View vTop3;

  /**
   * Arguments are in alphabetical field order, text views first. Swapping two arguments of the
   * same type still compiles but would give a field the wrong view.
   */
  protected ViewStatusProgressbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBottom1, TextView tvBottom2, TextView tvRightBottom, TextView tvRightTop,
      TextView tvTop1, TextView tvTop2, View vBottom1, View vBottom2, View vBottom3, View vTop1,
      View vTop2, View vTop3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBottom1 = tvBottom1;
    this.tvBottom2 = tvBottom2;
    this.tvRightBottom = tvRightBottom;
    this.tvRightTop = tvRightTop;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.vBottom1 = vBottom1;
    this.vBottom2 = vBottom2;
    this.vBottom3 = vBottom3;
    this.vTop1 = vTop1;
    this.vTop2 = vTop2;
    this.vTop3 = vTop3;
  }

  @NonNull
  public static ViewStatusProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Layout params come from the parent; the tree is also added to the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStatusProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStatusProgressbarBinding>inflateInternal(inflater, R.layout.view_status_progressbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStatusProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through to the overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStatusProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Given a null parent and false, the inflated tree is unattached and carries no parent layout
    // params.
    return ViewDataBinding.<ViewStatusProgressbarBinding>inflateInternal(inflater, R.layout.view_status_progressbar, null, false, component);
  }

  public static ViewStatusProgressbarBinding bind(@NonNull View view) {
    // The argument has to be the root of an inflated view_status_progressbar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStatusProgressbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding returns the binding class registered for this layout id.
    return (ViewStatusProgressbarBinding)ViewDataBinding.bind(component, view, R.layout.view_status_progressbar);
  }
}
