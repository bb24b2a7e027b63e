/*
 * Holds a labelled, named record with a list of popup rows and flattens it into a Parcel for
 * passing between Android components. The list is written as a count followed by each row's own
 * serialised form, and the creator reads the count, then rebuilds that many rows through
 * PopupRows.CREATOR.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class MerchantRecordSpec(
        val label: String,
        val name: String,
        val popupRows: List<PopupRows>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(name)
        dest.writeInt(popupRows.size)
        for (row in popupRows) row.writeToParcel(dest, 0)
    }

    class MerchantRecordSpecCreator : Parcelable.Creator<MerchantRecordSpec> {
        override fun createFromParcel(source: Parcel): MerchantRecordSpec {
            val label = source.readString()
            val name = source.readString()
            // The count drives the loop; for example a count of 3 reads three rows, and 0 yields
            // an empty list.
            var len = source.readInt()
            val popupRows: MutableList<PopupRows> = ArrayList(len)
            while (len != 0) {
                popupRows.add(PopupRows.CREATOR.createFromParcel(source))
                len--
            }
            return MerchantRecordSpec(label, name, popupRows)
        }

        override fun newArray(size: Int): Array<MerchantRecordSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantRecordSpec> = MerchantRecordSpecCreator()
    }
}
