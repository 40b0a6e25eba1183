/*
 * Binding type for the activity_verifcation_code layout, exposing the back button, a name label,
 * the VerificationCodeInput and the SMS cooldown label. Beyond views it carries one bindable
 * variable, mHandler, which holds a VerificationCodeActivity. getHandler reads that field
 * directly; setHandler is abstract and is implemented by the concrete binding. That implementation
 * stores the value, marks it dirty and notifies observers. Factories default to DataBindingUtil's
 * component and resolve to R.layout.activity_verifcation_code.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.login.VerificationCodeActivity;
import com.gartaria.live.view.inputedittext.VerificationCodeInput;
import com.whoyx.health.app.device.R;

public abstract class ActivityVerifcationCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final AppCompatTextView nameTextview;

  @NonNull
  public final VerificationCodeInput versionCode;

  @NonNull
  public final AppCompatTextView versionSmsCooldown;

  /**
   * View arguments are stored in declaration order, which need not match their slot order in the
   * mapped bindings array.
   */
  protected ActivityVerifcationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ivBack, AppCompatTextView nameTextview,
      VerificationCodeInput versionCode, AppCompatTextView versionSmsCooldown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.nameTextview = nameTextview;
    this.versionCode = versionCode;
    this.versionSmsCooldown = versionSmsCooldown;
  }

  public static ActivityVerifcationCodeBinding inflate(LayoutInflater inflater) {
    // Same as the full overload with a null parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifcationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // The inflated root is left detached because parent is null and attachment is off.
    return ViewDataBinding.<ActivityVerifcationCodeBinding>inflateInternal(inflater, R.layout.activity_verifcation_code, null, false, component);
  }

  public static ActivityVerifcationCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachParent) {
    return inflate(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifcationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachParent, @NonNull Object component) {
    // The layout id passed here is what ties the result to activity_verifcation_code.
    return ViewDataBinding.<ActivityVerifcationCodeBinding>inflateInternal(inflater, R.layout.activity_verifcation_code, parent, attachParent, component);
  }

  public static ActivityVerifcationCodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifcationCodeBinding bind(View view, Object component) {
    // The cast assumes the view came from activity_verifcation_code.
    return (ActivityVerifcationCodeBinding)bind(component, view, R.layout.activity_verifcation_code);
  }

  /**
   * Returns null until setHandler has been called with a non-null activity.
   */
  @Nullable
  public VerificationCodeActivity getHandler() {
    return mHandler;
  }

  /**
   * Implementations must store the value in mHandler, because getHandler and the click callbacks
   * read only that field.
   */
  public abstract void setHandler(@Nullable VerificationCodeActivity handler);

  /**
   * Marked Bindable, so the handler gets a property id that observers can use through
   * notifyPropertyChanged.
   */
  @Bindable
  @Nullable
  protected VerificationCodeActivity mHandler;
}
