/*
 * Fills the blood-glucose layout from a DiabetesTarget. The constructor maps three view slots and
 * keeps the root LinearLayout and the TextView at slot 1. It then calls invalidateAll so that a
 * first executeBindings pass runs. setItem stores the item, sets flag 0x1 and requests a rebind;
 * executeBindings then copies the item's notice into that TextView. Flag 0x2 marks a full
 * invalidation, and either flag triggers the text update.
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

import com.gartaria.live.view.target.BloodGlucoseTargetView;
import com.whoyx.health.app.device.R;

public class FragmentHealthServiceBloodGlucoseBindingImpl extends FragmentHealthServiceBloodGlucoseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_main takes slot 2, the BloodGlucoseTargetView handed to the base class; slots 0 and 1 are
    // not listed here.
    sViewsWithIds.put(R.id.tv_main, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHealthServiceBloodGlucoseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the array size, covering slots 0 to 2; it must grow if a higher slot is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentHealthServiceBloodGlucoseBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (BloodGlucoseTargetView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value with 0x2, so the first pass runs as a full refresh.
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
    // 23 is the binding-variable id for item; any other id returns false.
    if (23 == variableId) {
      setItem((com.gartaria.live.bean.entity.homepage.DiabetesTarget) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.gartaria.live.bean.entity.homepage.DiabetesTarget Item) {
    // The field is stored before the flag is set, so the pass that the rebind triggers reads the
    // new item.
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
    // The mask 0x3 covers item (0x1) and full refresh (0x2). Example: after setItem alone,
    // dirtyFlags is 0x1, 0x1 & 0x3 is 1, and the text is rewritten.
    java.lang.String itemNotice = null;
    // mItem is read once into a local, so the whole pass uses one value even if setItem runs
    // meanwhile.
    com.gartaria.live.bean.entity.homepage.DiabetesTarget item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        // read item.notice
        itemNotice = item.getNotice();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null item, itemNotice stays null and null is passed to the adapter for the
      // TextView.
      TextViewBindingAdapter.setText(this.mboundView1, itemNotice);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
