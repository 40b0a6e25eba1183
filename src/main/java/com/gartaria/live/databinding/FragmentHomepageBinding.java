/*
 * Declares typed references to the home page layout's views, among them a banner, two circular
 * progress views, an ECG view, a refresh layout and several image and text views. It also declares
 * two bindable variables: the HomePageFragment handler and the HomePageViewModel. Static methods
 * inflate fragment_homepage or bind to a root already inflated from it; the overloads without a
 * component delegate with DataBindingUtil's default component. The variable setters are abstract,
 * so how each variable reaches the views is left to a subclass.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.R;
import com.gartaria.live.ecgview.EcgView;
import com.gartaria.live.ui.view.HomePageFragment;
import com.gartaria.live.viewmodel.HomePageViewModel;
import com.king.view.circleprogressview.CircleProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final CircleProgressView cpgSleep;

  @NonNull
  public final CircleProgressView cpgStep;

  @NonNull
  public final EcgView ecgView;

  @NonNull
  public final ImageView imgAddDevice;

  @NonNull
  public final ImageView imgAi;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final RelativeLayout rlHeartEcg;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvSeeDialog;

  @NonNull
  public final TextView tvSleepScale;

  @NonNull
  public final TextView tvStepScale;

  /**
   * Despite its prefix this field is an ImageView, so code that treats it as a TextView will not
   * compile.
   */
  @NonNull
  public final ImageView tvVersion;

  @NonNull
  public final TextView tvWarningCount;

  @NonNull
  public final TextView tvWarningName;

  @Bindable
  protected HomePageFragment mHandler;

  @Bindable
  protected HomePageViewModel mViewModel;

  /**
   * The twenty views are passed in alphabetical order of field name. Several share a type
   * (ImageView, TextView, LinearLayout, CircleProgressView), so swapping two of them still
   * compiles but binds the wrong view.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerHome, CircleProgressView cpgSleep, CircleProgressView cpgStep,
      EcgView ecgView, ImageView imgAddDevice, ImageView imgAi, ImageView imgHeart,
      ImageView imgWarning, LinearLayout llBottom, LinearLayout llHeart, RelativeLayout rlHeartEcg,
      RecyclerView rvStatus, SmartRefreshLayout smartRefreshLayout, TextView tvHeartRate,
      TextView tvSeeDialog, TextView tvSleepScale, TextView tvStepScale, ImageView tvVersion,
      TextView tvWarningCount, TextView tvWarningName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHome = bannerHome;
    this.cpgSleep = cpgSleep;
    this.cpgStep = cpgStep;
    this.ecgView = ecgView;
    this.imgAddDevice = imgAddDevice;
    this.imgAi = imgAi;
    this.imgHeart = imgHeart;
    this.imgWarning = imgWarning;
    this.llBottom = llBottom;
    this.llHeart = llHeart;
    this.rlHeartEcg = rlHeartEcg;
    this.rvStatus = rvStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvHeartRate = tvHeartRate;
    this.tvSeeDialog = tvSeeDialog;
    this.tvSleepScale = tvSleepScale;
    this.tvStepScale = tvStepScale;
    this.tvVersion = tvVersion;
    this.tvWarningCount = tvWarningCount;
    this.tvWarningName = tvWarningName;
  }

  @Nullable
  public HomePageFragment getHandler() {
    return mHandler;
  }

  /**
   * Abstract here: storing the value and updating views is up to the subclass, while getHandler
   * only returns the protected field that subclass is expected to fill.
   */
  public abstract void setHandler(@Nullable HomePageFragment handler);

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root, and the binding, not root,
    // is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root must be attached by the caller.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  public static FragmentHomepageBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_homepage; bind looks up the binding for
    // that layout id, and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
