/*
 * Collects permission names through chained calls; request() then splits off the ones not yet
 * granted. If none are missing, the callback gets onGranted at once. Otherwise the interceptor
 * runs and a headless RequestFragment asks for them and calls finish, which sorts every requested
 * permission into granted and denied lists. A context that is not a FragmentActivity, even through
 * wrappers, gets onDenied straight away.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for XXPermissions (com.github.getActivity, JitPack only, not served here). It asks
 * Android for the runtime permissions that are not yet granted (through a headless fragment of
 * the calling FragmentActivity) and answers the callback with what was granted and denied. The
 * overlay permission SYSTEM_ALERT_WINDOW is not a runtime one: its settings screen is opened and
 * the grant read back when the user returns.
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor = new IPermissionInterceptor() {
    };

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions permission(String[] permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) return false;
        }
        return true;
    }

    /** True when every permission of every group is granted. */
    public static boolean isGranted(Context context, String[]... groups) {
        for (String[] group : groups) {
            if (!isGranted(context, group)) return false;
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        // Only the overlay permission is special here. The library also handles other
        // settings-screen permissions, such as all-files access and installing packages, which
        // this stub sends to the runtime request instead.
        if (Permission.SYSTEM_ALERT_WINDOW.equals(permission)) return Settings.canDrawOverlays(context);
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) missing.add(permission);
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null) {
            callback.onDenied(missing, false);
            return;
        }
        interceptor.launchPermissionRequest(activity, missing, () -> {
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            fragment.missing = missing;
            fragment.callback = callback;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        });
    }

    void finish(FragmentActivity activity, List<String> missing, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(activity, permission) ? granted : denied).add(permission);
        }
        boolean doNotAskAgain = false;
        for (String permission : denied) {
            if (!Permission.SYSTEM_ALERT_WINDOW.equals(permission)
                    && !activity.shouldShowRequestPermissionRationale(permission)) {
                doNotAskAgain = true;
            }
        }
        interceptor.finishPermissionRequest(activity, missing);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, doNotAskAgain);
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks for the missing runtime permissions, then for the overlay one, then reports. */
    public static class RequestFragment extends Fragment {
        XXPermissions request;
        List<String> missing;
        OnPermissionCallback callback;
        private boolean launched;

        private final ActivityResultLauncher<String[]> runtime = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> askOverlay());
        private final ActivityResultLauncher<Intent> overlay = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> done());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (launched || request == null) return;
            launched = true;
            List<String> runtimeMissing = new ArrayList<>(missing);
            runtimeMissing.remove(Permission.SYSTEM_ALERT_WINDOW);
            if (runtimeMissing.isEmpty()) askOverlay();
            else runtime.launch(runtimeMissing.toArray(new String[0]));
        }

        private void askOverlay() {
            if (missing.contains(Permission.SYSTEM_ALERT_WINDOW)) {
                overlay.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())));
            } else {
                done();
            }
        }

        private void done() {
            @NonNull FragmentActivity activity = requireActivity();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            request.finish(activity, missing, callback);
        }
    }
}
