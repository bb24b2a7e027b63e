/*
 * Reads the device's current battery status and charge level from the sticky battery broadcast,
 * and carries both values across a Parcel. Both values are nullable, so writeToParcel puts a 1/0
 * presence flag before each one, and BatteryInfoCreator reads them back in the same order.
 * describeStatus turns a status code into a short label.
 */
package com.dorrenia.wish.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Parcel
import android.os.Parcelable

data class BatteryInfo(val batteryStatus: Int?, val batteryPercent: Double?) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (batteryStatus != null) {
            dest.writeInt(1)
            dest.writeInt(batteryStatus)
        } else {
            dest.writeInt(0)
        }
        if (batteryPercent != null) {
            dest.writeInt(1)
            dest.writeDouble(batteryPercent)
        } else {
            dest.writeInt(0)
        }
    }

    class BatteryInfoCreator : Parcelable.Creator<BatteryInfo> {

        override fun createFromParcel(source: Parcel): BatteryInfo {
            val batteryStatus = if (source.readInt() != 0) source.readInt() else null
            val batteryPercent = if (source.readInt() != 0) source.readDouble() else null

            return BatteryInfo(batteryStatus, batteryPercent)
        }

        override fun newArray(size: Int): Array<BatteryInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        fun readBatteryInfo(context: Context): BatteryInfo {
            val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // A null receiver registers nothing and returns the last sticky battery intent, or
            // null; if it is null, status, level and scale are all null.
            val batteryIntent = context.registerReceiver(null, iFilter)
            val status = batteryIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
            val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // Gives level divided by scale as a fraction, so level 45 and scale 100 give 0.45; a
            // null intent gives null.
            val batteryPercent = level?.div(scale?.toDouble() ?: -1.0);

            return BatteryInfo(status, batteryPercent)
        }

        fun describeStatus(status: Int?): String {
            return when (status) {
                BatteryManager.BATTERY_STATUS_FULL -> "full"
                BatteryManager.BATTERY_STATUS_CHARGING -> "charging"
                // Discharging and not charging both map to unplugged, and null or any other code
                // gives unknown.
                BatteryManager.BATTERY_STATUS_DISCHARGING,
                BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "unplugged"
                else -> "unknown"
            }
        }

        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<BatteryInfo> = BatteryInfoCreator()
    }
}
