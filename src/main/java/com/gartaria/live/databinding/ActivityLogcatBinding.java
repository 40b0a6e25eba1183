/*
 * Exposes the single SmartAutoScrollRecyclerView of the activity_logcat layout as rvMain.
 * Factories either inflate the layout or bind an existing root view. There are no bindable
 * variables, so callers work with the list directly through rvMain.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.SmartAutoScrollRecyclerView;
import com.whoyx.health.app.device.R;

public abstract class ActivityLogcatBinding extends ViewDataBinding {
  @NonNull
  public final SmartAutoScrollRecyclerView rvMain;

  /**
   * A concrete subclass passes rvMain in after it has mapped the views; the field is final from
   * then on.
   */
  protected ActivityLogcatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartAutoScrollRecyclerView rvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMain = rvMain;
  }

  @NonNull
  public static ActivityLogcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is given, it supplies layout params, and attachToRoot true also adds the inflated
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogcatBinding>inflateInternal(inflater, R.layout.activity_logcat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLogcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root comes back detached.
    return ViewDataBinding.<ActivityLogcatBinding>inflateInternal(inflater, R.layout.activity_logcat, null, false, component);
  }

  public static ActivityLogcatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogcatBinding bind(@NonNull View view, @Nullable Object component) {
    // This overload takes an explicit component, while bind(View) forwards the default one.
    return (ActivityLogcatBinding)bind(component, view, R.layout.activity_logcat);
  }
}
