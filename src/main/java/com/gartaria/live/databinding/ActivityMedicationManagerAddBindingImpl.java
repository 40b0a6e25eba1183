/*
 * Binds a layout made of a root LinearLayout, an EditText and a TextView to two variables: a
 * handler activity and a MedicationViewModel. Each setter stores its variable, sets a dirty bit
 * and asks for a rebind. executeBindings later takes and clears those bits, then copies the view
 * model's current title into the EditText. The text watcher, attached on a full bind, writes each
 * edit back into the title LiveData. Clicks on the TextView reach the handler's createMedication
 * through the callback with id 1.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityMedicationManagerAddBindingImpl extends ActivityMedicationManagerAddBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null because there are no included layouts and no views looked up by id, so
        // mapBindings finds every bound view through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // Inverse binding: the text typed into etTitle goes back into viewModel.getTitle().
    private androidx.databinding.InverseBindingListener etTitleAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // mViewModel is read at each text change, so edits go to whichever view model is
            // current; with no view model or no title LiveData, the edit is dropped.
            app.medication.MedicationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getTitle();
                if (liveData != null) {
                    // setValue suits this path because text watcher callbacks run on the main
                    // thread, which LiveData.setValue requires.
                    liveData.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityMedicationManagerAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 3 slots: 0 is the root
        // layout, 1 the EditText and 2 the TextView, cast by the private constructor in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMedicationManagerAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-bind bit 0x4, so the
        // first pass sets the text, the click listener and the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 passes both the 0x6 and the
                // 0x4 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even the handler bit, which no branch of
            // executeBindings reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 15 and 49 leave the binding untouched and return false, so the caller can
        // tell the variable does not belong to this layout.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.medication.MedicationManagerAddNameActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((app.medication.MedicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.ui.view.home.medication.MedicationManagerAddNameActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 only schedules a pass; the click path reads mHandler when the click happens,
            // so a new handler needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setViewModel(@Nullable app.medication.MedicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass reads the title again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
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
            // The flags are taken and cleared under the lock, so a setter that runs during the
            // pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.medication.MedicationViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the current value is read, and no LiveData is observed. A later title change
            // reaches the EditText only when setViewModel or invalidateAll runs again. A null view
            // model or title sets null text.
            androidx.lifecycle.LiveData<java.lang.String> liveData = (viewModel != null) ? viewModel.getTitle() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, liveData != null ? liveData.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // These are attached only on a full bind, because the click callback and the watcher
            // read mHandler and mViewModel at event time.
            this.mboundView2.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTitleAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // handler
                com.gartaria.live.ui.view.home.medication.MedicationManagerAddNameActivity handler = mHandler;
                // A click before setHandler, or after the handler is set to null, does nothing.
                if ((handler) != (null)) {

                    handler.createMedication();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
