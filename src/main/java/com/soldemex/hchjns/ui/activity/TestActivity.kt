/*
 * Offers three buttons: one opens the send list, one opens the receiver scan screen, and one
 * requests a set of network and Wi-Fi permissions. The permission array is built once, when the
 * activity is constructed. The result launcher is registered as a property, and it opens
 * ReceiverScanActivity when the result is empty or every entry is granted; otherwise it shows a
 * toast.
 */
package com.soldemex.hchjns.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.soldemex.hchjns.databinding.ActivityTestBinding
import com.soldemex.hchjns.viewmodel.AppSendListViewModel
import com.ok.common.base.BaseVMActivity
import com.ok.common.ext.launch
import com.ok.common.ext.toast

class TestActivity:BaseVMActivity<AppSendListViewModel,ActivityTestBinding>() {

   override  fun initView(savedInstanceState: Bundle?) {
       mBinding.apply {
           btnTest.setOnClickListener {
               launch(this@TestActivity,AppSendListActivity::class.java)
           }
           btnTestRecevied.setOnClickListener {
               launch(this@TestActivity,ReceiverScanActivity::class.java)
           }

           btnTestPr.setOnClickListener {
               // Sends the whole array in one system request; the answer arrives in
               // requestPermissionLaunch's callback.
               requestPermissionLaunch.launch(requestedPermissions)
           }
       }

    }

    // 系统权限申明
    private val requestedPermissions = mutableListOf<String>().apply {
        add(Manifest.permission.INTERNET)
        add(Manifest.permission.ACCESS_WIFI_STATE)
        add(Manifest.permission.CHANGE_WIFI_STATE)
        add(Manifest.permission.ACCESS_NETWORK_STATE)
        add(Manifest.permission.CHANGE_NETWORK_STATE)
        // On TIRAMISU (API 33) and above, NEARBY_WIFI_DEVICES is requested in place of the coarse
        // and fine location pair used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.NEARBY_WIFI_DEVICES)
        } else {
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
            add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }.toTypedArray()

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    private val requestPermissionLaunch: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.isNullOrEmpty()){
                launch(this@TestActivity,ReceiverScanActivity::class.java)
                return@registerForActivityResult
            }else {
                var isGrantedAll = true
                // Stops at the first denied entry; a single false is enough to show the toast
                // instead of navigating.
                for (entry in result) {
                    if (!entry.value) {
                        isGrantedAll = false
                        break
                    }
                }
                if (isGrantedAll) {
                    launch(this@TestActivity,ReceiverScanActivity::class.java)
                } else {
                  onPermissionDenied()
                }
            }

        }


    /**
     * Checks the current grant state of each declared permission and returns false at the first
     * one that is not granted.
     */
    private fun allPermissionGranted(): Boolean {
        for (per in requestedPermissions) {
            if (ActivityCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun onPermissionDenied() {
        toast("缺少权限，请先授予权限")
    }


}
