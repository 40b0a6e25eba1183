/*
 * Binds the medication reminder settings screen to a MedicationViewModel and a handler activity.
 * Two LiveData fields of the view model, the save-enabled flag and the reminder detail, are
 * observed in slots 0 and 1. A change to either of them, or to either variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits and
 * refreshes only the views whose mask matches: the drug-name text and reminder check box follow
 * the detail, and the save button's enabled state follows the flag. Three ClickCallback instances
 * route clicks on the check box and the two buttons back through _internalCallbackOnClick to the
 * view model or the handler.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.medication.MedicationViewModel;
import app.diet.ConnectionStatus;

import callback.ClickCallback;

import com.gartaria.live.ui.view.home.medication.MedicationManagerNotifySettingActivity;
import com.whoyx.health.app.device.R;

public class ActivityMedicationManagerNotifySettingBindingImpl extends ActivityMedicationManagerNotifySettingBinding implements ClickCallback.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 5 and 6 are views found by id, and slots 0 to 4 are the tagged views bound below,
    // giving mapBindings the 7 entries it is asked for.
    sViewsWithIds.put(R.id.lv_cycle, 5);
    sViewsWithIds.put(R.id.ll_time_quantity, 6);
  }
  // views
  private final LinearLayout mboundView0;
  private final TextView mboundView1;
  private final CheckBox mboundView2;
  private final Button mboundView3;
  private final androidx.appcompat.widget.AppCompatButton mboundView4;
  /**
   * Each callback carries a source id (1, 2 or 3) that _internalCallbackOnClick switches on; the
   * callbacks are created once and attached only during a full invalidate.
   */
  private final android.view.View.OnClickListener mCallback139;
  private final android.view.View.OnClickListener mCallback140;
  private final android.view.View.OnClickListener mCallback141;

  /**
   * Bits: 0x1 is the save-enabled LiveData, 0x2 the reminder detail LiveData, 0x4 the handler, 0x8
   * the view model and 0x10 a full invalidate; the -1 start value is replaced when the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityMedicationManagerNotifySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityMedicationManagerNotifySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed LiveData slots that executeBindings registers, 0 for the save
    // flag and 1 for the detail.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[6]
        , (com.donkingliang.labels.LabelsView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.CheckBox) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.Button) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback139 = new ClickCallback(this, 1);
    mCallback140 = new ClickCallback(this, 2);
    mCallback141 = new ClickCallback(this, 3);
    // Queues the first pass, and its 0x10 bit makes that pass fill every view and attach the
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone is enough to run every branch, since each mask tested in executeBindings
        // (0x19, 0x1a, 0x10) contains it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the handler's 0x4, which executeBindings never
        // tests.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 15 selects the handler and id 49 the view model; an object of the wrong type throws
    // ClassCastException, and any other id returns false.
    if (15 == variableId) {
      setHandler((com.gartaria.live.ui.view.home.medication.MedicationManagerNotifySettingActivity) variable);
    }
    else if (49 == variableId) {
      setViewModel((MedicationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(MedicationManagerNotifySettingActivity Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // No mask in executeBindings includes 0x4, so a new handler changes no view; clicks still
      // use it because _internalCallbackOnClick reads mHandler at click time.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setViewModel(MedicationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in both the 0x19 and 0x1a masks, so a new view model re-reads both LiveData fields
      // and moves the observers onto them.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for the save flag and 1 for
    // the detail.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMedicationNotifyBtnEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelMedicationNotifyDetail((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.medication.MedicationNotifyEntity>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMedicationNotifyBtnEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMedicationNotifyBtnEnable, int fieldId) {
    // fieldId 0 means the LiveData value itself changed, and returning true makes the base class
    // schedule a rebind with bit 0x1 set.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMedicationNotifyDetail(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.medication.MedicationNotifyEntity> ViewModelMedicationNotifyDetail, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives while the views are being
      // updated sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMedicationNotifyDetailDrugName = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMedicationNotifyBtnEnable = null;
    int viewModelMedicationNotifyRemindStatus = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMedicationNotifyBtnEnable = false;
    androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.medication.MedicationNotifyEntity> viewModelMedicationNotifyDetail = null;
    com.gartaria.live.bean.entity.medication.MedicationNotifyEntity viewModelMedicationNotifyDetailValue = null;
    MedicationViewModel viewModel = mViewModel;
    boolean viewModelMedicationNotifyDetailRemindStatusIsConnected = false;

    // 0x1b is the union of the two masks below, so the view model is read only when something that
    // feeds a view is dirty.
    if ((dirtyFlags & 0x1bL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
              // read viewModel.medicationNotifyBtnEnable
              viewModelMedicationNotifyBtnEnable = viewModel.getCanSave();
            }
            // Registration runs even when viewModel is null, so the slot's old observer is
            // dropped; a null LiveData leaves slot 0 unobserved.
            updateLiveDataRegistration(0, viewModelMedicationNotifyBtnEnable);


            // safeUnbox turns a missing value into false, so the save button stays disabled until
            // the flag holds true.
            if (viewModelMedicationNotifyBtnEnable != null) {
              // read viewModel.medicationNotifyBtnEnable.getValue()
              androidxDatabindingViewDataBindingSafeUnboxViewModelMedicationNotifyBtnEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMedicationNotifyBtnEnable.getValue());
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


            if (viewModel != null) {
              // read viewModel.medicationNotifyDetail
              viewModelMedicationNotifyDetail = viewModel.getNotifyDetail();
            }
            // Same re-registration for slot 1, and a later change to the detail arrives through
            // onFieldChange as bit 0x2.
            updateLiveDataRegistration(1, viewModelMedicationNotifyDetail);


            if (viewModelMedicationNotifyDetail != null) {
              // read viewModel.medicationNotifyDetail.getValue()
              viewModelMedicationNotifyDetailValue = viewModelMedicationNotifyDetail.getValue();
            }


                // With no detail value, the name stays null and remindStatus stays 0, and that 0
                // is still passed to isConnected below.
                if (viewModelMedicationNotifyDetailValue != null) {
                  // read viewModel.medicationNotifyDetail.getValue().drugName
                  viewModelMedicationNotifyDetailDrugName = viewModelMedicationNotifyDetailValue.getDrugName();
                  // read viewModel.medicationNotifyDetail.getValue().remindStatus
                  viewModelMedicationNotifyRemindStatus = viewModelMedicationNotifyDetailValue.getRemindStatus();
                }

              // the check box shows whether the remind status counts as on
              viewModelMedicationNotifyDetailRemindStatusIsConnected = ConnectionStatus.INSTANCE.isConnected(viewModelMedicationNotifyRemindStatus);
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // Runs for any of 0x1, 0x8 or 0x10; for example, a flag-only change (0x1) updates just this
      // button.
      this.mboundView4.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelMedicationNotifyBtnEnable);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // The text and check state are set together whenever 0x2, 0x8 or 0x10 is present, and a
      // flag-only change (0x1) skips them.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMedicationNotifyDetailDrugName);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelMedicationNotifyDetailRemindStatusIsConnected);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // Attached only on a full invalidate because the callback objects are final and never
      // change.
      this.mboundView2.setOnClickListener(mCallback139);
      this.mboundView3.setOnClickListener(mCallback140);
      this.mboundView4.setOnClickListener(mCallback141);
    }
  }
  /**
   * The source id selects the target, and a null view model or handler makes that click do
   * nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    MedicationViewModel viewModel = mViewModel;
    // handler != null
    boolean handlerJavaLangObjectNull_2 = false;
    // handler
    com.gartaria.live.ui.view.home.medication.MedicationManagerNotifySettingActivity handler = mHandler;


    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          // Source id 1 is the check box; the view model changes the remind status, and the box's
          // check state is rewritten from the detail whenever slot 1 reports a change.
          viewModel.toggleRemindStatus();
        }
        break;
      }
      case 2: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




          // Source id 2 is the plain button in binding slot 3.
          handler.onAddDosageClick();
        }
        break;
      }
      case 3: {
        // handler != null
        handlerJavaLangObjectNull_2 = (handler) != (null);
        if (handlerJavaLangObjectNull_2) {




          // Source id 3 is the button whose enabled state follows the flag observed in slot 0.
          handler.save();
        }
        break;
      }
    }
  }
}
