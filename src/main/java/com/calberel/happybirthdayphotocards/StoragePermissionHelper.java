package com.calberel.happybirthdayphotocards;

import android.Manifest;
import android.content.Context;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

final class StoragePermissionHelper {
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 0;
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 1;

    private static final String[] writeStoragePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] readStoragePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

    static void requestWriteStorage(@NonNull HomeActivity activity) {
        if (c.a.b_2.a((Context) activity, writeStoragePermissions)) {
            activity.takePhoto();
// Permission has already been granted
        } else if (c.a.b_2.a(activity, writeStoragePermissions)) {
// Show a rationale to the user
            activity.showStoragePermissionRationale(new StoragePermissionCallback(activity));
        } else {
// Request the permission.
            android.support.v4.app.a_2.a(activity, writeStoragePermissions, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        }
    }

    static void handlePermissionResult(@NonNull HomeActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_WRITE_ACCESS_PERMISSION:
                if ((c.a.b_2.a(activity) >= 23 || c.a.b_2.a((Context) activity,
                        writeStoragePermissions)) && c.a.b_2.a(grantResults)) {
                    activity.takePhoto();
                }
                break;

            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if ((c.a.b_2.a(activity) >= 23 || c.a.b_2.a((Context) activity,
                        readStoragePermissions)) && c.a.b_2.a(grantResults)) {
                    activity.pickPhoto();
                }
                break;

            default:
                break;
        }
    }

    private static final class StoragePermissionCallback implements c.a.a_2 {

        private final WeakReference<HomeActivity> activityRef;

        private StoragePermissionCallback( HomeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public void a() {
            HomeActivity activity = activityRef.get();

            if (activity != null) {
                android.support.v4.app.a_2.a(
                        activity, writeStoragePermissions, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
            }
        }

        public void b() {

        }
    }

}
