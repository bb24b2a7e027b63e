/*
 * Holds one timed screen session: its start time, optional battery readings, and the analytics
 * tids and feed types seen while it ran; it can be parcelled. toLogParams flattens the session
 * into string key/value pairs for logging, and adds end-time and duration keys only when an end
 * time is set. isDurationValid decides whether an end time exists and is not earlier than the
 * start.
 */
package com.dorrenia.wish.device

import android.os.Parcelable
import android.util.Log
import com.dorrenia.wish.logging.CrashReporter
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class ScreenTimeInfo(
    val id: Screen,
    val startTimestamp: Long,
    val startBatteryInfo: BatteryInfo?,
    val endTimeStamp: Long? = null,
    val endBatteryInfo: BatteryInfo? = null,
    val analyticsInfoList: MutableList<AnalyticsInfo> = mutableListOf(),
    val feedTypeInfoList: MutableList<FeedTypeInfo> = mutableListOf()
) : Parcelable {
    enum class FeedType {
        blitzBuyTab, expressTab, pickupTab, latestTab, outletTab, recentlyViewedTab, category, discoverTab
    }

    @Parcelize
    data class AnalyticsInfo(val tid: Int, val timeStamp: Long) : Parcelable

    @Parcelize
    data class FeedTypeInfo(val feedType: FeedType, val timeStamp: Long) : Parcelable

    /**
     * Keys whose source is null or empty are left out rather than written blank. List values use
     * joinToString's default ", " separator, so tids 3 and 7 become "3, 7", with their timestamps
     * listed in the same order.
     */
    fun toLogParams(): MutableMap<String, String> = mutableMapOf<String, String>().apply {
        put("log_start_time", Date(startTimestamp).toString())
        put("log_start_timestamp", startTimestamp.toString())
        put("log_screen_id", id.value.toString())
        startBatteryInfo?.batteryStatus?.let {
            put("log_start_battery_state", BatteryInfo.describeStatus(it))
        }
        startBatteryInfo?.batteryPercent?.let {
            put("log_start_battery_level", it.toDouble().toString())
        }
        endBatteryInfo?.batteryStatus?.let {
            put("log_end_battery_state", BatteryInfo.describeStatus(it))
        }
        endBatteryInfo?.batteryPercent?.let {
            put("log_end_battery_level", it.toDouble().toString())
        }
        endTimeStamp?.run {
            put("log_end_time", Date(this).toString())
            put("log_end_timestamp", this.toString())
            // Duration in milliseconds: a start of 1000 and an end of 4500 give "3500".
            put("log_screen_time_duration", (this - startTimestamp).toString())
        }
        if (analyticsInfoList.isNotEmpty()) {
            put("log_tids", analyticsInfoList.joinToString(transform = { it.tid.toString() }))
            put(
                "log_tid_timestamps",
                analyticsInfoList.joinToString(transform = { it.timeStamp.toString() })
            )
        }
        if (feedTypeInfoList.isNotEmpty()) {
            put(
                "log_feed_types",
                feedTypeInfoList.joinToString(transform = { it.feedType.name })
            )
            put(
                "log_feed_type_timestamps",
                feedTypeInfoList.joinToString(transform = { it.timeStamp.toString() })
            )
        }
    }

    fun isDurationValid(): Boolean {
        val timeStamp = endTimeStamp
        if (timeStamp == null) {
            Log.i("SESSION_TIME_LOGGER", "No end timestamp")
            CrashReporter.reportException(Exception("No end timestamp"))
            return false
        } else if (timeStamp < startTimestamp) {
            val msg = "Duration is negative endTime: $timeStamp startTime: $startTimestamp"
            Log.i("SESSION_TIME_LOGGER", msg)
            CrashReporter.reportException(Exception(msg))
            return false
        }

        return true
    }
}
