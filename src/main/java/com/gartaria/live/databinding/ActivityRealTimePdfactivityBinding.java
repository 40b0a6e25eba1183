/*
 * Holds the empty-state LinearLayout and the PDFView of the real-time PDF layout, plus one
 * bindable handler variable of type RealTimePDFActivity. The subclass fills the view fields and
 * decides in setHandler what a new handler triggers. getHandler returns whatever was stored last.
 * The static inflate and bind overloads resolve to the same layout resource, and the ones without
 * a component pass DataBindingUtil's default component to the deprecated ones.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.gartaria.live.ui.view.pdf.RealTimePDFActivity;
import com.whoyx.health.app.device.R;

public abstract class ActivityRealTimePdfactivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final PDFView pdfView;

  @Bindable
  protected RealTimePDFActivity mHandler;

  protected ActivityRealTimePdfactivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEmpty, PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.pdfView = pdfView;
  }

  /**
   * Abstract, so the concrete binding decides whether storing a handler also marks the binding
   * dirty.
   */
  public abstract void setHandler(@Nullable RealTimePDFActivity handler);

  @Nullable
  public RealTimePDFActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityRealTimePdfactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealTimePdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent, so it receives no layout params from one.
    return ViewDataBinding.<ActivityRealTimePdfactivityBinding>inflateInternal(inflater, R.layout.activity_real_time_pdfactivity, null, false, component);
  }

  @NonNull
  public static ActivityRealTimePdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealTimePdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRealTimePdfactivityBinding>inflateInternal(inflater, R.layout.activity_real_time_pdfactivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealTimePdfactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealTimePdfactivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ActivityRealTimePdfactivityBinding)bind(component, view, R.layout.activity_real_time_pdfactivity);
  }
}
