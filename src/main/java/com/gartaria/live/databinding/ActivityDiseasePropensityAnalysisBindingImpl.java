/*
 * Implements the disease-propensity binding around two included view_sleep_empty layouts and has
 * no binding expressions of its own. It maps eight view slots and registers both included bindings
 * as children. It forwards invalidation, pending checks and the lifecycle owner to both children,
 * and runs them from executeBindings, so they rebind whenever this binding does. A whole-object
 * change reported by either child sets that child's own dirty bit through onFieldChange. The
 * handler and view model are stored without requesting a rebind.
 */
package com.gartaria.live.databinding;

import com.gartaria.live.viewmodel.sleep.DiseasePropensityAnalysisViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.whoyx.health.app.device.R;

public class ActivityDiseasePropensityAnalysisBindingImpl extends ActivityDiseasePropensityAnalysisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include inside slot 1's layout becomes binding slot 3 and the one inside slot 2
        // becomes slot 4, both inflated from view_sleep_empty.
        sIncludes.setIncludes(1, new String[] {"view_sleep_empty"}, new int[] {3}, new int[] {R.layout.view_sleep_empty});
        sIncludes.setIncludes(2, new String[] {"view_sleep_empty"}, new int[] {4}, new int[] {R.layout.view_sleep_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dial_sleep_view, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        // Slots 5 to 7 are the id-mapped views; slots 0 to 2 are the scroll view and the two
        // section layouts.
        sViewsWithIds.put(R.id.recycler_view1, 7);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout sectionLayout1;
    @NonNull
    private final android.widget.LinearLayout sectionLayout2;

    public ActivityDiseasePropensityAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7: three containers, two included bindings and three
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityDiseasePropensityAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per included binding; slot 4 becomes view1 and slot 3 becomes
        // viewInclude, so viewInclude sits under sectionLayout1 and view1 under sectionLayout2.
        super(bindingComponent, root, 2
            , (com.gartaria.live.view.sleep.DialSleepView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.gartaria.live.databinding.ViewSleepEmptyBinding) bindings[4]
            , (com.gartaria.live.databinding.ViewSleepEmptyBinding) bindings[3]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.sectionLayout1 = (android.widget.LinearLayout) bindings[1];
        this.sectionLayout1.setTag(null);
        this.sectionLayout2 = (android.widget.LinearLayout) bindings[2];
        this.sectionLayout2.setTag(null);
        // Registers each included binding as a child of this one, so the child is tied to this
        // parent's rebinds.
        setContainedBinding(this.view1);
        setContainedBinding(this.viewInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind flag; executeBindings clears it without testing any single
                // bit.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind also rebinds both included layouts.
        viewInclude.invalidateAll();
        view1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes the whole binding pending, even when this binding's
        // own flags are clear.
        if (viewInclude.hasPendingBindings()) {
            return true;
        }
        if (view1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.sleep.DiseasePropensityAnalysisActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((DiseasePropensityAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.sleep.DiseasePropensityAnalysisActivity Handler) {
        // Only stored; nothing here reads the handler or view model, so neither setter asks for a
        // rebind.
        this.mHandler = Handler;
    }

    @Override
    public void setViewModel(@Nullable DiseasePropensityAnalysisViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as the parent.
        viewInclude.setLifecycleOwner(lifecycleOwner);
        view1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is viewInclude and 1 is view1, matching the flag mapping below; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewInclude((com.gartaria.live.databinding.ViewSleepEmptyBinding) object, fieldId);
            case 1 :
                return onChangeView1((com.gartaria.live.databinding.ViewSleepEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewInclude(com.gartaria.live.databinding.ViewSleepEmptyBinding ViewInclude, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; a change reported with any other field id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeView1(com.gartaria.live.databinding.ViewSleepEmptyBinding View1, int fieldId) {
        // Same rule as above, but it sets bit 0x2 for view1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because the only work here is running the
            // children's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewInclude);
        executeBindingsOn(view1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewInclude
        flag 1 (0x2L): view1
    flag mapping end*/
}
