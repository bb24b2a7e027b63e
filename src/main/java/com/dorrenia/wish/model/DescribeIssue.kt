/*
 * Pairs a TextSpec title with a placeholder string and makes them Parcelable. The title is written
 * as a nested parcelable and the placeholder after it, and the creator reads them back in that
 * order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class DescribeIssue(val title: TextSpec, val placeholder: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(title, flags)
        dest.writeString(placeholder)
    }

    class DescribeIssueCreator : Parcelable.Creator<DescribeIssue?> {
        override fun createFromParcel(src: Parcel): DescribeIssue? {
            val title = src.readParcelable<Parcelable>(
                DescribeIssue::class.java.classLoader
            ) as TextSpec?
            val placeholder = src.readString()
            // Both values must be non-null in the parcel. A null for either makes the !! throw
            // NullPointerException.
            return DescribeIssue(title!!, placeholder!!)
        }

        override fun newArray(size: Int): Array<DescribeIssue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DescribeIssue?> = DescribeIssueCreator()
    }
}
