/*
 * Compares and computes calendar days from epoch milliseconds in the device's default time zone.
 * isNextDay uses java.time on API 26 and later and Calendar below that, and both paths reduce each
 * timestamp to a date before comparing.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils

import android.os.Build
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar

object TimeTools {

    /**
     * Returns true only when secondTime falls on the calendar day right after firstTime in the
     * device time zone. For example, 23:59 on Dec 31 then 00:01 on Jan 1 gives true. The reverse
     * order gives false.
     */
    fun isNextDay(firstTime: Long, secondTime: Long): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val date = Instant.ofEpochMilli(firstTime)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
            val date2 = Instant.ofEpochMilli(secondTime)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
            date2 == date.plusDays(1)
        } else {
            // Both Calendars use the default zone, so zeroing the time fields leaves only each
            // timestamp's local date.
            val calendar1 = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            calendar1.timeInMillis = firstTime
            calendar2.timeInMillis = secondTime
            calendar1[Calendar.HOUR_OF_DAY] = 0
            calendar1[Calendar.MINUTE] = 0
            calendar1[Calendar.SECOND] = 0
            calendar1[Calendar.MILLISECOND] = 0
            calendar2[Calendar.HOUR_OF_DAY] = 0
            calendar2[Calendar.MINUTE] = 0
            calendar2[Calendar.SECOND] = 0
            calendar2[Calendar.MILLISECOND] = 0
            // 第一天加一天，跨月、跨年时也能正确比较
            calendar1.add(Calendar.DAY_OF_MONTH, 1)
            // Year, month and day must all match; checking the day alone would accept Mar 2 after
            // Jan 1.
            calendar2[Calendar.YEAR] == calendar1[Calendar.YEAR] &&
                    calendar2[Calendar.MONTH] == calendar1[Calendar.MONTH] &&
                    calendar2[Calendar.DAY_OF_MONTH] == calendar1[Calendar.DAY_OF_MONTH]
        }
    }

    /**
     * Local midnight that starts today, in epoch ms; at 15:30 it returns 00:00:00.000 of the same
     * day.
     */
    fun getTodayZeroTime(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

}
