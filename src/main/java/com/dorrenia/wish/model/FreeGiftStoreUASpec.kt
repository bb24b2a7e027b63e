/*
 * Holds three strings and a nested FreeGiftStoreUADialogSpec, parcelled by writing the strings
 * first and then letting the nested spec append its own fields.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class FreeGiftStoreUASpec(
    val title: String,
    val freeGift: String,
    val description: String,
    val dialogBox: FreeGiftStoreUADialogSpec
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(freeGift)
            writeString(description)
            // Written inline rather than through writeParcelable, so no class name is stored and
            // createFromParcel must read the nested fields right after the three strings.
            dialogBox.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FreeGiftStoreUASpec> {
        override fun createFromParcel(parcel: Parcel): FreeGiftStoreUASpec {
            return FreeGiftStoreUASpec(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, FreeGiftStoreUADialogSpec.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FreeGiftStoreUASpec?> {
            return arrayOfNulls(size)
        }
    }
}
