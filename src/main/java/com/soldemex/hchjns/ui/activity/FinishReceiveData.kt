/*
 * Ends a receive session by calling the activity's onAllFilesReceived callback.
 */
package com.soldemex.hchjns.ui.activity

internal fun ReceicerFileActivity.finishReceiveData() {
    onAllFilesReceived()
}
