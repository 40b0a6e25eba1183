package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' result callback. */
public interface OnPermissionCallback {
    /** The permissions granted; all is true when every one asked for was. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions denied; doNotAskAgain when the system will no longer ask for one of them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
