/*
 * Wires the home page layout's views to a HomePageFragment handler and a HomePageViewModel through
 * AndroidX data binding. The constructor maps the inflated view tree into a 49-slot array, keeps
 * the views the base class does not expose, links three included bindings and creates thirteen
 * ClickCallback listeners that route back into _internalCallbackOnClick. Setters and include
 * changes OR bits into mDirtyFlags. executeBindings later takes a snapshot of those bits and
 * clears them, pushes handler and view model into the recommend include, attaches the listeners on
 * a full pass, and then runs the three includes. Outside the constructor, every read and write of
 * mDirtyFlags happens while holding this object's lock.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;

import com.gartaria.live.ecgview.EcgView;
import com.gartaria.live.ui.view.HomePageFragment;
import com.gartaria.live.viewmodel.HomePageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whoyx.health.app.device.R;

/**
 * Each field ending in Click wraps one ClickCallback id. The boundView fields hold layout views
 * that receive a listener or host an include but are not public in the base class.
 */
public class FragmentNewhomepageBindingImpl extends FragmentNewhomepageBinding implements ClickCallback.Listener {
   /**
    * Says which included layout sits under which parent slot. It is filled once in the static
    * block.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Maps the R.id of each view located by id to its slot in the bindings array, 20 through 48.
    */
   private static final SparseIntArray sViewsWithIds;
   private final View.OnClickListener addPopupMenuClick;
   private final View.OnClickListener breathNotSupportedClick;
   private final View.OnClickListener deviceAnalysisClick;
   private final LinearLayout boundView1;
   private final LinearLayout boundView12;
   private final RelativeLayout boundView13;
   private final RelativeLayout boundView14;
   private final TextView boundView15;
   private final LinearLayout boundView2;
   private final RelativeLayout boundView4;
   private final RelativeLayout boundView5;
   private final RelativeLayout boundView6;
   private final RelativeLayout boundView7;
   private final RelativeLayout boundView8;
   private final RelativeLayout boundView9;
   private final View.OnClickListener forewarningWarnClick;
   private final View.OnClickListener heartRateClick;
   private final View.OnClickListener loadVideosClick;
   private final View.OnClickListener messagesClick;
   private final View.OnClickListener monthlyReportClick;
   private final View.OnClickListener qualificationClick;
   private final View.OnClickListener statusDialogClick;
   private final View.OnClickListener stepPageClick;
   private final View.OnClickListener tutorialClick;
   private final View.OnClickListener vipClick;
   /**
    * Bit set of pending work: 1 for includedRespDetails, 2 for inRecommend, 4 for includedDetails,
    * 8 for handler, 16 for view model, and 32 for a full pass that also attaches click listeners.
    * Zero means this binding itself has nothing pending.
    */
   private long mDirtyFlags;

   public FragmentNewhomepageBindingImpl(DataBindingComponent component, View view) {
      // mapBindings fills an array of 49 slots, indices 0 to 48, using the include table and id
      // table below. The count must cover the highest slot, which is 48 for rv_status.
      this(component, view, mapBindings(component, view, 49, sIncludes, sViewsWithIds));
   }

