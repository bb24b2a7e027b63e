/*
 * Holds one earnings-center event row (an image URL and three text specs, the last optional) and
 * flattens it to and from a Parcel, with the creator reading fields back in the same order
 * writeToParcel writes them.
 */
package com.dorrenia.wish.activity.engagementreward.earningscenter.spec

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

data class EarningsCenterEventSpec(
    val imageUrl: String,
    val title: TextSpec,
    val amount: TextSpec,
    val subtitle: TextSpec?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(amount, flags)
        // A null subtitle is written as a null parcelable, which readParcelable returns as null
        // when reading.
        parcel.writeParcelable(subtitle, flags)
    }

    override fun describeContents() = 0

    class EventSpecCreator : Parcelable.Creator<EarningsCenterEventSpec> {
        override fun createFromParcel(parcel: Parcel): EarningsCenterEventSpec {
            // Every field but subtitle must be present, so a missing value throws at the matching
            // !! instead of building a partial spec.
            return EarningsCenterEventSpec(
                imageUrl = parcel.readString()!!,
                title = parcel.readParcelable<TextSpec>(
                    EarningsCenterEventSpec::class.java.classLoader
                )!!,
                amount = parcel.readParcelable<TextSpec>(
                    EarningsCenterEventSpec::class.java.classLoader
                )!!,
                subtitle = parcel.readParcelable<TextSpec>(
                    EarningsCenterEventSpec::class.java.classLoader
                ),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<EarningsCenterEventSpec>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarningsCenterEventSpec> = EventSpecCreator()
    }
}
