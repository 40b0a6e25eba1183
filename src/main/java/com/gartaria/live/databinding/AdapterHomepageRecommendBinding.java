/*
 * Declares the typed holder for the adapter_homepage_recommend layout. It exposes ten views:
 * images, text views, two containers and a line view. It also holds a CourseEntity item that
 * subclasses store through setItem. The static inflate and bind methods build instances from a
 * LayoutInflater or from an existing view. The overloads without a component fall through to the
 * deprecated overloads with DataBindingUtil's default component.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.homepage.CourseEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterHomepageRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView ivDoctorHead;

  @NonNull
  public final LinearLayout llVideoContent;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvDoctorJob;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final View viewLine;

  /**
   * Holds whatever setItem stored; getItem returns this field directly.
   */
  @Bindable
  protected CourseEntity mItem;

  /**
   * The subclass passes each view from its mapped bindings array; this constructor only stores
   * them in the public fields.
   */
  protected AdapterHomepageRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView2, ImageView imgVideo, ImageView ivDoctorHead,
      LinearLayout llVideoContent, RelativeLayout rlRight, TextView textView7, TextView tvDoctorJob,
      TextView tvDoctorName, TextView tvIntro, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.imgVideo = imgVideo;
    this.ivDoctorHead = ivDoctorHead;
    this.llVideoContent = llVideoContent;
    this.rlRight = rlRight;
    this.textView7 = textView7;
    this.tvDoctorJob = tvDoctorJob;
    this.tvDoctorName = tvDoctorName;
    this.tvIntro = tvIntro;
    this.viewLine = viewLine;
  }

  /**
   * Subclasses decide whether storing an item also schedules a rebind.
   */
  public abstract void setItem(@Nullable CourseEntity item);

  @Nullable
  public CourseEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterHomepageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomepageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_homepage_recommend through ViewDataBinding.
    return ViewDataBinding.<AdapterHomepageRecommendBinding>inflateInternal(inflater, R.layout.adapter_homepage_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomepageRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomepageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return ViewDataBinding.<AdapterHomepageRecommendBinding>inflateInternal(inflater, R.layout.adapter_homepage_recommend, null, false, component);
  }

  public static AdapterHomepageRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomepageRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view holds the adapter_homepage_recommend layout.
    return (AdapterHomepageRecommendBinding)bind(component, view, R.layout.adapter_homepage_recommend);
  }
}
