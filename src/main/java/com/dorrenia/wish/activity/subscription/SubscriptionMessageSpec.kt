/*
 * Moves two optional text specs, title then subtitle, through a Parcel using writeParcelable and
 * readParcelable in that fixed order.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

data class SubscriptionMessageSpec(
    val titleSpec: TextSpec?,
    val subtitleSpec: TextSpec?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // writeParcelable accepts null, and readParcelable returns null for it, so either
            // field may be absent after a round trip.
            writeParcelable(titleSpec, flags)
            writeParcelable(subtitleSpec, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionMessageSpec> {
        override fun createFromParcel(parcel: Parcel): SubscriptionMessageSpec {
            return SubscriptionMessageSpec(
                parcel.readParcelable(SubscriptionMessageSpec::class.java.classLoader),
                parcel.readParcelable(SubscriptionMessageSpec::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<out SubscriptionMessageSpec?> = arrayOfNulls(size)
    }
}
