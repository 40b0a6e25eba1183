/*
 * Binds the BLE command debug screen: one tree walk finds the root, nine identified input and
 * output views and three buttons, and the buttons' clicks are routed to a DebugBleCommandActivity
 * handler. setHandler stores the handler and sets bit 0x1; invalidateAll sets bit 0x2, and only a
 * pass with 0x2 set attaches the three click listeners. Each listener is a ClickCallback built
 * with source id 1, 2 or 3, and _internalCallbackOnClick maps that id to sendCommand, clearLog or
 * copyLog on the handler current at click time.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityDebugBleCommandBindingImpl extends ActivityDebugBleCommandBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 hold the identified views passed to the base class in this order; the three
        // buttons have no id entry and take slots 10 to 12, so with the root in slot 0 the
        // bindings array needs 13 entries.
        sViewsWithIds.put(R.id.et_payload, 1);
        sViewsWithIds.put(R.id.et_timeout, 2);
        sViewsWithIds.put(R.id.rb_custom, 3);
        sViewsWithIds.put(R.id.rb_offline0x11, 4);
        sViewsWithIds.put(R.id.rb_query_firmware, 5);
        sViewsWithIds.put(R.id.rb_query_sn, 6);
        sViewsWithIds.put(R.id.rg_preset, 7);
        sViewsWithIds.put(R.id.tv_connection, 8);
        sViewsWithIds.put(R.id.tv_result, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityDebugBleCommandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Any listed id missing from the inflated layout leaves its slot null, and the base fields
        // receiving slots 1 to 9 are declared @NonNull.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDebugBleCommandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        // setRootTag stores this binding on the root so DataBindingUtil.getBinding(root) returns
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // The id given to each ClickCallback selects the matching case in
        // _internalCallbackOnClick: mCallback1 goes to the slot-10 button, mCallback2 to slot 11,
        // mCallback3 to slot 12; changing an id without its case sends the click to a different
        // handler method.
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in; executeBindings tests only 0x2, since the
                // handler itself is read when a click happens.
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
        // 15 is the same id setHandler passes to notifyPropertyChanged; any other id returns false
        // and leaves the binding unchanged, and a non-null object of another type for id 15 fails
        // the cast with ClassCastException.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.debug.DebugBleCommandActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null leaves the listeners attached but makes all three buttons do nothing.
     */
    public void setHandler(@Nullable com.gartaria.live.ui.view.debug.DebugBleCommandActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // For example, after construction the flags are 0x2 and this makes them 0x3; that pass
            // attaches listeners because of 0x2, while a later setHandler alone yields 0x1 and
            // skips the listener block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // requestRebind schedules a pass rather than running it, so several setters in a row end
        // in one executeBindings call.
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
        // Listeners are attached only after invalidateAll and stay attached through later passes,
        // so a new handler needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView10.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback2);
            this.mboundView12.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the ClickCallback that fired; an id outside 1 to 3 matches no case
        // and the click does nothing.
        switch(sourceId) {
            case 1: {
                // handler
                com.gartaria.live.ui.view.debug.DebugBleCommandActivity handler = mHandler;
                // Reading mHandler into a local at click time means a handler set or cleared after
                // binding takes effect at once; while it is null the click is ignored.
                if ((handler) != (null)) {

                    handler.sendCommand();
                }
                break;
            }
            case 2: {
                // handler
                com.gartaria.live.ui.view.debug.DebugBleCommandActivity handler = mHandler;
                if ((handler) != (null)) {

                    handler.clearLog();
                }
                break;
            }
            case 3: {
                // handler
                com.gartaria.live.ui.view.debug.DebugBleCommandActivity handler = mHandler;
                if ((handler) != (null)) {

                    handler.copyLog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
