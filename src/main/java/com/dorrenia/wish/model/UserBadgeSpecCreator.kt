/*
 * Reads a UserBadgeSpec back from a Parcel in the order its writeToParcel used.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

class UserBadgeSpecCreator : Parcelable.Creator<UserBadgeSpec> {

    /**
     * The name is asserted non-null because the writer always stores a non-null String. The icon
     * is read directly because the writer stores it without a flag.
     */
    override fun createFromParcel(parcel: Parcel): UserBadgeSpec = UserBadgeSpec(
        type = parcel.readInt(),
        iconSpec = WishImageSpec.CREATOR.createFromParcel(parcel),
        name = parcel.readString()!!,
        impressionEvent = parcel.readInt(),
        clickEvent = parcel.readInt(),
        dialogSpec = if (parcel.readInt() != 0) UserBadgeDialogSpec.CREATOR.createFromParcel(parcel) else null,
    )

    override fun newArray(size: Int): Array<UserBadgeSpec?> = arrayOfNulls(size)
}
