/*
 * Rebuilds an OrderConfirmedOfflineCashItem by reading the title, then a bullet count, then that
 * many bullets, each through the bullet's own CREATOR.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

class OrderConfirmedOfflineCashItemCreator : Parcelable.Creator<OrderConfirmedOfflineCashItem> {

    override fun createFromParcel(parcel: Parcel): OrderConfirmedOfflineCashItem {
        val title = parcel.readString()
        val bullets = ArrayList<OrderConfirmedOfflineCashItemBullet>().also { list ->
            var n = parcel.readInt()
            // The post-decrement test runs the body once for each counted bullet. For a count of
            // 3, the body runs with n at 3, 2 and 1, and the loop stops when the test sees 0. A
            // count of 0 adds nothing.
            while (n-- != 0) {
                list.add(OrderConfirmedOfflineCashItemBullet.CREATOR.createFromParcel(parcel))
            }
        }
        return OrderConfirmedOfflineCashItem(
            title = title,
            bullets = bullets,
        )
    }

    override fun newArray(size: Int): Array<OrderConfirmedOfflineCashItem?> = arrayOfNulls(size)
}
