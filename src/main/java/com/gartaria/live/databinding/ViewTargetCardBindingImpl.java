/*
 * Concrete binding for the target card layout, whose only expressions set the visibility of four
 * ImageViews from the handler's four label click listeners. Setting the handler, directly or
 * through setVariable, raises bit 0x1, and invalidateAll raises 0x2. Either bit makes
 * executeBindings reread the listeners and show each icon only when its listener is non-null. The
 * title, label, value and row views are only located and handed to the parent class; nothing here
 * writes to them.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public class ViewTargetCardBindingImpl extends ViewTargetCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views known only by id fill slots 5 to 17; slots 0 to 4 are the root and the four
        // ImageViews, which are located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_1, 6);
        sViewsWithIds.put(R.id.tv_label1, 7);
        sViewsWithIds.put(R.id.tv_value1, 8);
        sViewsWithIds.put(R.id.ll_2, 9);
        sViewsWithIds.put(R.id.tv_label2, 10);
        sViewsWithIds.put(R.id.tv_value2, 11);
        sViewsWithIds.put(R.id.ll_3, 12);
        sViewsWithIds.put(R.id.tv_label3, 13);
        sViewsWithIds.put(R.id.tv_value3, 14);
        sViewsWithIds.put(R.id.ll_4, 15);
        sViewsWithIds.put(R.id.tv_label4, 16);
        sViewsWithIds.put(R.id.tv_value4, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView4 are the icons shown or hidden for labels 1 to 4; unlike the
     * id-only views they are private to this class.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ViewTargetCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots, indices 0 through 17, matching the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewTargetCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example ll1 comes from slot 6 and tvTitle
        // from slot 5, following the id table.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag used to locate each bound view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, since it schedules a bind that reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; assigning instead of OR-ing drops any earlier bits,
                // and 0x2 alone already triggers every expression.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setHandler or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id this class uses for the handler, the same one passed to
        // notifyPropertyChanged; an object of another type fails the cast with ClassCastException.
        if (15 == variableId) {
            setHandler((com.gartaria.live.view.TargetCard) variable);
        }
        else {
            // Unknown ids are reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.view.TargetCard Handler) {
        // The field is written first so the rebind requested below reads the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the handler property changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so nothing here reacts to
        // changes inside the handler; only a new setHandler call refreshes the icons.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes made while binding raise new
        // bits and get their own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.view.TargetCard handler = mHandler;
        Function1<String, Unit> handlerLabel4ClickListener = null;
        Function1<String, Unit> handlerLabel1ClickListener = null;
        Function1<String, Unit> handlerLabel2ClickListener = null;
        Function1<String, Unit> handlerLabel3ClickListener = null;
        int handlerLabel4ClickListenerJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        int handlerLabel1ClickListenerJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        int handlerLabel2ClickListenerJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        int handlerLabel3ClickListenerJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        // Bit 0x1 (handler) or 0x2 (full rebind) means the icon visibilities must be recomputed;
        // otherwise the four ints stay 0 and are not applied.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler leaves all four listeners null, so every icon becomes INVISIBLE.
                if (handler != null) {
                    // read handler.label4ClickListener
                    handlerLabel4ClickListener = handler.getLabel4ClickListener();
                    // read handler.label1ClickListener
                    handlerLabel1ClickListener = handler.getLabel1ClickListener();
                    // read handler.label2ClickListener
                    handlerLabel2ClickListener = handler.getLabel2ClickListener();
                    // read handler.label3ClickListener
                    handlerLabel3ClickListener = handler.getLabel3ClickListener();
                }


                    // read (handler.label4ClickListener) == (null)
                    boolean handlerLabel4ClickListenerJavaLangObjectNull = (handlerLabel4ClickListener) == (null);
                    // read (handler.label1ClickListener) == (null)
                    boolean handlerLabel1ClickListenerJavaLangObjectNull = (handlerLabel1ClickListener) == (null);
                    // read (handler.label2ClickListener) == (null)
                    boolean handlerLabel2ClickListenerJavaLangObjectNull = (handlerLabel2ClickListener) == (null);
                    // read (handler.label3ClickListener) == (null)
                    boolean handlerLabel3ClickListenerJavaLangObjectNull = (handlerLabel3ClickListener) == (null);
                // These checks repeat the enclosing condition and only record, in the local copy,
                // which branch each listener took, following the flag mapping at the end of the
                // class.
                if((dirtyFlags & 0x3L) != 0) {
                    if(handlerLabel4ClickListenerJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(handlerLabel1ClickListenerJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(handlerLabel2ClickListenerJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(handlerLabel3ClickListenerJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (handler.label4ClickListener) == (null) ? View.INVISIBLE : View.VISIBLE
                    handlerLabel4ClickListenerJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((handlerLabel4ClickListenerJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read (handler.label1ClickListener) == (null) ? View.INVISIBLE : View.VISIBLE
                    handlerLabel1ClickListenerJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((handlerLabel1ClickListenerJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read (handler.label2ClickListener) == (null) ? View.INVISIBLE : View.VISIBLE
                    handlerLabel2ClickListenerJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((handlerLabel2ClickListenerJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read (handler.label3ClickListener) == (null) ? View.INVISIBLE : View.VISIBLE
                    handlerLabel3ClickListenerJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((handlerLabel3ClickListenerJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Applies the results, with icon n following label n's listener. Example: a handler with
        // only label1ClickListener set gives mboundView1 VISIBLE and mboundView2 to mboundView4
        // INVISIBLE. INVISIBLE, unlike GONE, keeps the hidden icons taking space, so the rows keep
        // their layout.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(handlerLabel1ClickListenerJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            this.mboundView2.setVisibility(handlerLabel2ClickListenerJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            this.mboundView3.setVisibility(handlerLabel3ClickListenerJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            this.mboundView4.setVisibility(handlerLabel4ClickListenerJavaLangObjectNullViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: handler
        0x2L: full rebind
        0x4L / 0x8L: label4ClickListener set / null
        0x10L / 0x20L: label2ClickListener set / null
        0x40L / 0x80L: label3ClickListener set / null
        0x100L / 0x200L: label1ClickListener set / null
    */
}
