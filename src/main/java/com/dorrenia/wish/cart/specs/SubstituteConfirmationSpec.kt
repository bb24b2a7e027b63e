/*
 * Moves a substitute confirmation's title and its impression and click event ids through a Parcel:
 * the title as a string, then the two ints, and CREATOR reads them back in that same order.
 */
package com.dorrenia.wish.cart.specs

import android.os.Parcel
import android.os.Parcelable

data class SubstituteConfirmationSpec(
    val title: String,
    val impressionEvent: Int,
    val clickEvent: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(impressionEvent)
        dest.writeInt(clickEvent)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubstituteConfirmationSpec> =
            object : Parcelable.Creator<SubstituteConfirmationSpec> {
                override fun createFromParcel(`in`: Parcel): SubstituteConfirmationSpec = SubstituteConfirmationSpec(
                    title = `in`.readString()!!,
                    impressionEvent = `in`.readInt(),
                    clickEvent = `in`.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<SubstituteConfirmationSpec>(size)
            }
    }
}
