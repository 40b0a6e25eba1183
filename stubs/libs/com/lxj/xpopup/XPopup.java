package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Stand-in for XPopup (com.github.li-xiaojun, JitPack only, not served by any registry here): the
 * builder that hands its options to a popup view, which then shows itself over the activity.
 */
public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean autoOpenSoftInput;
        private boolean autoFocusEditText = true;
        private SimpleCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** Anchors the popup below this view (used by PartShadowPopupView). */
        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        public Builder autoOpenSoftInput(boolean value) {
            this.autoOpenSoftInput = value;
            return this;
        }

        public Builder autoFocusEditText(boolean value) {
            this.autoFocusEditText = value;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupOptions(atView, autoOpenSoftInput, autoFocusEditText, callback);
            return popupView;
        }
    }
}
