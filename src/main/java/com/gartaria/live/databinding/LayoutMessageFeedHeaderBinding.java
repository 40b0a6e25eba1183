/*
 * Abstract Android data binding class for the message feed header layout. It holds a public final
 * reference to each view the layout exposes, plus one bindable handler of type
 * MessageFeedTestActivity. Callers get an instance from one of the static inflate or bind methods,
 * which all route through ViewDataBinding with R.layout.layout_message_feed_header and return a
 * concrete subclass. That subclass passes the views to the protected constructor and implements
 * setHandler. The handler is kept in mMhandler-style field mHandler and read back by getHandler,
 * and the concrete binding reads it when a header view is clicked.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.messagefeed.MessageFeedTestActivity;
import com.whoyx.health.app.device.R;

public abstract class LayoutMessageFeedHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View cardBattery;

  @NonNull
  public final View cardFall;

  @NonNull
  public final View cardLead;

  @NonNull
  public final View cardSignal;

  @NonNull
  public final TextView chip24hReport;

  @NonNull
  public final TextView chipDevice;

  @NonNull
  public final TextView chipEcgReport;

  @NonNull
  public final TextView chipRiskCalendar;

  @NonNull
  public final LinearLayout clMessageHeader;

  @NonNull
  public final ImageView imgCan;

  @NonNull
  public final ImageView imgFmHead;

  @NonNull
  public final ImageView imgFmLeave;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final View imgPopumenuView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout llActionChips;

  @NonNull
  public final LinearLayout llHeaderActions;

  @NonNull
  public final LinearLayout llStatusCards;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvFmName;

  @NonNull
  public final TextView tvFmPhone;

  @NonNull
  public final TextView tvFollowTag;

  @NonNull
  public final View viewOnline;

  @Bindable
  protected MessageFeedTestActivity mHandler;

  /**
   * The views must arrive in exactly this parameter order; _localFieldCount goes straight to
   * ViewDataBinding and sets how many observable fields it tracks.
   */
  protected LayoutMessageFeedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cardBattery, View cardFall, View cardLead, View cardSignal, TextView chip24hReport,
      TextView chipDevice, TextView chipEcgReport, TextView chipRiskCalendar,
      LinearLayout clMessageHeader, ImageView imgCan, ImageView imgFmHead, ImageView imgFmLeave,
      ImageView imgMore, View imgPopumenuView, ImageButton ivBack, LinearLayout llActionChips,
      LinearLayout llHeaderActions, LinearLayout llStatusCards, LinearLayout llUserInfo,
      RelativeLayout rlAvatar, TextView tvFmName, TextView tvFmPhone, TextView tvFollowTag,
      View viewOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBattery = cardBattery;
    this.cardFall = cardFall;
    this.cardLead = cardLead;
    this.cardSignal = cardSignal;
    this.chip24hReport = chip24hReport;
    this.chipDevice = chipDevice;
    this.chipEcgReport = chipEcgReport;
    this.chipRiskCalendar = chipRiskCalendar;
    this.clMessageHeader = clMessageHeader;
    this.imgCan = imgCan;
    this.imgFmHead = imgFmHead;
    this.imgFmLeave = imgFmLeave;
    this.imgMore = imgMore;
    this.imgPopumenuView = imgPopumenuView;
    this.ivBack = ivBack;
    this.llActionChips = llActionChips;
    this.llHeaderActions = llHeaderActions;
    this.llStatusCards = llStatusCards;
    this.llUserInfo = llUserInfo;
    this.rlAvatar = rlAvatar;
    this.tvFmName = tvFmName;
    this.tvFmPhone = tvFmPhone;
    this.tvFollowTag = tvFollowTag;
    this.viewOnline = viewOnline;
  }

  /**
   * The concrete binding stores the handler and schedules a rebind; passing null makes later
   * header clicks do nothing.
   */
  public abstract void setHandler(@Nullable MessageFeedTestActivity handler);

  /**
   * Returns whatever setHandler last stored, or null if it was never called.
   */
  @Nullable
  public MessageFeedTestActivity getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component and delegates to the overload that takes one explicitly.
   */
  @NonNull
  public static LayoutMessageFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated views are added to root; when false, root only supplies
   * layout parameters for the new tree.
   */
  @NonNull
  public static LayoutMessageFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageFeedHeaderBinding>inflateInternal(inflater, R.layout.layout_message_feed_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no container layout
   * parameters until it is added somewhere.
   */
  @NonNull
  @Deprecated
  public static LayoutMessageFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageFeedHeaderBinding>inflateInternal(inflater, R.layout.layout_message_feed_header, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from layout_message_feed_header instead of inflating a new
   * one.
   */
  public static LayoutMessageFeedHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind picks the binding by the layout id given here, so the cast holds only for
   * views inflated from this layout.
   */
  @Deprecated
  public static LayoutMessageFeedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMessageFeedHeaderBinding)bind(component, view, R.layout.layout_message_feed_header);
  }
}
