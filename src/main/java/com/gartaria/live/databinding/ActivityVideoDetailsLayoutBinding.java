/*
 * Binding type for the activity_video_details_layout layout, giving direct access to a VideoView
 * player, a RecyclerView of videos and a SmartRefreshLayout. The protected constructor stores the
 * three views that the concrete subclass resolves from the inflated tree. The static inflate and
 * bind overloads supply DataBindingUtil's default component when none is passed. They all route
 * through ViewDataBinding with R.layout.activity_video_details_layout. The layout declares no
 * bindable variables, so the views are the whole public surface apart from the root.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whoyx.health.app.device.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityVideoDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VideoView player;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * SmartRefreshLayout comes from the scwang smart refresh library and is exposed so callers can
   * attach refresh and load listeners themselves.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Arguments arrive as player, rvVideo and then smartRefreshLayout, an order the subclass must
   * follow when it passes mapped slots.
   */
  protected ActivityVideoDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VideoView player, RecyclerView rvVideo,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
    this.rvVideo = rvVideo;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public static ActivityVideoDetailsLayoutBinding inflate(LayoutInflater inflater) {
    // Uses the default component and a null parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // Without a parent, the root gets no parent layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityVideoDetailsLayoutBinding>inflateInternal(inflater, R.layout.activity_video_details_layout, null, false, component);
  }

  public static ActivityVideoDetailsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachParent) {
    // Only the component is defaulted; parent and attachParent pass through as given.
    return inflate(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachParent, @NonNull Object component) {
    // attachParent controls whether the inflated root is placed inside parent.
    return ViewDataBinding.<ActivityVideoDetailsLayoutBinding>inflateInternal(inflater, R.layout.activity_video_details_layout, parent, attachParent, component);
  }

  public static ActivityVideoDetailsLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDetailsLayoutBinding bind(View view, Object component) {
    // The cast assumes the view was built from activity_video_details_layout.
    return (ActivityVideoDetailsLayoutBinding)bind(component, view, R.layout.activity_video_details_layout);
  }
}
