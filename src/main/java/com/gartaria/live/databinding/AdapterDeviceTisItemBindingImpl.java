/*
 * Implements the tips row binding. The root LinearLayout at slot 0 becomes llTips, the text sits
 * at slot 1 and the check icon at slot 2. setModel and setHandler only store their values.
 * executeBindings only clears the dirty flags, so callers update the views through the public
 * fields.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.whoyx.health.app.device.R;

public class AdapterDeviceTisItemBindingImpl extends AdapterDeviceTisItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 are id-mapped, and slot 0 is the root.
    sViewsWithIds.put(R.id.tv_tip1, 1);
    sViewsWithIds.put(R.id.iv_tip1_check, 2);
  }

  public AdapterDeviceTisItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the array size, covering slots 0 through 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AdapterDeviceTisItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // llTips is the root, and its binding tag is cleared after lookup.
    this.llTips.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit, cleared again by the next executeBindings.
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
    // 29 goes to setModel and 15 goes to setHandler. Any other id returns false.
    if (29 == variableId) {
      setModel((com.gartaria.live.bean.entity.device.DeviceTipsEntity) variable);
    }
    else if (15 == variableId) {
      setHandler((com.gartaria.live.adapter.DeviceTipsAdapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.gartaria.live.adapter.DeviceTipsAdapter Handler) {
    this.mHandler = Handler;
  }

  @Override
  public void setModel(@Nullable com.gartaria.live.bean.entity.device.DeviceTipsEntity Model) {
    // Only stores the entity, with no rebind and no notification.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears pending state without writing any view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
