/*
 * Exposes the three views of module_footer_note as final fields: the FrameLayout root, a
 * LinearLayout and a TextView. Static inflate and bind factories build them through
 * ViewDataBinding. inflate creates a new tree from the layout, while bind wraps one already
 * inflated. ModuleFooterNoteBindingImpl resolves the views by id and calls the protected
 * constructor with them.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ModuleFooterNoteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFooterAiDisclaimer;

  @NonNull
  public final FrameLayout moduleFooterNoteRoot;

  @NonNull
  public final TextView tvFooterDeviceNote;

  /**
   * Argument order follows field order: the Impl passes slot 2 as llFooterAiDisclaimer, slot 0 as
   * the root and slot 1 as tvFooterDeviceNote.
   */
  protected ModuleFooterNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFooterAiDisclaimer, FrameLayout moduleFooterNoteRoot,
      TextView tvFooterDeviceNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFooterAiDisclaimer = llFooterAiDisclaimer;
    this.moduleFooterNoteRoot = moduleFooterNoteRoot;
    this.tvFooterDeviceNote = tvFooterDeviceNote;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was registered.
   */
  @NonNull
  public static ModuleFooterNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the tree is returned unattached.
   */
  @NonNull
  public static ModuleFooterNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload lands here or in the next method; both inflate
   * R.layout.module_footer_note.
   */
  @Deprecated
  @NonNull
  public static ModuleFooterNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleFooterNoteBinding>inflateInternal(inflater, R.layout.module_footer_note, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleFooterNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleFooterNoteBinding>inflateInternal(inflater, R.layout.module_footer_note, null, false, component);
  }

  public static ModuleFooterNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding built for module_footer_note is of this type.
   */
  @Deprecated
  public static ModuleFooterNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleFooterNoteBinding)bind(component, view, R.layout.module_footer_note);
  }
}
