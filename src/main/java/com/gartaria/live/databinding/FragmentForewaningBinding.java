/*
 * Declares the typed view holder for the fragment_forewaning layout, exposing each view of the
 * inflated tree as a public final field that a concrete subclass sets once in the constructor. It
 * carries two bindable variables: a ForewarningFragment as the handler and a ForewarningViewModel
 * as the view model. Each one is kept in a protected field, changed through an abstract setter and
 * read back by a plain getter. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_forewaning, and the bind overloads wrap a
 * tree that is already inflated.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.gartaria.live.ecgview.ECGShowView;
import com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment;
import com.gartaria.live.view.TimeColorProgressBar;
import com.gartaria.live.viewmodel.ForewarningViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whoyx.health.app.device.R;

public abstract class FragmentForewaningBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * This is a LinearLayout, while the similarly named clHeaderView is a ConstraintLayout, so the
   * name prefix says nothing about the type.
   */
  @NonNull
  public final LinearLayout clHeader;

  @NonNull
  public final ConstraintLayout clHeaderView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ECGShowView ecgHistory;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View forewarningAiDisclaimer;

  @NonNull
  public final ImageView imgCan;

  @NonNull
  public final ImageView imgCanMessage;

  @NonNull
  public final ImageView imgFmHead;

  @NonNull
  public final ImageView imgFmLeave;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final ImageView imgWarning;

  /**
   * The only ImageButton among the image fields; all the others are ImageView.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCallAndVideo;

  @NonNull
  public final LinearLayout llDateEcg;

  @NonNull
  public final LinearLayout llFmRoot;

  @NonNull
  public final LinearLayout llRightMenu;

  @NonNull
  public final LinearLayout llTitleGroup;

  @NonNull
  public final LinearLayout llWarningContent;

  /**
   * Despite the ll prefix this is a RelativeLayout, so LinearLayout-only calls such as
   * setOrientation cannot be used on it.
   */
  @NonNull
  public final RelativeLayout llWarningZc;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final RecyclerView rvWarningsType;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TimeColorProgressBar timeColorProgressBar;

  @NonNull
  public final TextView tvFmName;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvSeekDate;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWarningCount;

  @NonNull
  public final TextView tvWarningName;

  /**
   * Handler variable of type ForewarningFragment; it stays null until setHandler runs.
   */
  @Bindable
  protected ForewarningFragment mHandler;

  /**
   * View-model variable; it stays null until setViewModel runs, so any code reading it must handle
   * null.
   */
  @Bindable
  protected ForewarningViewModel mViewModel;

  /**
   * Arguments must arrive in this fixed order, and many share a type, such as the run of
   * ImageViews from imgCan to imgWarning. A call with the order mixed up still compiles but binds
   * fields to the wrong views.
   */
  protected FragmentForewaningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CalendarLayout calendarLayout, CalendarView calendarView,
      LinearLayout clHeader, ConstraintLayout clHeaderView, CoordinatorLayout coordinator,
      ECGShowView ecgHistory, View forewarningAiDisclaimer, ImageView imgCan,
      ImageView imgCanMessage, ImageView imgFmHead, ImageView imgFmLeave, ImageView imgReport,
      ImageView imgSetting, ImageView imgTips, ImageView imgWarning, ImageButton ivBack,
      ImageView ivDoctor, ImageView ivPhone, LinearLayout llBottom, LinearLayout llCallAndVideo,
      LinearLayout llDateEcg, LinearLayout llFmRoot, LinearLayout llRightMenu,
      LinearLayout llTitleGroup, LinearLayout llWarningContent, RelativeLayout llWarningZc,
      RecyclerView rvMain, RecyclerView rvWarningsType, SmartRefreshLayout smartRefreshLayout,
      TabLayout tabLayout, TimeColorProgressBar timeColorProgressBar, TextView tvFmName,
      TextView tvIcon, TextView tvSeekDate, TextView tvSuggestion, TextView tvTips,
      TextView tvWarningCount, TextView tvWarningName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clHeader = clHeader;
    this.clHeaderView = clHeaderView;
    this.coordinator = coordinator;
    this.ecgHistory = ecgHistory;
    this.forewarningAiDisclaimer = forewarningAiDisclaimer;
    this.imgCan = imgCan;
    this.imgCanMessage = imgCanMessage;
    this.imgFmHead = imgFmHead;
    this.imgFmLeave = imgFmLeave;
    this.imgReport = imgReport;
    this.imgSetting = imgSetting;
    this.imgTips = imgTips;
    this.imgWarning = imgWarning;
    this.ivBack = ivBack;
    this.ivDoctor = ivDoctor;
    this.ivPhone = ivPhone;
    this.llBottom = llBottom;
    this.llCallAndVideo = llCallAndVideo;
    this.llDateEcg = llDateEcg;
    this.llFmRoot = llFmRoot;
    this.llRightMenu = llRightMenu;
    this.llTitleGroup = llTitleGroup;
    this.llWarningContent = llWarningContent;
    this.llWarningZc = llWarningZc;
    this.rvMain = rvMain;
    this.rvWarningsType = rvWarningsType;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.timeColorProgressBar = timeColorProgressBar;
    this.tvFmName = tvFmName;
    this.tvIcon = tvIcon;
    this.tvSeekDate = tvSeekDate;
    this.tvSuggestion = tvSuggestion;
    this.tvTips = tvTips;
    this.tvWarningCount = tvWarningCount;
    this.tvWarningName = tvWarningName;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and when views refresh;
   * getHandler only returns mHandler.
   */
  public abstract void setHandler(@Nullable ForewarningFragment handler);

  @Nullable
  public ForewarningFragment getHandler() {
    return mHandler;
  }

  /**
   * Abstract like setHandler; getViewModel only returns mViewModel and triggers no binding work.
   */
  public abstract void setViewModel(@Nullable ForewarningViewModel viewModel);

  @Nullable
  public ForewarningViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller attaches getRoot() later.
   */
  @NonNull
  public static FragmentForewaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is
   * attached.
   */
  @NonNull
  public static FragmentForewaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the three-argument form passes
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static FragmentForewaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForewaningBinding>inflateInternal(inflater, R.layout.fragment_forewaning, root, attachToRoot, component);
  }

  /**
   * Same as the two-argument inflate but with an explicit component, always detached with no
   * parent.
   */
  @NonNull
  @Deprecated
  public static FragmentForewaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForewaningBinding>inflateInternal(inflater, R.layout.fragment_forewaning, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_forewaning, using the default binding
   * component.
   */
  public static FragmentForewaningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForewaningBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of bind to this binding type.
    return (FragmentForewaningBinding)bind(component, view, R.layout.fragment_forewaning);
  }
}
