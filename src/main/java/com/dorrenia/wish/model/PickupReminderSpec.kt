/*
 * Holds an optional list of pickup orders and an optional title. It writes each order inline with
 * that order's own writeToParcel and reads it back through WishBluePickupOrder.CREATOR.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class PickupReminderSpec(
    val orders: List<WishBluePickupOrder>?,
    val title: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 1/0 flag keeps a null list apart from an empty one. Null writes just 0, an empty list
        // writes 1 then a size of 0, and two orders write 1, 2, then both orders.
        if (orders != null) {
            dest.writeInt(1)
            dest.writeInt(orders.size)
            // Orders are written directly, not through writeParcelable, so no class name comes
            // before them. The reader must call WishBluePickupOrder.CREATOR itself.
            orders.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupReminderSpec> = object : Parcelable.Creator<PickupReminderSpec> {
            override fun createFromParcel(source: Parcel): PickupReminderSpec {
                // Reads the flag first, then the count, then each order in index order through
                // map, and finally the title.
                return PickupReminderSpec(
                    if (source.readInt() != 0) {
                        (0 until source.readInt()).map { WishBluePickupOrder.CREATOR.createFromParcel(source) }
                    } else null,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<PickupReminderSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
