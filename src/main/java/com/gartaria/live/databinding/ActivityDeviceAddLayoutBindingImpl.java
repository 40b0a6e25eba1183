/*
 * Wires the device-add layout to its handler. On construction it maps the layout's views into a
 * nine-slot array, hands them to the base class and schedules a rebind. executeBindings then
 * attaches one click listener to btnScan, and a click on that button ends in
 * _internalCallbackOnClick, which calls the current handler's onScanClick. Setting the handler
 * only records it and flags a change. The click path reads mHandler at click time, so a new
 * handler takes effect without the listener being reattached. mDirtyFlags, guarded by
 * synchronized(this), carries pending work from the setters to executeBindings.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ActivityDeviceAddLayoutBindingImpl extends ActivityDeviceAddLayoutBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 2 through 8. Slots 0 (the root LinearLayout) and 1
     * (btnScan) are not in this map; the constructor reads them from bindings[0] and bindings[1]
     * and clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_device_icon, 2);
        sViewsWithIds.put(R.id.tv_device_name, 3);
        sViewsWithIds.put(R.id.tv_device_mac, 4);
        sViewsWithIds.put(R.id.rl_device_bottom, 5);
        sViewsWithIds.put(R.id.tv_battery, 6);
        sViewsWithIds.put(R.id.tv_connect_status, 7);
        sViewsWithIds.put(R.id.rv_main, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback191;

    public ActivityDeviceAddLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots do not follow argument order: tvDeviceName comes from slot 3 and tvDeviceMac from slot
     * 4, matching the ids put into sViewsWithIds.
     */
    private ActivityDeviceAddLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnScan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback191 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 handler bit is dropped;
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x1 left by setHandler, even though
            // executeBindings does nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted, the same id setHandler passes to notifyPropertyChanged; any
        // other id changes nothing and returns false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.device.DeviceAddActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(com.gartaria.live.ui.view.device.DeviceAddActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets bit 0x1 and requests a rebind, but no view reads the handler, so the rebind
            // changes nothing; only the click path uses it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Flags are copied and cleared under the lock, so a setter that runs during this
            // method leaves its bit for the next pass and it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs on the first pass after invalidateAll sets 0x2; a pass caused only by
            // setHandler (0x1) skips it.
            this.btnScan.setOnClickListener(mCallback191);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.device.DeviceAddActivity handler = mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the click is dropped.
        if (handlerJavaLangObjectNull) {
            handler.onScanClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
