/*
 * Wires three clickable views to a DeviceFragment handler. The constructor casts the mapped views
 * into fields, creates three ClickCallback listeners numbered 1 to 3, and sets flag 0x2, so the
 * first executeBindings attaches those listeners. A click comes back through
 * _internalCallbackOnClick with its callback number, which selects openDeviceManager, toggleExpand
 * or openTutorial on whatever handler setHandler last stored. Setting the handler does not
 * reattach listeners, because they read mHandler at click time.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class FragmentMainDeviceLayoutBindingImpl extends FragmentMainDeviceLayoutBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2, 3 and 8 have no id entry, yet the constructor still reads them from the same
        // bindings array and clears their tags.
        sViewsWithIds.put(R.id.img_expand, 1);
        sViewsWithIds.put(R.id.ll_right_img, 4);
        sViewsWithIds.put(R.id.ll_root_add, 5);
        sViewsWithIds.put(R.id.rl_nfc, 6);
        sViewsWithIds.put(R.id.rv_device, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentMainDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the seven superclass views at 1 to 7, and the TextView at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMainDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // llDeviceManager and llExpand are superclass fields assigned by the super call above, so
        // clearing their tags has to come after that call.
        this.llDeviceManager.setTag(null);
        this.llExpand.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that executeBindings checks before attaching listeners; the 0x1
                // handler flag stays clear.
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
        // Id 15 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.DeviceFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets flag 0x1, notifies observers of id 15 and schedules a rebind;
     * executeBindings does not test 0x1, so that rebind re-sets no listeners.
     */
    public void setHandler(@Nullable com.gartaria.live.ui.view.DeviceFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when 0x2 is set, which happens through invalidateAll, so the three listeners
        // are attached after construction and again after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llDeviceManager.setOnClickListener(mCallback1);
            this.llExpand.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mHandler is read fresh on each click, and a click while it is null does nothing.
        switch(sourceId) {
            case 1: {
                // handler
                com.gartaria.live.ui.view.DeviceFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.openDeviceManager();
                }
                break;
            }
            case 2: {
                // handler
                com.gartaria.live.ui.view.DeviceFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.toggleExpand();
                }
                break;
            }
            case 3: {
                // handler
                com.gartaria.live.ui.view.DeviceFragment handler = mHandler;
                if ((handler) != (null)) {

                    handler.openTutorial();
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
