/*
 * Binds activity_all_day without any view updates. The constructor maps a three-slot array whose
 * slot 0 is the root SmartRefreshLayout, passes it and the two id-mapped views to the base, then
 * schedules one rebind. The handler arrives through setVariable id 15 or a direct setHandler call
 * and is only stored. executeBindings only clears the dirty flags.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ui.view.report.AllDayReportActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whoyx.health.app.device.R;
import com.zhy.view.flowlayout.TagFlowLayout;

@SuppressWarnings("unchecked")
public class ActivityAllDayBindingImpl extends ActivityAllDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tag_view takes slot 1 and rvReprots takes slot 2. Slot 0 is the root, which is why
        // mapBindings asks for three slots.
        sViewsWithIds.put(R.id.tag_view, 1);
        sViewsWithIds.put(R.id.rvReprots, 2);
    }

    public ActivityAllDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAllDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[0]
            , (TagFlowLayout) bindings[1]
            );
        // The refresh layout sits in slot 0, the root, so it is the one view whose binding tag is
        // cleared here.
        this.smartRefreshLayout.setTag(null);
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
        // Id 15 is routed to setHandler; any other id makes setVariable return false.
        if (15 == variableId) {
            setHandler((AllDayReportActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable AllDayReportActivity Handler) {
        // Only stores the reference; no dirty bit, notification or rebind follows, and
        // executeBindings never reads it. getHandler returns this value.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass. The mapped handler bit 0x1 is never set,
            // because setHandler here does not mark it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
