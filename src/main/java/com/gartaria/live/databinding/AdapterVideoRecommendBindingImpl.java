/*
 * Builds the video-recommend binding from an inflated tree. mapBindings fills a twelve-slot array,
 * with slot 0 as the root LinearLayout and slots 1 to 11 as the views in the id table, and the
 * private constructor hands each slot to the parent's matching field. The item can be set directly
 * or through setVariable with one accepted id, but setItem only stores it. A long of dirty bits,
 * changed only under this object's lock, tells hasPendingBindings whether executeBindings, which
 * just clears it, has yet to run.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterVideoRecommendBindingImpl extends AdapterVideoRecommendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.textView7, 1);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.ll_video_content, 2);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.iv_doctor_head, 3);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_doctor_name, 4);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_doctor_job, 5);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_intro, 6);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_desc, 7);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.rl_right, 8);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.imageView2, 9);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.img_video, 10);
        // Each id's number is its array slot, so imageView2 is read from bindings[9] and img_video
        // from bindings[10] below. Adding an id means growing the count passed to mapBindings, now
        // 12: the root plus eleven ids.
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.view_line, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterVideoRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterVideoRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order, which is why the indexes jump
        // around.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is set.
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
        // Any other id leaves the item untouched and returns false.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.homepage.VideoListEntity) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.homepage.VideoListEntity Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
