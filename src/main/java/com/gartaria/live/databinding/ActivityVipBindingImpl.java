/*
 * Concrete binding for activity_vip. The public constructor maps 28 views from the inflated tree.
 * The private one hands 27 of them to the parent, keeps the root RelativeLayout, creates one
 * ClickCallback and calls invalidateAll. When executeBindings runs with bit 0x4 set, the back
 * button gets that callback. A click is then routed to _internalCallbackOnClick, which reads
 * mHandler at that moment and calls handleBack on it. Setting the handler marks bit 0x2 and
 * requests a rebind, while setting build only stores the value.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;


public class ActivityVipBindingImpl extends ActivityVipBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 27 come from view ids. Slot 0 is the root, and slot 1, the back button, has
        // no id entry here; it is found through its binding tag instead.
        sViewsWithIds.put(R.id.ll_top_bar, 2);
        sViewsWithIds.put(R.id.cl_header, 3);
        sViewsWithIds.put(R.id.cl_header_view, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_title_group, 6);
        sViewsWithIds.put(R.id.ll_right_menu, 7);
        sViewsWithIds.put(R.id.tv_device_name, 8);
        sViewsWithIds.put(R.id.tv_select_device, 9);
        sViewsWithIds.put(R.id.tv_device_leave, 10);
        sViewsWithIds.put(R.id.tv_link_time, 11);
        sViewsWithIds.put(R.id.tv_storage_space_title, 12);
        sViewsWithIds.put(R.id.tv_storage_space, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.tv_progress_text, 15);
        sViewsWithIds.put(R.id.tabLayout, 16);
        sViewsWithIds.put(R.id.rv_vip_list, 17);
        sViewsWithIds.put(R.id.ll_tips_all, 18);
        sViewsWithIds.put(R.id.iv_top, 19);
        sViewsWithIds.put(R.id.iv_center, 20);
        sViewsWithIds.put(R.id.ll_bottom, 21);
        sViewsWithIds.put(R.id.tv_cunchu_tips, 22);
        sViewsWithIds.put(R.id.ll_buy, 23);
        sViewsWithIds.put(R.id.tv_price, 24);
        sViewsWithIds.put(R.id.tv_buy, 25);
        sViewsWithIds.put(R.id.cb_state, 26);
        sViewsWithIds.put(R.id.tv_agreement, 27);
    }
    // views
    @Nullable
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count, the root plus 27 views, and every index the private constructor
        // reads must be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // The back button and the root are the views mapBindings located by tag, and their tags
        // are cleared here once they are captured.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the one executeBindings tests before attaching the click listener, so
                // a full invalidate reattaches it.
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
        // The same id 15 is passed to notifyPropertyChanged in setHandler. Any id other than 15 or
        // 7 returns false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.vip.VipActivity) variable);
        }
        else if (7 == variableId) {
            setBuild((android.os.Build) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.vip.VipActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 marks the handler as changed. executeBindings does not test it, because the
            // click callback reads mHandler at click time, not at bind time.
            mDirtyFlags |= 0x2L;
        }
        // This notifies registered property-change callbacks that variable 15 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setBuild(@Nullable android.os.Build Build) {
        // Unlike setHandler, this sets no dirty bit and requests no rebind, and nothing in
        // executeBindings reads mBuild.
        this.mBuild = Build;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after the constructor the flags are 0x4, so the listener is attached. A
        // later setHandler alone leaves 0x2, which skips this branch.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean Handler = mHandler != null;
        // handler
        com.gartaria.live.ui.view.vip.VipActivity handler = mHandler;
        // sourceId is not checked. A click before setHandler, or after the handler is set to null,
        // does nothing.
        if (Handler) {
            handler.handleBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
