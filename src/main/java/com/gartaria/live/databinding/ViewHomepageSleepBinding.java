/*
 * Typed access to the homepage sleep layout: three TextViews and seven bindable values. Five are
 * Strings (sleeptime, sleeptimeDe, status, tips, title), statusColor is a Drawable and
 * statusTextColor an Integer. Each value sits in a protected field read by a plain getter, and
 * each setter is abstract, so the concrete subclass decides how a new value reaches the views. The
 * inflate and bind methods create an instance for view_homepage_sleep.
 */
package com.gartaria.live.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewHomepageSleepBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvSleepTimeDe;

  /**
   * All seven bindable fields start null and stay null until their setter runs, so a getter called
   * first returns null.
   */
  @Bindable
  protected String mSleeptime;

  @Bindable
  protected String mSleeptimeDe;

  @Bindable
  protected String mStatus;

  /**
   * Held as a Drawable object, not a colour value, despite its name.
   */
  @Bindable
  protected Drawable mStatusColor;

  /**
   * A boxed Integer so it can be null; unboxing it without a check throws NullPointerException.
   */
  @Bindable
  protected Integer mStatusTextColor;

  @Bindable
  protected String mTips;

  @Bindable
  protected String mTitle;

  /**
   * textView8, tvSleepTime and tvSleepTimeDe share a type, so their argument order decides which
   * field holds which view.
   */
  protected ViewHomepageSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView8, TextView tvSleepTime, TextView tvSleepTimeDe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView8 = textView8;
    this.tvSleepTime = tvSleepTime;
    this.tvSleepTimeDe = tvSleepTimeDe;
  }

  @Nullable
  public String getSleeptime() {
    return mSleeptime;
  }

  @Nullable
  public String getSleeptimeDe() {
    return mSleeptimeDe;
  }

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  @Nullable
  public Drawable getStatusColor() {
    return mStatusColor;
  }

  @Nullable
  public Integer getStatusTextColor() {
    return mStatusTextColor;
  }

  @Nullable
  public String getTips() {
    return mTips;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The setters are abstract, so what storing a value triggers is defined only by the subclass.
   */
  public abstract void setSleeptime(@Nullable String sleeptime);

  public abstract void setSleeptimeDe(@Nullable String sleeptimeDe);

  public abstract void setStatus(@Nullable String status);

  public abstract void setStatusColor(@Nullable Drawable statusColor);

  public abstract void setStatusTextColor(@Nullable Integer statusTextColor);

  public abstract void setTips(@Nullable String tips);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ViewHomepageSleepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomepageSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomepageSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; attachToRoot decides whether the tree joins root or only
    // takes its layout params.
    return ViewDataBinding.<ViewHomepageSleepBinding>inflateInternal(inflater, R.layout.view_homepage_sleep, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomepageSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomepageSleepBinding>inflateInternal(inflater, R.layout.view_homepage_sleep, null, false, component);
  }

  public static ViewHomepageSleepBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_homepage_sleep instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomepageSleepBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding that is looked up for this layout id to this type.
    return (ViewHomepageSleepBinding)bind(component, view, R.layout.view_homepage_sleep);
  }
}
