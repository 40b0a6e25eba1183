/*
 * Concrete binding for the message feed header that wires five click targets to methods on the
 * MessageFeedTestActivity handler. The constructor resolves every view into a 26-slot array
 * through mapBindings and hands the views to the abstract parent. It then creates one
 * ClickCallback per target with source ids 1 to 5 and calls invalidateAll. The first binding pass
 * attaches those callbacks as click listeners. Each click returns through
 * _internalCallbackOnClick, which reads mHandler at that moment. mDirtyFlags, guarded by
 * synchronized(this), records pending work: bit 0x2 for the listener setup and bit 0x1 for handler
 * changes.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.gartaria.live.ui.frame.BaseActivity;
import com.whoyx.health.app.device.R;

public class LayoutMessageFeedHeaderBindingImpl extends LayoutMessageFeedHeaderBinding implements ClickCallback.Listener {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, filling slots 7 to 25. Slots 0 to 6 are
        // views found by their binding tags, which the constructor clears. For example,
        // R.id.card_battery lands in slot 7 and becomes cardBattery.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_battery, 7);
        sViewsWithIds.put(R.id.card_signal, 8);
        sViewsWithIds.put(R.id.card_lead, 9);
        sViewsWithIds.put(R.id.card_fall, 10);
        sViewsWithIds.put(R.id.cl_message_header, 11);
        sViewsWithIds.put(R.id.img_fm_head, 12);
        sViewsWithIds.put(R.id.view_online, 13);
        sViewsWithIds.put(R.id.tv_fm_name, 14);
        sViewsWithIds.put(R.id.tv_follow_tag, 15);
        sViewsWithIds.put(R.id.img_fm_leave, 16);
        sViewsWithIds.put(R.id.tv_fm_phone, 17);
        sViewsWithIds.put(R.id.ll_header_actions, 18);
        sViewsWithIds.put(R.id.img_more, 19);
        sViewsWithIds.put(R.id.img_popumenu_view, 20);
        sViewsWithIds.put(R.id.ll_action_chips, 21);
        sViewsWithIds.put(R.id.chip_risk_calendar, 22);
        sViewsWithIds.put(R.id.chip_ecg_report, 23);
        sViewsWithIds.put(R.id.chip_24h_report, 24);
        sViewsWithIds.put(R.id.chip_device, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 5 has no public field and is kept only so it can receive the popup menu click listener.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // listeners
    private final View.OnClickListener mCallback49;
    /**
     * Each callback carries the source id given in the constructor, and that id selects the case
     * in _internalCallbackOnClick. The field suffix is not the id: mCallback45 has id 1, and
     * mCallback49 has id 5.
     */
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback46;

    public LayoutMessageFeedHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size, covering slots 0 through 25 from both the tagged views and the
        // sViewsWithIds map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LayoutMessageFeedHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the parent constructor expects. A wrong index would hand a
        // view to the wrong field or fail the cast at runtime. localFieldCount is 0 because no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            );
        // Clearing the tags on the seven tagged views, the root and mboundView5 included, removes
        // the markers mapBindings used to find them. setRootTag then marks the root with this
        // binding so the binding can be looked up from its root view.
        this.imgCan.setTag(null);
        this.ivBack.setTag(null);
        this.llStatusCards.setTag(null);
        this.llUserInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rlAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new ClickCallback(this, 5);
        mCallback47 = new ClickCallback(this, 3);
        mCallback45 = new ClickCallback(this, 1);
        mCallback48 = new ClickCallback(this, 4);
        mCallback46 = new ClickCallback(this, 2);
        // Replaces the all-ones starting flags with 0x2, so the first binding pass attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setHandler((com.gartaria.live.ui.view.messagefeed.MessageFeedTestActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.messagefeed.MessageFeedTestActivity Handler) {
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
        if ((dirtyFlags & 0x2L) != 0) {
            // Pairs: imgCan gets id 4, ivBack id 1, llUserInfo id 3, mboundView5 id 5, and
            // rlAvatar id 2.
            this.imgCan.setOnClickListener(mCallback48);
            this.ivBack.setOnClickListener(mCallback45);
            this.llUserInfo.setOnClickListener(mCallback47);
            this.mboundView5.setOnClickListener(mCallback49);
            this.rlAvatar.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHandler once into a local, checks it for null and calls one handler
        // method. With no handler set, a click does nothing; a source id outside 1 to 5 matches no
        // case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                BaseActivity Handler = mHandler;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    // The local is typed as BaseActivity, which compiles only because
                    // MessageFeedTestActivity is assignable to it; handleBack is resolved against
                    // that type.
                    Handler.handleBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                com.gartaria.live.ui.view.messagefeed.MessageFeedTestActivity Handler = mHandler;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.openFollowFamily();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                com.gartaria.live.ui.view.messagefeed.MessageFeedTestActivity Handler = mHandler;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.openVip();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                com.gartaria.live.ui.view.messagefeed.MessageFeedTestActivity Handler = mHandler;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.showCalendarPicker();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                com.gartaria.live.ui.view.messagefeed.MessageFeedTestActivity Handler = mHandler;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.showPopupMenu();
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
