/*
 * Binding base for the motion-plan image item. It exposes the placeholder image, the open icon and
 * the title as public final fields, and holds one bindable ImageEntity. getItem returns whatever
 * was last passed to setItem, and the concrete binding implements setItem to store the entity and
 * schedule a rebind. The static factories inflate the item_motion_plan_image layout or bind an
 * existing view, and the short overloads supply the default DataBindingComponent.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.ImageEntity;
import com.whoyx.health.app.device.R;

public abstract class ItemMotionPlanImageBinding extends ViewDataBinding {

  protected ItemMotionPlanImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, ImageView ivOpen, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.ivOpen = ivOpen;
    this.tvTitle = tvTitle;
  }

  public final ImageView ivImg;

  public final ImageView ivOpen;

  public final TextView tvTitle;

  /**
   * Callers must go through this setter rather than write mItem, or the views are not refreshed.
   */
  public abstract void setItem(ImageEntity item);

  public ImageEntity getItem() {
    return mItem;
  }

  @Bindable
  protected ImageEntity mItem;

  public static ItemMotionPlanImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMotionPlanImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMotionPlanImageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflated unattached. The caller adds the root to a parent.
    return (ItemMotionPlanImageBinding)inflateInternal(inflater, R.layout.item_motion_plan_image, null, false, bindingComponent);
  }

  @Deprecated
  public static ItemMotionPlanImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ItemMotionPlanImageBinding)inflateInternal(inflater, R.layout.item_motion_plan_image, root, attachToRoot, bindingComponent);
  }

  public static ItemMotionPlanImageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMotionPlanImageBinding bind(View view, Object bindingComponent) {
    // The cast assumes the view's root came from item_motion_plan_image.
    return (ItemMotionPlanImageBinding)bind(bindingComponent, view, R.layout.item_motion_plan_image);
  }

}
