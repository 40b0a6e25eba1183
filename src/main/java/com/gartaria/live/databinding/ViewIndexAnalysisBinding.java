/*
 * Gives typed access to the view_index_analysis layout, whose expressions read one bindable
 * IndexAnalysisEntity item. Static bind and inflate methods create the binding. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which do
 * the work and cast the result.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.health.IndexAnalysisEntity;
import com.whoyx.health.app.device.R;

public abstract class ViewIndexAnalysisBinding extends ViewDataBinding {
  /**
   * Read by getItem, so a subclass's setItem must store the new item here for the getter to return
   * it.
   */
  @Bindable
  protected IndexAnalysisEntity mItem;

  protected ViewIndexAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewIndexAnalysisBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewIndexAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItem(IndexAnalysisEntity Item);

  public IndexAnalysisEntity getItem() {
    return mItem;
  }

  @Deprecated
  public static ViewIndexAnalysisBinding bind(View view, Object bindingComponent) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return (ViewIndexAnalysisBinding)bind(bindingComponent, view, R.layout.view_index_analysis);
  }

  @Deprecated
  public static ViewIndexAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ViewIndexAnalysisBinding)inflateInternal(inflater, R.layout.view_index_analysis, root, attachToRoot, bindingComponent);
  }

  public static ViewIndexAnalysisBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIndexAnalysisBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With no parent the layout is inflated unattached, so a parent's layout params are not
    // applied.
    return (ViewIndexAnalysisBinding)inflateInternal(inflater, R.layout.view_index_analysis, null, false, bindingComponent);
  }
}
