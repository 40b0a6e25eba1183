/*
 * Connects the follow-family layout to its handler activity. The constructor collects the bound
 * views, creates five click listeners with source ids 1 to 5, and marks everything dirty. The
 * layout has no observed fields and no data expressions, so executeBindings only attaches those
 * listeners, and it does so on the full-invalidate bit. Each click comes back through
 * _internalCallbackOnClick. That method reads mHandler at that moment, calls the handler method
 * for the source id, and does nothing while no handler is set.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ActivityMyFllowFamilyBindingImpl extends ActivityMyFllowFamilyBinding implements callback.ClickCallback.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are listed here with their slot in the
        // bindings array, 6 to 18; slots 0 to 5 hold the root and the other bound views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_fm_name, 6);
        sViewsWithIds.put(R.id.img_device_leave, 7);
        sViewsWithIds.put(R.id.ll_right_nickname, 8);
        sViewsWithIds.put(R.id.tv_right_nickname, 9);
        sViewsWithIds.put(R.id.img_nickname, 10);
        sViewsWithIds.put(R.id.tv_right_phone, 11);
        sViewsWithIds.put(R.id.tv_right_day, 12);
        sViewsWithIds.put(R.id.tv_right_data_type, 13);
        sViewsWithIds.put(R.id.ll_right_time, 14);
        sViewsWithIds.put(R.id.tv_right_time, 15);
        sViewsWithIds.put(R.id.img_time, 16);
        sViewsWithIds.put(R.id.ll_right_dq_time, 17);
        sViewsWithIds.put(R.id.tv_right_dq_time, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback118;
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback121;
    private final android.view.View.OnClickListener mCallback119;

    /**
     * The 19 slots cover indexes 0 to 18, and 18 is the highest slot, given to tv_right_dq_time.
     */
    public ActivityMyFllowFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMyFllowFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange never reports
        // a change. Views go in the base class's parameter order, so the slot numbers are not in
        // sequence.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared only on the bound views: imgBindHead, the root, the three
        // RelativeLayout rows and tvUnfollow.
        this.imgBindHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvUnfollow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new callback.ClickCallback(this, 1);
        mCallback118 = new callback.ClickCallback(this, 2);
        mCallback120 = new callback.ClickCallback(this, 4);
        mCallback121 = new callback.ClickCallback(this, 5);
        mCallback119 = new callback.ClickCallback(this, 3);
        // Sets the full-invalidate bit so the first binding pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and the only bit executeBindings tests.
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
                    setHandler((com.gartaria.live.ui.view.family.MyFollowFamilyActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.family.MyFollowFamilyActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings never tests flag 0x1, so a new handler changes no view and takes
            // effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during this pass remain
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs only after invalidateAll; later passes started by setHandler find 0x2 clear
        // and do nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgBindHead.setOnClickListener(mCallback117);
            this.mboundView2.setOnClickListener(mCallback118);
            this.mboundView3.setOnClickListener(mCallback119);
            this.mboundView4.setOnClickListener(mCallback120);
            this.tvUnfollow.setOnClickListener(mCallback121);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.family.MyFollowFamilyActivity handler = mHandler;



        // Each case checks the current handler for null before calling it; source ids 3 and 4 call
        // the same handler method.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {


                    handler.openHeadPicture();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {


                    handler.showNicknameDialog();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {


                    handler.openDataRangeActivity();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {


                    handler.showUnfollowDialog();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {


                    handler.openDataRangeActivity();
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
