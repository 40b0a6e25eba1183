/*
 * Shows or hides two RecyclerViews depending on whether their backing lists have items. Each
 * setter stores its list, sets a dirty bit and requests a rebind. executeBindings later snapshots
 * the bits and lists, computes each view's visibility, and applies it only to views whose inputs
 * changed. The bits are 0x1 for adapter2Data, 0x2 for adapter1Data and 0x4 for a full refresh from
 * invalidateAll.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class ActivityHomepageTaskSettingBindingImpl extends ActivityHomepageTaskSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x4,
     * so the first pass updates both views.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomepageTaskSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects three views into indices 0 to 2, read below as the root scroll
        // view, rvMain and rvMain2; no included layouts or id-only views are mapped, hence the two
        // nulls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityHomepageTaskSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Tags are cleared once each view has been captured, and setRootTag then links the root
        // back to this binding.
        this.mboundView0.setTag(null);
        this.rvMain.setTag(null);
        this.rvMain2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x4 alone already passes both the 0x5 and 0x6
            // tests in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids leave both lists untouched and return false.
        boolean variableSet = true;
        // binding variable ids: 4 = adapter2Data, 3 = adapter1Data
        if (4 == variableId) {
            setAdapter2Data((java.util.List) variable);
        } else if (3 == variableId) {
            setAdapter1Data((java.util.List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter2Data(@Nullable List adapter2Data) {
        // The field is written before the dirty bit and the rebind request, so the scheduled pass
        // reads the new list; notifyPropertyChanged uses the same id 4 that setVariable maps.
        this.mAdapter2Data = adapter2Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setAdapter1Data(@Nullable List adapter1Data) {
        // Mirrors setAdapter2Data with bit 0x2 and id 3.
        this.mAdapter1Data = adapter1Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the bits in one locked step, so a setter running during this pass
            // sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List adapter2Data = mAdapter2Data;
        java.util.List adapter1Data = mAdapter1Data;
        int adapter2DataSize = 0;
        int adapter1DataSize = 0;
        int rvMain2Visibility = 0;
        int rvMainVisibility = 0;

        // 0x5 is adapter2Data's bit or the full-refresh bit. A null list counts as size 0, so null
        // and empty both give GONE, while a list of 3 items gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (adapter2Data != null) {
                adapter2DataSize = adapter2Data.size();
            }
            boolean adapter2DataNotEmpty = adapter2DataSize > 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (adapter2DataNotEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // rvMain2 is shown only when adapter2Data has items
            rvMain2Visibility = adapter2DataNotEmpty ? View.VISIBLE : View.GONE;
        }
        // The same test for adapter1Data and rvMain, using adapter1Data's bit 0x2 or the
        // full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {
            if (adapter1Data != null) {
                adapter1DataSize = adapter1Data.size();
            }
            boolean adapter1DataNotEmpty = adapter1DataSize > 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (adapter1DataNotEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // rvMain is shown only when adapter1Data has items
            rvMainVisibility = adapter1DataNotEmpty ? View.VISIBLE : View.GONE;
        }
        // Each view is written only when its own input changed, so setting adapter2Data alone
        // leaves rvMain's visibility as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rvMain.setVisibility(rvMainVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.rvMain2.setVisibility(rvMain2Visibility);
        }
    }
}
