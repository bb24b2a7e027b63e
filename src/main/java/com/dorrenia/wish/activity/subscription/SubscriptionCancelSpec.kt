/*
 * Holds the texts, action button, disabled alpha and list of option strings for a subscription
 * cancel screen. The fields are written to a Parcel and read back one by one in a single shared
 * order, so any change to the field set must be made in both writeToParcel and createFromParcel.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.TextSpec

data class SubscriptionCancelSpec(
    val titleSpec: TextSpec,
    val subtitleSpec: TextSpec,
    val pickerTitleSpec: TextSpec,
    val textFieldPlaceholderSpec: TextSpec,
    val actionButtonSpec: ButtonSpec,
    val disabledAlpha: Double,
    val options: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(titleSpec, flags)
        parcel.writeParcelable(subtitleSpec, flags)
        parcel.writeParcelable(pickerTitleSpec, flags)
        parcel.writeParcelable(textFieldPlaceholderSpec, flags)
        parcel.writeParcelable(actionButtonSpec, flags)
        // The alpha is stored as a full double, so it comes back unchanged after the round trip.
        parcel.writeDouble(disabledAlpha)
        parcel.writeStringList(options)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionCancelSpec> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionCancelSpec(
            parcel.readParcelable<TextSpec>(SubscriptionCancelSpec::class.java.classLoader)!!,
            parcel.readParcelable<TextSpec>(SubscriptionCancelSpec::class.java.classLoader)!!,
            parcel.readParcelable<TextSpec>(SubscriptionCancelSpec::class.java.classLoader)!!,
            parcel.readParcelable<TextSpec>(SubscriptionCancelSpec::class.java.classLoader)!!,
            parcel.readParcelable<ButtonSpec>(SubscriptionCancelSpec::class.java.classLoader)!!,
            parcel.readDouble(),
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<SubscriptionCancelSpec?> {
            return arrayOfNulls(size)
        }
    }
}
