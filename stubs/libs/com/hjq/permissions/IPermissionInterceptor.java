package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Stand-in for XXPermissions' request interceptor: told before the missing permissions are asked
 * for (it runs request to go on, e.g. after explaining why) and once the answer is in.
 */
public interface IPermissionInterceptor {
    default void launchPermissionRequest(Activity activity, List<String> permissions, Runnable request) {
        request.run();
    }

    default void finishPermissionRequest(Activity activity, List<String> permissions) {
    }
}
