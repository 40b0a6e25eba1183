/*
 * Fills a consult-message row from a MessageConsultEntity: the nickname, content and remind time
 * go into three TextViews, and the unread count goes into tvCount as a string. setItem stores the
 * entity, marks bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the
 * lock and, when the item bit or the full-refresh bit 0x2 is set, rewrites all four texts
 * together. The avatar, the divider and the two relate containers are located by id and exposed
 * through the parent, but get no values here.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class AdapterMessageConsultBindingImpl extends AdapterMessageConsultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-mapped views take slots 1, 2, 4 and 5. Slot 3 and slots 6 to 8 are not in this
        // map; they are the bound TextViews whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.view_relate_content, 4);
        sViewsWithIds.put(R.id.view_relate_title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public AdapterMessageConsultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 5 go to the parent's fields, and 6 to 8 are the private
        // TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterMessageConsultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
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
        if (23 == variableId) {
            // Only id 23 is accepted, the same id that setItem reports through
            // notifyPropertyChanged.
            setItem((com.gartaria.live.bean.entity.message.MessageConsultEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.gartaria.live.bean.entity.message.MessageConsultEntity Item) {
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
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.message.MessageConsultEntity item = mItem;
        // Each of the four blocks tests the same mask 0x3 (item 0x1 plus refresh 0x2), so the
        // texts always update together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, item != null ? item.getNickName() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, item != null ? item.getContent() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, item != null ? item.getRemindTime() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The unread count is converted with String.valueOf, so for example 3 becomes "3". A
            // null item writes null instead of calling the getter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, item != null ? java.lang.String.valueOf(item.getUnreadCount()) : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
