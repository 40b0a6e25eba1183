/*
 * Declares the binding type for the adapter_video_item layout, exposing two ImageViews and four
 * TextViews as final fields assigned once in the constructor. Callers get an instance through
 * inflate, which creates the view tree from that layout, or through bind, which wraps a view
 * already inflated from it. Each overload without a component argument looks up the default
 * component and forwards to a deprecated overload that calls ViewDataBinding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class AdapterVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDoctorHead;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final TextView tvDoctorJob;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are taken in the order of the field names, and several share a type, so a subclass
   * passing one at the wrong position would still compile but point a field at the wrong widget.
   */
  protected AdapterVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDoctorHead, ImageView ivIntro, TextView tvDoctorJob, TextView tvDoctorName,
      TextView tvHospitalName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDoctorHead = ivDoctorHead;
    this.ivIntro = ivIntro;
    this.tvDoctorJob = tvDoctorJob;
    this.tvDoctorName = tvDoctorName;
    this.tvHospitalName = tvHospitalName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is created with no parent and is not
    // attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVideoItemBinding>inflateInternal(inflater, R.layout.adapter_video_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterVideoItemBinding>inflateInternal(inflater, R.layout.adapter_video_item, null, false, component);
  }

  public static AdapterVideoItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterVideoItemBinding)bind(component, view, R.layout.adapter_video_item);
  }
}
