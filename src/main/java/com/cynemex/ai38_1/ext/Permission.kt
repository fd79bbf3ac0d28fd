package com.cynemex.ai38_1.ext

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.cynemex.ai38_1.dialog.PublicDialog
import com.cynemex.ai38_1.util.PermissionHelper

/**
 * Runs onGranted once the app may write and read shared storage, else onDenied. On Android 11 and
 * later that takes all-files access, which only the system's settings page grants: the prompt
 * offers it, and the job is left for the user to start again.
 */
fun FragmentActivity.ensureWriteAndReadPermission(
    activity: FragmentActivity, onGranted: () -> Unit, onDenied: () -> Unit, describe: String
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (Environment.isExternalStorageManager()) {
            onGranted()
            return
        }
        val dialog = PublicDialog.createWithType(24)
        dialog.setCallBack { value: String? ->
            if (value == "1") {
                activity.startActivity(
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
                )
            }
            onDenied()
        }
        dialog.show(activity.supportFragmentManager, "PublicDialog24")
        return
    }
    PermissionHelper.requestPermissionsWithRationale(activity, describe, PermissionHelper.STORAGE_PERMISSIONS,
        object : PermissionHelper.PermissionCallback {
            override fun onConsent() = onGranted()
            override fun onReject() = onDenied()
        })
}

fun FragmentActivity.ensureWriteAndReadPermission(onGranted: () -> Unit, onDenied: () -> Unit, describe: String) =
    ensureWriteAndReadPermission(this, onGranted, onDenied, describe)
