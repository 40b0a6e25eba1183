/*
 * Shows or hides the inner linear layout of the course detail screen, depending on whether the
 * view model's course detail holds a non-empty unread list, and hands the web view and recycler
 * view to the base binding. Setting the view model, or a change in its course detail LiveData,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the lock and recomputes the visibility. The LiveData is observed through local field
 * slot 0, so its updates arrive by way of onFieldChange.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.bean.entity.homepage.CourseEntity;
import com.gartaria.live.bean.entity.homepage.HomePageCourseEntity;
import com.gartaria.live.viewmodel.HomePageViewModel;
import com.whoyx.health.app.device.R;

import java.util.List;

public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to binding slots 2 and 3; slots 0 and 1 are the root scroll view and
        // the inner layout, which have no entry in this id map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_main, 2);
        sViewsWithIds.put(R.id.rv_main, 3);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, one slot per view stored below, so the count must
        // be the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which updateLiveDataRegistration(0, ...) uses
        // for the course detail LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (WebView) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starting with bit 0x4 lets the first executeBindings pass the 0x7 check before any view
        // model is set, so the layout starts out GONE (size 0).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, but 0x4 alone still falls
                // inside the 0x7 mask, so every computed value is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 49 is accepted; any other id returns false so the caller learns this binding has
        // no such variable.
        if (49 == variableId) {
            setViewModel((HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, and it is set under the same lock that
            // executeBindings uses to take and clear the bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so it is the only case; the cast matches the
                // LiveData that executeBindings registers there.
                return onChangeViewModelCourseDetail((MutableLiveData<HomePageCourseEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCourseDetail(MutableLiveData<HomePageCourseEntity> ViewModelCourseDetail, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1, and returning true reports that a rebind is needed;
            // other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a bit set while bindings run is kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCourseDetailSizeRead3 = 0;
        int viewModelCourseDetailGetUnreadListSize2 = 0;
        List<CourseEntity> viewModelCourseDetailGetUnreadList1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCourseDetailGetUnreadListSizeGt0 = false;
        LiveData<HomePageCourseEntity> viewModelCourseDetail = null;
        HomePageCourseEntity viewModelCourseDetailValue = null;
        HomePageViewModel viewModel = mViewModel;

        // Any of the three bits forces a full re-read, since the visibility depends on both the
        // view model and its LiveData's value.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCourseDetailLiveData()
                    viewModelCourseDetail = viewModel.getCourseDetailLiveData();
                }

                // This call runs on every pass, null included, so slot 0 follows whichever
                // LiveData the current view model returns.
                updateLiveDataRegistration(0, viewModelCourseDetail);

                if (viewModelCourseDetail != null) {
                    // read viewModel.courseDetail.getValue()
                    viewModelCourseDetailValue = viewModelCourseDetail.getValue();
                }
                // A null at any step of the chain leaves the size at 0, so a missing view model,
                // value or list each end in GONE.
                if (viewModelCourseDetailValue != null) {
                    // read viewModel.courseDetail.getValue().getUnreadList()
                    viewModelCourseDetailGetUnreadList1 = viewModelCourseDetailValue.getUnreadList();
                }

                if (viewModelCourseDetailGetUnreadList1 != null) {
                    // read viewModel.courseDetail.getValue().getUnreadList().size()
                    viewModelCourseDetailGetUnreadListSize2 = viewModelCourseDetailGetUnreadList1.size();
                }

                // read (viewModel.courseDetail.getValue().getUnreadList().size()) > (0)
                androidxDatabindingViewDataBindingSafeUnboxViewModelCourseDetailGetUnreadListSizeGt0 = (viewModelCourseDetailGetUnreadListSize2) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelCourseDetailGetUnreadListSizeGt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (viewModel.courseDetail.getValue().getUnreadList().size()) > (0) ? View.VISIBLE : View.GONE
                viewModelCourseDetailSizeRead3 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCourseDetailGetUnreadListSizeGt0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: an unread list of three items gives 3 > 0 and VISIBLE; an empty or null
            // list gives 0 and GONE.
            this.mboundView1.setVisibility(viewModelCourseDetailSizeRead3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.courseDetail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.courseDetail.getValue().getUnreadList().size() > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.courseDetail.getValue().getUnreadList().size() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
