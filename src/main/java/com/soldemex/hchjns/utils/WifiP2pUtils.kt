/*
 * Turns a WifiP2pDevice status code into the Chinese label shown for the tapped device.
 */
package com.soldemex.hchjns.utils

import android.net.wifi.p2p.WifiP2pDevice

object WifiP2pUtils {

    //判断当前点击设备状态 并返回具体文字
   fun  getDeviceStatus(deviceStatus:Int):String{
        var status=""
        // The five known status constants each map to their own label, and any other code returns
        // "未知".
        when(deviceStatus){
            WifiP2pDevice.CONNECTED->{
                status="已连接"
            }
            WifiP2pDevice.INVITED->{
                status="邀请中"

            }
            WifiP2pDevice.FAILED->{
                status="失败的"

            }
            WifiP2pDevice.AVAILABLE->{
                status="可用的"

            }
            WifiP2pDevice.UNAVAILABLE->{
                status="不可用的"

            }
            else->{status="未知"}
        }

        return status
    }

}
