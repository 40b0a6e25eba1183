/*
 * Holds the views of the view_dialog_with_close layout, a close image and a root linear layout,
 * once the layout is inflated or an existing view is bound. The shorter inflate overloads and
 * bind(View) fill in the default binding component and delegate to the deprecated overloads, which
 * pass the layout id to ViewDataBinding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewDialogWithCloseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Receives views already located by the concrete subclass; nothing here looks them up by id.
   */
  protected ViewDialogWithCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llRoot = llRoot;
  }

  @NonNull
  public static ViewDialogWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDialogWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is false, root can still set the layout parameters of the returned view;
    // when it is true, the view is added to root.
    return ViewDataBinding.<ViewDialogWithCloseBinding>inflateInternal(inflater, R.layout.view_dialog_with_close, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewDialogWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // No parent and no attachment, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ViewDialogWithCloseBinding>inflateInternal(inflater, R.layout.view_dialog_with_close, null, false, bindingComponent);
  }

  public static ViewDialogWithCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogWithCloseBinding bind(@NonNull View view, Object bindingComponent) {
    // The returned binding is cast to this type, so the view is expected to come from
    // view_dialog_with_close.
    return (ViewDialogWithCloseBinding)bind(bindingComponent, view, R.layout.view_dialog_with_close);
  }
}
