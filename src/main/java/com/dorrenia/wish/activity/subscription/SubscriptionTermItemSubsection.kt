/*
 * Holds one terms subsection, made of an optional title and required content text, and parcels it
 * as two strings in a fixed order that the creator reads back in that same order.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionTermItemSubsection(
    val title: String?,
    val content: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionTermItemSubsection> = SubscriptionTermItemSubsectionCreator()
    }

    class SubscriptionTermItemSubsectionCreator : Parcelable.Creator<SubscriptionTermItemSubsection> {
        override fun createFromParcel(source: Parcel) = SubscriptionTermItemSubsection(
            title = source.readString(),
            content = source.readString()!!,
        )

        override fun newArray(size: Int): Array<SubscriptionTermItemSubsection?> = arrayOfNulls(size)
    }
}
