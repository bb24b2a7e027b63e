/*
 * Describes the power-hour feed banner: rotating texts and their period, an optional last-minute
 * text with its threshold, a countdown timer, a colour string, a deeplink, event ids and an
 * optional circular progress timer. It is parcelled by hand, so the field order in writeToParcel
 * and SpecCreator must stay in step.
 */
package com.dorrenia.wish.powerhour.feed.banner

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.activity.engagementreward.powerhour.timer.CircularProgressTimerSpec
import com.dorrenia.wish.model.CountdownTimerSpec
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.util2.ColorUtils
import kotlin.collections.emptyList

/**
 * The defaults are 3000 ms between rotations and a 300000 ms (5 minute) threshold; the timer
 * specs, colour string, deeplink and event ids have no default.
 */
data class PowerHourFeedHeaderSpec(
    val rotatingTextsSpec: List<TextSpec> = emptyList(),
    val rotatePeriodMillis: Long = 3000,
    val lastMinuteTextSpec: TextSpec?,
    val lastMinuteThresholdMillis: Long = 300000,
    val countdownTimerSpec: CountdownTimerSpec,
    private val backgroundColorStr: String,
    val deeplink: String,
    val impressionEvent: Int,
    val clickEvent: Int,
    val progressTimerSpec: CircularProgressTimerSpec? = null
) : Parcelable {

    /**
     * The colour is parsed on first access only and then cached; a string ColorUtils cannot parse
     * falls back to Color.GREEN.
     */
    val backgroundColor by lazy { ColorUtils.parseColorOrDefault(backgroundColorStr, Color.GREEN) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PowerHourFeedHeaderSpec> = SpecCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many entries follow; two texts are written
        // as 2 and then two parcelables.
        parcel.writeInt(rotatingTextsSpec.size)
        rotatingTextsSpec.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeLong(rotatePeriodMillis)
        parcel.writeParcelable(lastMinuteTextSpec, flags)
        parcel.writeLong(lastMinuteThresholdMillis)
        parcel.writeParcelable(countdownTimerSpec, flags)
        parcel.writeString(backgroundColorStr)
        parcel.writeString(deeplink)
        parcel.writeInt(impressionEvent)
        parcel.writeInt(clickEvent)
        // Presence flag followed by the timer spec itself
        progressTimerSpec?.let {
            parcel.writeInt(1)
            // The spec is written inline instead of with writeParcelable, so the reader has to
            // call CircularProgressTimerSpec.CREATOR directly, and flags are always passed as 0.
            progressTimerSpec.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

    }

    class SpecCreator : Parcelable.Creator<PowerHourFeedHeaderSpec> {
        override fun createFromParcel(source: Parcel): PowerHourFeedHeaderSpec {
            val loader = PowerHourFeedHeaderSpec::class.java.classLoader
            val rotatingTexts = mutableListOf<TextSpec>().also {
                val size = source.readInt()
                for (i in 0 until size) {
                    // `!!` throws if any stored entry reads back as null.
                    it.add(source.readParcelable(loader)!!)
                }
            }
            return PowerHourFeedHeaderSpec(
                rotatingTextsSpec = rotatingTexts,
                rotatePeriodMillis = source.readLong(),
                lastMinuteTextSpec = source.readParcelable(loader),
                lastMinuteThresholdMillis = source.readLong(),
                countdownTimerSpec = source.readParcelable(loader)!!,
                backgroundColorStr = source.readString()!!,
                deeplink = source.readString()!!,
                impressionEvent = source.readInt(),
                clickEvent = source.readInt(),
                progressTimerSpec = if (source.readInt() == 0) null else CircularProgressTimerSpec.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<PowerHourFeedHeaderSpec?> = arrayOfNulls(size)
    }
}
