/*
 * Lists installed packages from the PackageManager and keeps those whose ApplicationInfo lacks
 * FLAG_SYSTEM. Each kept package becomes an AppInfoBean with its label, version code and icon as
 * PNG bytes. toPngBytes reuses a BitmapDrawable's own bitmap; for any other drawable it paints
 * onto a new ARGB_8888 bitmap.
 */
package com.soldemex.hchjns.bean

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.ByteArrayOutputStream

/**
 * Reads the apps the user installed (no system apps) from the package manager.
 */
class UserInstalledAppsRespository(private val context: Context) {

    fun getUserInstalledApps(): List<AppInfoBean> {
        val pm = context.packageManager
        // Packages with a null ApplicationInfo are dropped before the flag test, so loadLabel and
        // loadIcon below never see null.
        return pm.getInstalledPackages(0)
            .filter { it.applicationInfo != null && it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
            .map {
                AppInfoBean(
                    packageName = it.packageName,
                    appName = it.applicationInfo.loadLabel(pm).toString(),
                    icon = toPngBytes(it.applicationInfo.loadIcon(pm)),
                    isSystemApp = false,
                    versionCode = it.versionCode
                )
            }
    }

    private fun toPngBytes(drawable: Drawable): ByteArray {
        val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
            drawable.bitmap
        } else {
            // A drawable with no intrinsic size reports -1, which createBitmap would reject;
            // coerceAtLeast(1) turns such an icon into a 1x1 bitmap instead.
            Bitmap.createBitmap(
                drawable.intrinsicWidth.coerceAtLeast(1),
                drawable.intrinsicHeight.coerceAtLeast(1),
                Bitmap.Config.ARGB_8888
            ).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
}
