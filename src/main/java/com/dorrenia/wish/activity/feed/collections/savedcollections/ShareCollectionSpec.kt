/*
 * Carries a collection's share subject and message through an Android Parcel, written and read in
 * that same order.
 */
package com.dorrenia.wish.activity.feed.collections.savedcollections

import android.os.Parcel
import android.os.Parcelable

data class ShareCollectionSpec(
    val shareSubject: String,
    val shareMessage: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(shareSubject)
        writeString(shareMessage)
    }

    class ShareCollectionSpecCreator : Parcelable.Creator<ShareCollectionSpec> {
        /**
         * Both strings are read with !!, so a parcel holding null in either slot throws instead of
         * building a spec.
         */
        override fun createFromParcel(parcel: Parcel): ShareCollectionSpec = ShareCollectionSpec(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ShareCollectionSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareCollectionSpec> = ShareCollectionSpecCreator()
    }
}
