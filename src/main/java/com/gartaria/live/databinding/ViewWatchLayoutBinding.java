/*
 * Abstract binding for view_watch_layout that holds six bindable variables and no public view
 * fields. Each variable has an abstract setter for the subclass to implement and a concrete getter
 * that returns the stored field, which stays null until the matching setter runs. The static
 * inflate and bind overloads create or attach the binding, and those without a component argument
 * use the default binding component.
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
import androidx.lifecycle.MutableLiveData;

import com.whoyx.health.app.device.R;

/**
 * Binding for view_watch_layout with six bindable variables: five of type MutableLiveData and one Boolean.
 */
public abstract class ViewWatchLayoutBinding extends ViewDataBinding {
  /**
   * Declared as raw MutableLiveData, so the element type is unchecked at compile time; deep,
   * light, listData, rem and total all share this form.
   */
  @Bindable
  protected MutableLiveData mDeep;

  @Bindable
  protected MutableLiveData mLight;

  @Bindable
  protected MutableLiveData mListData;

  @Bindable
  protected MutableLiveData mRem;

  @Bindable
  protected MutableLiveData mTotal;

  /**
   * A boxed Boolean, so null is possible in addition to true and false.
   */
  @Bindable
  protected Boolean mWatchVisibility;

  /**
   * Takes no views, since this class keeps none as fields.
   */
  protected ViewWatchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  /**
   * Implemented by the subclass; getDeep returns the field that the implementation fills.
   */
  public abstract void setDeep(@Nullable MutableLiveData deep);

  @Nullable
  public MutableLiveData getDeep() {
    return mDeep;
  }

  public abstract void setLight(@Nullable MutableLiveData light);

  @Nullable
  public MutableLiveData getLight() {
    return mLight;
  }

  public abstract void setListData(@Nullable MutableLiveData listData);

  @Nullable
  public MutableLiveData getListData() {
    return mListData;
  }

  public abstract void setRem(@Nullable MutableLiveData rem);

  @Nullable
  public MutableLiveData getRem() {
    return mRem;
  }

  public abstract void setTotal(@Nullable MutableLiveData total);

  @Nullable
  public MutableLiveData getTotal() {
    return mTotal;
  }

  public abstract void setWatchVisibility(@Nullable Boolean watchVisibility);

  @Nullable
  public Boolean getWatchVisibility() {
    return mWatchVisibility;
  }

  @NonNull
  public static ViewWatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent view.
    return ViewDataBinding.<ViewWatchLayoutBinding>inflateInternal(inflater, R.layout.view_watch_layout, null, false, component);
  }

  @NonNull
  public static ViewWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWatchLayoutBinding>inflateInternal(inflater, R.layout.view_watch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWatchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from view_watch_layout.
    return (ViewWatchLayoutBinding)bind(component, view, R.layout.view_watch_layout);
  }
}
