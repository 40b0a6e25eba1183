/*
 * Collects the reports-summary views, wires the add-report button to a click callback and forwards
 * each click to the current handler's getReport. The constructor gathers views once via
 * mapBindings. setHandler and invalidateAll raise bits in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits under the object's lock. The listener is
 * attached only on a full rebind, because the callback reads mHandler at click time rather than
 * capturing it.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.R;
import callback.ClickCallback;
import com.gartaria.live.ui.view.reportsummary.ReportsSummaryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityReprotsSummaryBindingImpl extends ActivityReprotsSummaryBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id at fixed slots 2 and 3; slots 0 and 1
        // hold the root and the button, which carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.rvReprots, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback209;
    // bit 0: Handler changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityReprotsSummaryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityReprotsSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.addReport.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback209 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full rebind covers any pending handler change;
                // executeBindings tests bit 1 to attach the listener.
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
        // Only variable id 17 is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (17 == variableId) {
            setHandler((ReportsSummaryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ReportsSummaryActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ReportsSummaryActivity Handler = mHandler;
        // A handler change alone (bit 0) needs no view update, because the listener already defers
        // to mHandler when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addReport.setOnClickListener(mCallback209);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ReportsSummaryActivity Handler = mHandler;
        boolean HandlerJavaLangObjectNull = false;

        // A click before setHandler, or after the handler is set to null, does nothing.
        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {
            Handler.getReport();
        }
    }
    /* flag mapping
        flag 0 (0x1L): Handler
        flag 1 (0x2L): null
    flag mapping end*/
}
