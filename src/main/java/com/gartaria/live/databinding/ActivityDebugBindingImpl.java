/*
 * Routes the debug screen's seven row clicks and its logcat switch toggle to methods of a
 * DebugActivity handler. Construction looks up nine views, creates seven click callbacks with ids
 * 1 to 7 and one checked-change callback with id 8, then calls invalidateAll. The 0x2 bit from
 * invalidateAll makes executeBindings attach the click callbacks to rows 1 to 7 and the checked
 * listener to the switch. Events come back through _internalCallbackOnClick or
 * _internalCallbackOnCheckedChanged, which read mHandler at that moment and do nothing while it is
 * null. No fields are observed, so setHandler only stores the handler and sets bit 0x1.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import callback.CheckedChangeCallback;
import callback.ClickCallback;

import com.gartaria.live.ui.view.debug.DebugActivity;

public class ActivityDebugBindingImpl extends ActivityDebugBinding implements ClickCallback.Listener, CheckedChangeCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, no slot in the nine-slot array is matched by view id; slot 8 is cast to
        // the switch.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    // listeners
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final CompoundButton.OnCheckedChangeListener mCallback10;
    private final View.OnClickListener mCallback9;

    public ActivityDebugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Switch) bindings[8]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.switchLogcatDialog.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickCallback(this, 5);
        mCallback8 = new ClickCallback(this, 6);
        mCallback5 = new ClickCallback(this, 3);
        mCallback6 = new ClickCallback(this, 4);
        mCallback3 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 2);
        // Id 8 lies outside the click ids 1 to 7 and returns through the checked-change path
        // instead.
        mCallback10 = new CheckedChangeCallback(this, 8);
        mCallback9 = new ClickCallback(this, 7);
        // invalidateAll runs last, so every callback field is assigned before executeBindings
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit tested in executeBindings, so this is what attaches the
                // listeners.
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
        // Only id 15 is accepted; any other id returns false.
        if (15 == variableId) {
            setHandler((DebugActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable DebugActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings does not test bit 0x1, so a new handler does not reattach the
            // listeners; the callbacks pick it up because they read mHandler when events fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the constructor declares zero observed fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Row n gets the callback whose source id is n, for n from 1 to 7.
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
            this.mboundView6.setOnClickListener(mCallback8);
            this.mboundView7.setOnClickListener(mCallback9);
            // The inverse listener is null, so only the change callback is wired and the checked
            // state is not written back to any bound value.
            CompoundButtonBindingAdapter.setListeners(this.switchLogcatDialog, mCallback10, (InverseBindingListener)null);
        }
    }

    // logcat switch toggled
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        DebugActivity handler = mHandler;
        if (handler != null) {
            // callbackArg_1 is the switch's new checked state, passed on unchanged.
            handler.setLogcatEnabled(callbackArg_1);
        }
    }

    // row clicks, keyed by callback id
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Example: a tap on mboundView4 carries id 4 and calls openEnv; any id without a case
        // falls to default and is ignored.
        switch (sourceId) {
            case 1: {
                DebugActivity handler = mHandler;
                if (handler != null) {
                    handler.openSdkDiag();
                }
                break;
            }
            case 2: {
                DebugActivity handler = mHandler;
                if (handler != null) {
                    handler.openOfflineSyncLog();
                }
                break;
            }
            case 3: {
                DebugActivity handler = mHandler;
                if (handler != null) {
                    handler.openAppLog();
                }
                break;
            }
            case 4: {
                DebugActivity handler = mHandler;
                if (handler != null) {
                    handler.openEnv();
                }
                break;
            }
            case 5: {
                DebugActivity handler = mHandler;
                if (handler != null) {
                    handler.openRuntime();
                }
                break;
            }
            case 6: {
                DebugActivity handler = mHandler;
                if (handler != null) {
                    handler.openBleCommand();
                }
                break;
            }
            case 7: {
                DebugActivity handler = mHandler;
                if (handler != null) {
                    handler.openSmokeTest();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
