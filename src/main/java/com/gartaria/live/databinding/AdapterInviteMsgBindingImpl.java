/*
 * Fills an invite-message row from a FamilyBindListEntity. Whenever the item changes or the
 * binding is fully invalidated, it loads the head image and sets four texts: phone, bind time,
 * subtitle and nickname. Dirty bits are 0x1 for setItem and 0x2 for invalidateAll. executeBindings
 * reads and clears them under a lock, then runs a single refresh when either bit is set. The
 * submit and message-type views are only located here, not bound to data.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.whoyx.health.app.device.R;


public class AdapterInviteMsgBindingImpl extends AdapterInviteMsgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id and stored in slots 6 and 7 of the 8-slot array that
        // mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_submit, 6);
        sViewsWithIds.put(R.id.tv_message_type, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterInviteMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterInviteMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 item layout, 1 head image, 2 name, 3 phone, 4 content, 5 bind time, 6
        // submit, 7 message type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Only the six views found by tag have their tag cleared; tvSubmit and tvMessageType,
        // found by id, are left as they are.
        this.imgInviteHead.setTag(null);
        this.itemLayout.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvInviteContent.setTag(null);
        this.tvInviteName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because the only refresh block tests 0x3.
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
        // 23 is the item variable id; any other id changes nothing and returns false.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.family.FamilyBindListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.family.FamilyBindListEntity Item) {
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
            // Taking and clearing the bits under one lock keeps a setItem that races with this
            // bind from being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemHeadUrl = null;
        java.lang.String itemPhone = null;
        java.lang.String itemBindTime = null;
        java.lang.String itemNikeName = null;
        java.lang.String itemSubTitle = null;
        com.gartaria.live.bean.entity.family.FamilyBindListEntity item = null;

        item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all five strings null, so every text is cleared and loadImage
                // receives a null url.
                if (item != null) {
                    // read item.headUrl
                    itemHeadUrl = item.getHeadUrl();
                    // read item.phone
                    itemPhone = item.getPhone();
                    // read item.bindTime
                    itemBindTime = item.getBindTime();
                    // read item.nikeName
                    itemNikeName = item.getNikeName();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same ic_holder_header drawable, resolved through AppCompatResources from the
            // image's own context, is passed for both drawable arguments, and the last argument is
            // null.
            com.gartaria.live.ex.ImageVIewAttrAdapter.loadImage(this.imgInviteHead, itemHeadUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgInviteHead.getContext(), R.drawable.ic_holder_header), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgInviteHead.getContext(), R.drawable.ic_holder_header), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemBindTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteContent, itemSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteName, itemNikeName);
        }
    }
}
