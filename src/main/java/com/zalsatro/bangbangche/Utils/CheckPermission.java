/*
 * Checks camera and external-storage permission for an activity. It then reports success at once,
 * shows a rationale dialog, or asks the system directly. Only the permissions not yet granted are
 * requested, under the caller's request code. The system's answer arrives in the activity's
 * onRequestPermissionsResult, not here, so the activity must handle that code itself.
 * permissionSuccess runs from this class only when nothing was missing at call time.
 */
package com.zalsatro.bangbangche.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the camera and storage permissions that taking and cropping photos needs. When all are
 * held, permissionSuccess() runs. A permission the user refused before is first explained; turning
 * the explanation down runs negativeButton().
 */
public abstract class CheckPermission {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Activity activity;

    public CheckPermission(Activity activity) {
        this.activity = activity;
    }

    public abstract void permissionSuccess();

    public abstract void negativeButton();

    public void permission(final int requestCode) {
        final List<String> missing = new ArrayList<>();
        // Becomes true if any missing permission wants a rationale, which the platform reports
        // after the user has declined it at least once without choosing never to be asked again.
        boolean refusedBefore = false;
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                refusedBefore |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        // If the camera is granted and storage is not, for example, missing holds only
        // WRITE_EXTERNAL_STORAGE, and only that one is requested.
        if (missing.isEmpty()) {
            permissionSuccess();
        } else if (refusedBefore) {
            new AlertDialog.Builder(activity).setTitle("权限申请").setMessage("拍照和选取图片需要相机和存储权限")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The list captured above, so the dialog asks for exactly what was
                            // missing when it opened.
                            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            negativeButton();
                        }
                    }).show();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
