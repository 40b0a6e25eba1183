/*
 * Connects the zbar layout to its handler. The button gets a ClickCallback with source id 1, which
 * routes clicks to _internalCallbackOnClick; that method reads the current handler and calls its
 * onSaveClick. The dirty mask only controls when the listener is attached. setHandler marks bit 0
 * and requests a rebind, but the handler is looked up at click time rather than copied into any
 * view.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityZbarBindingImpl extends ActivityZbarBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // img_code is placed at index 2 by its id; the root at index 0 and the button at index 1 are
    // found without this table, and the 3 passed to mapBindings sizes the array for indices 0 to
    // 2.
    sViewsWithIds.put(R.id.img_code, 2);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  private final View.OnClickListener mCallback98;

  private long mDirtyFlags = -1L;

  public ActivityZbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityZbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatButton) bindings[1]
      , (android.widget.ImageView) bindings[2]
      );
    this.addFamily.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback98 = new ClickCallback(this, 1);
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
    // 15 is the handler property id, the same id setHandler passes to notifyPropertyChanged; other
    // ids return false.
    if (15 == variableId) {
      setHandler((com.gartaria.live.ui.view.zbar.ZbarActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.gartaria.live.ui.view.zbar.ZbarActivity Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only bit 1 attaches the click listener: after setHandler the mask is 0x1, and 0x1 & 0x2 is
    // 0, so the existing listener stays in place.
    if ((dirtyFlags & 0x2L) != 0) {

      this.addFamily.setOnClickListener(mCallback98);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // handler
    com.gartaria.live.ui.view.zbar.ZbarActivity handler = mHandler;



    // The handler is read once into a local, so the null check and the call see the same
    // reference. With no handler the click is dropped, and sourceId is never checked.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {




      handler.onSaveClick();
    }
  }
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
}
