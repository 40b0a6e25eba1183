package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's PartShadowPopupView: the content drops down just below the anchor view
 * (XPopup.Builder.atView), with the shadow under it.
 */
public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int popupGravity() {
        return Gravity.TOP;
    }

    @Override
    protected void placeContent() {
        super.placeContent();
        if (atView == null) return;
        int[] anchor = new int[2];
        atView.getLocationInWindow(anchor);
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.topMargin = anchor[1] + atView.getHeight();
        container.setLayoutParams(lp);
    }
}
