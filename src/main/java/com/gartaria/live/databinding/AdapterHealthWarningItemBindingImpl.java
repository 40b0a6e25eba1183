/*
 * Renders one health warning row from a MessageNotifyEntity. setItem stores the entity, sets a
 * dirty bit and asks for a rebind. executeBindings then takes and clears the dirty bits under a
 * lock and reads the entity's read, warnType, targetValue, category and remindTime. It looks up a
 * title in AnalysisHelper and an icon in HomeConfig, builds the heading and content strings, and
 * writes the icon, the heading, the unread marker, the time and the content text. The dirty bits
 * are shared between the setter and executeBindings, so a setItem that arrives during a bind
 * triggers another pass.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.whoyx.health.app.device.R;

import app.diet.AnalysisHelper;
import app.diet.HomeConfig;

public class AdapterHealthWarningItemBindingImpl extends AdapterHealthWarningItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds the views only through
        // their binding tags.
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
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public AdapterHealthWarningItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root into six slots: slots 0 to 4 are the private views and slot 5 becomes
        // tvContent in the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterHealthWarningItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag each view carried, so the tag is free once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Forces a complete first bind for a newly built holder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the invalidate-all bit, and executeBindings
                // tests the mask 0x3, so this bit or the item bit 0x1 refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted, and it is routed to setItem. Any other id returns
        // false, so the caller knows nothing was set.
        if (23 == variableId) {
            // The cast throws ClassCastException if an object that is not a MessageNotifyEntity is
            // passed under id 23.
            setItem((com.gartaria.live.bean.entity.message.MessageNotifyEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.message.MessageNotifyEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; the OR keeps an invalidate-all bit that is
            // already pending.
            mDirtyFlags |= 0x1L;
        }
        // Reports property 23 as changed. requestRebind then schedules executeBindings instead of
        // writing the views at once.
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
        // Copies and clears the flags under the lock, so a setItem during this bind sets fresh
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemRead = null;
        java.lang.Integer itemWarnType = null;
        com.gartaria.live.bean.entity.message.MessageNotifyEntity item = mItem;
        java.lang.String itemRemindTime = null;
        java.lang.String itemTargetValue = null;
        java.util.HashMap<java.lang.Integer, java.lang.String> AnalysisTitles = null;
        java.lang.Integer itemCategory = null;
        java.lang.Integer messageIconResItemCategory = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemReadInt1Int = 0;
        java.util.HashMap<java.lang.Integer, java.lang.Integer> messageIconRes = null;
        boolean itemTargetValueJavaLangStringNull = false;
        java.lang.String itemTargetValueJavaLangStringNull0 = null;
        int androidxDatabindingViewDataBindingSafeUnboxMessageIconResItemCategory = 0;
        int viewVISIBLEVIEWGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemReadInt1 = false;
        java.lang.String AnalysisTitlesItemWarnType = null;
        java.lang.String clickToViewTitle = null;
        java.lang.String titleSpace = null;
        java.lang.String titleValue = null;
        java.lang.String clickToViewAnalysis = null;
        java.lang.String titleWarning = null;

        // All values are recomputed when either bit is set. With a null item every entity field
        // stays null, read unboxes to 0 and the target value falls back to "0".
        if ((dirtyFlags & 0x3L) != 0) {

            // read AnalysisHelper.INSTANCE
            AnalysisTitles = AnalysisHelper.INSTANCE.getAnalysisTitles();
            // read HomeConfig.INSTANCE
            messageIconRes = HomeConfig.INSTANCE.getMessageIconRes();

                if (item != null) {
                    // read item.read
                    itemRead = item.getRead();
                    // read item.warnType
                    itemWarnType = item.getWarnType();
                    // read item.targetValue
                    itemTargetValue = item.getTargetValue();
                    // read item.category
                    itemCategory = item.getCategory();
                    // read item.remindTime
                    itemRemindTime = item.getRemindTime();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(item.read)
            androidxDatabindingViewDataBindingSafeUnboxItemReadInt1Int = androidx.databinding.ViewDataBinding.safeUnbox(itemRead);
            // read item.targetValue == null
            itemTargetValueJavaLangStringNull = (itemTargetValue) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTargetValueJavaLangStringNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read AnalysisHelper.INSTANCE.getAnalysisTitles()[item.warnType]
            if (AnalysisTitles != null) {
                // A missing key, including a null warnType, yields null. The concatenations below
                // then render it as the text null.
                AnalysisTitlesItemWarnType = (AnalysisTitles).get(itemWarnType);
            }
            // read HomeConfig.INSTANCE.getMessageIconRes()[item.category]
            if (messageIconRes != null) {
                // A missing or null category yields null, which safeUnbox turns into 0 before it
                // reaches setSrc.
                messageIconResItemCategory = (messageIconRes).get(itemCategory);
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(item.read) == 1
            androidxDatabindingViewDataBindingSafeUnboxItemReadInt1 = (androidxDatabindingViewDataBindingSafeUnboxItemReadInt1Int == 1);
            // Joins a full-width comma, the click_to_view string, a space and the title. For a
            // title T this gives "，" + click_to_view + " T", and the analysis string is appended
            // below.
            clickToViewTitle = (("，" + tvContent.getResources().getString(R.string.click_to_view)) + " ") + (AnalysisTitlesItemWarnType);
            titleSpace = ((AnalysisTitlesItemWarnType) + (" "));
            // Joins the title and the value string; the result is passed to TextViewEx.setValue
            // with the target value.
            titleValue = ((AnalysisTitlesItemWarnType) + (tvContent.getResources().getString(R.string.value)));
            // read androidx.databinding.ViewDataBinding.safeUnbox(HomeConfig.INSTANCE.getMessageIconRes()[item.category])
            androidxDatabindingViewDataBindingSafeUnboxMessageIconResItemCategory = androidx.databinding.ViewDataBinding.safeUnbox(messageIconResItemCategory);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemReadInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(item.read) == 1 ? View.GONE : View.VISIBLE
            viewVISIBLEVIEWGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemReadInt1) ? (View.GONE) : (View.VISIBLE));
            clickToViewAnalysis = ((clickToViewTitle) + (tvContent.getResources().getString(R.string.analysis)));
            // Builds the heading for mboundView2: the title, a space, then the waning string
            // resource.
            titleWarning = ((titleSpace) + (mboundView2.getResources().getString(R.string.waning)));
            // read item.targetValue != null ? item.targetValue : "0"
            itemTargetValueJavaLangStringNull0 = ((itemTargetValueJavaLangStringNull) ? ("0") : (itemTargetValue));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon id comes from HomeConfig's category map, and is 0 when the category has no
            // entry.
            com.gartaria.live.ex.ImageVIewAttrAdapter.setSrc(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxMessageIconResItemCategory);
            TextViewBindingAdapter.setText(this.mboundView2, titleWarning);
            // The image in slot 3 is hidden when read equals 1 and shown for any other value,
            // including a null read, which unboxes to 0.
            this.mboundView3.setVisibility(viewVISIBLEVIEWGONE);
            TextViewBindingAdapter.setText(this.mboundView4, itemRemindTime);
            // Passes the target value, its title text and the click-to-view suffix to
            // TextViewEx.setValue, along with the fixed arguments "#C6170B" and 20.
            com.gartaria.live.ex.TextViewEx.setValue(this.tvContent, itemTargetValueJavaLangStringNull0, titleValue, clickToViewAnalysis, "#C6170B", 20);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
