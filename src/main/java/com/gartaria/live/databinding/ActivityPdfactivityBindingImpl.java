/*
 * Binds the PDF screen's layout, whose root RelativeLayout holds a PDFView and a LinearLayout that
 * are handed to the parent binding as fields. The layout evaluates no expressions, so the
 * dirty-flag cycle only marks and clears a single bit. The handler variable is stored without
 * updating any view.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.gartaria.live.ui.view.AboutActivity;
import com.whoyx.health.app.device.R;

public class ActivityPdfactivityBindingImpl extends ActivityPdfactivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by tag: pdf_view lands in slot 1 and ll_empty in
        // slot 2 of the bindings array, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdf_view, 1);
        sViewsWithIds.put(R.id.ll_empty, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPdfactivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, which covers the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPdfactivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (PDFView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, but executeBindings has nothing to apply, so it
                // only clears the bits.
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
        // Variable id 15 goes to setHandler, and any other id is reported as not set by returning
        // false.
        if (15 == variableId) {
            setHandler((AboutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the handler, raising no dirty bit and requesting no rebind, because
     * executeBindings never reads it.
     */
    @Override
    public void setHandler(@Nullable AboutActivity Handler) {
        this.mHandler = Handler;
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
    /**
     * The flags start with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
