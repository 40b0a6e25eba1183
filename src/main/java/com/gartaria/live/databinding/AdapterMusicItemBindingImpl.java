/*
 * Shows a MusicEntity in one row: the cover URL goes to ivImage through ImageVIewAttrAdapter, and
 * the name and a formatted duration go to two text views. setItem records the entity and sets bit
 * 0 of mDirtyFlags, invalidateAll sets bit 1, and both request a rebind. executeBindings then
 * takes and clears the flags under the lock and rewrites all three views if either bit was set.
 * ivPlay is only exposed as a field and gets no binding here.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartaria.live.R;
import com.gartaria.live.bean.entity.sleep.MusicEntity;
import com.gartaria.live.ex.ImageVIewAttrAdapter;
import com.gartaria.live.utils.DateUtil;

public class AdapterMusicItemBindingImpl extends AdapterMusicItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivPlay has no binding expression, so it is found by id at slot 4; slots 0 to 3 are the
        // tagged root, image and two text views.
        sViewsWithIds.put(R.id.iv_play, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // bit 0: item changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public AdapterMusicItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterMusicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starting from the full-rebind flag means the first executeBindings fills every view even
        // if setItem is never called.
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
        // Only variable id 25 maps to this layout; other ids return false.
        if (25 == variableId) {
            setItem((MusicEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MusicEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full rebind (bit 1) when the item changes before bindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
        // localize variables for thread safety
        // item.cover
        String itemCover = null;
        // formatted duration text
        String itemDurationText = null;
        // item
        MusicEntity item = mItem;
        // item.duration * 1000
        int itemDurationM = 0;
        // item.name
        String itemName = null;
        // item.duration
        int itemDuration = 0;

        // Mask 0x3 means the item changed or a full rebind is pending. With a null item the name
        // and cover stay null and the duration stays 0, so the text shows whatever formatDuring1
        // returns for 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemName = item.getName();
                    itemCover = item.getCoverUrl();
                    itemDuration = item.getDuration();
                }

                // duration is in seconds, the formatter expects milliseconds
                itemDurationM = (itemDuration) * (1000);
                itemDurationText = DateUtil.INSTANCE.formatDuring1(itemDurationM);
        }
        // Uses the same mask as the block above, so views are touched only when those values were
        // just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageVIewAttrAdapter.loadImage(this.ivImage, itemCover, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
            TextViewBindingAdapter.setText(this.mboundView3, itemDurationText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
