package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The config, dict and start-flag readers on a first launch, when the store holds none of them yet. */
@RunWith(RobolectricTestRunner::class)
class DataUtilsTest {

    @Test
    fun aFirstLaunchReadsNoConfigNoDictAndSavesTheFirstStart() {
        listOf("configs", "dicts", "appStartFlag", "firstStartTime").forEach(BaseModuleSpUtils.getInstance()::remove)
        val data = DataUtils.getInstance()
        assertEquals(0.0, data.getConfig("any"), 0.0)
        assertEquals("", data.getDicts("any"))
        data.saveAppStartFlag()
        assertEquals(0, data.getAppStartFlag())
        assertTrue(data.getFirstStartTime() > 0)
    }
}
