/*
 * Android screen that scans a QR code holding an address and port, opens a TCP socket to it and
 * hands that socket on before opening the file-receiving screen. initData decides the start: when
 * the stored "app_process" value is "0" it goes straight to the camera check, otherwise it first
 * loads an interstitial ad through AdManager, and scanning starts when that ad fails to load or is
 * closed. The camera check either starts the scanner or asks for permission through XXPermissions,
 * showing a tip dialog and then a settings dialog on a permanent refusal. A decoded text goes to
 * handleScanResult, which connects off the main thread, stores the socket in SocketManager and
 * leaves this screen on success; a failure shows a hint dialog whose button also closes the
 * screen.
 */
package com.soldemex.hchjns.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.soldemex.hchjns.common.SocketManager
import com.soldemex.hchjns.databinding.ActivityReceiverBinding
import com.soldemex.hchjns.viewmodel.ReceiverViewModel
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.taltalio.hchjnshde.ui.dialog.PermissoTipDialog
import com.taltalio.hchjnshde.ui.dialog.UserRefusedPermissonDialog
import com.taltalio.hchjnshde.utils.SpUtils
import com.taltalio.hchjnshde.utils.ToastUtils
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.manager.AdManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.kongzue.dialogx.dialogs.WaitDialog
import com.ok.common.base.BaseVMActivity
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReceiverScanActivity : BaseVMActivity<ReceiverViewModel, ActivityReceiverBinding>(),
    IAdViewListener {

    /**
     * The tip dialog currently showing for a permission request, kept so the permission callbacks
     * can dismiss it; showPermissonTipsDialog replaces it on each request.
     */
    private var pernissonTopdialog: PermissoTipDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mIncludeTitle.headCenterTitle.setText("扫码配对")
        mBinding.mIncludeTitle.headBack.setOnClickListener {
            finish()
        }


    }

    override fun initData() {
        super.initData()
        // Only the stored value "0" skips the ad; any other value takes the ad path below, so the
        // scan starts from onAdLoadFailed or onAdClose instead.
        if (SpUtils.getInstance().getString("app_process").equals("0")){
            if (XXPermissions.isGranted(this, Permission.CAMERA)){
              startScanner()
            }else{
                request_Permission(
                    this,
                    Permission.CAMERA,
                    "相机",
                    "需要获取您的相机权限用来扫描二维码"
                )
            }
        }else{
            // This listener covers only a failed load; when the ad does show, scanning starts from
            // onAdClose after it is closed.
            AdManager.loadChapin(this, this, object : AdManager.AdLoadListener {
                override fun onAdLoadFailed(adView: IAdView?) {
                    if (XXPermissions.isGranted(this@ReceiverScanActivity, Permission.CAMERA)){
                        startScanner()
                    }else{
                        request_Permission(
                            this@ReceiverScanActivity,
                            Permission.CAMERA,
                            "相机",
                            "需要获取您的相机权限用来扫描二维码"
                        )
                    }
                }
            }, {
                BaseModuleSpUtils.getInstance().putInt("ocode", 19)
            })
        }

    }

    private fun startScanner() {
        val barcodeScanner = mBinding.barcodeScanner

        // Pausing then resuming restarts the camera preview, so a scanner paused after an earlier
        // result is live again before a new single decode is armed.
        barcodeScanner.pause()
        barcodeScanner.resume()


        barcodeScanner.decodeSingle(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {

                // A null or empty text is ignored; a real result pauses the camera first so
                // nothing else is decoded while the connection is attempted.
                result.text?.let {
                    if (it.isNotEmpty()) {
                        barcodeScanner.pause()
                        handleScanResult(result.text)
                    }
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // The camera paused in onPause comes back; a single decode still armed goes on with it.
        mBinding.barcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.barcodeScanner.pause()
    }

    /**
     * 权限请求通用方法
     * @param context 上下文
     * @param req_permisson 需要请求的权限
     * @param permisson_name 申请的权限名
     * @param content 申请权限的内容
     */
    fun request_Permission(
        context: Activity,
        req_permisson: String,
        permisson_name: String,
        content: String,
    ) {
        // The tip appears only until a full grant stores true under the permission name, so later
        // requests, for example after the permission was revoked in settings, skip it.
        if (SpUtils.getInstance().getBoolean(permisson_name) != true) {
            showPermissonTipsDialog(context, content)
        }
        XXPermissions.with(context).permission(req_permisson)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    pernissonTopdialog?.dismiss()
                    // A partial grant leaves the scanner stopped; only a full grant starts
                    // scanning.
                    if (!allGranted) {
                        ToastUtils.showShortToast("获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    SpUtils.getInstance().putBoolean(permisson_name, true)
                    ToastUtils.showShortToast("获取 $permisson_name 权限成功")
                    startScanner()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {

                    // A permanent refusal points the user to settings; an ordinary refusal closes
                    // this screen, since it cannot work without the camera.
                    if (doNotAskAgain) {

                        pernissonTopdialog?.dismiss()

                        showDoNotAskAgainDialog(context, req_permisson, permisson_name)
                    } else {

                        pernissonTopdialog?.dismiss()
                        finish()
                    }
                }
            })
    }


    /**
     * 在申请权限时弹出顶部提示Dialog框
     */
    fun showPermissonTipsDialog(context: Context, content: String) {
        pernissonTopdialog = PermissoTipDialog(context)
        pernissonTopdialog!!.setPermissionMessage(content)
        pernissonTopdialog!!.show()
        pernissonTopdialog!!.setCancelable(false)
    }

    /**
     * 如果用户拒绝了权限，并点击了不在提示，则提示用户去手动设置权限
     */
    fun showDoNotAskAgainDialog(context: Context, permission: String, permissionName: String) {
        val dialog = UserRefusedPermissonDialog(context, permission)
        dialog.setPermissionMessage("您未授予 $permissionName 权限，请去设置中开启")
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 处理扫码结果
     * @param result 扫码得到的文本
     */
    fun handleScanResult(result: String) {
        Log.e("qin", "handleScanResult: " + result)
        try {
            val parts = result.split(":")

            if (parts.size == 2) {
                val ip = parts[0]
                // A non-numeric port throws NumberFormatException, caught below, which re-arms the
                // scanner; a number outside the port range such as 70000 passes here and fails
                // later inside the coroutine when the address is built.
                val port = parts[1].toInt()
                Log.e("qin", "ip和 端口: $ip $port")
                WaitDialog.show("连接中...请等待")

                // The scope is not tied to this screen, so the connect outlives it; the
                // isFinishing checks on the main thread keep it from touching a screen that has
                // been left.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val socket = Socket()
                        // Blocks this IO thread for up to 6000 milliseconds before a timeout
                        // exception.
                        socket.connect(InetSocketAddress(ip, port), 6000)
                        SocketManager.setSocket(socket)

                        withContext(Dispatchers.Main) {
                            // Left while connecting: the socket is not handed on.
                            if (isFinishing) return@withContext SocketManager.close()
                            // The wait dialog is left showing here; onDestroy dismisses it once
                            // finish has taken effect.
                            ToastUtils.showShortToast("连接成功")
                            startActivity(
                                Intent(
                                    this@ReceiverScanActivity,
                                    ReceicerFileActivity::class.java
                                )
                            )
                            finish()
                        }
                    } catch (e: Exception) {
                        // Any connect failure, such as a timeout, refusal or unknown host, shows
                        // the network hint dialog, whose button closes this screen, unless the
                        // screen has been left meanwhile.
                        withContext(Dispatchers.Main) {
                            WaitDialog.dismiss()
                            if (isFinishing) return@withContext
                            showBasicDialog(this@ReceiverScanActivity)
                            mBinding.barcodeScanner.pause()
                            mBinding.barcodeScanner.resume()
                        }
                    }
                }
            } else {
                ToastUtils.showShortToast("无效的二维码格式")
                startScanner()
            }
        } catch (e: NumberFormatException) {
            WaitDialog.dismiss()
            ToastUtils.showShortToast("无效的端口号")
            startScanner()
        } catch (e: Exception) {
            WaitDialog.dismiss()
            showBasicDialog(this)
            mBinding.barcodeScanner.resume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also clears the wait dialog on the success path and when the screen is left mid-connect.
        WaitDialog.dismiss()
    }

    fun showBasicDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("温馨提示")
        builder.setMessage("请检查网络环境或者确保在同一wifi下")
        // Confirming closes this screen as well, so the user starts over from the previous screen
        // to scan again.
        builder.setPositiveButton("确定") { dialog, which ->

            dialog.dismiss()
            finish()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Only onAdClose reacts to the ad; this and the other listener callbacks do nothing here.
     */
    override fun onLoad(adView: IAdView) {
    }

    override fun onNoAd() {
    }

    override fun onLoadError(adView: IAdView) {
    }

    override fun onSkipped() {
    }

    override fun onTimeOut() {

    }

    override fun onTrigger(adView: IAdView) {
    }

    override fun onAdShow(adView: IAdView) {
    }

    override fun onAdClick(adView: IAdView) {
    }

    /**
     * Once the interstitial is closed, scanning starts the same way as on the path without an ad.
     */
    override fun onAdClose(adView: IAdView) {
        //start scan
        if (XXPermissions.isGranted(this@ReceiverScanActivity, Permission.CAMERA)){
            startScanner()
        }else{
            request_Permission(
                this@ReceiverScanActivity,
                Permission.CAMERA,
                "相机",
                "需要获取您的相机权限用来扫描二维码"
            )
        }
    }

    override fun onError(msg: String) {
    }

    override fun onSuccess(adView: IAdView) {
    }

}
