/*
 * Packs a benefits title and its list of info items into a Parcel, writing the item count before
 * the items so the reader knows how many to rebuild.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

data class SubscriptionBenefitsSpec(
    val titleSpec: TextSpec,
    val infoItems: List<SubscriptionInfoItemSpec>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(titleSpec, flags)
        parcel.writeInt(infoItems.size)
        infoItems.forEach { infoItem ->
            infoItem.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionBenefitsSpec> {
        override fun createFromParcel(parcel: Parcel): SubscriptionBenefitsSpec = SubscriptionBenefitsSpec(
            parcel.readParcelable<TextSpec>(SubscriptionBenefitsSpec::class.java.classLoader)!!,
            (1..parcel.readInt()).map {
                SubscriptionInfoItemSpec.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int): Array<SubscriptionBenefitsSpec?> = arrayOfNulls(size)
    }
}
