/*
 * Binds the assessment layout so that clicks on two plain views go to the current handler's
 * previousQuestion and nextQuestion. mapBindings finds nine views: the root and two tagged views
 * at indexes 0 to 2, and six id'd views at 3 to 8, which are passed to the base class. Two
 * ClickCallback objects, with source ids 1 and 2, send clicks back to _internalCallbackOnClick.
 * Listeners are attached only on a rebind where flag 0x2 is set, which invalidateAll sets.
 * setHandler sets 0x1, which schedules a rebind but changes no view, because the handler is read
 * afresh at each click.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.gartaria.live.ui.view.question.MultipleSelectView;
import com.gartaria.live.view.HealthWarningAssessmentView;
import com.whoyx.health.app.device.R;

public class ViewHealthWarningAssessmentBindingImpl extends ViewHealthWarningAssessmentBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the bindings array where mapBindings puts the view with that
        // id. Slots 0 to 2 are taken by the root and the two tagged views, so the ids fill slots 3
        // to 8.
        sViewsWithIds.put(R.id.ll_q1, 3);
        sViewsWithIds.put(R.id.dp_birth, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
        sViewsWithIds.put(R.id.ll_q2, 6);
        sViewsWithIds.put(R.id.msv_main, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    // listeners
    private final View.OnClickListener mCallback142;
    private final View.OnClickListener mCallback143;

    public ViewHealthWarningAssessmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: 3 tagged views plus the 6 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewHealthWarningAssessmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; the casts below rely on the slot numbers
        // in sViewsWithIds.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (DateWheelLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (MultipleSelectView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new ClickCallback(this, 1);
        mCallback143 = new ClickCallback(this, 2);
        // Sets flag 0x2, so the first executeBindings attaches both callbacks created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that attaches listeners. Assigning it replaces the all-ones
                // initial value and leaves the handler flag 0x1 clear.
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
        // 15 is the same id that setHandler passes to notifyPropertyChanged; any other id is
        // rejected and nothing is stored.
        if (15 == variableId) {
            setHandler((HealthWarningAssessmentView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable HealthWarningAssessmentView Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR-ing keeps any pending 0x2. For example, flags of 0x2 become 0x3, and the next
            // rebind still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that variable 15 changed,
        // then schedules a rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                // The field is copied to a local so that a concurrent setHandler cannot turn it
                // null between the check and the call.
                HealthWarningAssessmentView handler = mHandler;

                // When no handler is set, the click is ignored rather than causing a
                // NullPointerException.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.previousQuestion();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                HealthWarningAssessmentView handler = mHandler;

                // The same null guard as case 1; a click on mboundView2 before setHandler does
                // nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.nextQuestion();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setHandler arriving during the
            // view work below counts toward the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate re-attaches the listeners. After setHandler alone the flags are
        // 0x1, and 0x1 & 0x2 = 0, so the branch is skipped; clicks still reach the new handler
        // because the callback reads mHandler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback142);
            this.mboundView2.setOnClickListener(mCallback143);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
