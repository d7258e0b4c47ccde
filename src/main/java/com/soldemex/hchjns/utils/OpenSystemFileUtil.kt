/*
 * Starts the system image picker through the caller's launcher. The chosen image comes back in
 * that launcher's own result callback.
 */
package com.soldemex.hchjns.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

object OpenSystemFileUtil {
    fun openSystemPicture(
        context: Context,
        launcher: ActivityResultLauncher<Intent>//各个页面的要自己实现回调
    ) {

         val intent = Intent().apply {//隐式意图
            action = Intent.ACTION_PICK
            type="image/*"
        }
        launcher.launch(intent)
    }
}
