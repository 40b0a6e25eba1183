/*
 * Concrete binding for activity_video_doctor. The public constructor maps the inflated tree into a
 * three-slot array, and the private one casts slots into the parent's view fields, then calls
 * invalidateAll. Nothing in this class reads the handler or the view model, so executeBindings
 * only clears mDirtyFlags.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public class ActivityVideoDoctorBindingImpl extends ActivityVideoDoctorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, 1 the smtt WebView and 2 the platform WebView. The private
        // constructor reads the same indices, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.webview_protogenesis, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVideoDoctorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDoctorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.smtt.sdk.WebView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's own tag and then calling setRootTag ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x4L;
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
        // This returns false for any other id, so the caller learns that the variable was not
        // taken.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.forewarning.ForewarningWarnActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.ForewarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.forewarning.ForewarningWarnActivity Handler) {
        // This only stores the reference. No dirty bit is set and no rebind is requested, so
        // changing it does not schedule executeBindings.
        this.mHandler = Handler;
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.ForewarningViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
