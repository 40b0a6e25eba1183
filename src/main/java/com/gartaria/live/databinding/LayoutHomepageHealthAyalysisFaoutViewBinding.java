/*
 * Gives callers typed fields for the views of the homepage health analysis panel, and keeps three
 * bindable inputs: an IndexAnalysisEntity, a Context and a HealthInfoViewModel. The inflate and
 * bind overloads create or attach the tree for
 * R.layout.layout_homepage_health_ayalysis_faout_view. Those without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call the ViewDataBinding base.
 * The setters are abstract, so a subclass decides how new values reach the views. The getters
 * simply return the stored fields.
 */
package com.gartaria.live.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.health.IndexAnalysisEntity;
import com.gartaria.live.viewmodel.HealthInfoViewModel;
import com.whoyx.health.app.device.R;

public abstract class LayoutHomepageHealthAyalysisFaoutViewBinding extends ViewDataBinding {
  /**
   * The btn fields are typed TextView, so only TextView and View methods are available on them
   * without a cast.
   */
  @NonNull
  public final TextView btnBlood;

  @NonNull
  public final TextView btnBmi;

  @NonNull
  public final TextView btnDbp;

  @NonNull
  public final TextView btnFbg;

  @NonNull
  public final TextView btnHeart;

  @NonNull
  public final TextView btnSbp;

  @NonNull
  public final TextView btnSleep;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout llAllDs;

  @NonNull
  public final LinearLayout llDeepseek;

  /**
   * Despite the rl prefix, this field and rlBmi through rlSleep are typed LinearLayout, and code
   * using them must treat them as such.
   */
  @NonNull
  public final LinearLayout rlBlood;

  @NonNull
  public final LinearLayout rlBmi;

  @NonNull
  public final LinearLayout rlDbp;

  @NonNull
  public final LinearLayout rlFbg;

  @NonNull
  public final LinearLayout rlHeart;

  @NonNull
  public final LinearLayout rlSbp;

  @NonNull
  public final LinearLayout rlSleep;

  @NonNull
  public final TextView tvBlood;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvDbp;

  @NonNull
  public final TextView tvDsContent;

  @NonNull
  public final TextView tvEcg;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvPbg;

  @NonNull
  public final TextView tvSbp;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvToView;

  @NonNull
  public final TextView tvUnderAnalysis;

  /**
   * Null until setAnalysisEntity runs, so readers of getAnalysisEntity must handle null.
   */
  @Bindable
  protected IndexAnalysisEntity mAnalysisEntity;

  /**
   * Holds a Context handed in by the caller, kept apart from the root view's own context; it stays
   * null until setContext is called.
   */
  @Bindable
  protected Context mContext;

  /**
   * Null until setViewModel runs.
   */
  @Bindable
  protected HealthInfoViewModel mViewModel;

  /**
   * Arguments must arrive in the same order as the fields. Many neighbouring parameters share a
   * type, so swapping two TextViews or LinearLayouts would still compile but bind the wrong view.
   */
  protected LayoutHomepageHealthAyalysisFaoutViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBlood, TextView btnBmi, TextView btnDbp, TextView btnFbg,
      TextView btnHeart, TextView btnSbp, TextView btnSleep, ImageView imgRefresh,
      LinearLayout llAllDs, LinearLayout llDeepseek, LinearLayout rlBlood, LinearLayout rlBmi,
      LinearLayout rlDbp, LinearLayout rlFbg, LinearLayout rlHeart, LinearLayout rlSbp,
      LinearLayout rlSleep, TextView tvBlood, TextView tvBmi, TextView tvDbp, TextView tvDsContent,
      TextView tvEcg, TextView tvHeart, TextView tvPbg, TextView tvSbp, TextView tvSleep,
      TextView tvText, TextView tvToView, TextView tvUnderAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBlood = btnBlood;
    this.btnBmi = btnBmi;
    this.btnDbp = btnDbp;
    this.btnFbg = btnFbg;
    this.btnHeart = btnHeart;
    this.btnSbp = btnSbp;
    this.btnSleep = btnSleep;
    this.imgRefresh = imgRefresh;
    this.llAllDs = llAllDs;
    this.llDeepseek = llDeepseek;
    this.rlBlood = rlBlood;
    this.rlBmi = rlBmi;
    this.rlDbp = rlDbp;
    this.rlFbg = rlFbg;
    this.rlHeart = rlHeart;
    this.rlSbp = rlSbp;
    this.rlSleep = rlSleep;
    this.tvBlood = tvBlood;
    this.tvBmi = tvBmi;
    this.tvDbp = tvDbp;
    this.tvDsContent = tvDsContent;
    this.tvEcg = tvEcg;
    this.tvHeart = tvHeart;
    this.tvPbg = tvPbg;
    this.tvSbp = tvSbp;
    this.tvSleep = tvSleep;
    this.tvText = tvText;
    this.tvToView = tvToView;
    this.tvUnderAnalysis = tvUnderAnalysis;
  }

  @NonNull
  public static LayoutHomepageHealthAyalysisFaoutViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomepageHealthAyalysisFaoutViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomepageHealthAyalysisFaoutViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the new tree to root at once; false with a non-null root only lets
    // root supply layout parameters.
    return ViewDataBinding.<LayoutHomepageHealthAyalysisFaoutViewBinding>inflateInternal(inflater, R.layout.layout_homepage_health_ayalysis_faout_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHomepageHealthAyalysisFaoutViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned root stays detached until the caller adds it.
    return ViewDataBinding.<LayoutHomepageHealthAyalysisFaoutViewBinding>inflateInternal(inflater, R.layout.layout_homepage_health_ayalysis_faout_view, null, false, component);
  }

  public static LayoutHomepageHealthAyalysisFaoutViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomepageHealthAyalysisFaoutViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (LayoutHomepageHealthAyalysisFaoutViewBinding)bind(component, view, R.layout.layout_homepage_health_ayalysis_faout_view);
  }

  public abstract void setAnalysisEntity(@Nullable IndexAnalysisEntity analysisEntity);

  @Nullable
  public IndexAnalysisEntity getAnalysisEntity() {
    return mAnalysisEntity;
  }

  public abstract void setContext(@Nullable Context context);

  /**
   * Returns the bound Context variable, not the root view's context, and gives null until
   * setContext is called.
   */
  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setViewModel(@Nullable HealthInfoViewModel viewModel);

  @Nullable
  public HealthInfoViewModel getViewModel() {
    return mViewModel;
  }
}
