/*
 * Declares the typed view holder for the include_seekbar_ecg layout: a button, three seek bars and
 * three text views, all public final and set once by the constructor, plus static factories. Each
 * inflate and bind overload without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and the twins call ViewDataBinding helpers with
 * R.layout.include_seekbar_ecg.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public abstract class IncludeSeekbarEcgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPdf;

  @NonNull
  public final SeekBar seekEcg;

  @NonNull
  public final SeekBar seekEcgX;

  @NonNull
  public final SeekBar seekEcgY;

  @NonNull
  public final TextView tvEcgX;

  @NonNull
  public final TextView tvEcgY;

  @NonNull
  public final TextView tvProgress;

  /**
   * A subclass supplies the views already cast from its mapped bindings array, along with the
   * number of observed fields the base class should track.
   */
  protected IncludeSeekbarEcgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPdf, SeekBar seekEcg, SeekBar seekEcgX, SeekBar seekEcgY,
      TextView tvEcgX, TextView tvEcgY, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPdf = btnPdf;
    this.seekEcg = seekEcg;
    this.seekEcgX = seekEcgX;
    this.seekEcgY = seekEcgY;
    this.tvEcgX = tvEcgX;
    this.tvEcgY = tvEcgY;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static IncludeSeekbarEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSeekbarEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: root supplies layout params, and it
    // becomes the parent only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_seekbar_ecg, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSeekbarEcgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSeekbarEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root of the
    // binding to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_seekbar_ecg, null, false, component);
  }

  @NonNull
  public static IncludeSeekbarEcgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSeekbarEcgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on that view coming from
    // include_seekbar_ecg.
    return (IncludeSeekbarEcgBinding)bind(component, view, R.layout.include_seekbar_ecg);
  }
}
