/*
 * Declares the binding type for the adapter_video_recommend layout: eleven views kept in final
 * fields set by the constructor, plus one bindable VideoListEntity held in mItem. The abstract
 * setItem leaves it to a subclass to store the item and apply it, while getItem returns mItem.
 * Instances come from inflate, which creates the tree from the layout, or from bind, which wraps
 * an existing view. Overloads without a component fetch the default component and pass it to
 * deprecated overloads that call ViewDataBinding.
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
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.homepage.VideoListEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterVideoRecommendBinding extends ViewDataBinding {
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
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDoctorJob;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final View viewLine;

  /**
   * Marked bindable so it can be referred to as a binding property; it stays null until a
   * subclass's setItem assigns it.
   */
  @Bindable
  protected VideoListEntity mItem;

  /**
   * Eleven views in field-name order; a misplaced view of the same type would compile and silently
   * point the field at another widget.
   */
  protected AdapterVideoRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ImageView imgVideo, ImageView ivDoctorHead, LinearLayout llVideoContent,
      RelativeLayout rlRight, TextView textView7, TextView tvDesc, TextView tvDoctorJob,
      TextView tvDoctorName, TextView tvIntro, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.imgVideo = imgVideo;
    this.ivDoctorHead = ivDoctorHead;
    this.llVideoContent = llVideoContent;
    this.rlRight = rlRight;
    this.textView7 = textView7;
    this.tvDesc = tvDesc;
    this.tvDoctorJob = tvDoctorJob;
    this.tvDoctorName = tvDoctorName;
    this.tvIntro = tvIntro;
    this.viewLine = viewLine;
  }

  /**
   * Each subclass decides whether setting the item also schedules a rebind.
   */
  public abstract void setItem(@Nullable VideoListEntity item);

  @Nullable
  public VideoListEntity getItem() {
    // Returns whatever was last stored, possibly null.
    return mItem;
  }

  @NonNull
  public static AdapterVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVideoRecommendBinding>inflateInternal(inflater, R.layout.adapter_video_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterVideoRecommendBinding>inflateInternal(inflater, R.layout.adapter_video_recommend, null, false, component);
  }

  public static AdapterVideoRecommendBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVideoRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated elsewhere from adapter_video_recommend and casts the base result to
    // this type.
    return (AdapterVideoRecommendBinding)bind(component, view, R.layout.adapter_video_recommend);
  }
}
