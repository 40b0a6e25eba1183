/*
 * Concrete binding for the disease tendency module that sets one text value and otherwise only
 * exposes views. The constructor maps nine slots from tagged views and the sViewsWithIds table,
 * passes them to the parent, clears the binding tags and calls invalidateAll. The single dirty
 * bit, 0x1, then makes executeBindings fill tvJbHeartRateAnalysis from string resources. Nothing
 * else sets that bit, so the text is reapplied only after another invalidateAll.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.whoyx.health.app.device.R;

public class ModuleDiseaseTendencyBindingImpl extends ModuleDiseaseTendencyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 come from view ids. Slots 0 to 2 are the tagged views: the root card, the
        // FrameLayout kept as mboundView1, and tvJbHeartRateAnalysis.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_disease_vip_lock, 3);
        sViewsWithIds.put(R.id.ll_jb_heartRateAnalysis, 4);
        sViewsWithIds.put(R.id.rv_abnormal, 5);
        sViewsWithIds.put(R.id.ll_see_more, 6);
        sViewsWithIds.put(R.id.tv_see_more, 7);
        sViewsWithIds.put(R.id.img_icon_seemore, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ModuleDiseaseTendencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ModuleDiseaseTendencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here must match the parent constructor; for example, slot 2 becomes
        // tvJbHeartRateAnalysis and slot 7 becomes tvSeeMore.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags on the three tagged views, then marks the root with this
        // binding.
        this.cardHeartRateAnalysis.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvJbHeartRateAnalysis.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag, so the next pass sets the text.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then acts on the copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Formats analysis_item_with_result with the analysis_item and result strings as its
            // two arguments. All three are read through the text view's own resources, so the
            // view's current configuration applies.
            TextViewBindingAdapter.setText(this.tvJbHeartRateAnalysis, this.tvJbHeartRateAnalysis.getResources().getString(R.string.analysis_item_with_result, this.tvJbHeartRateAnalysis.getResources().getString(R.string.analysis_item), this.tvJbHeartRateAnalysis.getResources().getString(R.string.result)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
