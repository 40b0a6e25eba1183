/*
 * Builds a permission explanation text. Names come from PermissionNameConvert, and each name
 * becomes one line made of the name, a localized colon string and the text from
 * permissionsToDescription.
 */
package com.gartaria.live.permission;

import android.content.Context;

import com.gartaria.live.R;

import java.util.List;

/**
 * 权限描述转换
 */
public final class PermissionDescriptionConvert {

    /**
     * 权限描述转换
     */
    public static String getPermissionDescription(Context context, List<String> permissions) {
        List<String> permissionNames = PermissionNameConvert.permissionsToNames(context, permissions);
        StringBuilder builder = new StringBuilder();
        for (String permissionName : permissionNames) {
            builder.append(permissionName)
                    .append(context.getString(R.string.common_permission_colon))
                    .append(permissionsToDescription(context, permissionName))
                    .append("\n");
        }
        // trim drops the newline after the last line; an empty list gives an empty string.
        return builder.toString().trim();
    }

    /**
     * 根据权限名获取权限描述（目前统一返回占位描述）
     */
    public static String permissionsToDescription(Context context, String permissionGroup) {
        return "用于 xxx 业务";
    }

}
