/*
 * Holds typed references to the ECG report screen's views (a FullTimeEcgView, three SeekBars, two
 * TextViews and a LinearLayout) and two bindable variables: a BuildConfig and the
 * FullTimeEcgReportActivity used as handler. The variable setters are abstract, so a subclass
 * decides what storing a value does. The getters here only read the protected fields. Instances
 * come from inflate, which builds the tree from the activity_full_time_ecg_reprot layout, or from
 * bind, which wraps an existing root. Overloads that lack a component use DataBindingUtil's
 * default.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.BuildConfig;
import com.gartaria.live.R;
import com.gartaria.live.ecgview.FullTimeEcgView;
import com.gartaria.live.ui.view.FullTimeEcgReportActivity;

public abstract class ActivityFullTimeEcgReprotBinding extends ViewDataBinding {
  @NonNull
  public final FullTimeEcgView fullTimeEcgview;

  @NonNull
  public final SeekBar gainSeekBar;

  @NonNull
  public final TextView gainText;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final SeekBar timeSeekBar;

  /**
   * Bindable fields are written only through the subclass setters and read by getBuild and
   * getHandler. Both stay null until set.
   */
  @Bindable
  protected BuildConfig mBuild;

  @Bindable
  protected FullTimeEcgReportActivity mHandler;

  /**
   * Views are taken by parameter position, so a subclass must pass them in this exact order.
   * Swapping the two SeekBar arguments would still compile but would wire the wrong controls.
   */
  protected ActivityFullTimeEcgReprotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FullTimeEcgView fullTimeEcgview, SeekBar gainSeekBar,
      TextView gainText, LinearLayout llControl, SeekBar speedSeekBar, TextView speedText,
      SeekBar timeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullTimeEcgview = fullTimeEcgview;
    this.gainSeekBar = gainSeekBar;
    this.gainText = gainText;
    this.llControl = llControl;
    this.speedSeekBar = speedSeekBar;
    this.speedText = speedText;
    this.timeSeekBar = timeSeekBar;
  }

  /**
   * The value may be null. The subclass stores it in mBuild.
   */
  public abstract void setBuild(@Nullable BuildConfig build);

  @Nullable
  public BuildConfig getBuild() {
    return mBuild;
  }

  /**
   * The value may be null. The subclass stores it in mHandler, which getHandler then returns.
   */
  public abstract void setHandler(@Nullable FullTimeEcgReportActivity handler);

  @Nullable
  public FullTimeEcgReportActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityFullTimeEcgReprotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers inflate without knowing about binding components by supplying the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullTimeEcgReprotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullTimeEcgReprotBinding>inflateInternal(inflater, R.layout.activity_full_time_ecg_reprot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullTimeEcgReprotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullTimeEcgReprotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityFullTimeEcgReprotBinding>inflateInternal(inflater, R.layout.activity_full_time_ecg_reprot, null, false, component);
  }

  public static ActivityFullTimeEcgReprotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullTimeEcgReprotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast presumes the view is the root of activity_full_time_ecg_reprot. The inherited bind
    // picks the binding by that layout id.
    return (ActivityFullTimeEcgReprotBinding)bind(component, view, R.layout.activity_full_time_ecg_reprot);
  }
}
