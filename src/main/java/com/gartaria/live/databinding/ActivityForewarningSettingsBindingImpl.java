/*
 * Wires the forewarning settings layout's views to a ForewarningSettingsActivity handler. The
 * constructor takes views from the array built by mapBindings, assigns each listener a source id,
 * and calls invalidateAll. The first executeBindings then attaches those listeners to the views.
 * When a view fires, its callback object calls _internalCallbackOnClick or
 * _internalCallbackOnCheckedChanged on this class, which switch on the source id and forward to
 * the handler if one is set. The handler is read at event time, so replacing it needs no listener
 * re-attachment. The view model is only stored.
 */
package com.gartaria.live.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.CheckedChangeCallback;
import callback.ClickCallback;

import com.gartaria.live.ui.view.forewarning.ForewarningSettingsActivity;
import com.whoyx.health.app.device.R;

public class ActivityForewarningSettingsBindingImpl extends ActivityForewarningSettingsBinding implements CheckedChangeCallback.Listener, ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression go in slots 8 to 14 of the bindings
        // array; slots 0 to 7 hold the views the constructor binds directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_1, 8);
        sViewsWithIds.put(R.id.iv_fm_push, 9);
        sViewsWithIds.put(R.id.iv_mp3, 10);
        sViewsWithIds.put(R.id.switch_push_mp3, 11);
        sViewsWithIds.put(R.id.iv_2, 12);
        sViewsWithIds.put(R.id.iv_3, 13);
        sViewsWithIds.put(R.id.iv_4, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.Switch mboundView5;
    @NonNull
    private final android.widget.Switch mboundView6;
    @NonNull
    private final android.widget.Switch mboundView7;
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback211;
    private final View.OnClickListener mCallback212;
    private final CompoundButton.OnCheckedChangeListener mCallback213;
    private final CompoundButton.OnCheckedChangeListener mCallback214;
    private final CompoundButton.OnCheckedChangeListener mCallback215;
    private final View.OnClickListener mCallback209;
    private final CompoundButton.OnCheckedChangeListener mCallback210;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityForewarningSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, covering slots 0 to 14 as indexed in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityForewarningSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields matches onFieldChange, which ignores every change. The views
        // mapped from sViewsWithIds and slots 1 to 3 are handed to the base class to keep.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[11]
            );
        // Clearing the tags after mapping leaves the views with no leftover tag values from the
        // layout.
        this.llExplain.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Switch) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Switch) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Switch) bindings[7];
        this.mboundView7.setTag(null);
        this.switchFmPush.setTag(null);
        this.switchPush.setTag(null);
        setRootTag(root);
        // listeners
        mCallback215 = new CheckedChangeCallback(this, 7);
        mCallback213 = new CheckedChangeCallback(this, 5);
        mCallback211 = new CheckedChangeCallback(this, 3);
        mCallback209 = new ClickCallback(this, 1);
        mCallback214 = new CheckedChangeCallback(this, 6);
        mCallback212 = new ClickCallback(this, 4);
        mCallback210 = new CheckedChangeCallback(this, 2);
        // Sets bit 0x4 so the first executeBindings attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings and hasPendingBindings read and reset the same flags.
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bit; 0x4 alone is what
                // executeBindings tests.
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
        // 15 is the variable id of the handler and 49 that of the view model; any other id returns
        // false, telling the caller this layout has no such variable.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.forewarning.ForewarningSettingsActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.PushSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.forewarning.ForewarningSettingsActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 only makes the binding pending, since executeBindings acts on 0x4 alone;
            // callbacks read mHandler when they fire, so the new handler is used at once.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the @Bindable handler property learn of the change.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.PushSettingViewModel ViewModel) {
        // No dirty bit or rebind is set here, as no binding step in this class reads the view
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made while bindings run sets a fresh
        // bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners; the callback objects are final fields, so
        // attaching them once is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llExplain.setOnClickListener(mCallback209);
            this.mboundView4.setOnClickListener(mCallback212);
            // Passing null as the second listener installs just the checked-change callback, with
            // no two-way binding listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, mCallback213, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, mCallback214, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, mCallback215, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchFmPush, mCallback211, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchPush, mCallback210, null);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is the number given to each CheckedChangeCallback in the constructor; ids not
        // listed here fall through and do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ForewarningSettingsActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                // With no handler set the toggle is dropped, though the switch still shows its new
                // state.
                if (handlerJavaLangObjectNull) {
                    handler.onPushFlagUpdated(callbackArg_1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ForewarningSettingsActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull1 = (handler) != (null);
                if (handlerJavaLangObjectNull1) {
                    handler.onFmPushFlagUpdated(callbackArg_1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ForewarningSettingsActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull2 = (handler) != (null);
                if (handlerJavaLangObjectNull2) {
                    handler.onFmPushSwitchChanged(callbackArg_1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ForewarningSettingsActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull3 = (handler) != (null);
                if (handlerJavaLangObjectNull3) {
                    handler.onFmPushSwitchLogged(callbackArg_1);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                ForewarningSettingsActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull4 = (handler) != (null);
                if (handlerJavaLangObjectNull4) {
                    handler.onPushSwitchChanged(callbackArg_1);
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the ClickCallback objects built with ids 1 and 4; any other id is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ForewarningSettingsActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull1 = (handler) != (null);
                // Without a handler the click is ignored.
                if (handlerJavaLangObjectNull1) {
                    handler.onExplainClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ForewarningSettingsActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull13 = (handler) != (null);
                if (handlerJavaLangObjectNull13) {
                    handler.playWarningMusic();
                }
                break;
            }
        }
    }
}
