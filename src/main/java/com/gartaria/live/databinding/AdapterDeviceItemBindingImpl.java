/*
 * Implements the device list row binding. The constructor maps the row's 21 views by id, with the
 * root at slot 0, into the parent's public fields. setModel and setHandler only store their
 * argument. They neither set dirty bits nor request a rebind. executeBindings only clears the
 * flags, so this class never writes to the views, and callers fill them through the public fields.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.whoyx.health.app.device.R;

public class AdapterDeviceItemBindingImpl extends AdapterDeviceItemBinding {

  /**
   * The row has no included layouts.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to bindings slots 1 through 20. Slot 0 is the root, which becomes flRoot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_connect, 1);
    sViewsWithIds.put(R.id.ll_root, 2);
    sViewsWithIds.put(R.id.rl_top_device, 3);
    sViewsWithIds.put(R.id.iv_img, 4);
    sViewsWithIds.put(R.id.tv_device_edition, 5);
    sViewsWithIds.put(R.id.img_leave, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
    sViewsWithIds.put(R.id.ll_fast_analysis, 8);
    sViewsWithIds.put(R.id.iv_fast_analysis_icon, 9);
    sViewsWithIds.put(R.id.tv_fast_analysis, 10);
    sViewsWithIds.put(R.id.ll_battery_root, 11);
    sViewsWithIds.put(R.id.ll_battery, 12);
    sViewsWithIds.put(R.id.img_battery, 13);
    sViewsWithIds.put(R.id.tv_battery, 14);
    sViewsWithIds.put(R.id.btn_dis_connect, 15);
    sViewsWithIds.put(R.id.rl_tips, 16);
    sViewsWithIds.put(R.id.rv_abnormal_tips, 17);
    sViewsWithIds.put(R.id.ll_sj, 18);
    sViewsWithIds.put(R.id.tv_update_device, 19);
    sViewsWithIds.put(R.id.img_zunxiang, 20);
  }

  public AdapterDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the array size, covering slots 0 through 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private AdapterDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast and passed in the parent constructor's parameter order. For example, slot
    // 15 becomes btnDisConnect and slot 0 becomes flRoot.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[15]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[19]
        );
    // flRoot is the root view, and its binding tag is cleared after lookup.
    this.flRoot.setTag(null);
    // Attaches this binding to the root so a later bind call on the same view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit. It makes hasPendingBindings true until the next pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 29 goes to setModel and 15 goes to setHandler. Any other id returns false. A value of the
    // wrong type throws ClassCastException at the cast.
    if (29 == variableId) {
      setModel((com.gartaria.live.bean.entity.device.DeviceEntity) variable);
    }
    else if (15 == variableId) {
      setHandler((com.gartaria.live.adapter.DeviceListAdapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.gartaria.live.adapter.DeviceListAdapter Handler) {
    // Only stores the handler, with no rebind and no property notification.
    this.mHandler = Handler;
  }

  @Override
  public void setModel(@Nullable com.gartaria.live.bean.entity.device.DeviceEntity Model) {
    // Only stores the entity. Views show no model data unless the caller sets them directly.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all this pass does, which turns hasPendingBindings false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
