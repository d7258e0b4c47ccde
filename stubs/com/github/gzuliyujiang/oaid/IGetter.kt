// Stand-in for the OAID library's (com.github.gzuliyujiang.oaid) result callback of DeviceID.getOAID.
package com.github.gzuliyujiang.oaid

interface IGetter {
    fun onOAIDGetComplete(result: String)
    fun onOAIDGetError(error: Exception)
}
