/*
 * Concrete binding for the Huawei auth row. It keeps four views (a root LinearLayout, a label
 * TextView, a checkbox and a separator View) and turns item and isLast into the label text, the
 * checked state and the separator's visibility. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind: 0x1 handler, 0x2 item, 0x4 isLast, 0x8 full invalidate.
 * executeBindings later takes and clears those bits and refreshes only the views that depend on
 * them. A click on the checkbox goes through a ClickCallback into _internalCallbackOnClick, which
 * calls the handler's startAuth.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

import app.diet.HealthKitScopes;

public class AdapterHuaweiAuthItemBindingImpl extends AdapterHuaweiAuthItemBinding implements ClickCallback.Listener {

    /**
     * Both are null, so there are no included layouts and no views located by id; mapBindings
     * finds all four views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterHuaweiAuthItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4 views, indexed 0 to 3, which the private constructor
        // casts to their widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterHuaweiAuthItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ClickCallback(this, 1);
        // mCallback16 is created before this call because the first full bind attaches it to the
        // checkbox under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because the 0xa and 0xc tests both
                // include it and so every view block runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including one a setter set after the last bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 15, 23 and 21 route to setHandler, setItem and setIsLast; an unmatched id changes
        // nothing and returns false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity) variable);
        }
        else if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.auth.HuaweiAuthEntity) variable);
        }
        else if (21 == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No binding block tests 0x1 on its own, so a new handler changes no view; the click
            // path reads mHandler at the moment of the click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.gartaria.live.bean.entity.auth.HuaweiAuthEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next bind recompute the label and the checked state through the
            // 0xa blocks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable java.lang.Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            // Bit 0x4 makes the next bind recompute the separator visibility through the 0xc
            // blocks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the same lock the setters use, so a bit set while this bind runs is
        // kept for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the item, its fields or the map lookup are null, so a null
        // item gives a null label and an unchecked box.
        boolean androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanIsLast = false;
        int isLastViewGONEViewVISIBLE = 0;
        boolean boolItemHwHealthKitAuthStatusInt1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerItemHwHealthKitAuthStatus = 0;
        java.lang.String healthKitScopesINSTANCEScopesItemScopeNameGetLabel = null;
        HealthKitScopes.ScopeLabel healthKitScopesINSTANCEScopesItemScopeName = null;
        java.lang.Integer item_HwHealthKitAuthStatus = null;
        java.lang.String itemScopeName = null;
        java.util.HashMap<java.lang.String, HealthKitScopes.ScopeLabel> healthKitScopesINSTANCEScopes = null;
        com.gartaria.live.bean.entity.auth.HuaweiAuthEntity item = null;
        java.lang.Boolean isLast = null;

        item = mItem;
        isLast = mIsLast;
        // 0xa means the item changed (0x2) or a full invalidate (0x8) is pending.
        if ((dirtyFlags & 0xaL) != 0) {

                // read HealthKitScopes.INSTANCE.getScopes()
                healthKitScopesINSTANCEScopes = HealthKitScopes.INSTANCE.getScopes();

                // With a null item, both fields stay null; a HashMap accepts a null key, so the
                // lookup below then uses the null-key entry if the map has one.
                if (item != null) {
                    // read item.hwHealthKitAuthStatus
                    item_HwHealthKitAuthStatus = item.getHwHealthKitAuthStatus();
                    // read item.scopeName
                    itemScopeName = item.getScopeName();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.hwHealthKitAuthStatus)
                androidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerItemHwHealthKitAuthStatus = androidx.databinding.ViewDataBinding.safeUnbox(item_HwHealthKitAuthStatus);
                // The status was unboxed with safeUnbox, so a null status counts as 0; only
                // exactly 1 checks the box, e.g. 1 gives true while 0, 2 or null give false.
                if (healthKitScopesINSTANCEScopes != null) {
                    // read HealthKitScopes.INSTANCE.getScopes().get(item.scopeName)
                    healthKitScopesINSTANCEScopesItemScopeName = healthKitScopesINSTANCEScopes.get(itemScopeName);
                }

                // read (androidx.databinding.ViewDataBinding.safeUnbox(item.hwHealthKitAuthStatus)) == (1)
                boolItemHwHealthKitAuthStatusInt1 = (androidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerItemHwHealthKitAuthStatus) == (1);
                // A scope name missing from the map leaves the label null, and setText then
                // receives null.
                if (healthKitScopesINSTANCEScopesItemScopeName != null) {
                    // read HealthKitScopes.INSTANCE.getScopes().get(item.scopeName).getLabel()
                    healthKitScopesINSTANCEScopesItemScopeNameGetLabel = healthKitScopesINSTANCEScopesItemScopeName.getLabel();
                }
        }
        // 0xc means isLast changed (0x4) or a full invalidate (0x8); safeUnbox turns a null isLast
        // into false, so the separator stays VISIBLE unless isLast is true, when it becomes GONE.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isLast)
                androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanIsLast = androidx.databinding.ViewDataBinding.safeUnbox(isLast);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanIsLast) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read isLast ? View.GONE : View.VISIBLE
                isLastViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanIsLast) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full invalidate, since mCallback16 never changes
            // after construction.
            this.mboundView2.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setVisibility(isLastViewGONEViewVISIBLE);
        }
        // The label and the checked state are written in the same block because both depend only
        // on item.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, healthKitScopesINSTANCEScopesItemScopeNameGetLabel);
            // The binding adapter's setChecked leaves the box alone when it already has the wanted
            // state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, boolItemHwHealthKitAuthStatusInt1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // mHandler is read once into a local so it cannot turn null between the check and the
        // call; with no handler set, a click does nothing, and sourceId goes unchecked because
        // only callback id 1 is created.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.startAuth();
        }
    }
}
