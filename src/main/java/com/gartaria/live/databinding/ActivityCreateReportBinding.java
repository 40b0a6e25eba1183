/*
 * Declares the binding for the create report layout, which exposes seven views as final fields and
 * holds a bindable CreateReportActivity in mHandler. Subclasses supply the views through the
 * constructor and implement setHandler, and getHandler returns whatever was last stored. The
 * static inflate and bind methods pass the default component on to the deprecated overloads, which
 * inflate or bind R.layout.activity_create_report.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.report.CreateReportActivity;
import com.whoyx.health.app.device.R;

@SuppressWarnings("unchecked")
public abstract class ActivityCreateReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvPrimary;

  /**
   * The field is protected so the implementing subclass can store it in setHandler and read it
   * when the back button is clicked.
   */
  @Bindable
  protected CreateReportActivity mHandler;

  /**
   * Views arrive in the order listed here, and the subclass must cast its binding array slots in
   * this same order.
   */
  protected ActivityCreateReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, ImageButton ivBack, ImageView ivCenter, ImageView ivTop,
      LinearLayout llButtons, NestedScrollView nestedScrollView, TextView tvPrimary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.ivBack = ivBack;
    this.ivCenter = ivCenter;
    this.ivTop = ivTop;
    this.llButtons = llButtons;
    this.nestedScrollView = nestedScrollView;
    this.tvPrimary = tvPrimary;
  }

  /**
   * The method is abstract because storing the handler also has to mark it dirty and request a
   * rebind, which the subclass does.
   */
  public abstract void setHandler(@Nullable CreateReportActivity handler);

  @Nullable
  public CreateReportActivity getHandler() {
    // Returns null until a handler has been set.
    return mHandler;
  }

  @NonNull
  public static ActivityCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateReportBinding>inflateInternal(inflater, R.layout.activity_create_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached.
    return ViewDataBinding.<ActivityCreateReportBinding>inflateInternal(inflater, R.layout.activity_create_report, null, false, component);
  }

  public static ActivityCreateReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateReportBinding)bind(component, view, R.layout.activity_create_report);
  }
}
