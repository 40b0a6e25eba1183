/*
 * Implements the health warning detail binding: it maps six views, attaches three click listeners
 * that call the handler activity, and writes fixed content into the question text once per full
 * rebind. setHandler only stores the handler and sets bit 0x1, while executeBindings acts only on
 * 0x2, which invalidateAll sets. This works because the click callbacks read mHandler when a click
 * happens, not at binding time.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import callback.ClickCallback;

import com.gartaria.live.ui.view.health.HealthWarningDetailActivity;
import com.whoyx.health.app.device.R;

public class ActivityHealthWarningDetailLayoutBindingImpl extends ActivityHealthWarningDetailLayoutBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The assessment view is located by its id and placed at index 5, while indexes 0 to 4
        // come from view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hwav_question, 5);
    }
    /**
     * Bit 0x1 means the handler was set and 0x2 a full rebind; the initial -1L is replaced with
     * 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback124;
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback123;

    public ActivityHealthWarningDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each index 0 to 5 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHealthWarningDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed, so onFieldChange never gets a
        // slot to handle.
        super(bindingComponent, root, 0
            , (com.gartaria.live.view.HealthWarningAssessmentView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvQuestionDisplay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new ClickCallback(this, 3);
        // Ids 1 and 2 both open the assessment dialog and id 3 opens the picker dialog; these ids
        // must match the cases in _internalCallbackOnClick.
        mCallback122 = new ClickCallback(this, 1);
        mCallback123 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x2 alone drives everything that executeBindings
            // does.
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
        // Id 15 is the one setHandler announces; any other id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (15 == variableId) {
            setHandler((HealthWarningDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable HealthWarningDetailActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x2 mask, so setting a handler changes no view, though
            // hasPendingBindings reports true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no local fields are registered, so the method always returns false.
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

        // For example, after setHandler alone dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so nothing
        // runs. After invalidateAll it is 0x2, so the listeners and the text are set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback122);
            this.mboundView2.setOnClickListener(mCallback123);
            this.mboundView4.setOnClickListener(mCallback124);
            // All arguments are constants, so this runs only on a full rebind and never changes on
            // handler updates.
            com.gartaria.live.ex.TextViewEx.setValue(this.tvQuestionDisplay, 1, null, "/8", "#FF24C7AC", 16);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.health.HealthWarningDetailActivity handler = mHandler;



        // Reads mHandler at click time; a null handler or an id outside 1 to 3 makes the click do
        // nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.showAssessmentDialog();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.showAssessmentDialog();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.showPickerDialog();
                }
                break;
            }
        }
    }
}
