package com.hjq.permissions;

/** Stand-in for XXPermissions' Permission names (the platform's permission strings). */
public final class Permission {
    public static final String CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";

    private Permission() {
    }
}
