/*
 * Declares the typed binding for the view_music_item layout: one id'd ImageView, ivPlay, and one
 * bindable MusicEntity item. The subclass implements setItem, and getItem returns the stored
 * field. The inflate and bind overloads create or attach an instance for R.layout.view_music_item,
 * with the default binding component when none is given.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;
import com.gartaria.live.bean.entity.sleep.MusicEntity;

public abstract class ViewMusicItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  /**
   * The value whose icon URL and name the subclass binds to its views; set only through setItem.
   */
  @Bindable
  protected MusicEntity mItem;

  protected ViewMusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
  }

  /**
   * Implementations mark the item dirty and schedule the rebind that refreshes the icon and name.
   */
  public abstract void setItem(@Nullable MusicEntity item);

  @Nullable
  public MusicEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ViewMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching when attachToRoot is true, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMusicItemBinding>inflateInternal(inflater, R.layout.view_music_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless, unattached inflation of R.layout.view_music_item.
    return ViewDataBinding.<ViewMusicItemBinding>inflateInternal(inflater, R.layout.view_music_item, null, false, component);
  }

  public static ViewMusicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMusicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid for a view inflated from view_music_item.
    return (ViewMusicItemBinding)bind(component, view, R.layout.view_music_item);
  }
}
