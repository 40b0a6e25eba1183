package com.github.gzuliyujiang.dialog;

import android.graphics.Color;

/** Stand-in for AndroidPicker's DialogConfig: the colours dialogs are drawn with. */
public final class DialogConfig {
    private static final DialogColor DIALOG_COLOR = new DialogColor();

    private DialogConfig() {
    }

    public static DialogColor getDialogColor() {
        return DIALOG_COLOR;
    }

    public static class DialogColor {
        public int contentBackgroundColor() {
            return Color.WHITE;
        }
    }
}
