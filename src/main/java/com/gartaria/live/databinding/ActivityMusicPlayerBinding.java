/*
 * Holds typed references to the music player screen's back ImageButton, play ImageView and title
 * TextView, plus three bindable variables: a MusicEntity item, the MusicPlayerActivity handler and
 * a SleepViewModel. The setters are abstract, so the subclass decides how a new value reaches the
 * views. The getters just return the protected fields. Instances come from inflate, which builds
 * the tree from the activity_music_player layout, or from bind, which wraps an existing root.
 * Overloads without a component use DataBindingUtil's default.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;
import com.gartaria.live.bean.entity.sleep.MusicEntity;
import com.gartaria.live.ui.view.home.sleep.MusicPlayerActivity;
import com.gartaria.live.viewmodel.sleep.SleepViewModel;

public abstract class ActivityMusicPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each bindable field is null until its setter runs, so all three getters may return null.
   */
  @Bindable
  protected MusicEntity mItem;

  @Bindable
  protected MusicPlayerActivity mHandler;

  @Bindable
  protected SleepViewModel mViewModel;

  /**
   * Views are matched by parameter position, and a subclass must keep this order.
   */
  protected ActivityMusicPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ivBack, ImageView ivPlay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
  }

  /**
   * ActivityMusicPlayerBindingImpl stores the item, marks it dirty and requests a rebind so the
   * background image is reloaded.
   */
  public abstract void setItem(@Nullable MusicEntity item);

  @Nullable
  public MusicEntity getItem() {
    return mItem;
  }

  /**
   * In ActivityMusicPlayerBindingImpl the handler is read at click time, so replacing it changes
   * what later clicks call.
   */
  public abstract void setHandler(@Nullable MusicPlayerActivity Handler);

  @Nullable
  public MusicPlayerActivity getHandler() {
    return mHandler;
  }

  /**
   * In ActivityMusicPlayerBindingImpl a new view model makes the next rebind observe its
   * musicPlayTime and refresh the time text.
   */
  public abstract void setViewModel(@Nullable SleepViewModel ViewModel);

  @Nullable
  public SleepViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot chooses between adding the tree to root and only borrowing
    // its layout parameters.
    return ViewDataBinding.<ActivityMusicPlayerBinding>inflateInternal(inflater, R.layout.activity_music_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ActivityMusicPlayerBinding>inflateInternal(inflater, R.layout.activity_music_player, null, false, component);
  }

  public static ActivityMusicPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes view is the root of activity_music_player.
    return (ActivityMusicPlayerBinding)bind(component, view, R.layout.activity_music_player);
  }
}
