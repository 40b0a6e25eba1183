/*
 * Shows the current value of the item's weight target in the value TextView. setItem sets bit 0x1
 * and invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and clears the
 * bits under the lock, follows item to getWeightTarget and getCurrentValue, and passes the result
 * together with a fixed label, unit, colour and number to TextViewEx.setValue.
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


import com.gartaria.live.bean.entity.homepage.HomePageHealthTarget;
import com.gartaria.live.bean.entity.homepage.WeightTarget;
import com.gartaria.live.view.target.WeightTargetView;
import com.whoyx.health.app.device.R;

public class FragmentHealthServiceWeightBindingImpl extends FragmentHealthServiceWeightBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tv_main goes into slot 2, and slots 0 and 1 hold the root layout and the value view.
    sViewsWithIds.put(R.id.tv_main, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView valueText;

  // dirty flag
  private  long mDirtyFlags = -1L;
  public FragmentHealthServiceWeightBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentHealthServiceWeightBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0, so a change to the item's weight target is shown only after
    // setItem is called again.
    super(bindingComponent, root, 0
        , (WeightTargetView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.valueText = (TextView) bindings[1];
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0x2 alone is enough for the 0x3 mask in executeBindings, so an invalidate redraws
        // the value.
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
    if (23 == variableId) {
      setItem((WeightTarget) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable WeightTarget Item) {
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
    WeightTarget item = mItem;
    // This stays a boxed Float so that a missing item or weight target reaches setValue as null
    // instead of failing on unboxing.
    Float itemWeightTargetCurrentValue = null;
    HomePageHealthTarget itemWeightTarget = null;

    if ((dirtyFlags & 0x3L) != 0) {



      if (item != null) {
        // read item.weightTarget
        itemWeightTarget = item.getWeightTarget();
      }


      // A null weight target, or a null item before it, leaves the value null.
      if (itemWeightTarget != null) {
        // read item.weightTarget.currentValue
        itemWeightTargetCurrentValue = itemWeightTarget.getCurrentValue();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // How null and the extra arguments are formatted is decided entirely by TextViewEx.setValue.
      com.gartaria.live.ex.TextViewEx.setValue(this.valueText, itemWeightTargetCurrentValue, "当前体重", "kg", "#0D8AFF", 24);
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
