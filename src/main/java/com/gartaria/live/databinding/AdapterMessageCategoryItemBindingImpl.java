/*
 * Binds a message-category row. It maps seven views and, when the item changes or a full rebind is
 * pending, fills them: a category icon, the category name, an unread marker, the remind time, a
 * second icon and the content. Icon resource ids come from two maps on HomeConfig.INSTANCE and
 * names from ReportCategories.INSTANCE, all keyed by item.getCategory(). setItem sets bit 0x1 and
 * requests a rebind. setAdapter only stores the adapter, and executeBindings never reads it.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import app.diet.HomeConfig;
import app.diet.ReportCategories;

public class AdapterMessageCategoryItemBindingImpl extends AdapterMessageCategoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.gartaria.live.view.AutoImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public AdapterMessageCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per tagged view. Slot 0 is the root LinearLayout, and none are found by
        // id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterMessageCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.gartaria.live.view.AutoImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and mask 0x5 includes it, so the single block below
                // runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 23 routes to setItem and id 2 to setAdapter. Any other id returns false.
            if (23 == variableId) {
                setItem((com.gartaria.live.bean.entity.message.MessageNotifyEntity) variable);
            }
            else if (2 == variableId) {
                setAdapter((com.gartaria.live.adapter.MessageCategoryAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable com.gartaria.live.bean.entity.message.MessageNotifyEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.gartaria.live.adapter.MessageCategoryAdapter Adapter) {
        // Sets no dirty bit and requests no rebind. No view here depends on the adapter, so a new
        // adapter leaves the row unchanged.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a setItem made during the pass sets
            // bit 0x1 again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemCategory = null;
        java.lang.String itemRemindTime = null;
        com.gartaria.live.bean.entity.message.MessageNotifyEntity item = mItem;
        java.util.HashMap<java.lang.Integer, java.lang.Integer> messageIcon = null;
        HomeConfig instance = null;
        java.util.HashMap<java.lang.Integer, java.lang.Integer> modifyIcon = null;
        java.lang.String categoryName = null;
        int mboundView3Visibility = 0;
        int messageIconRes = 0;
        int itemReadValue = 0;
        java.lang.Integer messageIconItemCategory = null;
        java.lang.Integer modifyIconItemCategory = null;
        java.lang.String itemContent = null;
        java.lang.Integer itemRead = null;
        int modifyIconRes = 0;
        java.util.HashMap<java.lang.Integer, java.lang.String> categories = null;
        boolean itemUnread = false;

        // Mask 0x5 covers the item bit and the full-rebind bit but not the adapter bit 0x2.
        if ((dirtyFlags & 0x5L) != 0) {
                // The shared maps are read again on every pass, so changes to them appear on this
                // row only at its next bind.
                instance = HomeConfig.INSTANCE;
                // read HomeConfig.modifyIconRes
                modifyIcon = instance.getModifyIconRes();
                // read HomeConfig.messageIconRes
                messageIcon = instance.getMessageIconRes();
                // read ReportCategories.categories
                categories = ReportCategories.INSTANCE.getCategories();

                // With a null item, the category, read flag, remind time and content all stay
                // null.
                if (item != null) {
                    // read item.read
                    itemRead = item.getRead();
                    // read item.category
                    itemCategory = item.getCategory();
                    // read item.remindTime
                    itemRemindTime = item.getRemindTime();
                    // read item.content
                    itemContent = item.getContent();
                }
                // safeUnbox turns null into 0, so a missing read flag counts as unread. For
                // example, a null item gives itemRead null, itemReadValue 0, itemUnread true, and
                // the marker view is made VISIBLE.
                itemReadValue = androidx.databinding.ViewDataBinding.safeUnbox(itemRead);
                // A category with no entry in a map, or a null category with no null key, makes
                // get return null.
                if (messageIcon != null) {
                    // read HomeConfig.messageIconRes.get(item.category)
                    messageIconItemCategory = messageIcon.get(itemCategory);
                }
                if (categories != null) {
                    // read ReportCategories.categories.get(item.category)
                    categoryName = categories.get(itemCategory);
                }
                if (modifyIcon != null) {
                    // read HomeConfig.modifyIconRes.get(item.category)
                    modifyIconItemCategory = modifyIcon.get(itemCategory);
                }
                itemUnread = itemReadValue == 0;
                // A null lookup result becomes resource id 0 after safeUnbox, and that 0 is passed
                // to setSrc.
                messageIconRes = androidx.databinding.ViewDataBinding.safeUnbox(messageIconItemCategory);
                modifyIconRes = androidx.databinding.ViewDataBinding.safeUnbox(modifyIconItemCategory);
            // Records the branch taken in the local copy of the mask, following the flag mapping:
            // 0x10 when read == 0, 0x8 otherwise.
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemUnread) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // mboundView3 is shown only while item.read is 0
                mboundView3Visibility = itemUnread ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All six views are written together under one mask, so any item change rewrites the
            // whole row. TextViewBindingAdapter.setText still skips texts that are unchanged.
            com.gartaria.live.ex.ImageVIewAttrAdapter.setSrc(this.mboundView1, messageIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, categoryName);
            this.mboundView3.setVisibility(mboundView3Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemRemindTime);
            com.gartaria.live.ex.ImageVIewAttrAdapter.setSrc(this.mboundView5, modifyIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
        flag 3 (0x8L): item.read != 0
        flag 4 (0x10L): item.read == 0
        flag mapping end*/
}
