/*
 * Exercises GlobalApi's network calls against the loopback backend started before each test: the
 * init-switch request, the user-info upload and the log sender. Each test starts a call and idles
 * the main looper with TestHost.idleUntil until a callback or a recorded request appears. It then
 * checks the callback order, the request bodies TestHost.received reports as "path body", and what
 * was written to BaseModuleSpUtils. The calls read shared stores, the MMKV initSwitchResultBean
 * and the SP keys oaid and seq, so each test seeds or clears those keys before acting.
 */
package com.ok.common.api

import com.bravanix.ad.mds.GMAds
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.BaseApplication
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.ProductEnvConstance
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.BaseResult
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.GetadswitchResultBean
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net.ApiCallback
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import com.google.gson.Gson
import com.soldemex.hchjns.TestHost
import com.taltalio.hchjnshde.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The backend calls of the start and the ad event reports, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class GlobalApiTest {

    /**
     * Runs before every test, but the server starts only once per JVM, so the received list keeps
     * growing across tests; that is why checks filter by path and a marker text instead of
     * counting every request.
     */
    @Before
    fun backend() = TestHost.backend()

    /**
     * Records each callback as a word in call order, so a test can check that success came before
     * finish and that no failure was reported.
     */
    private fun recorder(results: MutableList<String>) = object : ApiCallback<BaseResult<GetadswitchResultBean>> {
        override fun onSuccess(result: BaseResult<GetadswitchResultBean>?) { results += "success" }
        override fun onFailure(errorMessage: String?) { results += "failure" }
        override fun onFinish() { results += "finish" }
    }

    /**
     * The trailing space after the path keeps a longer path that shares the prefix from matching,
     * and the marker text keeps requests from earlier tests out.
     */
    private fun sent(path: String, text: String) = TestHost.received().filter { it.startsWith("$path ") && it.contains(text) }

    @Test
    fun getadswitchSendsTheStoredSwitchesAndStoresTheReply() {
        // Seeds the stored switch bean the request body is built from; its hardwareInfo value is
        // the marker that finds this request among all received ones.
        MMKVUtils.saveObject("initSwitchResultBean", GetadswitchResultBean().apply { hardwareInfo = "hw-switch-1"; isMonitor = "0" })
        val results = mutableListOf<String>()
        GlobalApi.getadswitch(recorder(results))
        // idleUntil gives up after its ten-second default and returns false, so a missing finish
        // fails here rather than at the list comparison.
        assertTrue(TestHost.idleUntil { "finish" in results })
        assertEquals(listOf("success", "finish"), results)
        // Exactly one matching request shows the stored bean was sent once and not retried.
        assertEquals(1, sent("/tool-app/app/initSwitch", "\"hardwareInfo\":\"hw-switch-1\"").size)
        // The reply is kept in the store the cookies, the agreement dialog and the ad module read.
        assertEquals("hw-switch-1", BaseModuleSpUtils.getInstance().getString("hardwareinfo"))
        // The expected privacyId is the first eight characters of the hardwareInfo, so
        // "hw-switch-1" gives "hw-switc".
        assertEquals("hw-switc", BaseModuleSpUtils.getInstance().getString("privacyId"))
        assertEquals("0", BaseModuleSpUtils.getInstance().getString("isMonitor"))
    }

    @Test
    fun updateUserInfoWithoutOaidUploadsAfterTheRetries() {
        // With no stored oaid the call has to look one up before it uploads.
        BaseModuleSpUtils.getInstance().remove("oaid")
        MMKVUtils.saveObject("initSwitchResultBean", GetadswitchResultBean().apply { hardwareInfo = "hw-update-2" })
        val results = mutableListOf<String>()
        GlobalApi.updateUserInfo(BaseApplication.instance, recorder(results))
        // No OAID service here: three lookups 2 s apart, then the upload goes without one.
        assertTrue(TestHost.idleUntil(15_000) { "finish" in results })
        // Only the final two entries are checked, so the assertion holds whatever was recorded
        // earlier.
        assertEquals(listOf("success", "finish"), results.takeLast(2))
        val body = sent("/tool-app/app/improveUserInfo", "\"hardwareInfo\":\"hw-update-2\"").single()
        // The body is the failure message, so a mismatch prints the whole request; an empty oaId
        // shows the upload went ahead without an OAID.
        assertTrue(body, body.contains("\"oaId\":\"\"") && body.contains("\"appCode\":\"hj_hzhjns\""))
    }

    @Test
    fun sendLogChecksEachEntryAndCountsSuccessfulBatches() {
        // An entry without a type makes sendLog throw, even when a valid entry comes before it.
        assertThrows(IllegalArgumentException::class.java) { GlobalApi.sendLog(listOf(mapOf("type" to "T1", "seq" to 1), mapOf("seq" to 2))) }
        // A null seq also throws, unlike other null values, which the end of this test shows are
        // dropped.
        assertThrows(IllegalArgumentException::class.java) { GlobalApi.sendLog(listOf(mapOf("type" to "T1", "seq" to null))) }

        // The app's own reporter, with nothing counted yet: its reports go out numbered 1, 2, ...
        ProductEnvConstance.initsdk()
        // Waits until the backend has been quiet for a second, so the SDK's start-up reports are
        // finished before seq is cleared and counted.
        TestHost.settle()
        // Cleared after settling, so no earlier report can store a count in between.
        BaseModuleSpUtils.getInstance().remove("seq")
        GMAds.getFeedListener()!!.onTrigger("seq-probe")
        // Waits until the first report has stored its seq, so the second trigger reads that count
        // instead of racing it.
        assertTrue(TestHost.idleUntil { BaseModuleSpUtils.getInstance().getInt("seq", -1) != -1 })
        GMAds.getFeedListener()!!.onTrigger("seq-probe")
        assertTrue(TestHost.idleUntil { sent("/tool-log/log/send", "seq-probe").size == 2 })
        // Each body is a JSON array holding one entry; its seq field is read back as the string
        // Gson parses.
        val seqs = sent("/tool-log/log/send", "seq-probe").map { Gson().fromJson(it.substringAfter(' '), List::class.java).single() as Map<*, *> }
        assertEquals(listOf("1", "2"), seqs.map { it["seq"] })

        // Null values are dropped, seq goes as text.
        GlobalApi.sendLog(listOf(mapOf("type" to "null-probe", "seq" to 7, "data" to null)))
        assertTrue(TestHost.idleUntil { sent("/tool-log/log/send", "null-probe").isNotEmpty() })
        // The whole body is compared: the null data key is missing and seq 7 is sent as the text
        // "7".
        assertEquals("[{\"type\":\"null-probe\",\"seq\":\"7\"}]", sent("/tool-log/log/send", "null-probe").single().substringAfter(' '))
    }
}
