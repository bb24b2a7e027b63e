/*
 * Pairs a title and an icon URL with a BottomSheetMode action, and parcels all three as strings.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class ViewLayout(
    val title: String,
    val iconUrl: String,
    val viewLayoutAction: BottomSheetMode
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(iconUrl)
            // The enum is stored by name and restored with valueOf. Renaming a constant therefore
            // breaks reading parcels written under the old name, and an unknown name throws
            // IllegalArgumentException.
            writeString(viewLayoutAction.name)
        }
    }

    class ParcelCreator : Parcelable.Creator<ViewLayout> {
        override fun createFromParcel(`in`: Parcel): ViewLayout {
            return `in`.run {
                ViewLayout(
                    title = readString(),
                    iconUrl = readString(),
                    viewLayoutAction = BottomSheetMode.valueOf(readString())
                )
            }
        }

        override fun newArray(size: Int): Array<ViewLayout?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewLayout> = ParcelCreator()
    }
}
