/*
 * Implements the motion screen binding: it resolves the layout's views and observes three live
 * values from the view model. Together with the type, these produce the summary text, the plan
 * text and two visibilities. Setters and live value changes set bits in mDirtyFlags and request a
 * rebind. executeBindings copies and clears the mask, then uses bit masks to recompute only the
 * values whose inputs changed, adding derived bits for the branch taken. Two buttons report clicks
 * through ClickCallback with source ids 1 and 2, which are routed to openDetail and openRecord on
 * the current handler.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;


import callback.ClickCallback;

import com.gartaria.live.bean.entity.motion.MotionPlan;
import com.gartaria.live.ui.view.home.motion.MotionActivity;
import com.gartaria.live.view.CateGoryView;
import com.gartaria.live.viewmodel.MotionViewModel;
import com.whoyx.health.app.device.R;

import java.util.List;

/**
 * 运动类
 */
public class ActivityMotionBindingImpl extends ActivityMotionBinding implements ClickCallback.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids get slots 6 to 9. Slots 0 to 5 hold views found by their binding tags.
    sViewsWithIds.put(R.id.cgv_category, 6);
    sViewsWithIds.put(R.id.iv_motion_icon, 7);
    sViewsWithIds.put(R.id.ll_image_group, 8);
    sViewsWithIds.put(R.id.rv_main, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final AppCompatButton mboundView5;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback126;

  @Nullable
  private final View.OnClickListener mCallback127;

  /**
   * Bits 0 to 2 mark the three live values, bits 3 to 5 the type, handler and view model, and bit
   * 6 a full rebind. Bits 7 to 12 are only ever set on the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityMotionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityMotionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observed fields, one per live value: 0 is duration, 1 is calories and 2 is the current
    // plan, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (CateGoryView) bindings[6]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[8]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (AppCompatButton) bindings[5];
    this.mboundView5.setTag(null);
    this.tvMotionSummary.setTag(null);
    setRootTag(root);
    // listeners
    mCallback126 = new ClickCallback(this, 1);
    mCallback127 = new ClickCallback(this, 2);
    // Bit 6 is part of every input mask in executeBindings. A full pass therefore recomputes all
    // texts and visibilities and attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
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
    if (47 == variableId) {
      setType((java.lang.Integer) variable);
    }
    else if (15 == variableId) {
      setHandler((com.gartaria.live.ui.view.home.motion.MotionActivity) variable);
    }
    else if (49 == variableId) {
      setViewModel((com.gartaria.live.viewmodel.MotionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setType(@Nullable Integer type) {
    this.mType = type;
    synchronized(this) {
      // Bit 3 is in the 0x6c mask but not in 0x63, so a new type recomputes the plan text but not
      // the summary.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  @Override
  public void setHandler(@Nullable com.gartaria.live.ui.view.home.motion.MotionActivity Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 4 appears in no mask, so no view work follows. The click path reads mHandler directly.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.gartaria.live.viewmodel.MotionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // localFieldId matches the slot passed to updateLiveDataRegistration. Returning true tells
      // the runtime a rebind is needed.
      case 0 :
        return onChangeViewModelSummaryTime((MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelSummaryKcal((MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelCurrentPlan((MutableLiveData<MotionPlan>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSummaryTime(MutableLiveData<java.lang.Integer> ViewModelSummaryTime, int fieldId) {
    // Only field id 0, the whole-value change, marks bit 0. Any other field id is left alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSummaryKcal(MutableLiveData<java.lang.Integer> ViewModelSummaryKcal, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentPlan(MutableLiveData<MotionPlan> ViewModelCurrentPlan, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    java.lang.Integer type = mType;
    MotionViewModel viewModel = mViewModel;
    boolean type0 = false;
    LiveData<MotionPlan> viewModelCurrentPlan = null;
    MotionPlan viewModelCurrentPlanGetValue = null;
    int mboundView1Visibility = 0;
    int mboundView2Visibility = 0;
    String summaryTimeText = null;
    String summaryKcalText = null;
    String planDetailText = null;
    String planSummaryText = null;
    String planText = null;

    // 0x6c covers full rebind, view model, type and current plan, since any of them can change
    // which plan text is shown.
    if ((dirtyFlags & 0x6cL) != 0) {
      // read type == 0
      type0 = ViewDataBinding.safeUnbox(type) == 0;
      if ((dirtyFlags & 0x6cL) != 0) {
        // A null type unboxes to 0 and takes the summary branch, setting bit 8. For example, type
        // 2 sets bit 7 and selects the detail text instead.
        if (type0) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
    }

    // 0x67 is the union of the summary mask 0x63 and the plan mask 0x64.
    if ((dirtyFlags & 0x67L) != 0) {
      if ((dirtyFlags & 0x63L) != 0) {
        LiveData<java.lang.Integer> viewModelSummaryTime = null;
        LiveData<java.lang.Integer> viewModelSummaryKcal = null;
        if (viewModel != null) {
          // read viewModel.summaryTime
          viewModelSummaryTime = viewModel.getTotalDuration();
          // read viewModel.summaryKcal
          viewModelSummaryKcal = viewModel.getTotalKcal();
        }
        // Registration is redone on each pass, so a swapped view model moves the observers to the
        // new live values, and a null view model drops them.
        updateLiveDataRegistration(0, viewModelSummaryTime);
        updateLiveDataRegistration(1, viewModelSummaryKcal);

        java.lang.Integer viewModelSummaryTimeGetValue = viewModelSummaryTime != null ? viewModelSummaryTime.getValue() : null;
        java.lang.Integer viewModelSummaryKcalGetValue = viewModelSummaryKcal != null ? viewModelSummaryKcal.getValue() : null;

        // " <minutes> "
        summaryTimeText = " " + viewModelSummaryTimeGetValue + " ";
        // "分钟\n消耗<kcal>大卡"
        summaryKcalText = "\u5206\u949f\n\u6d88\u8017" + viewModelSummaryKcalGetValue + "\u5927\u5361";
      }

      if ((dirtyFlags & 0x64L) != 0) {
        if (viewModel != null) {
          // read viewModel.currentPlan
          viewModelCurrentPlan = viewModel.getMotionPlan();
        }
        // The plan is also re-read in the 0x180 block below, because that block can run when only
        // the type changed and this block was skipped.
        updateLiveDataRegistration(2, viewModelCurrentPlan);
        if (viewModelCurrentPlan != null) {
          // read viewModel.currentPlan.getValue()
          viewModelCurrentPlanGetValue = viewModelCurrentPlan.getValue();
        }
        boolean viewModelCurrentPlanNotNull = viewModelCurrentPlanGetValue != null;
        boolean viewModelCurrentPlanNull = viewModelCurrentPlanGetValue == null;
        if ((dirtyFlags & 0x64L) != 0) {
          dirtyFlags |= viewModelCurrentPlanNotNull ? 0x1000L : 0x800L;
        }
        if ((dirtyFlags & 0x64L) != 0) {
          dirtyFlags |= viewModelCurrentPlanNull ? 0x400L : 0x200L;
        }
        // the empty-plan view hides once a plan exists, the plan text hides without one
        mboundView1Visibility = viewModelCurrentPlanNotNull ? View.GONE : View.VISIBLE;
        mboundView2Visibility = viewModelCurrentPlanNull ? View.GONE : View.VISIBLE;
      }
    }

    // Runs whenever the type branch above ran, since that branch always sets bit 7 or bit 8. It
    // reads the plan again because the plan block may have been skipped.
    if ((dirtyFlags & 0x180L) != 0) {
      if (viewModel != null) {
        viewModelCurrentPlan = viewModel.getMotionPlan();
      }
      updateLiveDataRegistration(2, viewModelCurrentPlan);
      if (viewModelCurrentPlan != null) {
        viewModelCurrentPlanGetValue = viewModelCurrentPlan.getValue();
      }
      // With no plan, the frequency stays 0, and the action count and duration below fall back to
      // 0.
      int basePlanFrequency = 0;
      String basePlanIntensity = null;
      if (viewModelCurrentPlanGetValue != null) {
        basePlanFrequency = viewModelCurrentPlanGetValue.getFrequency();
        basePlanIntensity = viewModelCurrentPlanGetValue.getIntensity();
      }
      String weeklyPrefix = null;
      if ((dirtyFlags & 0x100L) != 0) {
        // "本周<frequency>次·每次"
        weeklyPrefix = "\u672c\u5468" + basePlanFrequency + "\u6b21\u00b7" + "\u6bcf\u6b21";
      }
      if ((dirtyFlags & 0x80L) != 0) {
        // For example, a plan with 4 actions and frequency 3 yields a detail text built from one
        // group, the count 4, the count 3 for this week, and the plan's intensity.
        List<?> basePlanActionList = viewModelCurrentPlanGetValue != null ? viewModelCurrentPlanGetValue.getActionList() : null;
        // "1组<count>个动作·本周<frequency>次·<intensity>"
        planDetailText = "1\u7ec4" + (basePlanActionList != null ? basePlanActionList.size() : 0)
            + "\u4e2a\u52a8\u4f5c\u00b7\u672c\u5468" + basePlanFrequency + "\u6b21\u00b7" + basePlanIntensity;
      }
      // For frequency 3 and duration 20, the summary text carries 3 from the weekly prefix, then
      // 20 minutes, then the intensity in brackets.
      if ((dirtyFlags & 0x100L) != 0) {
        // "<prefix><duration>分钟·运动强度(<intensity>)"
        planSummaryText = weeklyPrefix + (viewModelCurrentPlanGetValue != null ? viewModelCurrentPlanGetValue.getDuration() : 0)
            + "\u5206\u949f" + "\u00b7\u8fd0\u52a8\u5f3a\u5ea6(" + basePlanIntensity + ")";
      }
    }

    if ((dirtyFlags & 0x6cL) != 0) {
      // Only the text for the chosen branch was built. The other one stays null and is not shown.
      planText = type0 ? planSummaryText : planDetailText;
    }

    // Both visibilities are computed from the same plan value, so one of the empty-plan view and
    // the plan text is always visible and the other gone.
    if ((dirtyFlags & 0x64L) != 0) {
        this.mboundView1.setVisibility(mboundView1Visibility);
        this.mboundView2.setVisibility(mboundView2Visibility);
    }
    if ((dirtyFlags & 0x6cL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, planText);
    }
    // Listeners are attached only on a full rebind. The tap path reads mHandler at click time, so
    // later handler changes need no rebinding.
    if ((dirtyFlags & 0x40L) != 0) {
        this.mboundView3.setOnClickListener(mCallback126);
        this.mboundView5.setOnClickListener(mCallback127);
    }
    // Rebuilt when either summary live value or the view model changes. TextViewEx.setValue
    // receives the time text, a fixed label and the calorie text.
    if ((dirtyFlags & 0x63L) != 0) {
        com.gartaria.live.ex.TextViewEx.setValue(this.tvMotionSummary, summaryTimeText, "已运动", summaryKcalText, null, null);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // handler
    com.gartaria.live.ui.view.home.motion.MotionActivity handler = mHandler;

    // Id 1 belongs to the listener on the view in slot 3, and id 2 to the button in slot 5. With
    // no handler set, taps are ignored.
    switch(sourceId) {
      case 1: {
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.openDetail();
        }
        break;
      }
      case 2: {
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.openRecord();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.summaryTime
      flag 1 (0x2L): viewModel.summaryKcal
      flag 2 (0x4L): viewModel.currentPlan
      flag 3 (0x8L): type
      flag 4 (0x10L): handler
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
      flag 7 (0x80L): type == 0 is false
      flag 8 (0x100L): type == 0 is true
      flag 9 (0x200L): viewModel.currentPlan.getValue() == null is false
      flag 10 (0x400L): viewModel.currentPlan.getValue() == null is true
      flag 11 (0x800L): viewModel.currentPlan.getValue() != null is false
      flag 12 (0x1000L): viewModel.currentPlan.getValue() != null is true
    flag mapping end*/
}
