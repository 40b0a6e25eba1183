/*
 * Declares the typed handle for the view_info_card layout. It exposes ten looked-up views as final
 * public fields and three bindable strings: a big title, a title and tips. A subclass supplies the
 * setters, and the getters read the protected fields. bind attaches to an already inflated view,
 * while the inflate overloads build the layout from a LayoutInflater. The forms without a
 * component pass DataBindingUtil's default component to deprecated overloads that do the work and
 * cast the result.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.tencent.smtt.sdk.WebView;
import com.whoyx.health.app.device.R;

public abstract class ViewInfoCardBinding extends ViewDataBinding {
  @Bindable
  protected String mBigTitle;

  @Bindable
  protected String mTips;

  @Bindable
  protected String mTitle;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LabelsView lvLabel;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvCenterValue;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View viewTipsIcon;

  /**
   * A web view from the imported third-party SDK package, not android.webkit.WebView.
   */
  @NonNull
  public final WebView wvContent;

  /**
   * Takes views that were already found in the layout. Assigning them here makes each field final
   * and sets it before the subclass constructor body runs.
   */
  protected ViewInfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivTips, LinearLayout linearLayout, LinearLayout llRoot,
      LabelsView lvLabel, TextView textView9, TextView tvCenterValue, TextView tvMore, View viewTipsIcon,
      WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivTips = ivTips;
    this.linearLayout = linearLayout;
    this.llRoot = llRoot;
    this.lvLabel = lvLabel;
    this.textView9 = textView9;
    this.tvCenterValue = tvCenterValue;
    this.tvMore = tvMore;
    this.viewTipsIcon = viewTipsIcon;
    this.wvContent = wvContent;
  }

  public static ViewInfoCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root is used only for
   * layout params.
   */
  public static ViewInfoCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setBigTitle(String BigTitle);

  public String getBigTitle() {
    return mBigTitle;
  }

  public abstract void setTips(String Tips);

  public String getTips() {
    return mTips;
  }

  public abstract void setTitle(String Title);

  public String getTitle() {
    return mTitle;
  }

  @Deprecated
  public static ViewInfoCardBinding bind(View view, Object bindingComponent) {
    return (ViewInfoCardBinding)bind(bindingComponent, view, R.layout.view_info_card);
  }

  @Deprecated
  public static ViewInfoCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ViewInfoCardBinding)inflateInternal(inflater, R.layout.view_info_card, root, attachToRoot, bindingComponent);
  }

  public static ViewInfoCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInfoCardBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent, unattached, so a parent's layout params are not applied.
    return (ViewInfoCardBinding)inflateInternal(inflater, R.layout.view_info_card, null, false, bindingComponent);
  }
}
