/*
 * Concrete binding for the monthly report layout that wires views and binds no data. Four views
 * found by id take slots 4 to 7. Four tagged views take slots 0 to 3: the root, an inner layout
 * and the two report LinearLayouts, giving the 8 slots mapBindings is asked for. With no variables
 * and no observed fields, executeBindings only clears the dirty flag.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ActivityMonthlyReportBindingImpl extends ActivityMonthlyReportBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_monthly_report_header, 4);
    sViewsWithIds.put(R.id.iv_monthly_report_header_bg, 5);
    sViewsWithIds.put(R.id.sv_monthly_report_content, 6);
    sViewsWithIds.put(R.id.tv_monthly_report_standards_link, 7);
  }
  // views
  private final LinearLayout mboundView0;
  private final LinearLayout mboundView1;

  private long mDirtyFlags = -1L;

  public ActivityMonthlyReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityMonthlyReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields; the base class receives slots 4, 5, 2, 3, 6 and 7 in the order of its
    // constructor parameters.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.gartaria.live.view.CustomChartScrollerView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // These two come from tagged slots, so their tags are cleared like those of the other tagged
    // views.
    this.llMonthlyReportContent.setTag(null);
    this.llMonthlyReportSections.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit ever set here, and the next executeBindings clears it.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for any id without storing anything, as this binding holds no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed slots exist, so a field change is never handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to any view, so a pass only resets the flag and hasPendingBindings
      // turns false.
      mDirtyFlags = 0;
    }
  }
}
