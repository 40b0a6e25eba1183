/*
 * Declares the public face of the home page binding: one final field per view or included binding
 * taken from the layout, plus two bindable variables, a handler and a view model. Static bind and
 * inflate factories attach to or inflate the fragment_newhomepage layout and return the binding
 * object the data binding library creates for it. Overloads without a component argument pass
 * DataBindingUtil's default component. Subclasses implement the two setters;
 * FragmentNewhomepageBindingImpl records the value, marks it dirty and requests a rebind.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ecgview.EcgView;
import com.gartaria.live.ui.view.HomePageFragment;
import com.gartaria.live.viewmodel.HomePageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whoyx.health.app.device.R;

/**
 * Every field is final and set once in the constructor. Some of them, such as llLeaveRoot,
 * tvMsgDetatil, tvSeeDialog and rlResp, also receive listeners or an include from the subclass.
 */
public abstract class FragmentNewhomepageBinding extends ViewDataBinding {
   public final EcgView ecgView;
   public final FrameLayout flGuardDaysEnhanced;
   public final FrameLayout flGuardDaysStandard;
   public final FrameLayout flProEnhancedBadge;
   public final ImageView imgAddDevice;
   public final ImageView imgDeviceLeave;
   public final ImageView imgGuardDaysEnhancedBg;
   public final ImageView imgGuardDaysStandardBg;
   public final View imgPopumenuView;
   public final ImageView imgProEnhancedBadge;
   public final ImageView imgWarning;
   public final ViewHomepageRecommendBinding inRecommend;
   public final IncludeDetailsBinding includedDetails;
   public final IncludeDetailsBinding includedRespDetails;
   public final LinearLayout llDetails;
   public final LinearLayout llLeaveRoot;
   public final LinearLayout llLeaveStandard;
   public final LinearLayout llLeftStep;
   public final LinearLayout llTilteRight;
   public final ProgressBar progressBar;
   public final RelativeLayout rlResp;
   public final RecyclerView rvMessage;
   public final RecyclerView rvStatus;
   public final SmartRefreshLayout smartRefreshLayout;
   public final TextView tvDescDetatil;
   public final TextView tvDeviceLeave;
   public final TextView tvGuardDaysEnhanced;
   public final TextView tvHeartRate;
   public final TextView tvMsgDetatil;
   public final TextView tvResp;
   public final TextView tvSeeDialog;
   public final TextView tvSport;
   public final TextView tvStep;
   public final TextView tvStepScale;
   public final TextView tvWarningCount;
   public final TextView tvWarningName;
   public final TextView tvWarningTime;
   /**
    * Protected so that subclass setters can assign them. The getters return whatever was last set,
    * which is null until a setter runs.
    */
   @Bindable
   protected HomePageFragment mHandler;
   @Bindable
   protected HomePageViewModel mViewModel;

