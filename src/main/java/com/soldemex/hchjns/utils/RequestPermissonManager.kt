/*
 * Shows the permission dialogs. One explains a permission before it is asked for, and the other
 * sends the user to settings after a refusal with "don't ask again".
 */
package com.soldemex.hchjns.utils

import android.content.Context
import com.taltalio.hchjnshde.ui.dialog.PermissoTipDialog
import com.taltalio.hchjnshde.ui.dialog.UserRefusedPermissonDialog

object RequestPermissonManager {

    /**
     * This field holds the most recent tip dialog. Each call to showPermissonTipsDialog replaces
     * it.
     */
    private var pernissonTopdialog: PermissoTipDialog? =
        null

    // 显示跳转至设置页面的对话框
    fun showDoNotAskAgainDialog(
        context: Context,
        permission: String,
        permissionName: String
    ) {
        val dialog =
            UserRefusedPermissonDialog(context, permission)
        // The permission's readable name is placed in a fixed message that asks the user to enable
        // it in settings.
        dialog.setPermissionMessage("您未授予 $permissionName 权限，请去设置中开启")
        dialog.setCancelable(false)
        dialog.show()

    }

    fun showPermissonTipsDialog(
        context: Context,
        content: String
    ) {
        pernissonTopdialog =
            PermissoTipDialog(context)

        pernissonTopdialog!!.setPermissionMessage(content)

        pernissonTopdialog!!.show()
        pernissonTopdialog!!.setCancelable(false)


    }

}
