/*
 * Binds a MotionPlan and an Integer type into the motion plan row and turns them into a visibility
 * choice and a summary string. The setters store a value, OR in a dirty bit (0x1 for the plan, 0x2
 * for the type) and request a rebind. executeBindings later snapshots and clears those bits under
 * the lock and recomputes only what the set bits affect. The plan decides which of two unnamed
 * TextViews is shown. The type decides whether the summary quotes the plan's duration or its group
 * count. invalidateAll's bit 0x4 forces every branch on the first pass.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartaria.live.bean.entity.motion.MotionPlan;
import com.gartaria.live.view.CateGoryView;
import com.whoyx.health.app.device.R;

public class ViewMotionPlanBindingImpl extends ViewMotionPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 go to the named views. Slots 1 and 2 are the two unnamed TextViews, which
        // the library finds through their own binding tags rather than through this table.
        sViewsWithIds.put(R.id.cgv_category, 3);
        sViewsWithIds.put(R.id.iv_motion_icon, 4);
        sViewsWithIds.put(R.id.ll_image_group, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ViewMotionPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root at slot 0, the two tagged TextViews at 1 and 2, and the
        // three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewMotionPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CateGoryView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Each bound view's tag is cleared after mapping so the layout markers do not stay on
        // views the app may tag itself.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This runs the first full pass. Without it, the TextViews would keep their layout
        // defaults until a setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that stands for neither input. It is inside the 0x7 mask but
                // outside 0x5, so it still triggers the text pass. Because the plan is null at
                // first, the visibility pass uses the 0x5 bit set by the field's all-ones start or
                // by setMotionPlan.
                mDirtyFlags = 0x4L;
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
        // Id 30 pairs with setMotionPlan and id 47 with setType, the same ids the setters send
        // through notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // consumed.
        if (30 == variableId) {
            setMotionPlan((MotionPlan) variable);
        }
        else if (47 == variableId) {
            setType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMotionPlan(@Nullable MotionPlan MotionPlan) {
        this.mMotionPlan = MotionPlan;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and resets mDirtyFlags
            // in the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        // Several setter calls before the next frame share one rebind request, and executeBindings
        // sees their bits combined.
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // Only bit 0x2 is set here, so a type change alone redoes the summary text. The 0x5
            // visibility step is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a local copy and zeroing the field together means a setter that runs during
            // this pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MotionPlan motionPlan = mMotionPlan;
        Integer type = mType;
        String planText = null;
        boolean typeInt0 = false;
        int motionPlanNullViewGONEViewVISIBLE = 0;
        int motionPlanNullViewGONEViewVISIBLE1 = 0;
        String frequencyText = null;
        String motionPlanGetIntensity = null;
        String groupsText = null;
        String durationText = null;

        // The 0x7 mask admits any change to the plan, the type or the initial invalidation,
        // because the summary depends on both inputs.
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility depends only on the plan, so this step needs bit 0x1 or 0x4.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean motionPlanNotNull = (motionPlan) != (null);
                boolean motionPlanNull = (motionPlan) == (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(motionPlanNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(motionPlanNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read motionPlan != null ? View.GONE : View.VISIBLE
                motionPlanNullViewGONEViewVISIBLE = ((motionPlanNotNull) ? (View.GONE) : (View.VISIBLE));
                // read motionPlan == null ? View.GONE : View.VISIBLE
                motionPlanNullViewGONEViewVISIBLE1 = ((motionPlanNull) ? (View.GONE) : (View.VISIBLE));
            }

            int motionPlanGetFrequency = 0;
            // With a null plan, intensity stays null and frequency stays 0, but the text is still
            // built. mboundView2, which shows it, is GONE in that case.
            if (motionPlan != null) {
                motionPlanGetIntensity = motionPlan.getIntensity();
                motionPlanGetFrequency = motionPlan.getFrequency();
            }
            // safeUnbox turns a null type into 0, so an unset type selects the duration branch.
            int safeUnboxType = ViewDataBinding.safeUnbox(type);
            frequencyText = "\u672c\u5468" + motionPlanGetFrequency;
            // read safeUnbox(type) == 0
            typeInt0 = (safeUnboxType) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(typeInt0) {
                        // The 0x10 and 0x8 bits mark the branch that was chosen, and only that
                        // branch's string is built below.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            frequencyText = frequencyText + "\u6b21 ";
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The groups branch applies to any type other than 0. For example, a plan with 4
            // groups yields a fixed prefix, then 4, then a fixed suffix.
            groupsText = "\u6bcf\u6b21" + (motionPlan != null ? motionPlan.getGroups() : 0);
            groupsText = groupsText + "\u7ec4";
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The duration branch applies to type 0 or null. For example, a duration of 20 yields
            // a fixed prefix, then 20, then a fixed suffix.
            durationText = "\u6bcf\u6b21" + (motionPlan != null ? motionPlan.getDuration() : 0);
            durationText = durationText + "\u5206\u949f";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox(type) == 0 shows the duration, otherwise the groups
            planText = frequencyText + (typeInt0 ? durationText : groupsText);
            planText = planText + " \u8fd0\u52a8\u5f3a\u5ea6(";
            planText = planText + motionPlanGetIntensity;
            planText = planText + ")";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This is skipped when only the type changed, so visibility keeps whatever the last
            // plan change set.
            this.mboundView1.setVisibility(motionPlanNullViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(motionPlanNullViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs on any change in 0x7, so a type change alone still rewrites the summary
            // using the stored plan.
            TextViewBindingAdapter.setText(this.mboundView2, planText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): motionPlan
        flag 1 (0x2L): type
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(type) == 0 is false
        flag 4 (0x10L): safeUnbox(type) == 0 is true
        flag 5 (0x20L): motionPlan != null is false
        flag 6 (0x40L): motionPlan != null is true
        flag 7 (0x80L): motionPlan == null is false
        flag 8 (0x100L): motionPlan == null is true
    flag mapping end*/
}
