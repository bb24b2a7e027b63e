/*
 * Bundles a ring's appearance with a countdown target, a total duration, two analytics event ids
 * and an optional deeplink, so that CircularTimerView.bind can render and track a timer from one
 * Parcelable. totalDurationMillis defaults to 0, and bind then treats the remaining time as the
 * whole span. The parcel layout puts the ring spec inline first, then the timer spec as a
 * Parcelable, then the scalar fields.
 */
package com.dorrenia.wish.activity.engagementreward.powerhour.timer

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.CountdownTimerSpec

data class CircularProgressTimerSpec(
    val progressSpec: CircularProgressSpec,
    val timerSpec: CountdownTimerSpec,
    val totalDurationMillis: Long = 0L,
    val impressionEvent: Int,
    val clickEvent: Int,
    val deeplink: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CircularProgressTimerSpec> = object : Parcelable.Creator<CircularProgressTimerSpec> {
            override fun createFromParcel(source: Parcel): CircularProgressTimerSpec {
                return CircularProgressTimerSpec(
                    CircularProgressSpec.CREATOR.createFromParcel(source),
                    source.readParcelable(CircularProgressTimerSpec::class.java.classLoader)!!,
                    source.readLong(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<CircularProgressTimerSpec?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        progressSpec.writeToParcel(dest, 0)
        dest.writeParcelable(timerSpec, flags)
        dest.writeLong(totalDurationMillis)
        dest.writeInt(impressionEvent)
        dest.writeInt(clickEvent)
        // The deeplink may be null; readString returns it as null on the way back.
        dest.writeString(deeplink)
    }
}
