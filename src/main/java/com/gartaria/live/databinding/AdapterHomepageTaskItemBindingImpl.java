/*
 * Renders one HomePageToolEntity into a task card. The entity's type picks an entry in
 * TypeMapper's homepage map, whose image resource and title fill the background image and the
 * title text, and a type of 99 swaps which of two containers is shown. setItem sets dirty bit 0x1
 * and invalidateAll sets 0x2, and both then request a rebind. executeBindings copies and clears
 * the flags under the lock and recomputes every value when either bit is set. No fields are
 * observed, so a later change inside the same entity appears only after setItem or invalidateAll
 * runs again.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;
import com.gartaria.live.bean.entity.homepage.HomePageToolEntity;

public class AdapterHomepageTaskItemBindingImpl extends AdapterHomepageTaskItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_status and tv_desc have ids but no expressions, so they take slots 5 and 6 after the
        // bound views.
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRedDot;
    @NonNull
    private final android.widget.LinearLayout layoutTag;
    @NonNull
    private final android.widget.TextView tvTitle;

    public AdapterHomepageTaskItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, ivBg, the red-dot container, the title, the tag container and the
        // two id-only text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterHomepageTaskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, because the item is read as a plain object.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.ivBg.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutRedDot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutRedDot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.layoutTag = (android.widget.LinearLayout) bindings[4];
        this.layoutTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces a full pass, because executeBindings tests the 0x3 mask.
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
        // 21 is the id of the item variable; other ids return false.
        if (21 == variableId) {
            setItem((com.gartaria.live.bean.entity.homepage.HomePageToolEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomePageToolEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every field change is ignored and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem made during this pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemType = 0;
        int itemTypeTypeMappertypeInt99AndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int itemTypeTypeMapperHomepageimplGetRedId = 0;
        int androidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.String homepageObjimplGetTitle = null;
        com.gartaria.live.bean.entity.homepage.HomePageToolEntity item = mItem;
        com.gartaria.live.viewmodel.HomePageViewModel.ToolCard mapperhomepageimplgetHomepage = null;
        java.util.HashMap<java.lang.Integer,com.gartaria.live.viewmodel.HomePageViewModel.ToolCard> mapperhomepageimplGetHomepage = null;
        boolean itemType99 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemType at 0, so it is looked up and shown as type 0.
                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                }
            // read item.type == 99
            itemType99 = (itemType) == (99);
        if((dirtyFlags & 0x3L) != 0) {
            if(itemType99) {
                    dirtyFlags |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemType99) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
                // read item.type == 99 ? View.GONE : View.VISIBLE
                itemTypeTypeMappertypeInt99AndroidViewViewGONEAndroidViewViewVISIBLE = ((itemType99) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.type == 99 ? View.VISIBLE : View.GONE
                androidViewViewVISIBLEAndroidViewViewGONE = ((itemType99) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TypeMapper.INSTANCE.getHomepageMapper()
                mapperhomepageimplGetHomepage = com.gartaria.live.constants.TypeMapper.INSTANCE.getHomepageMapper();

                // The map is fetched again on each pass; a type with no entry gives a null card,
                // which leaves the image id at 0 and the title null.
                if (mapperhomepageimplGetHomepage != null) {
                    // read TypeMapper.INSTANCE.getHomepageMapper().get(item.type)
                    mapperhomepageimplgetHomepage = mapperhomepageimplGetHomepage.get(itemType);
                }


                if (mapperhomepageimplgetHomepage != null) {
                    // read TypeMapper.INSTANCE.getHomepageMapper().get(item.type).getRedId()
                    itemTypeTypeMapperHomepageimplGetRedId = mapperhomepageimplgetHomepage.getRedId();
                    // read TypeMapper.INSTANCE.getHomepageMapper().get(item.type).getTitle()
                    homepageObjimplGetTitle = mapperhomepageimplgetHomepage.getTitle();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the mapped card's image resource id, or 0 when the type had no card.
            com.gartaria.live.ex.ImageVIewAttrAdapter.setSrc(this.ivBg, itemTypeTypeMapperHomepageimplGetRedId);
            // Example: type 99 hides the red-dot container and shows the tag container; any other
            // type, including a null item, does the reverse.
            this.layoutRedDot.setVisibility(itemTypeTypeMappertypeInt99AndroidViewViewGONEAndroidViewViewVISIBLE);
            // A null title clears the text shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, homepageObjimplGetTitle);
            this.layoutTag.setVisibility(androidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.type == 99
        flag 3 (0x8L): item.type != 99
        flag 4 (0x10L): item.type != 99
        flag 5 (0x20L): item.type == 99
    flag mapping end*/
}
