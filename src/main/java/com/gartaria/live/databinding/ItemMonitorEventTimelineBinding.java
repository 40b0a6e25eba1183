/*
 * Binding base for the monitor event timeline item. It exposes the event title and subtitle views
 * as public final fields, and offers static factories that inflate the layout or bind an existing
 * view. The short overloads supply the default DataBindingComponent and forward to the deprecated
 * overloads, which use inflateInternal or bind with the layout resource. The layout declares no
 * variables, so callers set the text through the fields.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ItemMonitorEventTimelineBinding extends ViewDataBinding {

  /**
   * Takes the subtitle before the title. The concrete binding must pass its slots in that order.
   */
  protected ItemMonitorEventTimelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvEventSubtitle, TextView tvEventTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEventSubtitle = tvEventSubtitle;
    this.tvEventTitle = tvEventTitle;
  }

  public final TextView tvEventSubtitle;

  public final TextView tvEventTitle;

  public static ItemMonitorEventTimelineBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMonitorEventTimelineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorEventTimelineBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent and no attachment, so the caller attaches the returned root where it is needed.
    return (ItemMonitorEventTimelineBinding)inflateInternal(inflater, R.layout.item_monitor_event_timeline, null, false, bindingComponent);
  }

  @Deprecated
  public static ItemMonitorEventTimelineBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ItemMonitorEventTimelineBinding)inflateInternal(inflater, R.layout.item_monitor_event_timeline, root, attachToRoot, bindingComponent);
  }

  public static ItemMonitorEventTimelineBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorEventTimelineBinding bind(View view, Object bindingComponent) {
    // The cast holds only for a view whose root came from item_monitor_event_timeline.
    return (ItemMonitorEventTimelineBinding)bind(bindingComponent, view, R.layout.item_monitor_event_timeline);
  }

}
