/*
 * Shows one HealthWarningEntity in the warning row. The item's warning type picks an icon and a
 * title from AnalysisHelper's maps, its level sets the status of a HealthWarningView and the text
 * color of tvWarning, and its hazards string fills tvWarninghazards. The bindings array holds nine
 * views: the root and four more tagged views at indexes 0 to 5, and three id'd views at 6 to 8.
 * setItem sets flag 0x1 and invalidateAll sets 0x2. executeBindings rewrites all five data-driven
 * views when either flag is set.
 */
package com.gartaria.live.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.bean.entity.health.HealthWarningEntity;
import com.gartaria.live.view.tagview.HealthWarningView;
import com.whoyx.health.app.device.R;

import java.util.HashMap;

import app.diet.AnalysisHelper;

public class ViewHealthWarningLayoutBindingImpl extends ViewHealthWarningLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are the bindings slots for views found by id; tagged views occupy slots 0 to
        // 5, so these take 6 to 8.
        sViewsWithIds.put(R.id.ll_left, 6);
        sViewsWithIds.put(R.id.ll_recycler, 7);
        sViewsWithIds.put(R.id.view_line, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final HealthWarningView mboundView3;

    public ViewHealthWarningLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: 6 tagged views plus the 3 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewHealthWarningLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvWarning and tvWarninghazards come from tagged slots 4 and 5, not from the id map,
        // because both are written by executeBindings.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (HealthWarningView) bindings[3];
        this.mboundView3.setTag(null);
        // Both TextViews are tagged views, so their mapping tags are cleared here as well.
        this.tvWarning.setTag(null);
        this.tvWarninghazards.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; executeBindings tests the combined mask 0x3, so
                // this alone causes every view to be rewritten.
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
        // 23 is the same id that setItem passes to notifyPropertyChanged; any other id is rejected
        // and nothing is stored.
        if (23 == variableId) {
            setItem((HealthWarningEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HealthWarningEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 in place instead of dropping it.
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
            // The flags are copied and cleared under the lock. A setItem call made after this
            // point sets 0x1 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once after the flags are cleared, so every view in this pass shows the
        // same item.
        HealthWarningEntity item = mItem;
        String itemWarningHazards = null;
        int itemWarningType = 0;
        int itemWarningLevel = 0;
        Drawable analysisIcon = null;
        String analysisTitle = null;
        int warningLevelColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // Both maps are fetched on every rebind; their keys are warning types.
            HashMap<Integer, Drawable> analysisIcons = AnalysisHelper.INSTANCE.getAnalysisIcons();
            HashMap<Integer, String> analysisTitles = AnalysisHelper.INSTANCE.getAnalysisTitles();

            // With a null item, type and level stay 0 and the hazards text stays null. The lookups
            // then use key 0, and the status color is the one for level 0.
            if (item != null) {
                itemWarningHazards = item.getWarningHazards();
                itemWarningType = item.getWarningType();
                itemWarningLevel = item.getWarningLevel();
            }

            if (analysisTitles != null) {
                // The int type is boxed for HashMap.get. A type with no entry yields a null title,
                // which shows as empty text.
                analysisTitle = analysisTitles.get(itemWarningType);
            }
            if (analysisIcons != null) {
                // A type with no entry yields a null drawable, which clears mboundView1's image.
                analysisIcon = analysisIcons.get(itemWarningType);
            }
            // Called even when the item is null, in which case it receives level 0.
            warningLevelColor = AnalysisHelper.INSTANCE.getStatusColor(itemWarningLevel);
        }
        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 = 0x1, so all five views below
        // are refreshed from the current item.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, analysisIcon);
            TextViewBindingAdapter.setText(this.mboundView2, analysisTitle);
            // Receives the raw warning level, which is the same value used to look up the text
            // color on the next line.
            this.mboundView3.setTagStatus(itemWarningLevel);
            // Only the color of tvWarning is bound; its text is never set by this binding.
            this.tvWarning.setTextColor(warningLevelColor);
            TextViewBindingAdapter.setText(this.tvWarninghazards, itemWarningHazards);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
