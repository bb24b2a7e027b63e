/*
 * Round-trips a required title text spec and an optional subtitle text spec through a Parcel,
 * title first.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

data class SubscriptionOptionButtonSpec(
    val titleSpec: TextSpec,
    val subtitleSpec: TextSpec?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // This order must match the reads in createFromParcel, since the parcel stores values
            // by position and not by name.
            writeParcelable(titleSpec, flags)
            writeParcelable(subtitleSpec, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionOptionButtonSpec> {
        override fun createFromParcel(parcel: Parcel): SubscriptionOptionButtonSpec {
            return SubscriptionOptionButtonSpec(
                parcel.readParcelable(SubscriptionOptionButtonSpec::class.java.classLoader)!!,
                parcel.readParcelable(SubscriptionOptionButtonSpec::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<out SubscriptionOptionButtonSpec?> = arrayOfNulls(size)
    }
}
