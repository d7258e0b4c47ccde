/*
 * Shows a download page with a QR code for an app download link, plus a feed ad. initData reads a
 * download link from string resources, encodes it with ZXing into a 216 by 216 bitmap through
 * generateQRCode, and puts that bitmap into the image view. It then chooses one of two feed ad
 * unit ids from the stored isMonitor value, builds the ad manager on the frameContent container
 * and starts loading the ad. The back button only finishes the activity.
 */
package com.soldemex.hchjns.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.soldemex.hchjns.R
import com.soldemex.hchjns.databinding.ActivityDownLoadBinding
import com.soldemex.hchjns.viewmodel.IndexViewModel
import com.cybetro.wifiwnmyfhq3by.ad.NewGroMoreFeedAdManager
import com.taltalio.hchjnshde.utils.SpUtils
import com.bravanix.ad.mds.utils.AdModuleSpUtils
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.ok.common.base.BaseVMActivity
import java.nio.charset.StandardCharsets

class DownLoadActivity : BaseVMActivity<IndexViewModel, ActivityDownLoadBinding>() {
    /**
     * Holds the generated QR bitmap; if no branch below assigns it, it stays null and
     * setImageBitmap receives null.
     */
    var bitmap: Bitmap? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitle.text = "下载应用"
    }

    override fun initData() {
        //通道
        when ("baidu") {
            "baidu" -> {
                val apkDownUri = resources.getString(R.string.apk_down_uri_baidu)
                bitmap = generateQRCode(apkDownUri)
            }

            "xiaomi" -> {
                val apkDownUri = resources.getString(R.string.apk_down_uri_xiaomi)
                bitmap = generateQRCode(apkDownUri)
            }

            "huawei" -> {
                val apkDownUri = resources.getString(R.string.apk_down_uri_huawei)
                bitmap = generateQRCode(apkDownUri)
            }

            "oppo" -> {
                val apkDownUri = resources.getString(R.string.apk_down_uri_oppo)
                bitmap = generateQRCode(apkDownUri)
            }

            "vivo" -> {
                val apkDownUri = resources.getString(R.string.apk_down_uri_vivo)
                bitmap = generateQRCode(apkDownUri)
            }
        }
        mBinding.imgQrCode.setImageBitmap(bitmap)
        SpUtils.getInstance().putInt("ocode", 18)
        // Only a stored value of exactly "0" selects unit A; any other result selects unit B.
        if (AdModuleSpUtils.getInstance().getString("isMonitor") == "0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                this, "FEED_AD_UNIT_ID_A", mBinding.frameContent
            )
        } else {
            newGromoreFeedAd = NewGroMoreFeedAdManager(
                this, "FEED_AD_UNIT_ID_B", mBinding.frameContent
            )
        }
        newGromoreFeedAd?.loadAd()
    }

    override fun initListener() {
        super.initListener()
        mBinding.back.setOnClickListener {
            finish()
        }
    }

    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null
    /**
     * Returns the QR image for content. If encoding throws, it logs the message and returns a
     * blank 500 by 500 ARGB bitmap instead, so the image view shows an empty image rather than
     * nothing.
     */
    private fun generateQRCode(content: String): Bitmap? {
        return try {
            val writer = MultiFormatWriter()
            val hints = mutableMapOf<EncodeHintType, Any>().apply {
                // Declares UTF-8 as the character set so that ZXing encodes any non-ASCII
                // characters in the link with that charset.
                put(EncodeHintType.CHARACTER_SET, "UTF-8")
            }

            // Width and height are both 216, so the QR bitmap is square.
            val bitMatrix = writer.encode(
                String(
                    content.toByteArray(StandardCharsets.UTF_8), StandardCharsets.UTF_8
                ), BarcodeFormat.QR_CODE, 216, 216, hints
            )
            val barcodeEncoder = BarcodeEncoder()
            barcodeEncoder.createBitmap(bitMatrix)
        } catch (e: Exception) {
            Log.e("qin", "生成二维码失败: ${e.message}")
            Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888)
        }

    }
}
