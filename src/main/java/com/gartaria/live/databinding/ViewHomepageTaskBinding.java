/*
 * Gives typed access to the view_homepage_task layout. It exposes the llTool layout, the pbStep
 * progress bar, the rvBodyInfo RecyclerView and five TextViews as final fields, alongside a
 * bindable HomePageFragment handler and a HomePageViewModel. The inflate overloads build a new
 * tree from the layout, and bind attaches to a tree already inflated from it. Each short overload
 * passes DataBindingUtil's default component to the deprecated overload that takes one. The
 * setters are abstract, so how a new handler or model reaches the views is up to the implementing
 * class.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.R;
import com.gartaria.live.ui.view.HomePageFragment;
import com.gartaria.live.viewmodel.HomePageViewModel;

public abstract class ViewHomepageTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final ContentLoadingProgressBar pbStep;

  @NonNull
  public final RecyclerView rvBodyInfo;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Read back through getHandler; stays null until the implementing class's setHandler stores one.
   */
  @Bindable
  protected HomePageFragment mHandler;

  /**
   * The model the layout reads from, held here so getViewModel can return it.
   */
  @Bindable
  protected HomePageViewModel mViewModel;

  /**
   * Receives the eight views already looked up from the inflated tree. They are kept in final
   * fields, so each must be present once the binding is built.
   */
  protected ViewHomepageTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTool, ContentLoadingProgressBar pbStep, RecyclerView rvBodyInfo,
      TextView textView15, TextView textView16, TextView textView2, TextView textView3,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTool = llTool;
    this.pbStep = pbStep;
    this.rvBodyInfo = rvBodyInfo;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Nullable
  public HomePageFragment getHandler() {
    return mHandler;
  }

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract: the implementing class stores the handler and decides whether the change triggers a
   * rebind.
   */
  public abstract void setHandler(@Nullable HomePageFragment handler);

  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  @NonNull
  public static ViewHomepageTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomepageTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here fixes both the tree that is inflated and the binding type
    // returned.
    return ViewDataBinding.<ViewHomepageTaskBinding>inflateInternal(inflater, R.layout.view_homepage_task, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomepageTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomepageTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching return a detached tree that the caller must add to a parent.
    return ViewDataBinding.<ViewHomepageTaskBinding>inflateInternal(inflater, R.layout.view_homepage_task, null, false, component);
  }

  public static ViewHomepageTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomepageTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names the layout the view tree is expected to come from; the result is cast to
    // this type.
    return (ViewHomepageTaskBinding)bind(component, view, R.layout.view_homepage_task);
  }
}
