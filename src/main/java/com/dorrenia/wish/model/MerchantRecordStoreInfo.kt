/*
 * Pairs a label with a description for a merchant's store info, and passes them through an Android
 * Parcel as two strings.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class MerchantRecordStoreInfo(
    val label: String,
    val description: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantRecordStoreInfo> = object : Parcelable.Creator<MerchantRecordStoreInfo> {
            override fun createFromParcel(source: Parcel): MerchantRecordStoreInfo {
                // Reads in the order writeToParcel wrote them: label first, then description. A
                // null for either makes requireNotNull throw IllegalArgumentException instead of
                // building the object.
                return MerchantRecordStoreInfo(
                    requireNotNull(source.readString()),
                    requireNotNull(source.readString())
                )
            }

            override fun newArray(size: Int): Array<MerchantRecordStoreInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
