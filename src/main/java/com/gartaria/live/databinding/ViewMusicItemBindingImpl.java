/*
 * Binds a MusicEntity to one list item row: its icon URL is loaded into an ImageView and its name
 * is set on a TextView. The constructor fills ivPlay from mapBindings slot 3 and the root
 * LinearLayout, icon and name views from slots 0 to 2, then invalidateAll sets flag 0x2 for the
 * first pass. setItem sets flag 0x1, and executeBindings acts when either flag is set (mask 0x3).
 * With a null item both the URL and the name are bound as null.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public class ViewMusicItemBindingImpl extends ViewMusicItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivPlay takes slot 3, after the three tag-bound views 0 to 2.
        sViewsWithIds.put(R.id.iv_play, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewMusicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: three tag-bound views plus ivPlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMusicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: there are no observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies within mask 0x3, so the first pass binds the icon and name even before any
            // item is set.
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
        // Only id 25 is accepted; other ids return false, and a non-MusicEntity value for id 25
        // fails the cast.
        if (25 == variableId) {
            setItem((com.gartaria.live.bean.entity.sleep.MusicEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.sleep.MusicEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is 1, so the next pass reloads the icon
            // and rewrites the name.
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
            // Copy and clear under the lock, so a setItem during this pass leaves a new flag for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.sleep.MusicEntity item = mItem;
        java.lang.String itemIconUrl = null;
        java.lang.String itemName = null;

        // Example: flags 0x2 or 0x1 both give a non-zero result with 0x3; only flags of 0 skip the
        // block.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemIconUrl and itemName null, and those nulls are still
                // pushed to the views below.
                if (item != null) {
                    // read item.iconUrl
                    itemIconUrl = item.getIconUrl();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two nulls and the 15 are passed to loadImage unchanged on every pass.
            com.gartaria.live.ex.ImageVIewAttrAdapter.loadImage(this.mboundView1, itemIconUrl, null, null, 15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
    /**
     * Replaced with 0x2 by invalidateAll at the end of the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
