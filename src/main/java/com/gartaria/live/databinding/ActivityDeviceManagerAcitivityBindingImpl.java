/*
 * Binds the device manager layout to a DeviceManagerActivity handler, so that one button and five
 * rows call the handler when tapped. The constructor maps the view tree into a 20-slot array,
 * keeps the clickable rows as fields and makes six ClickCallbacks with source ids 1 to 6. It then
 * calls invalidateAll, which sets flag 0x8 and requests a rebind. executeBindings reads and clears
 * the flags under the lock, and only when 0x8 is set does it attach the listeners and hide rows 5
 * and 6. A tap goes through ClickCallback to _internalCallbackOnClick, which reads mHandler at
 * that moment, so a handler set after binding still takes effect.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.gartaria.live.ui.view.DeviceManagerActivity;
import com.gartaria.live.viewmodel.OtaViewModel;
import com.whoyx.health.app.device.R;


public class ActivityDeviceManagerAcitivityBindingImpl extends ActivityDeviceManagerAcitivityBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slots 7 to 19 are the views handed to
        // the superclass, while slots 0 to 6 are not listed here and are filled by mapBindings in
        // another way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_local_heart, 7);
        sViewsWithIds.put(R.id.ll_connect_ble, 8);
        sViewsWithIds.put(R.id.img_ble_name, 9);
        sViewsWithIds.put(R.id.tv_ble_name, 10);
        sViewsWithIds.put(R.id.tv_battery, 11);
        sViewsWithIds.put(R.id.tv_sdcard, 12);
        sViewsWithIds.put(R.id.tv_version, 13);
        sViewsWithIds.put(R.id.tv_mv, 14);
        sViewsWithIds.put(R.id.tv_sn, 15);
        sViewsWithIds.put(R.id.tv_light, 16);
        sViewsWithIds.put(R.id.tv_auto_shutdown, 17);
        sViewsWithIds.put(R.id.tv_sos, 18);
        sViewsWithIds.put(R.id.btn_disconnect, 19);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final RelativeLayout rowView2;
    @NonNull
    private final RelativeLayout rowView3;
    @NonNull
    private final RelativeLayout rowView4;
    @NonNull
    private final LinearLayout rowView5;
    @NonNull
    private final LinearLayout rowView6;
    // listeners
    private final View.OnClickListener mCallback128;
    private final View.OnClickListener mCallback132;
    private final View.OnClickListener mCallback130;
    private final View.OnClickListener mCallback129;
    private final View.OnClickListener mCallback133;
    private final View.OnClickListener mCallback131;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDeviceManagerAcitivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 must cover the highest index used below (19), or the lookups in the
        // private constructor would run past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceManagerAcitivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false; the argument order must match the superclass constructor's parameters
        // exactly.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        this.rowView2 = (android.widget.RelativeLayout) bindings[2];
        // Each kept view has its tag cleared once it has been mapped into its field.
        this.rowView2.setTag(null);
        this.rowView3 = (android.widget.RelativeLayout) bindings[3];
        this.rowView3.setTag(null);
        this.rowView4 = (android.widget.RelativeLayout) bindings[4];
        this.rowView4.setTag(null);
        this.rowView5 = (android.widget.LinearLayout) bindings[5];
        this.rowView5.setTag(null);
        this.rowView6 = (android.widget.LinearLayout) bindings[6];
        this.rowView6.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvUpdate.setTag(null);
        // Stores this binding on the root view so it can be found again from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback128 = new ClickCallback(this, 1);
        mCallback132 = new ClickCallback(this, 5);
        mCallback130 = new ClickCallback(this, 3);
        mCallback129 = new ClickCallback(this, 2);
        mCallback133 = new ClickCallback(this, 6);
        mCallback131 = new ClickCallback(this, 4);
        // Must come after the callbacks are assigned, because the rebind it requests attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is the full-rebind flag and executeBindings
                // acts on no other bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including 0x2 from setHandler, even though
            // executeBindings does nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 7, 15 and 49 belong to this layout; any other id returns false, which tells the
        // caller the variable was not taken.
        if (7 == variableId) {
            setBuild((android.os.Build) variable);
        }
        else if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.DeviceManagerActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.OtaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBuild(@Nullable android.os.Build Build) {
        // Only stored: no flag is set and no rebind is requested, and nothing in executeBindings
        // reads it.
        this.mBuild = Build;
    }

    @Override
    public void setHandler(@Nullable DeviceManagerActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks the handler as changed and notifies property 15 so that observers see it; no
            // rebind branch depends on 0x2, because the click cases read mHandler only when a tap
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OtaViewModel ViewModel) {
        // Stored without a flag or a rebind, like the build value.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing observed can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a flag set by another thread during
            // the work below is kept for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // flag 0x10 accompanies a full rebind; nothing below reads it
            dirtyFlags |= 0x10L;
        }
        // Runs only on a full rebind: the listeners are attached, and rows 5 and 6 are set to GONE
        // again on every full rebind, overriding any visibility given to them before.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rowView2.setOnClickListener(mCallback129);
            this.rowView3.setOnClickListener(mCallback130);
            this.rowView4.setOnClickListener(mCallback131);
            this.rowView5.setOnClickListener(mCallback132);
            this.rowView5.setVisibility(android.view.View.GONE);
            this.rowView6.setOnClickListener(mCallback133);
            this.rowView6.setVisibility(android.view.View.GONE);
            this.tvUpdate.setOnClickListener(mCallback128);
    }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHandler into a local before the null check, so a concurrent setHandler
        // cannot change it between the check and the call; a null handler turns the tap into a
        // no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gartaria.live.ui.view.DeviceManagerActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onUpdateClick();
                }
                break;
            }
            // Source 2 comes from rowView2's callback.
            case 2: {
                // localize variables for thread safety
                com.gartaria.live.ui.view.DeviceManagerActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.showLightDialog()
                    handler.showLightDialog();
                }
                break;
            }
            // Source 3 comes from rowView3's callback.
            case 3: {
                // localize variables for thread safety
                com.gartaria.live.ui.view.DeviceManagerActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.showAutoShutdownDialog()
                    handler.showAutoShutdownDialog();
                }
                break;
            }
            // Source 4 comes from rowView4's callback.
            case 4: {
                // localize variables for thread safety
                com.gartaria.live.ui.view.DeviceManagerActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.showSosDialog()
                    handler.showSosDialog();
                }
                break;
            }
            // Source 5 comes from rowView5, which the full rebind keeps hidden.
            case 5: {
                // localize variables for thread safety
                com.gartaria.live.ui.view.DeviceManagerActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.showResetDeviceDialog()
                    handler.showResetDeviceDialog();
                }
                break;
            }
            // Source 6 comes from rowView6, which the full rebind also keeps hidden.
            case 6: {
                // localize variables for thread safety
                com.gartaria.live.ui.view.DeviceManagerActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.showFlashOffDialog()
                    handler.showFlashOffDialog();
                }
                break;
            }
        }
    }
}
