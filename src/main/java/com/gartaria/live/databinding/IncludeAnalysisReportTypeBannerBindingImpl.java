/*
 * Concrete banner binding. It resolves the banner's views into an eight-slot array, passes the
 * seven id-mapped views and the root FrameLayout from slot 0 to the parent constructor, and
 * requests one rebind. The layout binds no variables or expressions, so executeBindings only
 * clears the single dirty flag that invalidateAll sets.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class IncludeAnalysisReportTypeBannerBindingImpl extends IncludeAnalysisReportTypeBannerBinding  {

    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number decides which array index a cast below reads. For example,
     * R.id.ecg_report_banner maps to 4 and becomes ecgReportBanner, and R.id.iv_icon_jisu maps to
     * 6. Slot 0 has no id entry because it holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_shandian, 1);
        sViewsWithIds.put(R.id.tv_report_type_title, 2);
        sViewsWithIds.put(R.id.tv_report_type_time, 3);
        sViewsWithIds.put(R.id.ecg_report_banner, 4);
        sViewsWithIds.put(R.id.tv_report_disclaimer, 5);
        sViewsWithIds.put(R.id.iv_icon_jisu, 6);
        sViewsWithIds.put(R.id.tv_report_banner_interval, 7);
    }

    public IncludeAnalysisReportTypeBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers the root in slot 0 plus the seven ids in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IncludeAnalysisReportTypeBannerBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Renumbering
        // an id above requires changing the matching index here.
        super(bindingComponent, root, 0
            , (com.gartaria.live.ecgview.ECGShowView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is llReportTypeBanner itself, so its tag is cleared before setRootTag stores
        // this binding on it.
        this.llReportTypeBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. It marks that the pending rebind has not
                // run yet.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;


        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
}
