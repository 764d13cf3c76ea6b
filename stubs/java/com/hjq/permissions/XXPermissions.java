// Stand-in for XXPermissions (old API): checks permissions and asks for them through a headless fragment of the activity.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions go to the system dialog; SYSTEM_ALERT_WINDOW opens the overlay settings page
 * and is checked when the user comes back.
 */
public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String[] permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public static boolean hasPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) return false;
        }
        return true;
    }

    public void request(OnPermission callback) {
        if (hasPermission(activity, permissions.toArray(new String[0]))) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(RequestFragment.KEY_PERMISSIONS, new ArrayList<>(permissions));
        fragment.setArguments(args);
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * In this stub only SYSTEM_ALERT_WINDOW gets its own check. Every other permission goes
     * through checkPermission, including ones the library handles as special with their own
     * settings page, such as REQUEST_INSTALL_PACKAGES.
     */
    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks once when added, reports to the callback, then removes itself. */
    @SuppressWarnings("deprecation")
    public static final class RequestFragment extends Fragment {
        static final String KEY_PERMISSIONS = "permissions";
        private static final int CODE_RUNTIME = 0x5501;
        private static final int CODE_OVERLAY = 0x5502;
        OnPermission callback;
        private List<String> asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            asked = getArguments().getStringArrayList(KEY_PERMISSIONS);
            if (callback == null) {
                // Re-created by the system without a callback: nobody waits for the answer.
                remove();
                return;
            }
            List<String> runtime = new ArrayList<>();
            for (String permission : asked) {
                if (!Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                        && !isGranted(getActivity(), permission)) {
                    runtime.add(permission);
                }
            }
            if (!runtime.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(runtime.toArray(new String[0]), CODE_RUNTIME);
            } else {
                askOverlayOrFinish();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == CODE_RUNTIME) askOverlayOrFinish();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == CODE_OVERLAY) finish();
        }

        private void askOverlayOrFinish() {
            if (asked.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)
                    && !isGranted(getActivity(), Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName()));
                try {
                    startActivityForResult(intent, CODE_OVERLAY);
                    return;
                } catch (RuntimeException noSettingsPage) {
                    // No page to grant it on: it stays denied.
                }
            }
            finish();
        }

        private void finish() {
            Activity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean quick = false;
            for (String permission : asked) {
                if (isGranted(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    if (!Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && !activity.shouldShowRequestPermissionRationale(permission)) {
                        quick = true;
                    }
                }
            }
            OnPermission result = callback;
            callback = null;
            remove();
            if (!granted.isEmpty()) result.hasPermission(granted, denied.isEmpty());
            if (!denied.isEmpty()) result.noPermission(denied, quick);
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
