/*
 * Runtime permissions: reports at once if all are granted, else asks via the activity's result registry.
 */
package com.example.module_zhiyan_hzd.ui.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicReference;

public class PermissionUtil {
    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * requestCode only forms the registry key. The activity must be a ComponentActivity, or the
     * cast below throws ClassCastException. With an empty permissions array, granted stays true
     * and onPermissionGranted runs at once.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, OnPermissionListener listener) {
        boolean granted = true;
        for (String p : permissions) {
            // The loop has no break, so it checks every entry, but one refusal is enough to make
            // granted false.
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted) {
            listener.onPermissionGranted();
            return;
        }
        // The callback needs its own launcher to unregister it, but the lambda is created before
        // register returns. The AtomicReference fills that gap.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register("PermissionUtil#" + requestCode,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Keys registered without a LifecycleOwner stay until unregistered, so this
                    // runs first. It frees the key so the same requestCode works on the next call.
                    launcher.get().unregister();
                    // An empty result, as from a cancelled request, counts as denied. So does a
                    // single refusal among several permissions.
                    if (!result.isEmpty() && !result.containsValue(false)) listener.onPermissionGranted();
                    else listener.onPermissionDenied();
                }));
        launcher.get().launch(permissions);
    }
}
