/*
 * Implements the monthly report standards binding: it resolves the layout's views into slots,
 * keeps a bit mask of pending work and wires the back button to the screen's handleBack. Setting
 * the handler or invalidating sets mask bits and asks for a rebind. executeBindings later copies
 * and clears the mask and acts only on the bits it recognises. Clicks reach this object through a
 * ClickCallback, and the current handler is read at tap time.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.gartaria.live.ui.frame.BaseActivity;
import com.gartaria.live.ui.view.health.MonthlyReportStandardsActivity;
import com.whoyx.health.app.device.R;

/**
 * 月报--标准
 */
public class ActivityMonthlyReportStandardsBindingImpl extends ActivityMonthlyReportStandardsBinding implements ClickCallback.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers for views found by id. The back button has no entry here and is found by its
    // binding tag in slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScrollView, 2);
    sViewsWithIds.put(R.id.iv_standards, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback206;

  /**
   * Bit 0 marks the handler and bit 1 a full rebind. The constructor's invalidateAll replaces this
   * starting value with bit 1 alone.
   */
  private long mDirtyFlags = -1L;

  public ActivityMonthlyReportStandardsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityMonthlyReportStandardsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (ImageView) bindings[3]
        , (NestedScrollView) bindings[2]
        );
    this.ivBack.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback206 = new ClickCallback(this, 1);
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
    // Id 15 is the only variable accepted. Any other id returns false, so the caller knows it was
    // not applied.
    if (15 == variableId) {
      setHandler((MonthlyReportStandardsActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable MonthlyReportStandardsActivity Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // executeBindings ignores this bit because no view shows the handler, and the click path
      // reads mHandler itself.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits set during binding survive for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full rebind, such as the one queued by the constructor, attaches the listener.
    if ((dirtyFlags & 0x2L) != 0) {
      this.ivBack.setOnClickListener(mCallback206);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // handler
    BaseActivity handler = mHandler;

    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
      handler.handleBack();
    }
  }
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
}
