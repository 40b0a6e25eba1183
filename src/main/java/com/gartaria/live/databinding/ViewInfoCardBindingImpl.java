/*
 * Drives the info card from three strings. Setters mark bits in mDirtyFlags and request a rebind,
 * and executeBindings turns the values into text, visibility and web content. A null big title or
 * title hides its block with GONE, and a non-null one shows it with VISIBLE. Tips go to
 * WebViewEx.setWebViewData for the web view. Bit 0x8 means a full refresh and is in every mask,
 * and the constructor sets it through invalidateAll so the first pass writes all three parts.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.whoyx.health.app.device.R;

public class ViewInfoCardBindingImpl extends ViewInfoCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that only need lookup to binding slots 6 to 14. Slots 0 to 5 are
        // filled without this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 6);
        sViewsWithIds.put(R.id.cl_title, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.textView9, 9);
        sViewsWithIds.put(R.id.view_tips_icon, 10);
        sViewsWithIds.put(R.id.iv_tips, 11);
        sViewsWithIds.put(R.id.tv_center_value, 12);
        sViewsWithIds.put(R.id.lv_label, 13);
        sViewsWithIds.put(R.id.tv_more, 14);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewInfoCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout yields several top-level views, so roots is an array and roots[0] is passed
        // up as the binding's root. The count of 15 is one past the highest slot, 14.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 15, sIncludes, sViewsWithIds));
    }
    private ViewInfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The superclass takes views in parameter order, so each slot index here must match the
        // map. For example, lv_label was put at 13, and bindings[13] is cast to LabelsView.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.donkingliang.labels.LabelsView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[10]
            , (com.tencent.smtt.sdk.WebView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Views found without the id map have their tags cleared after lookup, and then setRootTag
        // attaches this binding to the roots.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.wvContent.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone selects every branch in executeBindings, because it is in each mask:
                // 0xa, 0xc and 0x9.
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
        // Ids 44, 6 and 45 match the ids each setter passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (44 == variableId) {
            setTips((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setBigTitle((java.lang.String) variable);
        }
        else if (45 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTips(@Nullable java.lang.String Tips) {
        this.mTips = Tips;
        synchronized(this) {
            // Bits: 0x1 for tips, 0x2 for the big title, 0x4 for the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setBigTitle(@Nullable java.lang.String BigTitle) {
        this.mBigTitle = BigTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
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
            // Flags are copied and cleared under the lock, so a setter that runs meanwhile
            // triggers a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tips = mTips;
        java.lang.String bigTitle = mBigTitle;
        java.lang.String title = mTitle;

        int bigTitleAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int titleAndroidViewViewVISIBLEAndroidViewViewGONE1 = 0;
        boolean bigTitleJavaLangObjectNull = false;
        boolean titleJavaLangObjectNull = false;

        // 0xa is the big title bit plus the full-refresh bit. For example, setBigTitle(null)
        // leaves flags 0x2, and 0x2 & 0xa is 2, so the big title block and its label become GONE
        // and the label's text is set to null.
        if ((dirtyFlags & 0xaL) != 0) {
            bigTitleJavaLangObjectNull = (bigTitle) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(bigTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Only null hides the block, so an empty string still shows it.
            bigTitleAndroidViewViewVISIBLEAndroidViewViewGONE = ((bigTitleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xcL) != 0) {
            titleJavaLangObjectNull = (title) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(titleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            titleAndroidViewViewVISIBLEAndroidViewViewGONE1 = ((titleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The big title controls both the container mboundView1 and the text view mboundView2.
        if ((dirtyFlags & 0xaL) != 0) {

        this.mboundView1.setVisibility(bigTitleAndroidViewViewVISIBLEAndroidViewViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bigTitle);
        this.mboundView2.setVisibility(bigTitleAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // The title hides or shows mboundView3 and supplies the text of mboundView4, whose own
        // visibility is left unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

        this.mboundView3.setVisibility(titleAndroidViewViewVISIBLEAndroidViewViewGONE1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Tips reach the web view whenever bit 0x1 or 0x8 is set, null tips included.
            com.gartaria.live.ex.WebViewEx.setWebViewData(this.wvContent, tips);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
