/*
 * Drives the download page and TestActivity under Robolectric with native graphics, so the QR
 * bitmap on screen can be read back with ZXing. The first test opens DownLoadActivity from the
 * main screen's install entry and decodes its QR code, which must equal the apk_down_uri_baidu
 * string. It then checks that the pair screen's install link starts the same activity. The second
 * test checks that TestActivity's buttons start the send and scan screens, and that its permission
 * button waits on the system prompt, which TestHost.answerPrompt answers.
 */
package com.soldemex.hchjns.ui.activity

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.soldemex.hchjns.R
import com.soldemex.hchjns.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The download page from its two entries, and the test screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadAndTestScreensTest {

    /**
     * Moves the main looper's clock 200 ms ahead and runs every task that falls due, including
     * ones posted with a delay.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun installEntryAndPairLinkOpenTheDownloadPageWithTheStoreLinkQrCode() {
        val main = Robolectric.buildActivity(IndexMainAcvity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.rv_install).performClick()
        // Builds the download page from the intent main actually started, so it receives the same
        // extras.
        val download = Robolectric.buildActivity(DownLoadActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val bitmap = (download.findViewById<ImageView>(R.id.img_qr_code).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // MultiFormatReader tries every barcode format it knows; the decoded text is the link the
        // page encodes.
        val code = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(download.getString(R.string.apk_down_uri_baidu), code.text)

        val pair = Robolectric.buildActivity(PairActivity::class.java).setup()
        pair.get().findViewById<View>(R.id.tv_go_install).performClick()
        // The pair screen's install link must start the same download page.
        assertEquals(DownLoadActivity::class.java.name, shadowOf(pair.get()).nextStartedActivity.component!!.className)
        // Destroying the pair activity runs its teardown before the next test.
        pair.destroy()
    }

    @Test
    fun testScreenButtonsOpenSendAndScanAndThePermissionButtonAsksFirst() {
        val test = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // nextStartedActivity removes what it returns, so each call sees only the activity started
        // since the previous call, or null if none was started.
        fun next() = shadowOf(test).nextStartedActivity?.component?.className
        test.findViewById<View>(R.id.btn_test).performClick()
        assertEquals(AppSendListActivity::class.java.name, next())
        test.findViewById<View>(R.id.btn_test_recevied).performClick()
        assertEquals(ReceiverScanActivity::class.java.name, next())

        // Nothing granted: the system asks, the user refuses nearby Wi-Fi devices, the screen says what is missing.
        test.findViewById<View>(R.id.btn_test_pr).performClick()
        // The shadow keeps the permissions of the last requestPermissions call, which is exactly
        // the set the button asked for.
        val asked = shadowOf(test).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.containsAll(listOf(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.NEARBY_WIFI_DEVICES)))
        // Allows everything that was asked except NEARBY_WIFI_DEVICES.
        TestHost.answerPrompt(test, *(asked - Manifest.permission.NEARBY_WIFI_DEVICES).toTypedArray())
        idle()
        // Null means the scan screen was not opened after the refusal.
        assertNull(next())
        assertEquals("缺少权限，请先授予权限", ShadowToast.getTextOfLatestToast())

        // All granted: it goes straight on to scanning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.toTypedArray())
        test.findViewById<View>(R.id.btn_test_pr).performClick()
        idle()
        // With every permission already granted, no prompt opens and the click starts the scan
        // screen directly.
        assertEquals(ReceiverScanActivity::class.java.name, next())
    }
}
