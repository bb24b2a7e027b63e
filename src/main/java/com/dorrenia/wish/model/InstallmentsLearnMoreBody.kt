/*
 * Holds a learn-more section with a header, a paragraph and a list of tables, and makes it
 * parcelable. The table list is written as a count followed by each table, and it is read back by
 * calling the table creator that many times.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class InstallmentsLearnMoreBody(
    val header: String,
    val paragraph: String,
    val tableData: List<InstallmentsLearnMoreTable> = emptyList()
) : Parcelable {

    class InstallmentsLearnMoreBodyCreator : Parcelable.Creator<InstallmentsLearnMoreBody> {
        override fun newArray(size: Int) = arrayOfNulls<InstallmentsLearnMoreBody>(size)
        override fun createFromParcel(source: Parcel) = InstallmentsLearnMoreBody(
            source.readString(),
            source.readString(),
            mutableListOf<InstallmentsLearnMoreTable>().apply {
                // Reads the count written by writeToParcel, then reads that many tables. A count
                // of 0 yields an empty list.
                repeat(source.readInt()) {
                    add(InstallmentsLearnMoreTable.CREATOR.createFromParcel(source))
                }
            }
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.header)
        dest.writeString(this.paragraph)
        dest.writeInt(this.tableData.size)
        // Tables are written in list order with flags 0, so the read side restores them in the
        // same order.
        this.tableData.forEach { it.writeToParcel(dest, 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentsLearnMoreBody> = InstallmentsLearnMoreBodyCreator()
    }
}
