/*
 * Fills one motion-record row from three inputs: a MotionEntity item, a time-format string and a
 * header flag. Each setter ORs its own bit into mDirtyFlags (item 0x1, timeFormat 0x2, header
 * 0x4), and invalidateAll uses 0x8 as a full-refresh bit. executeBindings copies and clears the
 * flags, then uses the masks 0x9, 0xb and 0xc to decide which views to touch. For example, a
 * change to the header flag alone (0x4) updates only ivSection. The item drives the icon, name,
 * duration, source and kcal views. The record time is reformatted whenever the item, the format or
 * the refresh bit changes.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import com.whoyx.health.app.device.R;

import app.diet.HomeConfig;

public class AdapterMotionRecordItemBindingImpl extends AdapterMotionRecordItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only linearLayout2 needs an id lookup; it fills slot 8, and slots 0–7 come from the
        // layout's bound views.
        sViewsWithIds.put(R.id.linearLayout2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public AdapterMotionRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots. Slot 1 is textView17, slot 2 is ivSection, slots 0 and 3–7 are private
        // views, and slot 8 is linearLayout2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterMotionRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.ivSection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.textView17.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so every view is filled on the first pass, before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 and drops other pending bits. 0x8 falls inside all three masks (0x9,
                // 0xb, 0xc), so every view is still updated.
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
        // Ids 19, 23 and 43 go to setIsHeader, setItem and setTimeFormat respectively; any other
        // id returns false.
        if (19 == variableId) {
            setIsHeader((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.motion.MotionEntity) variable);
        }
        else if (43 == variableId) {
            setTimeFormat((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHeader(@Nullable java.lang.Boolean IsHeader) {
        this.mIsHeader = IsHeader;
        synchronized(this) {
            // OR keeps the other pending bits, so several setters called before one pass are
            // applied together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.motion.MotionEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setTimeFormat(@Nullable java.lang.String TimeFormat) {
        this.mTimeFormat = TimeFormat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter called during this pass schedules
            // a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.motion.MotionEntity mItem = this.mItem;
        java.lang.String mTimeFormat = this.mTimeFormat;
        java.lang.Boolean mIsHeader = this.mIsHeader;
        // These defaults survive when the item is null. For example, action stays 0 and duration
        // stays 0, so the duration text becomes "0" plus the fixed suffix.
        java.lang.String mItemRecordTime = null;
        int mItemAction = 0;
        java.lang.String mItemActionName = null;
        java.lang.Integer mItemKcal = null;
        java.lang.String mItemDurationJavaLangStringFenzhong = null;
        int mItemSourceViewGoneViewVisible = 0;
        int mItemKcalViewVisibleViewGone = 0;
        boolean mTimeFormatJavaLangObjectNull = false;
        int homeConfigInstanceMotionIconResMItemAction = 0;
        int isHeaderViewVISIBLEViewGONE = 0;
        java.lang.String convertDateFormatItemRecordTimeMTimeFormatYyyyMmDdHhMmS = null;

        // 0xb is item, timeFormat or refresh: everything the time text depends on.
        if ((dirtyFlags & 0xbL) != 0) {

            // 0x9 is item or refresh. Only these inputs feed the icon, name, source, duration and
            // kcal views.
            if ((dirtyFlags & 0x9L) != 0) {
                java.lang.Integer mItemSource = null;
                int mItemDuration = 0;

                if (mItem != null) {
                    // read mItem.source
                    mItemSource = mItem.getSource();
                    // read mItem.actionName
                    mItemActionName = mItem.getActionName();
                    // read mItem.action
                    mItemAction = mItem.getAction();
                    // read mItem.kcal
                    mItemKcal = mItem.getKcal();
                    // read mItem.duration
                    mItemDuration = mItem.getDuration();
                }

                // read safeUnbox(mItem.source) == 1
                boolean mItemSourceInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(mItemSource)) == (1);
                // read safeUnbox(mItem.kcal) > 0
                boolean mItemKcalInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(mItemKcal)) > (0);
                // read mItem.duration + "\u5206\u949f"
                mItemDurationJavaLangStringFenzhong = (mItemDuration) + ("\u5206\u949f");
                // The bits 0x10 through 0x800 are set only on the local copy; they record which
                // branch each condition took.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (mItemSourceInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (mItemKcalInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read safeUnbox(mItem.source) == 1 ? View.GONE : View.VISIBLE
                mItemSourceViewGoneViewVisible = (mItemSourceInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read safeUnbox(mItem.kcal) > 0 ? View.VISIBLE : View.GONE
                mItemKcalViewVisibleViewGone = (mItemKcalInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

                // recordTime is read in the 0xb block, not only under 0x9, because a timeFormat
                // change alone must reformat the existing time.
                if (mItem != null) {
                    // read mItem.recordTime
                    mItemRecordTime = mItem.getRecordTime();
                }

            // read mTimeFormat == null
            mTimeFormatJavaLangObjectNull = (mTimeFormat) == (null);
            if ((dirtyFlags & 0xbL) != 0) {
                if (mTimeFormatJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The icon is looked up by action in HomeConfig's map. A missing key or a null map yields
        // null, which safeUnbox turns into 0 before it reaches setSrc.
        if ((dirtyFlags & 0x9L) != 0) {

            // read HomeConfig.INSTANCE.getMotionIconRes()
            java.util.HashMap<java.lang.Integer,java.lang.Integer> homeConfigInstanceMotionIconRes = HomeConfig.INSTANCE.getMotionIconRes();
            // read safeUnbox(HomeConfig.INSTANCE.getMotionIconRes()[mItem.action])
            homeConfigInstanceMotionIconResMItemAction = androidx.databinding.ViewDataBinding.safeUnbox((homeConfigInstanceMotionIconRes != null) ? (homeConfigInstanceMotionIconRes.get(java.lang.Integer.valueOf(mItemAction))) : (null));
        }
        // 0xc is header or refresh. A null flag unboxes to false, so ivSection is hidden unless
        // the flag is true.
        if ((dirtyFlags & 0xcL) != 0) {

            // read safeUnbox(mIsHeader)
            boolean androidxDatabindingViewDataBindingSafeUnboxMIsHeader = androidx.databinding.ViewDataBinding.safeUnbox(mIsHeader);
            if ((dirtyFlags & 0xcL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxMIsHeader) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read safeUnbox(mIsHeader) ? View.VISIBLE : View.GONE
            isHeaderViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxMIsHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // read mTimeFormat == null ? "HH:mm" : mTimeFormat
            java.lang.String mTimeFormatJavaLangObjectNullHhMmMTimeFormat = (mTimeFormatJavaLangObjectNull) ? ("HH:mm") : (mTimeFormat);
            convertDateFormatItemRecordTimeMTimeFormatYyyyMmDdHhMmS = com.gartaria.live.utils.DateUtils.INSTANCE.convertDateFormat(mItemRecordTime, mTimeFormatJavaLangObjectNullHhMmMTimeFormat, "yyyy-MM-dd HH:mm:ss");
        }
        // batch finished

        if ((dirtyFlags & 0xcL) != 0) {

            this.ivSection.setVisibility(isHeaderViewVISIBLEViewGONE);
        }
        // These six calls run together under the same mask, so a new item refreshes all
        // item-derived views at once.
        if ((dirtyFlags & 0x9L) != 0) {

            com.gartaria.live.ex.ImageVIewAttrAdapter.setSrc(this.mboundView3, homeConfigInstanceMotionIconResMItemAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mItemActionName);
            this.mboundView5.setVisibility(mItemSourceViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mItemDurationJavaLangStringFenzhong);
            // Visibility is set before setValue fills the text, so a row with kcal 0 is hidden
            // even though its text is still written.
            this.mboundView7.setVisibility(mItemKcalViewVisibleViewGone);
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView7, mItemKcal, " \u6d88\u8017", "\u5927\u5361", "#0D8AFF", null);
        }
        // Updates the time text whenever the item, the format or the refresh bit changed; a
        // header-only change skips it.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, convertDateFormatItemRecordTimeMTimeFormatYyyyMmDdHhMmS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): timeFormat
        flag 2 (0x4L): IsHeader
        flag 3 (0x8L): null
    flag mapping end*/
}
