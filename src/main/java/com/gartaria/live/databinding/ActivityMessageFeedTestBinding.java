/*
 * Base type for a message feed screen's layout binding. It holds a RecyclerView found by id, the
 * binding of an included header layout and one bindable handler activity. Every inflate and bind
 * overload resolves the same layout resource, and the shorter overloads supply DataBindingUtil's
 * default component. setHandler is abstract; the concrete binding stores the handler and also
 * passes it on to the header.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ui.view.messagefeed.MessageFeedTestActivity;
import com.whoyx.health.app.device.R;

public abstract class ActivityMessageFeedTestBinding extends ViewDataBinding {
  public final RecyclerView rvMessageFeed;

  /**
   * A binding object rather than a plain view, so the header's own variables can be set and its
   * pending bindings run from this binding.
   */
  public final LayoutMessageFeedHeaderBinding header;

  /**
   * Stored by the subclass's setHandler, which also flags it dirty so the next pass forwards it to
   * header.
   */
  @Bindable
  protected MessageFeedTestActivity mHandler;

  /**
   * The header binding and the RecyclerView come from the subclass's binding array, with the
   * header already bound to its included root.
   */
  protected ActivityMessageFeedTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutMessageFeedHeaderBinding header, RecyclerView rvMessageFeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.rvMessageFeed = rvMessageFeed;
  }

  public abstract void setHandler(MessageFeedTestActivity handler);

  public MessageFeedTestActivity getHandler() {
    return mHandler;
  }

  public static ActivityMessageFeedTestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessageFeedTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageFeedTestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMessageFeedTestBinding>inflateInternal(inflater, R.layout.activity_message_feed_test, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityMessageFeedTestBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any view.
    return ViewDataBinding.<ActivityMessageFeedTestBinding>inflateInternal(inflater, R.layout.activity_message_feed_test, null, false, component);
  }

  public static ActivityMessageFeedTestBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageFeedTestBinding bind(View view,
      Object component) {
    return (ActivityMessageFeedTestBinding)bind(component, view, R.layout.activity_message_feed_test);
  }
}
