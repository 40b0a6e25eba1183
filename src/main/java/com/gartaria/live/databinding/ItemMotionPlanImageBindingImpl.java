/*
 * Binds an ImageEntity into the motion-plan image row. setItem stores the entity, ORs in bit 0x1
 * and requests a rebind. executeBindings then sets the title to a fixed prefix followed by the
 * item's name, and shows either the single ivImg placeholder or the MotionImageDataView holding
 * the item's image paths. Only iv_open is found by id, in slot 4, while the other views come from
 * binding tags in slots 0 to 3. A full invalidate (bit 0x2) also loads the placeholder drawables
 * into ivImg, and an item change alone never reloads them.
 */
package com.gartaria.live.databinding;

import android.view.View;


import com.whoyx.health.app.device.R;


public class ItemMotionPlanImageBindingImpl extends ItemMotionPlanImageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_open has no binding expression, so it is located by id into slot 4 instead of by tag.
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.iv_open, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.gartaria.live.ui.view.home.motion.MotionImageDataView mboundView1;

    public ItemMotionPlanImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 image data view, 2 ivImg, 3 tvTitle, 4 ivOpen.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMotionPlanImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gartaria.live.ui.view.home.motion.MotionImageDataView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone matches both mask 0x3 and mask 0x2, so the first rebind fills the
                // item views and loads the drawables.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 23 (item) exists here. Any other id returns false.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.ImageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.gartaria.live.bean.entity.ImageEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            // Take the flags and clear them under the lock, so a setItem that arrives mid-pass
            // schedules another rebind.
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.ImageEntity item = mItem;
        java.lang.String nameAndroidX = null;
        java.lang.String[] itemImageList = null;
        java.lang.String nameJavaLangStringFF = null;
        int itemImageListLength = 0;
        boolean hasImages = false;
        int visibleImageListNullVisibleIvImgMboundView1Int = 0;
        int visibleMboundView1Int = 0;

        // Mask 0x3 means the item changed or a full invalidate is pending.
        if ((dirtyFlags & 0x3L) != 0) {

                    // A null item leaves the name and the image list null.
                    if (item != null) {
                        // read item.name
                        nameAndroidX = item.getName();
                        // read item.imageList
                        itemImageList = item.getImageList();
                    }


                    // read ("运动方式：") + (item.name)
                    nameJavaLangStringFF = ("运动方式：") + (nameAndroidX);

                // A null item or a null list counts as zero images, which selects the placeholder
                // path.
                if (itemImageList == null) {
                    // treat null as empty array
                    itemImageListLength = 0;
                }
                else itemImageListLength = itemImageList.length;
                // read (item.imageList.length) > (0)
                hasImages = (itemImageListLength) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(hasImages) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read (item.imageList.length) > (0) ? View.GONE : View.VISIBLE
                visibleImageListNullVisibleIvImgMboundView1Int = (hasImages) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read (item.imageList.length) > (0) ? View.VISIBLE : View.GONE
                visibleMboundView1Int = (hasImages) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivImg.setVisibility(visibleImageListNullVisibleIvImgMboundView1Int);
            // Receives the raw array, which may be null when the item or its list is missing.
            this.mboundView1.setImages(itemImageList);
            this.mboundView1.setVisibility(visibleMboundView1Int);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, nameJavaLangStringFF);
        }
        // Only a full invalidate sets bit 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

            // Passes null as the first and last arguments to the project's loadImage adapter,
            // along with the bg_edit and ic_motion_today_holder drawables resolved from ivImg's
            // context.
            com.gartaria.live.ex.ImageVIewAttrAdapter.loadImage(this.ivImg, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivImg.getContext(), R.drawable.bg_edit), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivImg.getContext(), R.drawable.ic_motion_today_holder), null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L): item.imageList is empty
        flag 3 (0x8L), flag 5 (0x20L): item.imageList is not empty
    flag mapping end*/
}
