/*
 * Turns one BloodGlucoseEntity into a list row. On each rebind, the glucose value with a "mmol/L"
 * suffix goes into textView10, and the record time, passed through
 * DateUtils.INSTANCE.convertDateFormat, goes into textView11. Changes are tracked in a two-bit
 * mask: bit 0 marks a new item and bit 1 a full invalidate. The setters set bits and request a
 * rebind, and executeBindings takes and clears the mask under the lock before it touches any view.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class AdapterBloodGlucoseRecordChildItemBindingImpl extends AdapterBloodGlucoseRecordChildItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_timemapper is placed at index 3 by its id, while the root and the two text views at
    // indices 0 to 2 are found without this table; the 4 passed to mapBindings sizes the array for
    // indices 0 to 3.
    sViewsWithIds.put(R.id.tv_timemapper, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public AdapterBloodGlucoseRecordChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AdapterBloodGlucoseRecordChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags are cleared on the root and on the two views that receive data; tvTimemapper keeps its
    // tag unchanged.
    this.textView10.setTag(null);
    this.textView11.setTag(null);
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
    // 23 is the item property id, matching notifyPropertyChanged(23) in setItem; any other id
    // returns false.
    if (23 == variableId) {
      setItem((com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity Item) {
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
    com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity item = mItem;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemRecordTimeJavaLangObjectNullItemGlucoseItemRecordTimeDateUtilsINSTANCEConvertDateFormatItemRecordTimeHHMMYyyyyMmDdHhMmSsOstring = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemRecordTime = null;
    java.lang.Float itemGlucose = null;
    java.lang.String glucoseMmolL = null;

    // Either bit passes the 0x3 test, so a new item (0x1) and invalidateAll (0x2) both recompute
    // the two strings.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, recordTime and glucose stay null, yet the date conversion still runs
        // with a null time, and string concatenation produces "nullmmol/L". For a glucose of 5.6f
        // the text is "5.6mmol/L".
        if (item != null) {
          // read item.recordTime
          androidxDatabindingViewDataBindingSafeUnboxItemRecordTime = item.getRecordTime();
          // read item.glucose
          itemGlucose = item.getGlucose();
        }


        // read DateUtils.INSTANCE.convertDateFormat(item.recordTime, "HH:mm", "yyyy-MM-dd HH:mm:ss")
        androidxDatabindingViewDataBindingSafeUnboxItemRecordTimeJavaLangObjectNullItemGlucoseItemRecordTimeDateUtilsINSTANCEConvertDateFormatItemRecordTimeHHMMYyyyyMmDdHhMmSsOstring = com.gartaria.live.utils.DateUtils.INSTANCE.convertDateFormat(androidxDatabindingViewDataBindingSafeUnboxItemRecordTime, "HH:mm", "yyyy-MM-dd HH:mm:ss");
        // read (item.glucose) + ("mmol/L")
        glucoseMmolL = (itemGlucose) + ("mmol/L");
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both strings come from the one item read at the start of this pass and are written
      // together, so the two texts always describe the same entity.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, glucoseMmolL);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, androidxDatabindingViewDataBindingSafeUnboxItemRecordTimeJavaLangObjectNullItemGlucoseItemRecordTimeDateUtilsINSTANCEConvertDateFormatItemRecordTimeHHMMYyyyyMmDdHhMmSsOstring);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
