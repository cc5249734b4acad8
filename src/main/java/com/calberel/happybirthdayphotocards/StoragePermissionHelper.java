/*
 * Decides whether the camera button may start the photo flow, based on WRITE_EXTERNAL_STORAGE. If
 * the permission is held it calls takePhoto at once; if a rationale should be shown it asks
 * HomeActivity to show its dialog with a callback; otherwise it asks the system with request code
 * 0. HomeActivity.onRequestPermissionsResult passes the answer to handlePermissionResult, which
 * calls takePhoto or pickPhoto when every requested permission was granted.
 */
package com.calberel.happybirthdayphotocards;

import android.Manifest;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {
    /**
     * handlePermissionResult tells the two requests apart by these codes.
     */
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 0;
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 1;

    private static final String[] writeStoragePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] readStoragePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

    static void requestWriteStorage(@NonNull HomeActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, writeStoragePermissions)) {
            activity.takePhoto();
// Permission has already been granted
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, writeStoragePermissions)) {
// Show a rationale to the user
            activity.showStoragePermissionRationale(new StoragePermissionCallback(activity));
        } else {
// Request the permission.
            ActivityCompat.requestPermissions(activity, writeStoragePermissions, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        }
    }

    static void handlePermissionResult(@NonNull HomeActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_WRITE_ACCESS_PERMISSION:
                // Calls takePhoto only if every grant result is granted, and either the target SDK
                // is M or later or the permission is really held.
                if ((PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(activity,
                        writeStoragePermissions)) && PermissionUtils.verifyPermissions(grantResults)) {
                    activity.takePhoto();
                }
                break;

            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if ((PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(activity,
                        readStoragePermissions)) && PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickPhoto();
                }
                break;

            default:
                break;
        }
    }

    private static final class StoragePermissionCallback implements PermissionRequest {

        /**
         * A weak reference, so a pending callback does not keep a destroyed activity in memory.
         */
        private final WeakReference<HomeActivity> activityRef;

        private StoragePermissionCallback( HomeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public void proceed() {
            HomeActivity activity = activityRef.get();

            // If the activity is gone, nothing is requested.
            if (activity != null) {
                ActivityCompat.requestPermissions(
                        activity, writeStoragePermissions, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
            }
        }

        /**
         * Deny does nothing, so the photo flow stops there.
         */
        public void cancel() {

        }
    }

}
