/*
 * Writes the notice of the bound GoutTarget into the notice TextView. setItem sets bit 0x1 and
 * invalidateAll sets 0x2, and each then requests a rebind. executeBindings takes and clears the
 * bits under the lock and, when either bit is set, reads item.getNotice() and writes the text.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.homepage.GoutTarget;
import com.gartaria.live.view.target.GoutTargetView;
import com.whoyx.health.app.device.R;

public class FragmentHealthServiceGoutBindingImpl extends FragmentHealthServiceGoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 2 holds gtv_main, and slots 0 and 1 hold the root layout and the notice view.
    sViewsWithIds.put(R.id.gtv_main, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView noticeText;

  // dirty flag
  private  long mDirtyFlags = -1L;
  public FragmentHealthServiceGoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentHealthServiceGoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so nothing inside the item is observed; after the item's notice
    // changes, setItem must be called again to refresh the text.
    super(bindingComponent, root, 0
        , (GoutTargetView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.noticeText = (TextView) bindings[1];
    this.noticeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this id is accepted here, and any other id returns false.
    if (23 == variableId) {
      setItem((GoutTarget) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable GoutTarget Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never has anything to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.gartaria.live.bean.entity.homepage.GoutTarget item = mItem;
    java.lang.String itemNotice = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves itemNotice null, which clears the text.
        if (item != null) {
            // read item.notice
            itemNotice = item.getNotice();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, itemNotice);
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
