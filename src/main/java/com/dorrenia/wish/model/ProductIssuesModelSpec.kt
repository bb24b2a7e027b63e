/*
 * Moves a titled list of ProductIssue values through a Parcel: the title, then the list size, then
 * each issue written inline by its own writeToParcel. createFromParcel reads the same sequence and
 * uses the size to call ProductIssue.CREATOR once per issue. Both sides therefore depend on
 * ProductIssue's own write and read staying in step.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class ProductIssuesModelSpec(
        val productIssuesListTitle: String,
        val productIssuesList: List<ProductIssue>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel,
                               flags: Int) {
        with(parcel) {
            writeString(productIssuesListTitle)
            writeInt(productIssuesList.size)
            productIssuesList.forEach {
                x -> x.writeToParcel(parcel, 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductIssuesModelSpec> {
            override fun createFromParcel(parcel: Parcel): ProductIssuesModelSpec {
                return with(parcel) {
                    val title = readString()
                    val productIssuesListLength = readInt()
                    val productIssuesList = mutableListOf<ProductIssue>()
                    // Each call consumes exactly one issue's data from the current parcel
                    // position. With a size of 0 the loop body never runs and the list stays
                    // empty.
                    repeat(productIssuesListLength) { productIssuesList += ProductIssue.CREATOR.createFromParcel(parcel) }
                    ProductIssuesModelSpec(title, productIssuesList)
                }
            }

            override fun newArray(size: Int): Array<ProductIssuesModelSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
