/*
 * Binds activity_agent_chat without any expressions. The constructor maps an eight-slot view
 * array, hands slots 1 to 7 to the base fields, and keeps slot 0 as the root LinearLayout with its
 * tag cleared. invalidateAll sets one flag and schedules a rebind. executeBindings only clears
 * that flag, so the single pass after construction changes nothing on the views.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

@SuppressWarnings("unchecked")
public class ActivityAgentChatBindingImpl extends ActivityAgentChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 1 to 7, with slot 0 being the root. These indexes must
        // agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.rv_chat, 1);
        sViewsWithIds.put(R.id.ll_run_panel, 2);
        sViewsWithIds.put(R.id.tv_run_status, 3);
        sViewsWithIds.put(R.id.tv_run_steps, 4);
        sViewsWithIds.put(R.id.et_input, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_send, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAgentChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 8 covers the root slot plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAgentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the indexes jump: btnCancel
        // takes slot 6 and rvChat takes slot 1, as mapped above.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Accepts any id and value and returns true without storing anything; the layout
            // declares no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply. Zeroing the flags makes hasPendingBindings return false
            // after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
