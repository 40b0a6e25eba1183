/*
 * Fills the blood-pressure layout from a HypertensionTarget. The constructor takes three view
 * slots, keeps the root LinearLayout and the TextView at slot 1, and invalidates everything so a
 * first pass runs. setItem stores the item, sets flag 0x1 and requests a rebind. executeBindings
 * then writes the item's notice into the TextView whenever 0x1 or the full-refresh flag 0x2 is
 * set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartaria.live.view.target.BloodPressureTargetView;
import com.whoyx.health.app.device.R;

public class FragmentHealthServiceBloodPressureBindingImpl extends FragmentHealthServiceBloodPressureBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_main fills slot 2, which becomes the BloodPressureTargetView given to the base class;
    // slots 0 and 1 are not listed here.
    sViewsWithIds.put(R.id.tv_main, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHealthServiceBloodPressureBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 3 covers slots 0 to 2 and has to grow with any higher slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentHealthServiceBloodPressureBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observable fields are registered, so onFieldChange has nothing to report and returns
    // false.
    super(bindingComponent, root, 0
        , (BloodPressureTargetView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x2 and schedules the first full pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 23 is the item variable id; other ids are rejected with false, and a value of the wrong type
    // fails at the cast.
    if (23 == variableId) {
      setItem((com.gartaria.live.bean.entity.homepage.HypertensionTarget) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.gartaria.live.bean.entity.homepage.HypertensionTarget Item) {
    // The item is assigned before the flag is raised, so the pass that the rebind starts sees it.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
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
    // Mask 0x3 joins item (0x1) and full refresh (0x2). Example: right after construction
    // dirtyFlags is 0x2, 0x2 & 0x3 is 2, so the notice is written even before any item is set.
    java.lang.String itemNotice = null;
    // The item is read once into a local, so one pass cannot mix two items if setItem runs
    // concurrently.
    com.gartaria.live.bean.entity.homepage.HypertensionTarget item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        // read item.notice
        itemNotice = item.getNotice();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // When item is null, itemNotice remains null and the adapter receives null for the TextView.
      TextViewBindingAdapter.setText(this.mboundView1, itemNotice);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
