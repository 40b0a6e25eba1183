/*
 * Abstract data-binding class for the activity_video_doctor layout. It holds two web views, one
 * from the com.tencent.smtt.sdk package and one platform android.webkit.WebView, plus two bindable
 * variables, mHandler and mViewModel. The static inflate and bind methods pass
 * R.layout.activity_video_doctor to ViewDataBinding, which builds the concrete subclass and hands
 * the views to the protected constructor.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.forewarning.ForewarningWarnActivity;
import com.gartaria.live.viewmodel.ForewarningViewModel;
import com.tencent.smtt.sdk.WebView;
import com.whoyx.health.app.device.R;

public abstract class ActivityVideoDoctorBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * This field uses the fully qualified platform class because the simple name WebView already
   * refers to the imported smtt class.
   */
  @NonNull
  public final android.webkit.WebView webviewProtogenesis;

  /**
   * Only the subclass setters write these fields; the getters below return them unchanged, null
   * until set.
   */
  @Bindable
  protected ForewarningWarnActivity mHandler;

  @Bindable
  protected ForewarningViewModel mViewModel;

  protected ActivityVideoDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview, android.webkit.WebView webviewProtogenesis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
    this.webviewProtogenesis = webviewProtogenesis;
  }

  public abstract void setHandler(@Nullable ForewarningWarnActivity handler);

  @Nullable
  public ForewarningWarnActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable ForewarningViewModel viewModel);

  @Nullable
  public ForewarningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in the default binding component, so it inflates the same layout as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDoctorBinding>inflateInternal(inflater, R.layout.activity_video_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation uses a null root and attachToRoot false, so the caller must add
    // the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDoctorBinding>inflateInternal(inflater, R.layout.activity_video_doctor, null, false, component);
  }

  public static ActivityVideoDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDoctorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated activity_video_doctor layout, since the result is
    // cast to this type.
    return (ActivityVideoDoctorBinding)bind(component, view, R.layout.activity_video_doctor);
  }
}
