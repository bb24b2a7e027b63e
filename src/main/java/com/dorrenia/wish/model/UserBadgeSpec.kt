/*
 * Holds a user badge's type, icon, name, impression and click event ids and optional dialog, and
 * writes them to a Parcel for UserBadgeSpecCreator to read back in the same order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class UserBadgeSpec(
    val type: Int,
    val iconSpec: WishImageSpec,
    val name: String,
    val impressionEvent: Int,
    val clickEvent: Int,
    val dialogSpec: UserBadgeDialogSpec?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        // The icon is non-null, so it is written inline with no presence flag. The dialog below
        // needs one because it may be null.
        iconSpec.writeToParcel(out, 0)
        out.writeString(name)
        out.writeInt(impressionEvent)
        out.writeInt(clickEvent)
        if (dialogSpec != null) {
            out.writeInt(1)
            dialogSpec.writeToParcel(out, 0)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBadgeSpec> = UserBadgeSpecCreator()
    }
}
