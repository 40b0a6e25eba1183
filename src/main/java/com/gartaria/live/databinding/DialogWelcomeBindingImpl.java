/*
 * Binds the welcome dialog layout. It maps the root LinearLayout, a WebView and two views found by
 * id. On each binding pass it builds one string from the agreement_full_text resource and the two
 * agreement URLs read from AppUrls.INSTANCE, then hands that string to WebViewEx.setWebViewData
 * for the WebView. The layout has no variables and no observed fields, so bit 0x1, set by
 * invalidateAll, is the only dirty bit. The content is therefore rebuilt only on the first pass or
 * after another invalidateAll.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.diet.AppUrls;

public class DialogWelcomeBindingImpl extends DialogWelcomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only btn_allow and tv_cancel are looked up by id, into slots 2 and 3; slot 0 (the root)
        // and slot 1 (the WebView) are found through their layout tags during mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.btn_allow, 2);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_cancel, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot for each index from 0 to 3; mapBindings
        // fills it before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        // The tags were needed only to locate views during mapping, so each mapped view's tag is
        // reset to null before the root is tagged with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single bit 0x1 and schedules
        // the first pass that fills the WebView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change flagged while binding runs
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatTvContentAppImplDownAgreement = null;

        long dirtyFlagsAndBatch1 = dirtyFlags & 0x1L;
        if (dirtyFlagsAndBatch1 != 0) {


            // read AppUrls.INSTANCE.serviceAgreementUrl
            AppUrls appImplDownAgreement = AppUrls.INSTANCE;
            java.lang.String appImplDownAgreementServiceAgreementUrl = null;
            appImplDownAgreementServiceAgreementUrl = appImplDownAgreement.getServiceAgreementUrl();
            // read AppUrls.INSTANCE.privacyAgreementUrl
            java.lang.String appImplDownAgreementPrivacyAgreementUrl = null;
            appImplDownAgreementPrivacyAgreementUrl = appImplDownAgreement.getPrivacyAgreementUrl();
            // read String.format(@string/agreement_full_text, AppUrls.INSTANCE.serviceAgreementUrl, AppUrls.INSTANCE.privacyAgreementUrl)
            stringFormatTvContentAppImplDownAgreement = java.lang.String.format(tvContent.getResources().getString(com.whoyx.health.app.device.R.string.agreement_full_text), appImplDownAgreementServiceAgreementUrl, appImplDownAgreementPrivacyAgreementUrl);
        }
        // This tests the same bit as the block above, so the WebView is updated only on passes
        // where the string was rebuilt.
        if ((dirtyFlags & 0x1L) != 0) {

            com.gartaria.live.ex.WebViewEx.setWebViewData(this.tvContent, stringFormatTvContentAppImplDownAgreement);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
