/*
 * Binds the motion-detail screen. It shows the name and duration of the motion held in the view
 * model's selected-motion LiveData, and it switches the date picker and two views between edit
 * mode and view mode from isEdit. It also routes four clicks to the handler activity. Setters and
 * the LiveData observer only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * copies and clears those bits under the lock, then updates only the views whose inputs changed.
 * Click listeners are attached on the full-invalidate bit, which invalidateAll sets.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMotionDetailBindingImpl extends ActivityMotionDetailBinding implements callback.ClickCallback.Listener  {

    /**
     * Both tables are null: the layout has no included layouts and no views that are found by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback227;
    /**
     * The four click listeners are each built once in the constructor with their own source id,
     * and executeBindings attaches these same instances.
     */
    private final android.view.View.OnClickListener mCallback229;
    private final android.view.View.OnClickListener mCallback228;
    private final android.view.View.OnClickListener mCallback230;

    /**
     * mapBindings walks the inflated tree and fills an 8-slot array (indexes 0 to 7) with the
     * bound views, and the private constructor then casts them into fields.
     */
    public ActivityMotionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMotionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, used for the selected-motion
        // LiveData. bindings[1] is the date picker, which the superclass keeps as dtpvDate.
        super(bindingComponent, root, 1
            , (com.gartaria.live.view.DateTimePickView) bindings[1]
            );
        // Tags are cleared on each bound view as it is captured, and setRootTag then records this
        // binding on the root view.
        this.dtpvDate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback227 = new callback.ClickCallback(this, 1);
        mCallback229 = new callback.ClickCallback(this, 3);
        mCallback228 = new callback.ClickCallback(this, 2);
        mCallback230 = new callback.ClickCallback(this, 4);
        // Sets the full-invalidate bit so the first binding pass fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed, because 0x10 alone is enough: every update mask
        // in executeBindings (0x15, 0x18 and 0x10) includes it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (15 == variableId) {
                    setHandler((com.gartaria.live.ui.view.home.motion.MotionDetailActivity) variable);
            }
            else if (49 == variableId) {
                    setViewModel((com.gartaria.live.viewmodel.MotionViewModel) variable);
            }
            else if (18 == variableId) {
                    setIsEdit((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.motion.MotionDetailActivity Handler) {
        // The handler is read only when a click arrives, so its flag 0x2 is in no update mask and
        // a new handler changes no view; the rebind is still requested.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.MotionViewModel ViewModel) {
        // Flag 0x4 makes the next pass call getSelectedMotion again and observe whatever LiveData
        // the new view model returns.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setIsEdit(@Nullable java.lang.Boolean IsEdit) {
        // Null is accepted here; executeBindings unboxes it to false.
        this.mIsEdit = IsEdit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the selected-motion LiveData registered in executeBindings, is
        // observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMotion((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.motion.MotionEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMotion(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.motion.MotionEntity> ViewModelSelectedMotion, int fieldId) {
        // Only field id 0 sets flag 0x1; returning true tells the caller the binding became dirty.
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and none are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.viewmodel.MotionViewModel viewModel = mViewModel;
        com.gartaria.live.bean.entity.motion.MotionEntity viewModelSelectedMotionGetDefaultState = null;
        androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.motion.MotionEntity> viewModelSelectedMotion = null;
        int viewModelSelectedMotionGetDefaultStateDuration = 0;
        java.lang.String viewModelSelectedMotionGetDefaultStateActionName = null;
        java.lang.Boolean isEdit = mIsEdit;
        java.lang.String javaLangStringViewModelSelectedMotionGetDefaultStateDuration = null;
        int isEditViewVISIBLEViewGONE2 = 0;
        int isEditViewVISIBLEViewGONE = 0;
        boolean isEditBoolean0 = false;

        // 0x15 means the selected motion changed, the view model was replaced, or everything was
        // invalidated. Each step tolerates null: with no view model, no LiveData or no value, the
        // name stays null and the duration stays 0, giving "0" plus the suffix. A duration of 30
        // gives "30" plus the suffix.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedMotion
                    viewModelSelectedMotion = viewModel.getSelectedMotion();
                }
                // Slot 0 is registered again on each such pass, so after the view model changes
                // the new LiveData is observed in place of the old one.
                updateLiveDataRegistration(0, viewModelSelectedMotion);


                if (viewModelSelectedMotion != null) {
                    // read viewModel.selectedMotion.getValue()
                    viewModelSelectedMotionGetDefaultState = viewModelSelectedMotion.getValue();
                }


                if (viewModelSelectedMotionGetDefaultState != null) {
                    // read viewModel.selectedMotion.getValue().actionName
                    viewModelSelectedMotionGetDefaultStateActionName = viewModelSelectedMotionGetDefaultState.getActionName();
                    // read viewModel.selectedMotion.getValue().duration
                    viewModelSelectedMotionGetDefaultStateDuration = viewModelSelectedMotionGetDefaultState.getDuration();
                }


                // read String.valueOf(viewModel.selectedMotion.getValue().duration)
                javaLangStringViewModelSelectedMotionGetDefaultStateDuration = java.lang.String.valueOf(viewModelSelectedMotionGetDefaultStateDuration);


                // read String.valueOf(viewModel.selectedMotion.getValue().duration) + "分钟"
                javaLangStringViewModelSelectedMotionGetDefaultStateDuration = javaLangStringViewModelSelectedMotionGetDefaultStateDuration + "分钟";
        }
        // 0x18 means isEdit changed or everything was invalidated. safeUnbox turns a null isEdit
        // into false, so a missing value shows view mode.
        if ((dirtyFlags & 0x18L) != 0) {
            // read safeUnbox(isEdit)
            isEditBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isEdit);
            if((dirtyFlags & 0x18L) != 0) {
                if(isEditBoolean0) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read isEdit ? View.VISIBLE : View.GONE
                isEditViewVISIBLEViewGONE2 = ((isEditBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isEdit ? View.GONE : View.VISIBLE
                isEditViewVISIBLEViewGONE = ((isEditBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // When isEdit is true, the date picker is enabled, mboundView6 is visible and button
        // mboundView7 is gone; false or null gives the reverse.
        if ((dirtyFlags & 0x18L) != 0) {

            this.dtpvDate.setEnable(isEditBoolean0);
            this.mboundView6.setVisibility(isEditViewVISIBLEViewGONE2);
            this.mboundView7.setVisibility(isEditViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidate, because the same listener objects
        // never change afterwards.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback227);
            this.mboundView4.setOnClickListener(mCallback228);
            this.mboundView6.setOnClickListener(mCallback229);
            this.mboundView7.setOnClickListener(mCallback230);
        }
        // Text is written only when the motion inputs changed, using the values computed in the
        // first block.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSelectedMotionGetDefaultStateActionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringViewModelSelectedMotionGetDefaultStateDuration);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.gartaria.live.ui.view.home.motion.MotionDetailActivity handler = mHandler;

        // Each case calls the handler only if one is set, so a click that comes before setHandler
        // does nothing.
        switch(sourceId) {
            case 1: {
                if (handler != null) {
                    handler.editAction();
                }
                break;
            }
            case 2: {
                if (handler != null) {
                    handler.editDuration();
                }
                break;
            }
            case 3: {
                if (handler != null) {
                    handler.confirmDelete();
                }
                break;
            }
            case 4: {
                if (handler != null) {
                    handler.saveAndExit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedMotion
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): isEdit
        flag 4 (0x10L): null
        flags 5 to 8 (0x20L to 0x100L): isEdit branches
    flag mapping end*/
}
