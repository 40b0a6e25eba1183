/*
 * Implements the diet-entry binding: it maps the layout's views into an array once, keeps a bit
 * mask of which inputs changed, and applies those changes on the next executeBindings pass. Bit
 * 0x8 means a full refresh and wires the three click listeners, while bit 0x4 follows setKal and
 * refreshes the text at mboundView2. Each listener carries an id 1, 2 or 3, which
 * _internalCallbackOnClick maps to a call on the handler current at click time. mDirtyFlags is
 * read and written only inside synchronized(this) blocks.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class ViewDietAnalysisAddBindingImpl extends ViewDietAnalysisAddBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are placed by id at array slots 4 to 19; slots 0 to 3
        // hold the root and the three views that the bindings update.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_title, 6);
        sViewsWithIds.put(R.id.cgv_category, 7);
        sViewsWithIds.put(R.id.lv_label, 8);
        sViewsWithIds.put(R.id.rv_main, 9);
        sViewsWithIds.put(R.id.tv_remark, 10);
        sViewsWithIds.put(R.id.btn_add_list, 11);
        sViewsWithIds.put(R.id.ll_pic_add_help, 12);
        sViewsWithIds.put(R.id.ll_image_group, 13);
        sViewsWithIds.put(R.id.tv_count, 14);
        sViewsWithIds.put(R.id.ll_time_select, 15);
        sViewsWithIds.put(R.id.tv_breakfast, 16);
        sViewsWithIds.put(R.id.tv_lunch, 17);
        sViewsWithIds.put(R.id.tv_dinner, 18);
        sViewsWithIds.put(R.id.tv_lunch_add, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;

    public ViewDietAnalysisAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the total slot count, indices 0 to 19, matching the highest slot 19 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewDietAnalysisAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are cast in the order the parent constructor declares its fields; for
        // example slot 11 becomes btnAddList and slot 3 becomes btnDietSubmit. A local field count
        // of 0 means no observable objects are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.gartaria.live.view.CateGoryView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (com.donkingliang.labels.LabelsView) bindings[8]
            , (com.gartaria.live.view.RulerView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // The tags of the bound views are reset to null after mapping; setRootTag then attaches
        // this binding to the root view.
        this.btnDietSubmit.setTag(null);
        this.ivInventory.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new ClickCallback(this, 3);
        mCallback11 = new ClickCallback(this, 1);
        mCallback12 = new ClickCallback(this, 2);
        // Forces the first executeBindings pass to run the 0x8 branch, which attaches the
        // listeners and writes the initial kal text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by 0x8, and executeBindings
                // treats 0x8 as covering every update because the 0xc test includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id; 15 and 24 are the same ids that setHandler and setKal pass
     * to notifyPropertyChanged. An unknown id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setHandler((com.gartaria.live.view.DietAnalysisAddHandler) variable);
        }
        else if (8 == variableId) {
            setCategorys((java.util.List) variable);
        }
        else if (24 == variableId) {
            setKal((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.view.DietAnalysisAddHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets bit 0x1, but executeBindings tests only 0x8 and 0xc, so a new handler changes
            // no view; the click cases read mHandler when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setCategorys(@Nullable java.util.List Categorys) {
        // Only stores the list: it sets no dirty bit, sends no change notification and requests no
        // rebind.
        this.mCategorys = Categorys;
    }
    public void setKal(@Nullable java.lang.Float Kal) {
        this.mKal = Kal;
        synchronized(this) {
            // Example: with the listeners already bound, setKal(350f) leaves mDirtyFlags at 0x4;
            // on the next pass 0x4 & 0x8 is zero, so the listener branch is skipped, but 0x4 & 0xc
            // is non-zero, so the text is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs during this pass sets bits for the
        // next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // kal is read once after the lock; a null value is passed to TextViewEx.setValue as it is.
        java.lang.Float kal = mKal;
        // Only a full refresh wires the listeners; later passes keep the ones already attached.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnDietSubmit.setOnClickListener(mCallback13);
            this.ivInventory.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback12);
        }
        // 0xc is 0x4 | 0x8, so the text is refreshed when kal changed or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            // The two literal strings, the color string and the trailing null are fixed arguments;
            // only kal varies between passes.
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView2, kal, "共", "大卡", "#0D8AFF", null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHandler to a local and calls it only when it is non-null, so a click
        // before setHandler does nothing.
        switch(sourceId) {
            // Id 1 comes from mCallback11, which is set on ivInventory.
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                com.gartaria.live.view.DietAnalysisAddHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.showRecentItems();
                }
                break;
            }
            // Id 2 comes from mCallback12 on mboundView2 and triggers the same call as id 1.
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                com.gartaria.live.view.DietAnalysisAddHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.showRecentItems();
                }
                break;
            }
            // Id 3 comes from mCallback13 on btnDietSubmit and calls submit.
            case 3: {
                boolean handlerJavaLangObjectNull = false;
                com.gartaria.live.view.DietAnalysisAddHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): categorys
        flag 2 (0x4L): kal
        flag 3 (0x8L): null
    flag mapping end*/
}
