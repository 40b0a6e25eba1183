/*
 * Binds the device analysis screen, which is made of thirteen included module layouts placed
 * inside four nested LinearLayout containers. The constructor maps the inflated view tree into a
 * 20-slot array, passes the views and child bindings to the superclass, and links each child to
 * this binding. One bit of mDirtyFlags is kept per child module, and bit 13 (0x2000) marks a full
 * refresh. invalidateAll, onFieldChange and executeBindings set and clear these bits under the
 * instance lock. The layout has no variables of its own, so each binding pass only runs the
 * children's pending bindings, and lifecycle owner changes are passed on to every child.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceAnalysisLayoutBindingImpl extends ActivityDeviceAnalysisLayoutBinding {

    /**
     * Lists, for each container slot of the bindings array, which included layouts it holds and
     * which array slots receive their bindings; mapBindings reads it while walking the view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the length of the bindings array (slots 0 to 19) and must equal the count passed
        // to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The container at slot 1 holds two includes: the manual review banner's binding goes to
        // slot 6 and the pro report banner's to slot 11, which are the indices the private
        // constructor casts.
        sIncludes.setIncludes(1, 
            new String[] {"module_manual_review_banner", "module_pro_report_banner"},
            new int[] {6, 11},
            new int[] {com.whoyx.health.app.device.R.layout.module_manual_review_banner, com.whoyx.health.app.device.R.layout.module_pro_report_banner});
        // The container at slot 2 holds four modules in slots 7 to 10, in the same order as the
        // name and layout arrays.
        sIncludes.setIncludes(2, 
            new String[] {"module_header_summary", "module_ecg_section", "module_motion_row", "module_manual_interpret"},
            new int[] {7, 8, 9, 10},
            new int[] {com.whoyx.health.app.device.R.layout.module_header_summary, com.whoyx.health.app.device.R.layout.module_ecg_section, com.whoyx.health.app.device.R.layout.module_motion_row, com.whoyx.health.app.device.R.layout.module_manual_interpret});
        // The container at slot 3 holds only the footer note, stored at slot 18.
        sIncludes.setIncludes(3, 
            new String[] {"module_footer_note"},
            new int[] {18},
            new int[] {com.whoyx.health.app.device.R.layout.module_footer_note});
        // The container at slot 4, which the private constructor passes as llData24ecg, holds six
        // modules stored in slots 12 to 17.
        sIncludes.setIncludes(4, 
            new String[] {"module_machine_interpret", "module_disease_tendency", "module_health_index", "module_ecg_params", "module_realtime_heart_trend", "module_realtime_monitor_events"},
            new int[] {12, 13, 14, 15, 16, 17},
            new int[] {com.whoyx.health.app.device.R.layout.module_machine_interpret, com.whoyx.health.app.device.R.layout.module_disease_tendency, com.whoyx.health.app.device.R.layout.module_health_index, com.whoyx.health.app.device.R.layout.module_ecg_params, com.whoyx.health.app.device.R.layout.module_realtime_heart_trend, com.whoyx.health.app.device.R.layout.module_realtime_monitor_events});
        // Views that have ids but are neither containers nor includes, with the array slot each is
        // stored in.
        sViewsWithIds = new android.util.SparseIntArray();
        // The offline interpret bar goes to slot 5 and is passed to the superclass as a plain
        // View.
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.module_offline_interpret_bar, 5);
        // The report RelativeLayout goes to slot 19, the last slot of the 20.
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.ll_report, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks root with the include and id tables and returns the filled 20-slot array,
     * which the private constructor then reads.
     */
    public ActivityDeviceAnalysisLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 here and the size given to IncludedLayouts must agree, or a slot index from the
        // tables would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * 13 is the number of observed local fields, one per included module, matching cases 0 to 12
     * in onFieldChange; the casts must follow the superclass constructor's parameter order.
     */
    private ActivityDeviceAnalysisLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.gartaria.live.databinding.ModuleDiseaseTendencyBinding) bindings[13]
            , (com.gartaria.live.databinding.ModuleEcgParamsBinding) bindings[15]
            , (com.gartaria.live.databinding.ModuleEcgSectionBinding) bindings[8]
            , (com.gartaria.live.databinding.ModuleFooterNoteBinding) bindings[18]
            , (com.gartaria.live.databinding.ModuleHeaderSummaryBinding) bindings[7]
            , (com.gartaria.live.databinding.ModuleHealthIndexBinding) bindings[14]
            , (com.gartaria.live.databinding.ModuleMachineInterpretBinding) bindings[12]
            , (com.gartaria.live.databinding.ModuleManualInterpretBinding) bindings[10]
            , (com.gartaria.live.databinding.ModuleManualReviewBannerBinding) bindings[6]
            , (com.gartaria.live.databinding.ModuleMotionRowBinding) bindings[9]
            , (android.view.View) bindings[5]
            , (com.gartaria.live.databinding.ModuleProReportBannerBinding) bindings[11]
            , (com.gartaria.live.databinding.ModuleRealtimeHeartTrendBinding) bindings[16]
            , (com.gartaria.live.databinding.ModuleRealtimeMonitorEventsBinding) bindings[17]
            );
        // Clears the tag on each container once it has been located in the bindings array.
        this.llData24ecg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Links each included binding to this one, so a rebind requested by a child is routed
        // through this parent.
        setContainedBinding(this.moduleDiseaseTendency);
        setContainedBinding(this.moduleEcgParams);
        setContainedBinding(this.moduleEcgSection);
        setContainedBinding(this.moduleFooterNote);
        setContainedBinding(this.moduleHeaderSummary);
        setContainedBinding(this.moduleHealthIndex);
        setContainedBinding(this.moduleMachineInterpret);
        setContainedBinding(this.moduleManualInterpret);
        setContainedBinding(this.moduleManualReview);
        setContainedBinding(this.moduleMotionRow);
        setContainedBinding(this.moduleProReportBanner);
        setContainedBinding(this.moduleRealtimeHeartTrend);
        setContainedBinding(this.moduleRealtimeMonitorEvents);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 13 and invalidates every child, so the first frame runs a full binding pass.
        invalidateAll();
    }

    /**
     * Resets the dirty state to the full-refresh bit, invalidates every child, then schedules one
     * rebind for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 13 by itself stands for everything, so any
                // single-child bits set earlier are dropped.
                mDirtyFlags = 0x2000L;
        }
        moduleManualReview.invalidateAll();
        moduleHeaderSummary.invalidateAll();
        moduleEcgSection.invalidateAll();
        moduleMotionRow.invalidateAll();
        moduleManualInterpret.invalidateAll();
        moduleProReportBanner.invalidateAll();
        moduleMachineInterpret.invalidateAll();
        moduleDiseaseTendency.invalidateAll();
        moduleHealthIndex.invalidateAll();
        moduleEcgParams.invalidateAll();
        moduleRealtimeHeartTrend.invalidateAll();
        moduleRealtimeMonitorEvents.invalidateAll();
        moduleFooterNote.invalidateAll();
        requestRebind();
    }

    /**
     * First checks this binding's own flags under the lock, then asks each child in turn, and
     * returns true on the first one that has pending work; it returns false only if the flags are
     * zero and all thirteen children report nothing pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (moduleManualReview.hasPendingBindings()) {
            return true;
        }
        if (moduleHeaderSummary.hasPendingBindings()) {
            return true;
        }
        if (moduleEcgSection.hasPendingBindings()) {
            return true;
        }
        if (moduleMotionRow.hasPendingBindings()) {
            return true;
        }
        if (moduleManualInterpret.hasPendingBindings()) {
            return true;
        }
        if (moduleProReportBanner.hasPendingBindings()) {
            return true;
        }
        if (moduleMachineInterpret.hasPendingBindings()) {
            return true;
        }
        if (moduleDiseaseTendency.hasPendingBindings()) {
            return true;
        }
        if (moduleHealthIndex.hasPendingBindings()) {
            return true;
        }
        if (moduleEcgParams.hasPendingBindings()) {
            return true;
        }
        if (moduleRealtimeHeartTrend.hasPendingBindings()) {
            return true;
        }
        if (moduleRealtimeMonitorEvents.hasPendingBindings()) {
            return true;
        }
        if (moduleFooterNote.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId picks the child whose change was observed; the ids follow the flag mapping
     * below, not the include order. For example, id 6 is the ECG params module and sets 0x40,
     * while an id outside 0 to 12 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModuleManualInterpret((com.gartaria.live.databinding.ModuleManualInterpretBinding) object, fieldId);
            case 1 :
                return onChangeModuleHeaderSummary((com.gartaria.live.databinding.ModuleHeaderSummaryBinding) object, fieldId);
            case 2 :
                return onChangeModuleManualReview((com.gartaria.live.databinding.ModuleManualReviewBannerBinding) object, fieldId);
            case 3 :
                return onChangeModuleFooterNote((com.gartaria.live.databinding.ModuleFooterNoteBinding) object, fieldId);
            case 4 :
                return onChangeModuleDiseaseTendency((com.gartaria.live.databinding.ModuleDiseaseTendencyBinding) object, fieldId);
            case 5 :
                return onChangeModuleRealtimeHeartTrend((com.gartaria.live.databinding.ModuleRealtimeHeartTrendBinding) object, fieldId);
            case 6 :
                return onChangeModuleEcgParams((com.gartaria.live.databinding.ModuleEcgParamsBinding) object, fieldId);
            case 7 :
                return onChangeModuleMachineInterpret((com.gartaria.live.databinding.ModuleMachineInterpretBinding) object, fieldId);
            case 8 :
                return onChangeModuleEcgSection((com.gartaria.live.databinding.ModuleEcgSectionBinding) object, fieldId);
            case 9 :
                return onChangeModuleMotionRow((com.gartaria.live.databinding.ModuleMotionRowBinding) object, fieldId);
            case 10 :
                return onChangeModuleRealtimeMonitorEvents((com.gartaria.live.databinding.ModuleRealtimeMonitorEventsBinding) object, fieldId);
            case 11 :
                return onChangeModuleProReportBanner((com.gartaria.live.databinding.ModuleProReportBannerBinding) object, fieldId);
            case 12 :
                return onChangeModuleHealthIndex((com.gartaria.live.databinding.ModuleHealthIndexBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks this child's bit and reports the change as handled; any other field id
     * returns false and leaves the flags untouched.
     */
    private boolean onChangeModuleManualInterpret(com.gartaria.live.databinding.ModuleManualInterpretBinding ModuleManualInterpret, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleHeaderSummary(com.gartaria.live.databinding.ModuleHeaderSummaryBinding ModuleHeaderSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleManualReview(com.gartaria.live.databinding.ModuleManualReviewBannerBinding ModuleManualReview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each of these handlers ORs in one bit, so changes from several children build up until
     * executeBindings clears them all at once.
     */
    private boolean onChangeModuleFooterNote(com.gartaria.live.databinding.ModuleFooterNoteBinding ModuleFooterNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleDiseaseTendency(com.gartaria.live.databinding.ModuleDiseaseTendencyBinding ModuleDiseaseTendency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleRealtimeHeartTrend(com.gartaria.live.databinding.ModuleRealtimeHeartTrendBinding ModuleRealtimeHeartTrend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleEcgParams(com.gartaria.live.databinding.ModuleEcgParamsBinding ModuleEcgParams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) for the machine interpret module, local field 7.
     */
    private boolean onChangeModuleMachineInterpret(com.gartaria.live.databinding.ModuleMachineInterpretBinding ModuleMachineInterpret, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleEcgSection(com.gartaria.live.databinding.ModuleEcgSectionBinding ModuleEcgSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleMotionRow(com.gartaria.live.databinding.ModuleMotionRowBinding ModuleMotionRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleRealtimeMonitorEvents(com.gartaria.live.databinding.ModuleRealtimeMonitorEventsBinding ModuleRealtimeMonitorEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleProReportBanner(com.gartaria.live.databinding.ModuleProReportBannerBinding ModuleProReportBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1000 is 1 << 12, the highest per-child bit, for local field 12; bit 13 sits above all
     * child bits and only invalidateAll sets it.
     */
    private boolean onChangeModuleHealthIndex(com.gartaria.live.databinding.ModuleHealthIndexBinding ModuleHealthIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the owner on this binding first, then on each child, so every module observes with the
     * same owner as the screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moduleManualReview.setLifecycleOwner(lifecycleOwner);
        moduleHeaderSummary.setLifecycleOwner(lifecycleOwner);
        moduleEcgSection.setLifecycleOwner(lifecycleOwner);
        moduleMotionRow.setLifecycleOwner(lifecycleOwner);
        moduleManualInterpret.setLifecycleOwner(lifecycleOwner);
        moduleProReportBanner.setLifecycleOwner(lifecycleOwner);
        moduleMachineInterpret.setLifecycleOwner(lifecycleOwner);
        moduleDiseaseTendency.setLifecycleOwner(lifecycleOwner);
        moduleHealthIndex.setLifecycleOwner(lifecycleOwner);
        moduleEcgParams.setLifecycleOwner(lifecycleOwner);
        moduleRealtimeHeartTrend.setLifecycleOwner(lifecycleOwner);
        moduleRealtimeMonitorEvents.setLifecycleOwner(lifecycleOwner);
        moduleFooterNote.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * The layout declares no variables, so any variableId is reported as set and nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The flags are cleared before the children run, so a change that arrives during the pass sets
     * a bit again and causes another pass. No bit is read here because this layout binds no
     * expressions of its own; each pass just runs the children's pending bindings in include
     * order.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(moduleManualReview);
        executeBindingsOn(moduleHeaderSummary);
        executeBindingsOn(moduleEcgSection);
        executeBindingsOn(moduleMotionRow);
        executeBindingsOn(moduleManualInterpret);
        executeBindingsOn(moduleProReportBanner);
        executeBindingsOn(moduleMachineInterpret);
        executeBindingsOn(moduleDiseaseTendency);
        executeBindingsOn(moduleHealthIndex);
        executeBindingsOn(moduleEcgParams);
        executeBindingsOn(moduleRealtimeHeartTrend);
        executeBindingsOn(moduleRealtimeMonitorEvents);
        executeBindingsOn(moduleFooterNote);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moduleManualInterpret
        flag 1 (0x2L): moduleHeaderSummary
        flag 2 (0x4L): moduleManualReview
        flag 3 (0x8L): moduleFooterNote
        flag 4 (0x10L): moduleDiseaseTendency
        flag 5 (0x20L): moduleRealtimeHeartTrend
        flag 6 (0x40L): moduleEcgParams
        flag 7 (0x80L): moduleMachineInterpret
        flag 8 (0x100L): moduleEcgSection
        flag 9 (0x200L): moduleMotionRow
        flag 10 (0x400L): moduleRealtimeMonitorEvents
        flag 11 (0x800L): moduleProReportBanner
        flag 12 (0x1000L): moduleHealthIndex
        flag 13 (0x2000L): null
    flag mapping end*/
}
