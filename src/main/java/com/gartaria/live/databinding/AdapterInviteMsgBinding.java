/*
 * Declares the binding for the adapter_invite_msg row. It exposes six views as public final fields
 * for direct access and holds one bindable FamilyBindListEntity item whose setter a subclass
 * supplies. The inflate and bind factories create the binding for that layout or attach it to an
 * existing view. The variants without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.family.FamilyBindListEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterInviteMsgBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor, in the order the subclass passes them.
   */
  @NonNull
  public final ImageView imgInviteHead;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvInviteContent;

  @NonNull
  public final TextView tvInviteName;

  @NonNull
  public final TextView tvMessageType;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stays null until setItem or setVariable supplies it; getItem returns it as is.
   */
  @Bindable
  protected FamilyBindListEntity mItem;

  protected AdapterInviteMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgInviteHead, RelativeLayout itemLayout, TextView tvInviteContent,
      TextView tvInviteName, TextView tvMessageType, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInviteHead = imgInviteHead;
    this.itemLayout = itemLayout;
    this.tvInviteContent = tvInviteContent;
    this.tvInviteName = tvInviteName;
    this.tvMessageType = tvMessageType;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setItem(@Nullable FamilyBindListEntity item);

  @Nullable
  public FamilyBindListEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterInviteMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterInviteMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_invite_msg and returns the binding already typed; the component argument is
    // handed through unchanged.
    return ViewDataBinding.<AdapterInviteMsgBinding>inflateInternal(inflater, R.layout.adapter_invite_msg, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterInviteMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterInviteMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<AdapterInviteMsgBinding>inflateInternal(inflater, R.layout.adapter_invite_msg, null, false, component);
  }

  public static AdapterInviteMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterInviteMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated adapter_invite_msg, because the
    // layout id selects the binding.
    return (AdapterInviteMsgBinding)bind(component, view, R.layout.adapter_invite_msg);
  }
}
