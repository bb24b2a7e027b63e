/*
 * Holds one FAQ entry, a question and an answer with an optional link and link text, and writes it
 * to a Parcel as four strings in a fixed order.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionFaqItemSpec(
    val question: String,
    val answer: String,
    val link: String?,
    val linkText: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(question)
        dest.writeString(answer)
        dest.writeString(link)
        dest.writeString(linkText)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionFaqItemSpec> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionFaqItemSpec(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SubscriptionFaqItemSpec>(size)
    }
}