   /**
    * View and binding arguments arrive in field order, and the subclass passes them from
    * mapBindings slots, so reordering them means changing every cast there. The int is the number
    * of observed local fields, 3 for this layout.
    */
   protected FragmentNewhomepageBinding(Object o, View view, int i, EcgView ecgView, FrameLayout flGuardDaysEnhanced, FrameLayout flGuardDaysStandard, FrameLayout flProEnhancedBadge, ImageView imgAddDevice, ImageView imgDeviceLeave, ImageView imgGuardDaysEnhancedBg, ImageView imgGuardDaysStandardBg, View imgPopumenuView, ImageView imgProEnhancedBadge, ImageView imgWarning, ViewHomepageRecommendBinding inRecommend, IncludeDetailsBinding includedDetails, IncludeDetailsBinding includedRespDetails, LinearLayout llDetails, LinearLayout llLeaveRoot, LinearLayout llLeaveStandard, LinearLayout llLeftStep, LinearLayout llTilteRight, ProgressBar progressBar, RelativeLayout rlResp, RecyclerView rvMessage, RecyclerView rvStatus, SmartRefreshLayout smartRefreshLayout, TextView tvDescDetatil, TextView tvDeviceLeave, TextView tvGuardDaysEnhanced, TextView tvHeartRate, TextView tvMsgDetatil, TextView tvResp, TextView tvSeeDialog, TextView tvSport, TextView tvStep, TextView tvStepScale, TextView tvWarningCount, TextView tvWarningName, TextView tvWarningTime) {
      super(o, view, i);
      this.ecgView = ecgView;
      this.flGuardDaysEnhanced = flGuardDaysEnhanced;
      this.flGuardDaysStandard = flGuardDaysStandard;
      this.flProEnhancedBadge = flProEnhancedBadge;
      this.imgAddDevice = imgAddDevice;
      this.imgDeviceLeave = imgDeviceLeave;
      this.imgGuardDaysEnhancedBg = imgGuardDaysEnhancedBg;
      this.imgGuardDaysStandardBg = imgGuardDaysStandardBg;
      this.imgPopumenuView = imgPopumenuView;
      this.imgProEnhancedBadge = imgProEnhancedBadge;
      this.imgWarning = imgWarning;
      this.inRecommend = inRecommend;
      this.includedDetails = includedDetails;
      this.includedRespDetails = includedRespDetails;
      this.llDetails = llDetails;
      this.llLeaveRoot = llLeaveRoot;
      this.llLeaveStandard = llLeaveStandard;
      this.llLeftStep = llLeftStep;
      this.llTilteRight = llTilteRight;
      this.progressBar = progressBar;
      this.rlResp = rlResp;
      this.rvMessage = rvMessage;
      this.rvStatus = rvStatus;
      this.smartRefreshLayout = smartRefreshLayout;
      this.tvDescDetatil = tvDescDetatil;
      this.tvDeviceLeave = tvDeviceLeave;
      this.tvGuardDaysEnhanced = tvGuardDaysEnhanced;
      this.tvHeartRate = tvHeartRate;
      this.tvMsgDetatil = tvMsgDetatil;
      this.tvResp = tvResp;
      this.tvSeeDialog = tvSeeDialog;
      this.tvSport = tvSport;
      this.tvStep = tvStep;
      this.tvStepScale = tvStepScale;
      this.tvWarningCount = tvWarningCount;
      this.tvWarningName = tvWarningName;
      this.tvWarningTime = tvWarningTime;
   }

   /**
    * Binds a view already inflated from fragment_newhomepage, using the default component.
    */
   public static FragmentNewhomepageBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Looks up or creates the binding for this layout id with the given component and casts it to
    * this type.
    */
   @Deprecated
   public static FragmentNewhomepageBinding bind(View view, Object o) {
      return (FragmentNewhomepageBinding)bind(o, view, R.layout.fragment_newhomepage);
   }

   /**
    * Inflates with no parent, through the overload that takes an Object component.
    */
   public static FragmentNewhomepageBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * When z is true the inflated root is added to group, as with attachToRoot in
    * LayoutInflater.inflate.
    */
   public static FragmentNewhomepageBinding inflate(LayoutInflater inflater, ViewGroup group, boolean z) {
      return inflate(inflater, group, z, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Inflates fragment_newhomepage through inflateInternal and casts the result to this type.
    */
   @Deprecated
   public static FragmentNewhomepageBinding inflate(LayoutInflater inflater, ViewGroup group, boolean z, Object o) {
      return (FragmentNewhomepageBinding)inflateInternal(inflater, R.layout.fragment_newhomepage, group, z, o);
   }

   /**
    * Same as the overload above, with a null parent and no attaching.
    */
   @Deprecated
   public static FragmentNewhomepageBinding inflate(LayoutInflater inflater, Object o) {
      return (FragmentNewhomepageBinding)inflateInternal(inflater, R.layout.fragment_newhomepage, (ViewGroup)null, false, o);
   }

   /**
    * Returns the last handler set, or null.
    */
   public HomePageFragment getHandler() {
      return this.mHandler;
   }

   /**
    * Returns the last view model set, or null.
    */
   public HomePageViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * The subclass stores the handler, marks it dirty and schedules a rebind.
    */
   public abstract void setHandler(HomePageFragment handler);

   /**
    * The subclass stores the view model, marks it dirty and schedules a rebind.
    */
   public abstract void setViewModel(HomePageViewModel viewModel);
}
