/*
 * Declares the two image views and the bindable MusicEntity item for the adapter_music_item
 * layout, plus static methods that inflate that layout or bind an existing root. A caller obtains
 * a binding and calls setItem; the concrete subclass turns the item into image and text updates.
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

public abstract class AdapterMusicItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Holds the displayed entity; getItem returns exactly what setItem last stored, null included.
   */
  @Bindable
  protected MusicEntity mItem;

  /**
   * ivImage comes before ivPlay. Subclasses must keep that order, because both parameters are
   * ImageView and a swap would compile silently.
   */
  protected AdapterMusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
  }

  @Nullable
  public MusicEntity getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable MusicEntity item);

  @NonNull
  public static AdapterMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMusicItemBinding>inflateInternal(inflater, R.layout.adapter_music_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any ViewGroup,
    // which suits callers that attach it themselves.
    return ViewDataBinding.<AdapterMusicItemBinding>inflateInternal(inflater, R.layout.adapter_music_item, null, false, component);
  }

  public static AdapterMusicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMusicItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMusicItemBinding)bind(component, view, R.layout.adapter_music_item);
  }
}
