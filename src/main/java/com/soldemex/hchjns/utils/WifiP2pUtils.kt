package com.soldemex.hchjns.utils

object WifiP2pUtils {

    //判断当前点击设备状态 并返回具体文字
   fun  getDeviceStatus(deviceStatus:Int):String{
        var status=""
        when(deviceStatus){
            0->{
                status="已连接"
            }
            1->{
                status="邀请中"

            }
            2->{
                status="失败的"

            }
            3->{
                status="可用的"

            }
            4->{
                status="不可用的"

            }
            else->{status="未知"}
        }

        return status
    }

}
