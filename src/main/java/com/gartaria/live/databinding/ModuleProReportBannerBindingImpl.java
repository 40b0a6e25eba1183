/*
 * Binds the report banner layout to typed view references and has no bound variables. The public
 * constructor runs mapBindings over the root to fill a seven-slot array, in which slot 0 is the
 * root LinearLayout and slots 1 to 6 are the views listed in sViewsWithIds. It then hands those
 * slots to the superclass as its public view fields. The dirty-flag field only records whether a
 * rebind is pending, and executeBindings clears it without touching any view.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ModuleProReportBannerBindingImpl extends ModuleProReportBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with its slot in the bindings array, and the slot numbers must match
        // the casts in the private constructor. Renumbering here without changing those casts
        // would hand the wrong view to a field or fail the cast.
        sViewsWithIds.put(R.id.ecg_report_banner, 1);
        sViewsWithIds.put(R.id.iv_icon_jisu, 2);
        sViewsWithIds.put(R.id.iv_icon_shandian, 3);
        sViewsWithIds.put(R.id.tv_report_banner_interval, 4);
        sViewsWithIds.put(R.id.tv_report_type_time, 5);
        sViewsWithIds.put(R.id.tv_report_type_title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ModuleProReportBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is one slot for the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModuleProReportBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gartaria.live.ecgview.ECGShowView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root once the view has been
        // captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since bit 0x1 alone means a full rebind and the
                // class has no variable bits to preserve.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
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
            // Taking and clearing the flags under the lock makes hasPendingBindings report false
            // after this pass. With no variables, there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
