/*
 * Holds typed references to the views of the module_ecg_section layout, along with static
 * factories that produce them. Callers use inflate to build a new view tree from the layout, or
 * bind to wrap a tree that is already inflated; both go through ViewDataBinding.
 * ModuleEcgSectionBindingImpl finds each view by id and passes it to the protected constructor.
 * The fields are final, so each one keeps the same view for the life of the binding.
 */
package com.gartaria.live.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ecgview.ECGShowView;
import com.gartaria.live.ecgview.EcgEventSegmentListView;
import com.gartaria.live.ecgview.EcgView;
import com.gartaria.live.view.TimeColorProgressBar;
import com.whoyx.health.app.device.R;

public abstract class ModuleEcgSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSearchDevice;

  @NonNull
  public final EcgEventSegmentListView ecgEventSegmentList;

  @NonNull
  public final ECGShowView ecgHistory;

  @NonNull
  public final EcgView ecgView;

  @NonNull
  public final GLSurfaceView glSurfaceView;

  @NonNull
  public final ImageView imgBle;

  @NonNull
  public final ImageView imgBreey;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final LinearLayout llCheckEcg;

  @NonNull
  public final LinearLayout llGainEcg;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSpeedEcg;

  /**
   * Root of the layout, a CardView; the Impl fills it from slot 0 of the mapped array, the slot
   * kept for the root, not from an id.
   */
  @NonNull
  public final CardView moduleEcgSectionRoot;

  @NonNull
  public final RelativeLayout rlEcgPro;

  @NonNull
  public final RelativeLayout rlEcgTop;

  @NonNull
  public final TimeColorProgressBar timeColorProgressBar;

  @NonNull
  public final TextView tvBreeyNum;

  @NonNull
  public final TextView tvMmEcg;

  @NonNull
  public final TextView tvOneEcg;

  @NonNull
  public final TextView tvSlash;

  @NonNull
  public final TextView tvSpeedEcg;

  @NonNull
  public final TextView tvThreeEcg;

  @NonNull
  public final TextView tvYjBreey;

  /**
   * Views arrive in the same order as the fields are declared. Same-typed arguments are matched
   * only by position: there are six LinearLayouts, seven TextViews, three ImageViews and two
   * RelativeLayouts. Swapping two of them still compiles but wires the wrong view to each field.
   */
  protected ModuleEcgSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSearchDevice, EcgEventSegmentListView ecgEventSegmentList,
      ECGShowView ecgHistory, EcgView ecgView, GLSurfaceView glSurfaceView, ImageView imgBle,
      ImageView imgBreey, ImageView imgTips, LinearLayout llCheckEcg, LinearLayout llGainEcg,
      LinearLayout llHistory, LinearLayout llRight, LinearLayout llSearch,
      LinearLayout llSpeedEcg, CardView moduleEcgSectionRoot, RelativeLayout rlEcgPro,
      RelativeLayout rlEcgTop, TimeColorProgressBar timeColorProgressBar, TextView tvBreeyNum,
      TextView tvMmEcg, TextView tvOneEcg, TextView tvSlash, TextView tvSpeedEcg,
      TextView tvThreeEcg, TextView tvYjBreey) {
    // _localFieldCount is how many observable fields ViewDataBinding tracks; the Impl passes 0 for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchDevice = btnSearchDevice;
    this.ecgEventSegmentList = ecgEventSegmentList;
    this.ecgHistory = ecgHistory;
    this.ecgView = ecgView;
    this.glSurfaceView = glSurfaceView;
    this.imgBle = imgBle;
    this.imgBreey = imgBreey;
    this.imgTips = imgTips;
    this.llCheckEcg = llCheckEcg;
    this.llGainEcg = llGainEcg;
    this.llHistory = llHistory;
    this.llRight = llRight;
    this.llSearch = llSearch;
    this.llSpeedEcg = llSpeedEcg;
    this.moduleEcgSectionRoot = moduleEcgSectionRoot;
    this.rlEcgPro = rlEcgPro;
    this.rlEcgTop = rlEcgTop;
    this.timeColorProgressBar = timeColorProgressBar;
    this.tvBreeyNum = tvBreeyNum;
    this.tvMmEcg = tvMmEcg;
    this.tvOneEcg = tvOneEcg;
    this.tvSlash = tvSlash;
    this.tvSpeedEcg = tvSpeedEcg;
    this.tvThreeEcg = tvThreeEcg;
    this.tvYjBreey = tvYjBreey;
  }

  /**
   * The default component from DataBindingUtil is null unless one was registered with
   * setDefaultComponent. With attachToRoot true, the new tree is added to root as it is inflated.
   */
  @NonNull
  public static ModuleEcgSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the tree is returned unattached and the root CardView's layout_
   * attributes are not applied until it is added to a container.
   */
  @NonNull
  public static ModuleEcgSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method; inflateInternal inflates
   * R.layout.module_ecg_section and returns the binding built for that tree.
   */
  @Deprecated
  @NonNull
  public static ModuleEcgSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleEcgSectionBinding>inflateInternal(inflater, R.layout.module_ecg_section, root, attachToRoot, component);
  }

  /**
   * Same path with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ModuleEcgSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleEcgSectionBinding>inflateInternal(inflater, R.layout.module_ecg_section, null, false, component);
  }

  /**
   * For a view that already holds this layout's tree; uses the default component, like the inflate
   * overloads.
   */
  public static ModuleEcgSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the binding built matches module_ecg_section; the cast assumes the
   * result is of this type.
   */
  @Deprecated
  public static ModuleEcgSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleEcgSectionBinding)bind(component, view, R.layout.module_ecg_section);
  }
}
