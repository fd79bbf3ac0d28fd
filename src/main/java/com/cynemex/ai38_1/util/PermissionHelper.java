/*
 * Checks runtime permissions and, when any is missing, leads the user through a rationale dialog,
 * then the system request, and then, if the system will no longer prompt, a dialog that opens the
 * app's settings page. requestPermissionsWithRationale is the entry point. It reports the outcome
 * through PermissionCallback: onConsent when everything is granted or the platform predates
 * runtime permissions, and onReject on every refusal, cancel or error path shown. The grant checks
 * go through arePermissionsGranted and isPermissionGranted. The settings shortcut goes through
 * openAppSettingsForResult. A FragmentActivity is required because both the dialogs and
 * RxPermissions are built on it.
 */
package com.cynemex.ai38_1.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import dialog.CommonDialog;
import toast.ToastUtils2;

public class PermissionHelper {

    /**
     * This storage pair is meant to be passed as the permission array; with both listed, consent
     * needs both to be granted.
     */
    public static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * These human-readable descriptions are meant as the instruction argument, which is spliced
     * into the text of both dialogs.
     */
    public static String writeReadPermissionDescribe = "文件读写权限，用于存储数据到本地";

    public static String writeReadPermissionDescribe3 = "文件读写权限，用于导出和保存ppt文档";
    public static String writeReadPermissionDescribe4 = "文件读写权限，用于保存或导出文件";

    /**
     * Opens the system details page for this package, where the user can grant permissions by
     * hand. The result comes back to the activity's onActivityResult under requestCode. If
     * starting the activity throws, the exception is only printed, so the caller gets no signal.
     */
    public static void openAppSettingsForResult(FragmentActivity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks against the application context, so the answer does not depend on which activity or
     * service context is passed.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 全部已授权返回true，否则返回false
     *
     * @param context    上下文环境
     * @param permission 权限列表
     * @return 是否全部已授权
     */
    public static boolean arePermissionsGranted(Context context, String[] permission) {
        // Stops at the first missing permission. An empty array returns true, and a null array
        // throws NullPointerException.
        for (String one : permission) {
            if (!isPermissionGranted(context, one)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The lint suppression covers the Disposable returned by subscribe, which is not kept.
     */
    @SuppressLint("CheckResult")
    public static void requestPermissionsWithRationale(final FragmentActivity activity, String instruction, String[] permission, final PermissionCallback callback) {
        // Runtime permissions start at Android 6.0 (API 23). Below that, permissions are granted
        // at install time, so consent is reported at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onConsent();
            return;
        }
        // Skips all dialogs when nothing is missing, for example on a second export after the user
        // already granted storage.
        if (arePermissionsGranted(activity, permission)) {
            callback.onConsent();
            return;
        }
        // Only the confirm button of this explanation dialog triggers the system prompt;
        // cancelling it rejects.
        new CommonDialog.Builder(activity, "权限请求", "当前功能需要用到" + instruction + "，请打开该权限，否则无法正常使用。", "授权")
                .setCancelText("取消")
                .enableCancel()
                .setListener(new CommonDialog.OnDialogClickListener() {

                    @Override
                    public void onConfirm() {

                        // requestEachCombined emits one result for all the permissions, so the
                        // callback runs once: granted only when every one is.
                        new RxPermissions(activity).requestEachCombined(permission).subscribe(result -> {
                            // The result is combined, so granted means every permission is
                            // granted. A rationale flag of true means the user denied but the
                            // system may ask again, so a toast and rejection are enough. False
                            // after a denial means the system will not prompt again.
                            if (result.granted) {
                                callback.onConsent();
                            } else if (result.shouldShowRequestPermissionRationale) {
                                ToastUtils2.show(activity, "授权失败");
                                callback.onReject();
                            } else {
                                // In the case where the system will not prompt again, the settings
                                // page is the only place left to grant, so the user is offered a
                                // way there.
                                new CommonDialog.Builder(activity, "权限手动设置", "请在权限设置中授予\"" + instruction + "\"，否则该功能无法使用", "去设置").setCancelText("取消")
                                        .enableCancel()
                                        .setListener(new CommonDialog.OnDialogClickListener() {
                                            @Override
                                            public void onConfirm() {
                                                // onReject is reported as soon as the user leaves
                                                // for settings, because the grant is still unknown.
                                                // The caller must check again, for example with
                                                // arePermissionsGranted, after the user returns.
                                                openAppSettingsForResult(activity, 9001);
                                                callback.onReject();
                                            }

                                            @Override
                                            public void onCancel() {
                                                super.onCancel();
                                                callback.onReject();
                                            }
                                        }).show(false);

                            }
                        }, throwable -> {
                            // An error in the request stream counts as a refusal, so the caller
                            // still gets an answer.
                            throwable.printStackTrace();
                            callback.onReject();
                        });
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        callback.onReject();
                    }
                })
                .show(false);
    }

    /**
     * Receives the outcome of requestPermissionsWithRationale; each path shown calls one of these
     * methods once.
     */
    public interface PermissionCallback {
        void onConsent();

        void onReject();
    }
}
