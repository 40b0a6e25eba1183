/*
 * Keeps the notice TextView showing the notice of the DyslipidemiaTarget held in the view model's
 * LiveData. setViewModel and each LiveData change set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags, follows viewModel to getDyslipidemiaLive,
 * getValue and getNotice, re-registers that LiveData as local field 0 and writes the text. Every
 * method reads or writes the flag word under the object's lock.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.gartaria.live.bean.entity.homepage.DyslipidemiaTarget;
import com.gartaria.live.view.target.DyslipidemiaTargetView;
import com.gartaria.live.viewmodel.DyslipidemiaViewModel;
import com.whoyx.health.app.device.R;

public class FragmentHealthServiceDyslipidemiaBindingImpl extends FragmentHealthServiceDyslipidemiaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts the tv_main view into slot 2 of the array that mapBindings fills, while slots 0 and 1
   * hold the root layout and the notice view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_main, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView noticeText;

  // dirty flag
  private  long mDirtyFlags = -1L;
  public FragmentHealthServiceDyslipidemiaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentHealthServiceDyslipidemiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the LiveData that executeBindings
    // registers.
    super(bindingComponent, root, 1
        , (DyslipidemiaTargetView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.noticeText = (TextView) bindings[1];
    this.noticeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (49 == variableId) {
      setViewModel((DyslipidemiaViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DyslipidemiaViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelDyslipidemiaTarget((MutableLiveData<DyslipidemiaTarget>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDyslipidemiaTarget(MutableLiveData<DyslipidemiaTarget> ViewModelDyslipidemiaTarget, int fieldId) {
    // Only a change with fieldId 0 marks the notice dirty, and returning true makes the base class
    // request a rebind.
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
        // The flags are taken and cleared in one locked step, so a change that arrives during a
        // pass sets new bits and causes another pass instead of being lost.
        mDirtyFlags = 0;
    }
    java.lang.String viewModelDyslipidemiaTargetNotice = null;
    androidx.lifecycle.LiveData<DyslipidemiaTarget> viewModelDyslipidemiaLive = null;
    DyslipidemiaViewModel viewModel = mViewModel;
    DyslipidemiaTarget viewModelDyslipidemiaTarget = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            // read viewModel.dyslipidemiaLive
            viewModelDyslipidemiaLive = viewModel.getDyslipidemiaLive();
        }
        // This runs even when the model is null, and passing null drops the old observer, so a
        // replaced view model stops sending values. LiveData events reach onFieldChange only after
        // the binding has a lifecycle owner.
        updateLiveDataRegistration(0, viewModelDyslipidemiaLive);


        if (viewModelDyslipidemiaLive != null) {
            // read viewModel.dyslipidemiaLive.value
            viewModelDyslipidemiaTarget = viewModelDyslipidemiaLive.getValue();
        }


        // Each step is null-checked, so a missing model, LiveData or value gives a null notice;
        // for example, a new LiveData with no value clears the text.
        if (viewModelDyslipidemiaTarget != null) {
            // read viewModel.dyslipidemiaLive.value.notice
            viewModelDyslipidemiaTargetNotice = viewModelDyslipidemiaTarget.getNotice();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // TextViewBindingAdapter.setText skips the write when the text has not changed.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, viewModelDyslipidemiaTargetNotice);
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): viewModel.dyslipidemiaLive
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
