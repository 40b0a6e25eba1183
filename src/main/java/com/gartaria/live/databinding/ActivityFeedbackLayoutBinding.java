/*
 * Declares the view fields and bindable variables of the feedback form layout, plus the static
 * entry points that create a binding for it. Every inflate overload ends in inflateInternal with
 * the activity_feedback_layout resource, and both bind overloads end in the three-argument bind.
 * The short forms supply DataBindingUtil's default component. Subclasses implement the setters,
 * which store the handler and view model that the getters here return.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.feedback.FeedbackActivity;
import com.gartaria.live.view.UploadView;
import com.gartaria.live.viewmodel.FeedBackViewModel;
import com.whoyx.health.app.device.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityFeedbackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText appCompatEditText;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TagFlowLayout tagView;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final UploadView uvImage;

  /**
   * Read by the click callback at the moment it fires, so it holds whichever handler was set last,
   * or null.
   */
  @Bindable
  protected FeedbackActivity mHandler;

  @Bindable
  protected FeedBackViewModel mViewModel;

  /**
   * The views arrive already resolved and cast from the layout; _localFieldCount tells the base
   * class how many observable slots to reserve for change tracking.
   */
  protected ActivityFeedbackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText appCompatEditText, AppCompatButton btnSubmit, TagFlowLayout tagView,
      TextView tvImageCount, UploadView uvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatEditText = appCompatEditText;
    this.btnSubmit = btnSubmit;
    this.tagView = tagView;
    this.tvImageCount = tvImageCount;
    this.uvImage = uvImage;
  }

  public abstract void setHandler(FeedbackActivity handler);

  public FeedbackActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(FeedBackViewModel viewModel);

  public FeedBackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root only supplies layout parameters unless
    // attachToRoot is true, in which case the new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackLayoutBinding>inflateInternal(inflater, R.layout.activity_feedback_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackLayoutBinding>inflateInternal(inflater, R.layout.activity_feedback_layout, root, attachToRoot, component);
  }

  public static ActivityFeedbackLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from activity_feedback_layout, since that
    // layout id chooses which binding is built.
    return (ActivityFeedbackLayoutBinding)bind(component, view, R.layout.activity_feedback_layout);
  }
}
