// Stand-in for the OAID library's (com.github.gzuliyujiang.oaid) registration entry: this build has
// no vendor device-id service to register with, so there is nothing to set up.
package com.github.gzuliyujiang.oaid

import android.app.Application

object DeviceIdentifier {
    @JvmStatic
    fun register(application: Application) {
    }
}
