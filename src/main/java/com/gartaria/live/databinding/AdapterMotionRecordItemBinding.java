/*
 * Declares the binding contract for the adapter_motion_record_item layout. It holds public
 * references to the section image, a LinearLayout and a TextView, plus three bindable inputs: a
 * Boolean header flag, a MotionEntity item and a time-format string. Subclasses implement the
 * three setters and push the values into the views; the getters only return the stored fields. The
 * static inflate and bind factories resolve the layout through ViewDataBinding and use the default
 * binding component unless the caller supplies one.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.motion.MotionEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterMotionRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSection;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView17;

  /**
   * Boxed, so it may be null; the Impl reads it through safeUnbox, which turns null into false and
   * hides ivSection.
   */
  @Bindable
  protected Boolean mIsHeader;

  @Bindable
  protected MotionEntity mItem;

  /**
   * When null, the Impl falls back to the pattern "HH:mm" for the record time.
   */
  @Bindable
  protected String mTimeFormat;

  /**
   * The three views arrive in the order ivSection, linearLayout2, textView17 and are kept as final
   * public fields.
   */
  protected AdapterMotionRecordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSection, LinearLayout linearLayout2, TextView textView17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSection = ivSection;
    this.linearLayout2 = linearLayout2;
    this.textView17 = textView17;
  }

  public abstract void setIsHeader(@Nullable Boolean isHeader);

  @Nullable
  public Boolean getIsHeader() {
    return mIsHeader;
  }

  public abstract void setItem(@Nullable MotionEntity item);

  @Nullable
  public MotionEntity getItem() {
    return mItem;
  }

  public abstract void setTimeFormat(@Nullable String timeFormat);

  @Nullable
  public String getTimeFormat() {
    return mTimeFormat;
  }

  @NonNull
  public static AdapterMotionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterMotionRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMotionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller attaches the root view itself.
    return ViewDataBinding.<AdapterMotionRecordItemBinding>inflateInternal(inflater, R.layout.adapter_motion_record_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterMotionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMotionRecordItemBinding>inflateInternal(inflater, R.layout.adapter_motion_record_item, root, attachToRoot, component);
  }

  public static AdapterMotionRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMotionRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from adapter_motion_record_item for the cast to succeed.
    return (AdapterMotionRecordItemBinding)bind(component, view, R.layout.adapter_motion_record_item);
  }
}
