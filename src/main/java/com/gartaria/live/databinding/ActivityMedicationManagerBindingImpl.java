/*
 * Binds the medication manager layout. Two RecyclerViews found by id go to the base class, and two
 * TextViews open the add screen and the records screen through the handler. setHandler and
 * setViewmodel store their variable, set a dirty bit and request a rebind. executeBindings acts
 * only on the full-bind bit, attaching both click listeners. Clicks with ids 1 and 2 go through
 * one callback method, which picks the handler method by id.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityMedicationManagerBindingImpl extends ActivityMedicationManagerBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 of the binding array are filled by view id rather than by tag, matching
        // the RecyclerView casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_medication_notify, 1);
        sViewsWithIds.put(R.id.rv_medication_record, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityMedicationManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 is the root layout, 1 and 2 are the RecyclerViews, and 3 and 4
        // are the two clickable TextViews found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMedicationManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on views found by tag; the two RecyclerViews were found by id.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // The second argument is the id that _internalCallbackOnClick switches on: 1 calls
        // openAddMedication and 2 calls openRecords.
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so this full-bind mark is what gets
                // both click listeners attached.
                mDirtyFlags = 0x4L;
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
        // 15 selects the handler and 50 the view model; any other id returns false and changes
        // nothing.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.medication.MedicationManagerActivity) variable);
        }
        else if (50 == variableId) {
            setViewmodel((app.medication.MedicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.ui.view.home.medication.MedicationManagerActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit makes a pass pending but changes no view, because each click reads
            // mHandler at the moment it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setViewmodel(@Nullable app.medication.MedicationViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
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
            // Taking and clearing the flags in one locked step means a setter racing with this
            // pass still leaves its bit set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // handler
                com.gartaria.live.ui.view.home.medication.MedicationManagerActivity handler = mHandler;
                // With no handler set, the click is ignored.
                if ((handler) != (null)) {

                    handler.openAddMedication();
                }
                break;
            }
            case 2: {
                // handler
                com.gartaria.live.ui.view.home.medication.MedicationManagerActivity handler = mHandler;
                // Same null check as case 1, so each button works on its own once a handler is
                // present.
                if ((handler) != (null)) {

                    handler.openRecords();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
