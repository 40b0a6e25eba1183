/*
 * Abstract binding for view_target_card: a title plus four rows, each a LinearLayout holding a
 * label TextView and a value TextView, all exposed as public fields. It carries one bindable
 * variable, a TargetCard handler. Its setter is left to the subclass so that setting it can mark
 * the binding dirty and schedule a rebind, while the getter returns whatever was last stored.
 * Static inflate and bind overloads create or attach the binding, and the ones without a component
 * argument use the default binding component.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.TargetCard;
import com.whoyx.health.app.device.R;

public abstract class ViewTargetCardBinding extends ViewDataBinding {
  /**
   * Row containers numbered 1 to 4; row n pairs tvLabeln with tvValuen.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  /**
   * Null until setHandler runs; read by the subclass when it binds.
   */
  @Bindable
  protected TargetCard mHandler;

  /**
   * Receives the views already located by the subclass and stores them in the matching fields.
   */
  protected ViewTargetCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, TextView tvLabel1,
      TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, TextView tvTitle, TextView tvValue1,
      TextView tvValue2, TextView tvValue3, TextView tvValue4) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
  }

  /**
   * Implementations store the handler, flag it dirty and request a rebind.
   */
  public abstract void setHandler(@Nullable TargetCard handler);

  @Nullable
  public TargetCard getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewTargetCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTargetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller attaches the returned root.
    return ViewDataBinding.<ViewTargetCardBinding>inflateInternal(inflater, R.layout.view_target_card, null, false, component);
  }

  @NonNull
  public static ViewTargetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTargetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the root is added to that parent during inflation.
    return ViewDataBinding.<ViewTargetCardBinding>inflateInternal(inflater, R.layout.view_target_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTargetCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTargetCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from view_target_card instead of inflating a new one.
    return (ViewTargetCardBinding)bind(component, view, R.layout.view_target_card);
  }
}
