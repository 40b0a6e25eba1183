/*
 * Declares the base binding for the PDF layout: a LinearLayout named llEmpty, a PDFView, a
 * bindable AboutActivity handler, and static factories that inflate or bind
 * R.layout.activity_pdfactivity. A subclass implements setHandler.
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
import com.gartaria.live.ui.view.AboutActivity;
import com.whoyx.health.app.device.R;

public abstract class ActivityPdfactivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final PDFView pdfView;

  @Bindable
  protected AboutActivity mHandler;

  /**
   * Only mHandler is bindable here; _localFieldCount is the number of slots the subclass observes,
   * and both views arrive already looked up.
   */
  protected ActivityPdfactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.pdfView = pdfView;
  }

  /**
   * Null until setHandler stores a handler.
   */
  public AboutActivity getHandler() {
    return this.mHandler;
  }

  public abstract void setHandler(@Nullable AboutActivity Handler);

  @NonNull
  public static ActivityPdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so a component set with
    // setDefaultComponent still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfactivityBinding>inflateInternal(inflater, R.layout.activity_pdfactivity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivityPdfactivityBinding>inflateInternal(inflater, R.layout.activity_pdfactivity, null, false, component);
  }

  public static ActivityPdfactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfactivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding for the view; the cast assumes the view
    // came from activity_pdfactivity.
    return (ActivityPdfactivityBinding)bind(component, view, R.layout.activity_pdfactivity);
  }
}
