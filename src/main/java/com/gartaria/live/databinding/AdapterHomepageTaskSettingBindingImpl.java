/*
 * Renders one tool row on the task settings screen and forwards clicks on its check box. The
 * setters for handler, item and last each set their own dirty bit and request a rebind.
 * executeBindings uses the bits to update only the affected views: the check box, icon and title
 * come from the item and HomeConfig, and the trailing view's visibility comes from last. The click
 * listener is a ClickCallback that calls back into this class, which forwards the click and the
 * current item to the handler's onToolClick.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import callback.ClickCallback;

import app.diet.HomeConfig;

public class AdapterHomepageTaskSettingBindingImpl extends AdapterHomepageTaskSettingBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id-only views, all five views are found through their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback35;

    public AdapterHomepageTaskSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root into five slots for the private LinearLayout, CheckBox, ImageView, TextView
        // and trailing View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterHomepageTaskSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Each mask used in executeBindings includes it, so
                // a full invalidation refreshes every view and sets the listener.
                mDirtyFlags = 0x8L;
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
        // Ids 15, 23 and 26 map to handler, item and last; any other id returns false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.setting.HomePageTaskSettingActivity) variable);
        }
        else if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.homepage.HomePageToolEntity) variable);
        }
        else if (26 == variableId) {
            setLast((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.setting.HomePageTaskSettingActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler. No mask in executeBindings tests it, because the handler
            // is only read when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.homepage.HomePageToolEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item, and feeds the 0xa mask for the check box, icon and title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setLast(@Nullable java.lang.Boolean Last) {
        this.mLast = Last;
        synchronized(this) {
            // Bit 0x4 marks last, and feeds the 0xc mask for the trailing view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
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
            // Copies and clears the flags under the lock, so a setter called during the bind
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.homepage.HomePageToolEntity item = mItem;
        java.lang.Boolean last = mLast;
        boolean androidxDatabindingViewDataBindingSafeUnboxLastInt2 = false;
        java.util.HashMap<java.lang.Integer, com.gartaria.live.viewmodel.HomePageViewModel.ToolCard> HomeConfigTaskCardsWithSettings = null;
        java.lang.Integer itemStatus = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemStatusInt1Int = 0;
        com.gartaria.live.viewmodel.HomePageViewModel.ToolCard HomeConfigTaskCardsWithSettingsItemType0 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemStatusInt1 = false;
        int viewGONEViewVISIBLE = 0;
        java.lang.String HomeConfigTaskCardsWithSettingsItemTypeTitle = null;
        int HomeConfigTaskCardsWithSettingsItemTypeIcon = 0;
        int itemType = 0;

        // Runs for the item bit 0x2 or the invalidate bit 0x8. With a null item, the type stays 0
        // and the status unboxes to 0, so key 0 is looked up and the box is unchecked.
        if ((dirtyFlags & 0xaL) != 0) {



                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                    // read item.status
                    itemStatus = item.getStatus();
                }
            // read HomeConfig.INSTANCE
            HomeConfigTaskCardsWithSettings = HomeConfig.INSTANCE.getTaskCardsWithSettings();
            // read androidx.databinding.ViewDataBinding.safeUnbox(item.status)
            androidxDatabindingViewDataBindingSafeUnboxItemStatusInt1Int = androidx.databinding.ViewDataBinding.safeUnbox(itemStatus);
            // read HomeConfig.INSTANCE.getTaskCardsWithSettings()[item.type]
            if (HomeConfigTaskCardsWithSettings != null) {
                // The int type is boxed for the HashMap lookup. A type with no card leaves the
                // icon at 0 and the title at null.
                HomeConfigTaskCardsWithSettingsItemType0 = (HomeConfigTaskCardsWithSettings).get(itemType);
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(item.status) == 1
            androidxDatabindingViewDataBindingSafeUnboxItemStatusInt1 = (androidxDatabindingViewDataBindingSafeUnboxItemStatusInt1Int == 1);
            if (HomeConfigTaskCardsWithSettingsItemType0 != null) {
                    // read HomeConfig.INSTANCE.getTaskCardsWithSettings()[item.type].icon
                    HomeConfigTaskCardsWithSettingsItemTypeIcon = HomeConfigTaskCardsWithSettingsItemType0.getIcon();
                    // read HomeConfig.INSTANCE.getTaskCardsWithSettings()[item.type].title
                    HomeConfigTaskCardsWithSettingsItemTypeTitle = HomeConfigTaskCardsWithSettingsItemType0.getTitle();
            }
        }

        // Runs for the last bit 0x4 or the invalidate bit 0x8. For example, setLast(true) alone
        // gives flags 0x4: this block runs, the 0xa block does not, and only the trailing view
        // changes.
        if ((dirtyFlags & 0xcL) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(last)
            androidxDatabindingViewDataBindingSafeUnboxLastInt2 = androidx.databinding.ViewDataBinding.safeUnbox(last);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLastInt2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(last) ? View.GONE : View.VISIBLE
            viewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxLastInt2) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The box is checked only when status equals 1; a null status counts as 0.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxItemStatusInt1);
            com.gartaria.live.ex.ImageVIewAttrAdapter.setSrc(this.mboundView2, HomeConfigTaskCardsWithSettingsItemTypeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, HomeConfigTaskCardsWithSettingsItemTypeTitle);
        }
        // The listener is set only on a full invalidation, because it never changes after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The trailing view is GONE when last is true, and VISIBLE when it is false or null.
            this.mboundView4.setVisibility(viewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.gartaria.live.ui.view.setting.HomePageTaskSettingActivity handler = mHandler;
        // item
        com.gartaria.live.bean.entity.homepage.HomePageToolEntity item = mItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Reads the handler and item at click time, so the latest values are used. A click before
        // a handler is set does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // Passes the clicked view and the current item, which may be null, to the activity.
            handler.onToolClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
