/*
 * Holds the camera layout's single root view and the ZbarCameraActivity reference, but its binding
 * pass writes nothing to any view: executeBindings only clears the dirty mask that invalidateAll
 * set. The setter stores the reference without marking the mask or requesting a rebind.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityZbarCameraBindingImpl extends ActivityZbarCameraBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityZbarCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 sizes the view array for the root view alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityZbarCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // 16 is the id of this variable; any other id makes setVariable return false.
    if (16 == variableId) {
      setHanlder((com.gartaria.live.ui.view.zbar.ZbarCameraActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHanlder(@Nullable com.gartaria.live.ui.view.zbar.ZbarCameraActivity Hanlder) {
    // No bit is set here, so once the first pass has run, hasPendingBindings stays false after
    // this setter is called.
    this.mHanlder = Hanlder;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the mask is the whole pass; afterwards hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): hanlder
      flag 1 (0x2L): null
    flag mapping end*/
}
