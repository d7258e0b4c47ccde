/*
 * Reports a failed transfer with the exception's message, or a fallback text when it is null.
 */
package com.soldemex.hchjns.ui.activity

internal fun ReceicerFileActivity.reportTransferError(e: Exception) {
    onTransferFailed(e.message ?: "未知错误")
}
