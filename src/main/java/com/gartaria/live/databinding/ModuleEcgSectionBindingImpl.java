/*
 * Supplies the concrete binding for module_ecg_section. It gives each view of an inflated tree a
 * slot by id, hands the slots to the parent constructor, and runs the data binding refresh cycle.
 * The layout declares no variables or observed fields, so the cycle tracks a single dirty bit.
 * invalidateAll sets that bit and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set. All three touch mDirtyFlags only under the
 * instance lock, so they read a consistent value.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ModuleEcgSectionBindingImpl extends ModuleEcgSectionBinding {

    /**
     * No included layouts, so mapBindings has no nested binding to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its index in the array mapBindings returns; slot 0 is kept for the root,
     * so the ids take 1 through 24.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_ecg_top, 1);
        sViewsWithIds.put(R.id.ll_check_ecg, 2);
        sViewsWithIds.put(R.id.tv_one_ecg, 3);
        sViewsWithIds.put(R.id.tv_slash, 4);
        sViewsWithIds.put(R.id.tv_three_ecg, 5);
        sViewsWithIds.put(R.id.ll_speed_ecg, 6);
        sViewsWithIds.put(R.id.tv_speed_ecg, 7);
        sViewsWithIds.put(R.id.ll_gain_ecg, 8);
        sViewsWithIds.put(R.id.tv_mm_ecg, 9);
        sViewsWithIds.put(R.id.ll_right, 10);
        sViewsWithIds.put(R.id.img_ble, 11);
        sViewsWithIds.put(R.id.img_breey, 12);
        sViewsWithIds.put(R.id.tv_breey_num, 13);
        sViewsWithIds.put(R.id.ecg_view, 14);
        sViewsWithIds.put(R.id.ll_history, 15);
        sViewsWithIds.put(R.id.ecg_history, 16);
        sViewsWithIds.put(R.id.ecg_event_segment_list, 17);
        sViewsWithIds.put(R.id.glSurfaceView, 18);
        sViewsWithIds.put(R.id.tv_yj_breey, 19);
        sViewsWithIds.put(R.id.rl_ecg_pro, 20);
        sViewsWithIds.put(R.id.timeColorProgressBar, 21);
        sViewsWithIds.put(R.id.img_tips, 22);
        sViewsWithIds.put(R.id.ll_search, 23);
        sViewsWithIds.put(R.id.btn_search_device, 24);
    }

    /**
     * 25 slots are the 24 ids below plus the root at slot 0; a slot whose view is not found in the
     * tree stays null.
     */
    public ModuleEcgSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ModuleEcgSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type in field order. For example,
        // R.id.btn_search_device was given slot 24, so bindings[24] becomes btnSearchDevice, and
        // bindings[0], the root, becomes moduleEcgSectionRoot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (com.gartaria.live.ecgview.EcgEventSegmentListView) bindings[17]
            , (com.gartaria.live.ecgview.ECGShowView) bindings[16]
            , (com.gartaria.live.ecgview.EcgView) bindings[14]
            , (android.opengl.GLSurfaceView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.gartaria.live.view.TimeColorProgressBar) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the plain tag the root carried through mapping; setRootTag then stores this
        // binding on the root under its own keyed tag, so it can be found again from the view.
        this.moduleEcgSectionRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first refresh runs.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with every bit set; this narrows it to 0x1, the only flag this layout
     * uses. requestRebind schedules executeBindings rather than running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so nothing is stored and every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No observable field is registered, since the parent was given a field count of 0, so no
     * change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a refresh only clears the flag, and
     * hasPendingBindings stays false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
