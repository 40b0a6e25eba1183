/*
 * Concrete binding for the message feed screen, whose only bound behavior is handing the handler
 * activity down to the included header binding. The header sits in binding slot 1 and is
 * registered as a contained binding in observed slot 0. Because of that registration,
 * invalidation, pending-binding checks, the lifecycle owner and each binding pass are all
 * forwarded to the header. mDirtyFlags marks a header change (0x1), a new handler (0x2) and a full
 * invalidate (0x4).
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gartaria.live.ui.view.messagefeed.MessageFeedTestActivity;
import com.whoyx.health.app.device.R;

public class ActivityMessageFeedTestBindingImpl extends ActivityMessageFeedTestBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The root at index 0 includes one layout, placed in binding slot 1, and the RecyclerView
    // found by id takes slot 2, for 3 slots in all.
    sIncludes.setIncludes(0, 
      new String[] {"layout_message_feed_header"},
      new int[] {1},
      new int[] {R.layout.layout_message_feed_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_message_feed, 2);
  }
  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityMessageFeedTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMessageFeedTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.gartaria.live.databinding.LayoutMessageFeedHeaderBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Makes changes in the header reach onFieldChange as local field 0.
    setContainedBinding(this.header);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The header is invalidated too, so a full refresh of this screen also redraws the included
    // layout.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header counts as pending here, even when this binding's own flags are
    // clear.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (15 == variableId) {
      setHandler((com.gartaria.live.ui.view.messagefeed.MessageFeedTestActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(MessageFeedTestActivity Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on, so the header's LiveData observers follow this screen's lifecycle.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((com.gartaria.live.databinding.LayoutMessageFeedHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(com.gartaria.live.databinding.LayoutMessageFeedHeaderBinding Header, int fieldId) {
    // A header change only sets 0x1 and requests a rebind; executeBindings never tests that bit
    // but runs the header's bindings on every pass.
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
      mDirtyFlags = 0;
    }
    com.gartaria.live.ui.view.messagefeed.MessageFeedTestActivity handler = mHandler;
    // 0x6 covers a new handler (0x2) or a full invalidate (0x4), so a header-only change (0x1)
    // does not set the handler again.
    if ((dirtyFlags & 0x6L) != 0) {

      this.header.setHandler(handler);
    }
    // Runs after the handler is passed down, so the header's own pass already sees it.
    executeBindingsOn(header);
  }
}
