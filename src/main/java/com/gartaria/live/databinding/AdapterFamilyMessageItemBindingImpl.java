/*
 * Binds a family-member row that shows a model's phone and bind time in two text views and also
 * exposes a button found by id. Setting the model, either directly or through setVariable with id
 * 29, stores it, sets its dirty bit, notifies observers and schedules a pass. executeBindings then
 * copies the phone and bind time into the text views. Bit 0x1 tracks the model and bit 0x2 a full
 * rebind, and each method that changes the flags takes the same lock.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class AdapterFamilyMessageItemBindingImpl extends AdapterFamilyMessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button has an id entry; the two text views at slots 2 and 3 are located by
        // their binding tags instead.
        sViewsWithIds.put(R.id.submit_family, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AdapterFamilyMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the button and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterFamilyMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 2 and 3 hold the phone and bind-time views that executeBindings writes to.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, kept apart from the model's 0x1 so the two can be
                // set independently.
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
        // Id 29 is the model variable; any other id returns false and leaves the state unchanged.
        if (29 == variableId) {
            // A value of any other type fails this cast with a ClassCastException.
            setModel((com.gartaria.live.bean.entity.family.FamilyItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gartaria.live.bean.entity.family.FamilyItemEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any pending full-rebind bit, so after the constructor's 0x2 this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
        com.gartaria.live.bean.entity.family.FamilyItemEntity model = mModel;
        // 0x3 covers both the model bit and the full-rebind bit. For example, flags of 0x3 after
        // construction and setModel pass the test, so both views are written; a later setModel
        // alone gives 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model writes null text to both views rather than skipping them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model != null ? model.getPhone() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, model != null ? model.getBindTime() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
