/*
 * Drives the visibility and clicks of the layout's two images from the isHistory and isShearAI
 * flags. Each setter stores its value, sets a dirty bit (0x1 handler, 0x2 isHistory, 0x4
 * isShearAI), notifies its property id and requests a rebind. executeBindings then takes and
 * clears those bits in one synchronized step and updates only the views whose inputs changed.
 * Clicks arrive at _internalCallbackOnClick through two ClickCallback listeners built once in the
 * constructor, and are forwarded to the current handler by source id.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

public class IncludeDeviceAnalysisRightLayoutBindingImpl extends IncludeDeviceAnalysisRightLayoutBinding implements ClickCallback.Listener {

    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id lookup table is used. mapBindings fills the three slots read below from the layout
        // alone.
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    /**
     * The second image, which has no public field. It is shown when isHistory is false and carries
     * the records click.
     */
    private final android.widget.ImageView mboundView2;
    /**
     * Listener ids 1 and 2 come back as sourceId in _internalCallbackOnClick: 1 calls shareReport
     * and 2 calls openRecords.
     */
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback66;

    public IncludeDeviceAnalysisRightLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root LinearLayout and the two images read from slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeDeviceAnalysisRightLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imgShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so they exist when the first pass attaches
        // them under bit 0x8.
        mCallback65 = new ClickCallback(this, 1);
        mCallback66 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Only it attaches the click listeners, and both the
                // 0xe and 0xa masks include it, so both visibilities are recomputed too.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 15, 20 and 22 match those the setters pass to notifyPropertyChanged. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.device.DeviceAnalysisActivity) variable);
        }
        else if (20 == variableId) {
            setIsHistory((Boolean) variable);
        }
        else if (22 == variableId) {
            setIsShearAI((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.device.DeviceAnalysisActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is in none of the masks in executeBindings, so a handler change rewrites no
            // view. The click path reads mHandler directly instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsHistory(@Nullable Boolean IsHistory) {
        this.mIsHistory = IsHistory;
        synchronized(this) {
            // 0x2 is in both the 0xe and 0xa masks, so an isHistory change recomputes the
            // visibility of both images.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIsShearAI(@Nullable Boolean IsShearAI) {
        this.mIsShearAI = IsShearAI;
        synchronized(this) {
            // 0x4 is only in the 0xe mask, so an isShearAI change recomputes imgShare and leaves
            // mboundView2 untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during the view
        // updates leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHistory = mIsHistory;
        java.lang.Boolean isShearAI = mIsShearAI;
        int isHistoryViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHistory = false;
        boolean isHistoryNotisShearAI = false;
        int isHistoryNotisShearAIViewVISIBLEViewGONE = 0;

        // Bits 0x10 to 0x200 are local only. They record which branch of each conditional was
        // taken and are never written back to mDirtyFlags.
        if ((dirtyFlags & 0xeL) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxIsHistory = androidx.databinding.ViewDataBinding.safeUnbox(isHistory);
            if(androidxDatabindingViewDataBindingSafeUnboxIsHistory) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsHistory) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // Example: isHistory true hides mboundView2 with GONE, while false or null shows
                // it with VISIBLE.
                isHistoryViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxIsHistory) ? View.GONE : View.VISIBLE;
            }
        }
        // isShearAI is only evaluated when isHistory is true
        if ((dirtyFlags & 0x20L) != 0) {
                isHistoryNotisShearAI = !androidx.databinding.ViewDataBinding.safeUnbox(isShearAI);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // The result is isHistory and not isShearAI. With isHistory false the earlier
                // value is discarded and the result is false. Example: true and false gives
                // VISIBLE for imgShare, while true and true gives GONE.
                isHistoryNotisShearAI = (androidxDatabindingViewDataBindingSafeUnboxIsHistory) ? isHistoryNotisShearAI : false;
            if(isHistoryNotisShearAI) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
                isHistoryNotisShearAIViewVISIBLEViewGONE = (isHistoryNotisShearAI) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on the full-refresh pass, because they never change
            // after construction.
            this.imgShare.setOnClickListener(mCallback65);
            this.mboundView2.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.imgShare.setVisibility(isHistoryNotisShearAIViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setVisibility(isHistoryViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read once into a local, so the null check and the call use the same
        // object even if setHandler runs in between.
        com.gartaria.live.ui.view.device.DeviceAnalysisActivity handler = mHandler;
        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, a click does nothing. A sourceId other than 1 or 2 also falls
        // through without a call.
        if (handlerJavaLangObjectNull) {




            switch(sourceId) {
                case 1: {
                    handler.shareReport();
                    break;
                }
                case 2: {
                    handler.openRecords();
                    break;
                }
            }
        }
    }
}
