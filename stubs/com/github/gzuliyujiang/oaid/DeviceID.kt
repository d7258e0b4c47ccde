// Stand-in for the OAID library's (com.github.gzuliyujiang.oaid) OAID lookup: this build has no
// vendor device-id service, so every lookup reports through onOAIDGetError that no OAID is available.
package com.github.gzuliyujiang.oaid

import android.content.Context

object DeviceID {
    @JvmStatic
    fun getOAID(context: Context, getter: IGetter) {
        getter.onOAIDGetError(UnsupportedOperationException("OAID is not available on this device"))
    }
}