   private FragmentNewhomepageBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // The 3 tells the base class how many local fields are observed, matching localFieldId 0, 1
      // and 2 in onFieldChange. Each cast index must match the layout: slot 0 is the root
      // SmartRefreshLayout and slots 17 to 19 are the included bindings.
      super(component, view, 3, (EcgView)bindings[40], (FrameLayout)bindings[23], (FrameLayout)bindings[28], (FrameLayout)bindings[21], (ImageView)bindings[31], (ImageView)bindings[27], (ImageView)bindings[24], (ImageView)bindings[29], (View)bindings[32], (ImageView)bindings[22], (ImageView)bindings[43], (ViewHomepageRecommendBinding)bindings[19], (IncludeDetailsBinding)bindings[17], (IncludeDetailsBinding)bindings[18], (LinearLayout)bindings[34], (LinearLayout)bindings[3], (LinearLayout)bindings[26], (LinearLayout)bindings[36], (LinearLayout)bindings[20], (ProgressBar)bindings[38], (RelativeLayout)bindings[10], (RecyclerView)bindings[47], (RecyclerView)bindings[48], (SmartRefreshLayout)bindings[0], (TextView)bindings[35], (TextView)bindings[30], (TextView)bindings[25], (TextView)bindings[41], (TextView)bindings[11], (TextView)bindings[42], (TextView)bindings[16], (TextView)bindings[33], (TextView)bindings[37], (TextView)bindings[39], (TextView)bindings[45], (TextView)bindings[44], (TextView)bindings[46]);
      // -1 sets every bit while the views are wired. invalidateAll at the end replaces it with 32.
      this.mDirtyFlags = -1L;
      // Registers each include as a child of this binding, so a rebind the include requests is
      // routed through here.
      this.setContainedBinding(this.inRecommend);
      this.setContainedBinding(this.includedDetails);
      this.setContainedBinding(this.includedRespDetails);
      // Views that get listeners or includes have their tags cleared once mapBindings has located
      // them and they are held in fields.
      this.llLeaveRoot.setTag((Object)null);
      this.boundView1 = (LinearLayout)bindings[1];
      this.boundView1.setTag((Object)null);
      this.boundView12 = (LinearLayout)bindings[12];
      this.boundView12.setTag((Object)null);
      this.boundView13 = (RelativeLayout)bindings[13];
      this.boundView13.setTag((Object)null);
      this.boundView14 = (RelativeLayout)bindings[14];
      this.boundView14.setTag((Object)null);
      this.boundView15 = (TextView)bindings[15];
      this.boundView15.setTag((Object)null);
      this.boundView2 = (LinearLayout)bindings[2];
      this.boundView2.setTag((Object)null);
      this.boundView4 = (RelativeLayout)bindings[4];
      this.boundView4.setTag((Object)null);
      this.boundView5 = (RelativeLayout)bindings[5];
      this.boundView5.setTag((Object)null);
      this.boundView6 = (RelativeLayout)bindings[6];
      this.boundView6.setTag((Object)null);
      this.boundView7 = (RelativeLayout)bindings[7];
      this.boundView7.setTag((Object)null);
      this.boundView8 = (RelativeLayout)bindings[8];
      this.boundView8.setTag((Object)null);
      this.boundView9 = (RelativeLayout)bindings[9];
      this.boundView9.setTag((Object)null);
      this.rlResp.setTag((Object)null);
      this.smartRefreshLayout.setTag((Object)null);
      this.tvMsgDetatil.setTag((Object)null);
      this.tvSeeDialog.setTag((Object)null);
      // Stores this binding on the root view so that a later bind of the same view can find it.
      this.setRootTag(view);
      // Each ClickCallback carries an id from 1 to 13 that _internalCallbackOnClick switches on.
      // Ids must stay unique and match those cases; for example, messagesClick with 8 reaches
      // openMessages.
      this.messagesClick = new ClickCallback(this, 8);
      this.addPopupMenuClick = new ClickCallback(this, 3);
      this.monthlyReportClick = new ClickCallback(this, 11);
      this.stepPageClick = new ClickCallback(this, 5);
      this.deviceAnalysisClick = new ClickCallback(this, 4);
      this.tutorialClick = new ClickCallback(this, 12);
      this.heartRateClick = new ClickCallback(this, 6);
      this.qualificationClick = new ClickCallback(this, 1);
      this.statusDialogClick = new ClickCallback(this, 13);
      this.forewarningWarnClick = new ClickCallback(this, 9);
      this.breathNotSupportedClick = new ClickCallback(this, 7);
      this.vipClick = new ClickCallback(this, 2);
      this.loadVideosClick = new ClickCallback(this, 10);
      // Schedules the first full pass (bit 32), so listeners are attached even if no variable is
      // ever set.
      this.invalidateAll();
   }

   /**
    * Handles localFieldId 1. Only fieldId 0 marks bit 2 and reports a change; any other field id
    * returns false and leaves the flags as they are.
    */
   private boolean onChangeInRecommend(ViewHomepageRecommendBinding binding, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
   }

   /**
    * Same pattern for localFieldId 2, marking bit 4.
    */
   private boolean onChangeIncludedDetails(IncludeDetailsBinding binding, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
   }

   /**
    * Same pattern for localFieldId 0, marking bit 1. Bits follow 1 shifted by the local field id
    * (0 to 1, 1 to 2, 2 to 4), not the order of the include fields.
    */
   private boolean onChangeIncludedRespDetails(IncludeDetailsBinding binding, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   // Dispatches a click to the handler by the id given to each ClickCallback.
   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      // The handler is read from mHandler at click time, so setHandler takes effect without
      // re-attaching listeners. A null handler turns any click into a no-op.
      HomePageFragment handler;
      switch(sourceId) {
      case 1:
         handler = this.mHandler;
         if (handler != null) {
            // sourceId is reused as a 0/1 flag for a non-null handler. The switch has already
            // consumed its value, so overwriting it changes no branch.
            sourceId = 1;
         } else {
            sourceId = 0;
         }

         if (sourceId != 0) {
            handler.openQualification();
         }
         break;
      case 2:
         handler = this.mHandler;
         if (handler != null) {
            sourceId = 1;
         } else {
            sourceId = 0;
         }

         if (sourceId != 0) {
            handler.openVip();
         }
         break;
      case 3:
         handler = this.mHandler;
         if (handler != null) {
            sourceId = 1;
         } else {
            sourceId = 0;
         }

         if (sourceId != 0) {
            handler.showAddPopupMenu();
         }
         break;
      case 4:
         handler = this.mHandler;
         if (handler != null) {
            sourceId = 1;
         } else {
            sourceId = 0;
         }

         if (sourceId != 0) {
            handler.openDeviceAnalysis();
         }
         break;
      case 5:
         handler = this.mHandler;
         if (handler != null) {
            sourceId = 1;
         } else {
            sourceId = 0;
         }

         if (sourceId != 0) {
            handler.openStepPage();
         }
         break;
      case 6:
         handler = this.mHandler;
         if (handler != null) {
            sourceId = 1;
         } else {
            sourceId = 0;
         }

         if (sourceId != 0) {
            handler.openHeartRate();
         }
         break;
      case 7:
         handler = this.mHandler;
         if (handler != null) {
            sourceId = 1;
         } else {
            sourceId = 0;
         }

         if (sourceId != 0) {
            handler.onBreathNotSupported();
         }
         break;
      case 8:
         handler = this.mHandler;
         if (handler != null) {
            sourceId = 1;
         } else {
            sourceId = 0;
         }

         if (sourceId != 0) {
            handler.openMessages();
         }
         break;
      case 9:
         handler = this.mHandler;
         if (handler != null) {
            sourceId = 1;
         } else {
            sourceId = 0;
         }

         if (sourceId != 0) {
            handler.openForewarningWarn();
         }
         break;
      case 10:
         handler = this.mHandler;
         if (handler != null) {
            sourceId = 1;
         } else {
            sourceId = 0;
         }

         if (sourceId != 0) {
            handler.loadVideos();
         }
         break;
      case 11:
         handler = this.mHandler;
         if (handler != null) {
            sourceId = 1;
         } else {
            sourceId = 0;
         }

         if (sourceId != 0) {
            handler.openMonthlyReport();
         }
         break;
      case 12:
         handler = this.mHandler;
         if (handler != null) {
            sourceId = 1;
         } else {
            sourceId = 0;
         }

         if (sourceId != 0) {
            // The tutorial entry always opens with argument 0.
            handler.openTutorial(0);
         }
         break;
      case 13:
         handler = this.mHandler;
         if (handler != null) {
            sourceId = 1;
         } else {
            sourceId = 0;
         }

         if (sourceId != 0) {
            handler.showStatusDialog();
         }
      }

   }

   /**
    * Runs pending work in one pass. The flags are copied and cleared under the lock first, so a
    * setter running during this pass sets bits for the next pass rather than being lost.
    */
   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      HomePageFragment handler = this.mHandler;
      HomePageViewModel viewModel = this.mViewModel;
      // 48 is 16 | 32, so the view model is pushed on its own change or on a full pass. After only
      // setViewModel the flags are 16: 48 & 16 is 16, so the view model is pushed, while 40 & 16
      // and 32 & 16 are 0.
      long viewModelDirty = 48L & dirtyFlags;
      // 40 is 8 | 32: the handler bit plus the full-pass bit.
      if ((40L & dirtyFlags) != 0L) {
         this.inRecommend.setHandler(handler);
      }

      if (viewModelDirty != 0L) {
         this.inRecommend.setViewModel(viewModel);
      }

      // Listeners are fixed objects, so they are attached only on a full pass. The views in slots
      // 1 and 8 get none; they only host includes.
      if ((32L & dirtyFlags) != 0L) {
         this.llLeaveRoot.setOnClickListener(this.vipClick);
         this.boundView12.setOnClickListener(this.forewarningWarnClick);
         this.boundView13.setOnClickListener(this.loadVideosClick);
         this.boundView14.setOnClickListener(this.monthlyReportClick);
         this.boundView15.setOnClickListener(this.tutorialClick);
         this.boundView2.setOnClickListener(this.qualificationClick);
         this.boundView4.setOnClickListener(this.addPopupMenuClick);
         this.boundView5.setOnClickListener(this.deviceAnalysisClick);
         this.boundView6.setOnClickListener(this.stepPageClick);
         this.boundView7.setOnClickListener(this.heartRateClick);
         this.boundView9.setOnClickListener(this.breathNotSupportedClick);
         this.tvMsgDetatil.setOnClickListener(this.messagesClick);
         this.tvSeeDialog.setOnClickListener(this.statusDialogClick);
      }

      // Includes run after this binding's own work, so inRecommend sees the handler and view model
      // just set on it. They run on every pass, whichever bits were dirty.
      executeBindingsOn(this.includedDetails);
      executeBindingsOn(this.includedRespDetails);
      executeBindingsOn(this.inRecommend);
   }

   /**
    * True if this binding or any of its three includes still has work. The lock is released before
    * the includes are asked.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.includedDetails.hasPendingBindings()) {
         return true;
      }

      if (this.includedRespDetails.hasPendingBindings()) {
         return true;
      }

      if (this.inRecommend.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   /**
    * Sets only bit 32, dropping any other pending bits. Through the 40 and 48 masks that bit still
    * pushes the handler and view model. Each include is then invalidated and a rebind requested.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 32L;
      }

      this.includedDetails.invalidateAll();
      this.includedRespDetails.invalidateAll();
      this.inRecommend.invalidateAll();
      this.requestRebind();
   }

   /**
    * Routes a change from an observed include by its local field id: 0 is includedRespDetails, 1
    * is inRecommend, 2 is includedDetails. Any other id is reported as no change.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return localFieldId != 2 ? false : this.onChangeIncludedDetails((IncludeDetailsBinding)object, fieldId);
         } else {
            return this.onChangeInRecommend((ViewHomepageRecommendBinding)object, fieldId);
         }
      } else {
         return this.onChangeIncludedRespDetails((IncludeDetailsBinding)object, fieldId);
      }
   }

   /**
    * Stores the handler, marks bit 8, notifies property 15 and requests a rebind. 15 is also the
    * id that setVariable routes here.
    */
   @Override
   public void setHandler(HomePageFragment handler) {
      this.mHandler = handler;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(15);
      super.requestRebind();
   }

   /**
    * Passes the owner on to each include as well, so all four bindings share one lifecycle owner.
    */
   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.includedDetails.setLifecycleOwner(owner);
      this.includedRespDetails.setLifecycleOwner(owner);
      this.inRecommend.setLifecycleOwner(owner);
   }

   /**
    * 15 goes to setHandler, 49 goes to setViewModel, and any other id returns false with nothing
    * changed. A value of the wrong type makes the cast throw ClassCastException.
    */
   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled = true;
      if (15 == variableId) {
         this.setHandler((HomePageFragment)value);
      } else {
         if (49 != variableId) {
            handled = false;
            return handled;
         }

         this.setViewModel((HomePageViewModel)value);
      }

      return handled;
   }

   /**
    * Mirrors setHandler, with bit 16 and property id 49.
    */
   @Override
   public void setViewModel(HomePageViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(49);
      super.requestRebind();
   }

   static {
      // 49 matches the slot count given to mapBindings.
      sIncludes = new IncludedLayouts(49);
      // An include_details sits under the view in slot 8 and its binding goes to slot 17, becoming
      // includedDetails. rlResp in slot 10 holds the second copy in slot 18, and the view in slot
      // 1 holds view_homepage_recommend in slot 19.
      sIncludes.setIncludes(8, new String[]{"include_details"}, new int[]{17}, new int[]{R.layout.include_details});
      sIncludes.setIncludes(10, new String[]{"include_details"}, new int[]{18}, new int[]{R.layout.include_details});
      sIncludes.setIncludes(1, new String[]{"view_homepage_recommend"}, new int[]{19}, new int[]{R.layout.view_homepage_recommend});
      // Views found by id take slots 20 to 48. Each slot must match its cast position in the
      // private constructor; for example, ecg_view at 40 is passed as the EcgView.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.ll_tilte_right, 20);
      sViewsWithIds.put(R.id.fl_pro_enhanced_badge, 21);
      sViewsWithIds.put(R.id.img_pro_enhanced_badge, 22);
      sViewsWithIds.put(R.id.fl_guard_days_enhanced, 23);
      sViewsWithIds.put(R.id.img_guard_days_enhanced_bg, 24);
      sViewsWithIds.put(R.id.tv_guard_days_enhanced, 25);
      sViewsWithIds.put(R.id.ll_leave_standard, 26);
      sViewsWithIds.put(R.id.img_device_leave, 27);
      sViewsWithIds.put(R.id.fl_guard_days_standard, 28);
      sViewsWithIds.put(R.id.img_guard_days_standard_bg, 29);
      sViewsWithIds.put(R.id.tv_device_leave, 30);
      sViewsWithIds.put(R.id.img_add_device, 31);
      sViewsWithIds.put(R.id.img_popumenu_view, 32);
      sViewsWithIds.put(R.id.tv_sport, 33);
      sViewsWithIds.put(R.id.ll_details, 34);
      sViewsWithIds.put(R.id.tv_desc_detatil, 35);
      sViewsWithIds.put(R.id.ll_left_step, 36);
      sViewsWithIds.put(R.id.tv_step, 37);
      sViewsWithIds.put(R.id.progressBar, 38);
      sViewsWithIds.put(R.id.tv_step_scale, 39);
      sViewsWithIds.put(R.id.ecg_view, 40);
      sViewsWithIds.put(R.id.tv_heart_rate, 41);
      sViewsWithIds.put(R.id.tv_resp, 42);
      sViewsWithIds.put(R.id.img_warning, 43);
      sViewsWithIds.put(R.id.tv_warning_name, 44);
      sViewsWithIds.put(R.id.tv_warning_count, 45);
      sViewsWithIds.put(R.id.tv_warning_time, 46);
      sViewsWithIds.put(R.id.rv_message, 47);
      sViewsWithIds.put(R.id.rv_status, 48);
   }
}
