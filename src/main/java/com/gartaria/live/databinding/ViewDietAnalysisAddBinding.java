/*
 * Declares the binding for the view_diet_analysis_add layout, with eighteen final view fields and
 * three bindable variables: a handler, a category list and a Float named kal. Callers write the
 * variables through abstract setters and read them back through getters that return the stored
 * fields. The concrete subclass implements the setters and decides which changes lead to a view
 * update. Instances come from the static inflate overloads or from bind on an existing view.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.gartaria.live.view.CateGoryView;
import com.gartaria.live.view.DietAnalysisAddHandler;
import com.gartaria.live.view.RulerView;
import com.whoyx.health.app.device.R;

import java.util.List;

public abstract class ViewDietAnalysisAddBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddList;

  @NonNull
  public final AppCompatButton btnDietSubmit;

  @NonNull
  public final CateGoryView cgvCategory;

  @NonNull
  public final ImageView ivInventory;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llImageGroup;

  @NonNull
  public final LinearLayout llPicAddHelp;

  @NonNull
  public final LinearLayout llTimeSelect;

  @NonNull
  public final LabelsView lvLabel;

  @NonNull
  public final RulerView rvMain;

  @NonNull
  public final TextView tvBreakfast;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDinner;

  @NonNull
  public final TextView tvLunch;

  @NonNull
  public final TextView tvLunchAdd;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DietAnalysisAddHandler mHandler;

  /**
   * Raw List with no element type, so getCategorys returns whatever list was last set, including
   * null.
   */
  @Bindable
  protected List mCategorys;

  /**
   * Boxed Float, so the value can be null until setKal is called.
   */
  @Bindable
  protected Float mKal;

  /**
   * Takes the views in the order the fields are declared; the subclass fills each argument from
   * one slot of its mapped views array.
   */
  protected ViewDietAnalysisAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAddList, AppCompatButton btnDietSubmit, CateGoryView cgvCategory,
      ImageView ivInventory, ImageView ivTitle, LinearLayout llImageGroup, LinearLayout llPicAddHelp,
      LinearLayout llTimeSelect, LabelsView lvLabel, RulerView rvMain, TextView tvBreakfast,
      TextView tvCancel, TextView tvCount, TextView tvDinner, TextView tvLunch, TextView tvLunchAdd,
      TextView tvRemark, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddList = btnAddList;
    this.btnDietSubmit = btnDietSubmit;
    this.cgvCategory = cgvCategory;
    this.ivInventory = ivInventory;
    this.ivTitle = ivTitle;
    this.llImageGroup = llImageGroup;
    this.llPicAddHelp = llPicAddHelp;
    this.llTimeSelect = llTimeSelect;
    this.lvLabel = lvLabel;
    this.rvMain = rvMain;
    this.tvBreakfast = tvBreakfast;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvDinner = tvDinner;
    this.tvLunch = tvLunch;
    this.tvLunchAdd = tvLunchAdd;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  /**
   * Each setter is abstract; the subclass decides whether a change marks a dirty bit and schedules
   * a rebind.
   */
  public abstract void setHandler(@Nullable DietAnalysisAddHandler handler);

  @Nullable
  public DietAnalysisAddHandler getHandler() {
    // Returns the handler last stored by setHandler, or null if none was set.
    return mHandler;
  }

  public abstract void setCategorys(@Nullable List categorys);

  @Nullable
  public List getCategorys() {
    return mCategorys;
  }

  public abstract void setKal(@Nullable Float kal);

  @Nullable
  public Float getKal() {
    return mKal;
  }

  @NonNull
  public static ViewDietAnalysisAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component, which stays null unless one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDietAnalysisAddBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDietAnalysisAddBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewDietAnalysisAddBinding>inflateInternal(inflater, R.layout.view_diet_analysis_add, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewDietAnalysisAddBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ViewDietAnalysisAddBinding>inflateInternal(inflater, R.layout.view_diet_analysis_add, null, false, bindingComponent);
  }

  public static ViewDietAnalysisAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDietAnalysisAddBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast assumes the view was inflated from view_diet_analysis_add.
    return (ViewDietAnalysisAddBinding)bind(bindingComponent, view, R.layout.view_diet_analysis_add);
  }
}
