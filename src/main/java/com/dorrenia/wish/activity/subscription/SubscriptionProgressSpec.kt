/*
 * Sends two text specs, a progress value and two color string/alpha pairs through a Parcel and
 * rebuilds them in the same positional order.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

data class SubscriptionProgressSpec(
    val titleSpec: TextSpec,
    val daysSpec: TextSpec,
    val progress: Double,
    val progressFillColor: String,
    val progressFillAlpha: Double,
    val progressColor: String,
    val progressAlpha: Double
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Doubles and strings are written directly, interleaved as fill color, fill alpha, color,
     * alpha; the reader must take string, double, string, double in that sequence or the values
     * shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeParcelable(titleSpec, flags)
            writeParcelable(daysSpec, flags)
            writeDouble(progress)
            writeString(progressFillColor)
            writeDouble(progressFillAlpha)
            writeString(progressColor)
            writeDouble(progressAlpha)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionProgressSpec> {
        override fun createFromParcel(parcel: Parcel): SubscriptionProgressSpec {
            // Only the two text specs are checked with !!; the doubles are read as they are, so no
            // range is enforced on progress or either alpha.
            return SubscriptionProgressSpec(
                parcel.readParcelable(SubscriptionProgressSpec::class.java.classLoader)!!,
                parcel.readParcelable(SubscriptionProgressSpec::class.java.classLoader)!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<out SubscriptionProgressSpec?> = arrayOfNulls(size)
    }
}
