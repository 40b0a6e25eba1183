/*
 * Declares the share-view layout binding with one bindable variable, a ShareView handler, and
 * static inflate and bind entry points for R.layout.view_share_view. The overloads that take no
 * component pass DataBindingUtil's default one, while setHandler is left abstract for the concrete
 * binding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;
import com.gartaria.live.ui.view.ShareView;

public abstract class ViewShareViewBinding extends ViewDataBinding {
  /**
   * Protected so the concrete binding can assign it from setHandler; it stays null until then.
   */
  @Bindable
  protected ShareView mHandler;

  protected ViewShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable ShareView handler);

  /**
   * Returns mHandler directly, so it is null before any handler is set.
   */
  @Nullable
  public ShareView getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to give the new view its layout parameters.
    return ViewDataBinding.<ViewShareViewBinding>inflateInternal(inflater, R.layout.view_share_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a view that has no parent and no parent layout parameters.
    return ViewDataBinding.<ViewShareViewBinding>inflateInternal(inflater, R.layout.view_share_view, null, false, component);
  }

  public static ViewShareViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShareViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewShareViewBinding)bind(component, view, R.layout.view_share_view);
  }
}
