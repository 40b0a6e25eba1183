/*
 * Holds the typed binding for the item_mock layout, whose one id'd view is the TextView rlHeart.
 * The inflate overloads all end in ViewDataBinding.inflateInternal with R.layout.item_mock, and
 * the bind overloads attach to a view that has already been inflated. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public abstract class ItemMockBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it always refers to the view passed in at
   * construction.
   */
  @NonNull
  public final TextView rlHeart;

  protected ItemMockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rlHeart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHeart = rlHeart;
  }

  @NonNull
  public static ItemMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true, and uses the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other overloads delegate to this one or its parentless sibling, so every inflation of
    // this binding goes through inflateInternal with R.layout.item_mock.
    return ViewDataBinding.<ItemMockBinding>inflateInternal(inflater, R.layout.item_mock, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params come only from the inflated
    // view itself.
    return ViewDataBinding.<ItemMockBinding>inflateInternal(inflater, R.layout.item_mock, null, false, component);
  }

  public static ItemMockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ItemMockBinding holds only when the view was inflated from R.layout.item_mock.
    return (ItemMockBinding)bind(component, view, R.layout.item_mock);
  }
}
