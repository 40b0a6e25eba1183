package com.getui.gtc.base.util;

import android.app.Application;

import java.io.File;

/**
 * Stand-in for Getui's CommonUtil (Getui's repository is not reachable here): the app-specific
 * external files folder of the running application.
 */
public final class CommonUtil {
    private CommonUtil() {
    }

    public static File getExternalFilesDir(String type) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getExternalFilesDir(type);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
