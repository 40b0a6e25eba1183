/*
 * Concrete binding for the health analysis layout that forwards its analysis entity, view model
 * and context into the included layout's binding. Each setter stores a value, sets a dirty bit
 * under a lock on this, and requests a rebind. executeBindings copies and clears the bits, pushes
 * each changed value into layoutHomepage, then runs that child's bindings in the same pass.
 * Invalidation, pending checks and the lifecycle owner are passed down to the child, and its
 * change notices return as local field 0.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.whoyx.health.app.device.R;

public class ActivityHomepageHealthAyalysisLayoutBindingImpl extends ActivityHomepageHealthAyalysisLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the NestedScrollView, contains the included
        // layout_homepage_health_ayalysis_faout_view, whose binding lands in slot 2; slots 3 to 5
        // are the views found by id.
        sIncludes.setIncludes(1, 
            new String[] {"layout_homepage_health_ayalysis_faout_view"},
            new int[] {2},
            new int[] {R.layout.layout_homepage_health_ayalysis_faout_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_data, 3);
        sViewsWithIds.put(R.id.calendarLayout, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomepageHealthAyalysisLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHomepageHealthAyalysisLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included binding, which setContainedBinding
        // then registers so its change notices reach onFieldChange.
        super(bindingComponent, root, 1
            , (com.haibin.calendarview.CalendarLayout) bindings[4]
            , (com.haibin.calendarview.CalendarView) bindings[5]
            , (com.gartaria.live.databinding.LayoutHomepageHealthAyalysisFaoutViewBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.layoutHomepage);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so prior bits and the all-ones starting value become
                // the single full-invalidation bit 0x20, which every mask in executeBindings
                // includes.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so the included layout also redoes every binding on the
        // next pass.
        layoutHomepage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHomepage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids accepted: 5 analysis entity, 15 handler, 49 view model, 9 context; any
        // other id returns false without changing state.
        if (5 == variableId) {
            setAnalysisEntity((com.gartaria.live.bean.entity.health.IndexAnalysisEntity) variable);
        }
        else if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.health.HealthTodayAnalysisActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.HealthInfoViewModel) variable);
        }
        else if (9 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnalysisEntity(@Nullable com.gartaria.live.bean.entity.health.IndexAnalysisEntity AnalysisEntity) {
        this.mAnalysisEntity = AnalysisEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.health.HealthTodayAnalysisActivity Handler) {
        // Only stores the handler: no dirty bit or property notice follows, so setting it alone
        // never requests a rebind, and bit 0x4 is never set here.
        this.mHandler = Handler;
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.HealthInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding so it observes with the same lifecycle.
        layoutHomepage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHomepage((com.gartaria.live.databinding.LayoutHomepageHealthAyalysisFaoutViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHomepage(com.gartaria.live.databinding.LayoutHomepageHealthAyalysisFaoutViewBinding LayoutHomepage, int fieldId) {
        // Only field id 0 from the child marks bit 0x1 and reports a change; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.bean.entity.health.IndexAnalysisEntity analysisEntity = mAnalysisEntity;
        com.gartaria.live.viewmodel.HealthInfoViewModel viewModel = mViewModel;
        android.content.Context context = mContext;

        // Each mask pairs one variable's bit with 0x20. Example: after only setViewModel the bits
        // are 0x8, so 0x8 & 0x22 is 0, 0x8 & 0x28 is 0x8 and 0x8 & 0x30 is 0, and only the view
        // model is forwarded.
        if ((dirtyFlags & 0x22L) != 0) {
            this.layoutHomepage.setAnalysisEntity(analysisEntity);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.layoutHomepage.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutHomepage.setContext(context);
        }
        // Runs the child's pending bindings now so values pushed above reach its views in this
        // same pass.
        executeBindingsOn(layoutHomepage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHomepage
        flag 1 (0x2L): AnalysisEntity
        flag 2 (0x4L): Handler
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): Context
        flag 5 (0x20L): null
    flag mapping end*/
}
