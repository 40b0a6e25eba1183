/*
 * Gives callers typed final fields for the views of the video list item layout, so they need no
 * repeated findViewById lookups. Each static inflate overload builds the view tree from
 * R.layout.item_video_item through ViewDataBinding.inflateInternal. Each bind overload attaches to
 * a tree already inflated from that layout. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate. There are no bindable variables, so an
 * instance only holds view references.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ItemVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewLine;

  /**
   * Runs after super has set up the root and the observed-field count; the view fields are final,
   * so they cannot be re-pointed later.
   */
  protected ItemVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ImageView imgVideo, RelativeLayout llRoot, RelativeLayout rlRight,
      TextView textViewTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.imgVideo = imgVideo;
    this.llRoot = llRoot;
    this.rlRight = rlRight;
    this.textViewTitle = textViewTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoItemBinding>inflateInternal(inflater, R.layout.item_video_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<ItemVideoItemBinding>inflateInternal(inflater, R.layout.item_video_item, null, false, component);
  }

  public static ItemVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type.
    return (ItemVideoItemBinding)bind(component, view, R.layout.item_video_item);
  }
}
