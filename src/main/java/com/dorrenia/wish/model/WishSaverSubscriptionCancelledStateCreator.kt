/*
 * Rebuilds a WishSaverSubscriptionCancelledState from the two strings its writeToParcel stores.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

class WishSaverSubscriptionCancelledStateCreator : Parcelable.Creator<WishSaverSubscriptionCancelledState> {

    /**
     * Both reads assert non-null, since the constructor takes non-nullable strings and the writer
     * only ever stores those values.
     */
    override fun createFromParcel(parcel: Parcel): WishSaverSubscriptionCancelledState = WishSaverSubscriptionCancelledState(
        description = parcel.readString()!!,
        actionText = parcel.readString()!!
    )

    override fun newArray(size: Int): Array<WishSaverSubscriptionCancelledState?> = arrayOfNulls(size)
}
