// Replacement for the XXPermissions library: checks go through ContextCompat.checkSelfPermission,
// requests through the activity's ActivityResultRegistry (the system's runtime-permission prompt),
// and the settings page is the system's application-details screen.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.UUID

object XXPermissions {

    /** True when every one of the permissions is granted. */
    @JvmStatic
    fun isGranted(context: Context, vararg permissions: String): Boolean =
        permissions.all { granted(context, it) }

    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ||
            permission == Permission.QUERY_ALL_PACKAGES &&
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions?.contains(permission) == true

    @JvmStatic
    fun with(activity: Activity): Request = Request(activity)

    /** Opens the system settings page of this app, where the user can grant the permissions. */
    @JvmStatic
    fun startPermissionActivity(context: Context, vararg permissions: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    class Request internal constructor(private val activity: Activity) {
        private val permissions = mutableListOf<String>()

        fun permission(vararg permissions: String): Request {
            this.permissions += permissions
            return this
        }

        /**
         * Answers at once when everything is already granted; otherwise shows the system prompt and
         * reports the granted ones through onGranted and the denied ones through onDenied.
         */
        fun request(callback: OnPermissionCallback) {
            if (isGranted(activity, *permissions.toTypedArray())) {
                callback.onGranted(permissions.toMutableList(), true)
                return
            }
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = (activity as ComponentActivity).activityResultRegistry.register(
                "XXPermissions#" + UUID.randomUUID(), // never matches a result saved by an earlier process
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher.unregister()
                val allowed = permissions.filter { result[it] == true || granted(activity, it) }
                val refused = permissions - allowed.toSet()
                if (allowed.isNotEmpty()) callback.onGranted(allowed.toMutableList(), refused.isEmpty())
                if (refused.isNotEmpty()) {
                    callback.onDenied(refused.toMutableList(),
                        refused.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
                }
            }
            launcher.launch(permissions.toTypedArray())
        }
    }
}
