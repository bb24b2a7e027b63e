/*
 * Pairs an issue's text with an int type code and parcels them as a string followed by an int.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class ProductIssue(
    val productIssueString: String,
    val productIssueType: Int
) : Parcelable {
    class ProductIssueCreator : Parcelable.Creator<ProductIssue> {
        /**
         * Reads the string first and then the int, mirroring writeToParcel. Reversing either side
         * would misread the data.
         */
        override fun createFromParcel(source: Parcel) = ProductIssue(
                source.readString(),
                source.readInt()
        )

        override fun newArray(size: Int): Array<ProductIssue?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.productIssueString)
        dest.writeInt(this.productIssueType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductIssue> = ProductIssueCreator()
    }
}
