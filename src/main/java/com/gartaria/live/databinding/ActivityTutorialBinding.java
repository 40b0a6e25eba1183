/*
 * Binding type for the activity_tutorial layout, exposing its status bar row, a VideoView player,
 * a RecyclerView of videos and two status TextViews as final fields. The protected constructor
 * stores the five views; the concrete subclass passes them in after mapping the layout. The static
 * inflate and bind methods supply DataBindingUtil's default component when none is given. All of
 * them route through ViewDataBinding with R.layout.activity_tutorial, so each returned instance is
 * the binding for that layout.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStatusBar;

  /**
   * VideoView here is the player widget from the xyz.doikki videoplayer library, not
   * android.widget.VideoView.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvSolveStatus;

  @NonNull
  public final TextView tvUnsolvedStatus;

  /**
   * Every view argument is stored unchecked; the fields are marked NonNull, so the subclass must
   * hand in views that exist in the layout.
   */
  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStatusBar, VideoView player, RecyclerView rvVideo, TextView tvSolveStatus,
      TextView tvUnsolvedStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStatusBar = llStatusBar;
    this.player = player;
    this.rvVideo = rvVideo;
    this.tvSolveStatus = tvSolveStatus;
    this.tvUnsolvedStatus = tvUnsolvedStatus;
  }

  public static ActivityTutorialBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and no attachment via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // A null parent means the root gets no layout parameters from a parent until it is added to
    // one.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
  }

  public static ActivityTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachParent) {
    // Only the component is filled in here; the parent and the attach flag are passed on
    // unchanged.
    return inflate(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachParent, @NonNull Object component) {
    // attachParent decides whether the inflated root is added to parent.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, parent, attachParent, component);
  }

  public static ActivityTutorialBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorialBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from activity_tutorial.
    return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
  }
}
