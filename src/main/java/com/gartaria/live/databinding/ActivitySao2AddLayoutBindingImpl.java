/*
 * Maps the sao2 add layout's views into the abstract binding: a LinearLayout root in slot 0, the
 * two text views in slots 1 and 2, the date-time picker in slot 3 and the edit text in slot 4. No
 * view expression reads the view model, so setViewModel only stores it and executeBindings only
 * clears the dirty bits. Bit 0x2 is the only bit in use, and invalidateAll sets it.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySao2AddLayoutBindingImpl extends ActivitySao2AddLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot order here must match the casts in the private constructor: tv_dismiss is 1,
        // tv_submit is 2, dtpv_date is 3 and et_rate is 4.
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_dismiss, 1);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_submit, 2);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.dtpv_date, 3);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.et_rate, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySao2AddLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySao2AddLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gartaria.live.view.DateTimePickView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit, so hasPendingBindings is true until the first pass.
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
        // Only id 49 reaches setViewModel; any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.SaO2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.SaO2ViewModel ViewModel) {
        // No dirty bit, rebind or property notice follows, so this call does not update the views
        // and does not tell observers of the property.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass here, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
