/*
 * Wires the stability settings screen to its handler. The constructor resolves fourteen view
 * slots, clears the lookup tags and creates six listeners, each given a source id from 1 to 6.
 * executeBindings attaches those listeners when the full-rebind bit is set. Every click or switch
 * change then returns through the two _internalCallback methods, which read the current handler
 * and call the matching action. Callbacks fetch mHandler at event time, so a handler set after the
 * first bind still receives events.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.StabilityActivity;
import com.whoyx.health.app.device.R;

/**
 * 应用稳定性设置界面。
 */
public class ActivityStabilityBindingImpl extends ActivityStabilityBinding implements callback.ClickCallback.Listener, callback.CheckedChangeCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 13 are found by id. Slots 1 to 6 are found by layout tags: the clickable
        // rows, the switch and the phone-name text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_stability_right, 7);
        sViewsWithIds.put(R.id.tv_battery, 8);
        sViewsWithIds.put(R.id.ll_stability_screen_right, 9);
        sViewsWithIds.put(R.id.tv_message_content, 10);
        sViewsWithIds.put(R.id.rl_stability_setting_right, 11);
        sViewsWithIds.put(R.id.tv_message_content2, 12);
        sViewsWithIds.put(R.id.tv_message_content3, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback38;
    /**
     * Field names use their own counter, not the source id. The id given at creation is what
     * dispatch uses: 36→1, 37→2, 38→3, 39→4, 40→5, 41→6.
     */
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback36;
    private final CompoundButton.OnCheckedChangeListener mCallback37;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback40;

    public ActivityStabilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityStabilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot numbers jump. For example, slot 1
        // becomes llStabilityBatteryRight and slot 2 becomes the sScreen switch.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only on the root and on views that receive listeners.
        this.llStabilityBatteryRight.setTag(null);
        this.llStabilitySeeRight.setTag(null);
        this.llStabilitySettingRight.setTag(null);
        this.llStabilityStartRight.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.sScreen.setTag(null);
        this.tvPhoneName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new callback.ClickCallback(this, 3);
        mCallback39 = new callback.ClickCallback(this, 4);
        mCallback36 = new callback.ClickCallback(this, 1);
        // The only checked-change source; id 2 is attached to the sScreen switch.
        mCallback37 = new callback.CheckedChangeCallback(this, 2);
        mCallback41 = new callback.ClickCallback(this, 6);
        mCallback40 = new callback.ClickCallback(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests before attaching listeners; setHandler sets
                // only 0x1.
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
        if (15 == variableId) {
            setHandler((StabilityActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable StabilityActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks the handler bit so hasPendingBindings reports true. For example, with flags at
            // 0x1, executeBindings reads 0x1, sees that 0x1 & 0x2 is 0, and only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 15, the same id setVariable routes to setHandler.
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
            // Taking and clearing the flags under the lock keeps bits set by a concurrent
            // setHandler for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constructor's invalidateAll sets 0x2, so the first pass always attaches the
        // listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llStabilityBatteryRight.setOnClickListener(mCallback36);
            this.llStabilitySeeRight.setOnClickListener(mCallback41);
            this.llStabilitySettingRight.setOnClickListener(mCallback40);
            this.llStabilityStartRight.setOnClickListener(mCallback39);
            // Sets only the checked-change listener. Passing null for the inverse listener means
            // no value is written back into a variable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sScreen, mCallback37, (androidx.databinding.InverseBindingListener)null);
            this.tvPhoneName.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.gartaria.live.ui.view.StabilityActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Actions follow source ids, not view names: tvPhoneName (3) → onPhoneModelClick,
        // llStabilityStartRight (4) → onBatterySetClick, llStabilitySettingRight (5) →
        // onAppSettingClick, llStabilitySeeRight (6) → onBatterySaverClick,
        // llStabilityBatteryRight (1) → onCopyText.
        switch(sourceId) {
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // A click that arrives while no handler is set is ignored instead of throwing.
                if (handlerJavaLangObjectNull) {



                    handler.onPhoneModelClick();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onBatterySetClick();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onAppSettingClick();
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onBatterySaverClick();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onCopyText();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.StabilityActivity handler = mHandler;



        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // Passes the switch's new checked state. With no handler the change is dropped, though the
        // switch still shows it.
        if (handlerJavaLangObjectNull) {




            handler.onScreenChange(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
