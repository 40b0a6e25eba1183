/*
 * Wires the create report screen's back button to the handler activity and passes the other views
 * through as plain references. Construction looks up eight views, builds one click callback with
 * id 1, and calls invalidateAll. The 0x2 bit that invalidateAll sets makes executeBindings attach
 * that callback to ivBack. A click then runs _internalCallbackOnClick, which reads mHandler at
 * click time and calls handleBack on it.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.gartaria.live.ui.frame.BaseActivity;
import com.gartaria.live.ui.view.report.CreateReportActivity;
import com.whoyx.health.app.device.R;

public class ActivityCreateReportBindingImpl extends ActivityCreateReportBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 2 to 7; slot 0 (the root) and slot 1 (the back button) have no
        // entry in this id map.
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.iv_top, 3);
        sViewsWithIds.put(R.id.iv_center, 4);
        sViewsWithIds.put(R.id.bottom_container, 5);
        sViewsWithIds.put(R.id.ll_buttons, 6);
        sViewsWithIds.put(R.id.tv_primary, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback137;

    public ActivityCreateReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[7]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback137 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that leads to the listener being attached, and it comes
                // only from here or from the all-ones starting value.
                mDirtyFlags = 0x2L;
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
        if (15 == variableId) {
            setHandler((CreateReportActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable CreateReportActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 does not pass the 0x2 check in executeBindings, so a new handler rebinds
            // nothing; the click callback still picks it up because it reads mHandler when
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // The listener is attached once per invalidation, not once per handler change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback137);
        }
    }

    // back button click
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read into a local and null-checked, so a click before any handler is set
        // does nothing; the handler is used through its BaseActivity type.
        BaseActivity handler = mHandler;
        if (handler != null) {
            handler.handleBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
