/*
 * Carries a badge dialog's icon URL, title and five optional texts or backgrounds through a Parcel
 * as seven strings in declaration order. CREATOR reads them back by position, so the write and
 * read orders must match. Only the first two values are required to be non-null.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class UserBadgeDialogSpec(
    val iconUrl: String,
    val title: String,
    val subtitle: String?,
    val infoTitle: String?,
    val infoSubtitle: String?,
    val upperBackground: String?,
    val lowerBackground: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // All seven values use writeString, which records null for the optional fields, so no
            // separate presence flags are written.
            writeString(iconUrl)
            writeString(title)
            writeString(subtitle)
            writeString(infoTitle)
            writeString(infoSubtitle)
            writeString(upperBackground)
            writeString(lowerBackground)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserBadgeDialogSpec> = object : Parcelable.Creator<UserBadgeDialogSpec> {
            override fun createFromParcel(source: Parcel): UserBadgeDialogSpec {
                // Arguments map by position; `!!` on the first two throws NullPointerException if
                // iconUrl or title reads back null, while the last five pass through and may be
                // null.
                return UserBadgeDialogSpec(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<UserBadgeDialogSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
