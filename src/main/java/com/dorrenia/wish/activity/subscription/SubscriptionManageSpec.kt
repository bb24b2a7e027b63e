/*
 * Flattens a list of option specs and one cancel spec into a Parcel as a length prefix, then each
 * option's own fields, then the cancel spec, and rebuilds them by reading the same sequence. Each
 * nested spec writes itself inline rather than through writeParcelable, so no class name is stored
 * and the reader must call each CREATOR directly in matching order.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionManageSpec(
    val options: List<SubscriptionManageOptionSpec>,
    val cancelOptionSpec: SubscriptionCancelSpec
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The count tells createFromParcel how many option records to read before the cancel
            // spec; for example, size 2 means two title/int pairs follow it.
            writeInt(options.size)
            options.forEach {
                it.writeToParcel(this, 0)
            }
            cancelOptionSpec.writeToParcel(this, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionManageSpec> {
        override fun createFromParcel(parcel: Parcel): SubscriptionManageSpec {
            val size = parcel.readInt()
            // Capacity is preallocated from the count; an empty list writes 0, so the loop runs
            // zero times and the cancel spec is read next.
            val options = ArrayList<SubscriptionManageOptionSpec>(size).apply {
                var index = 0
                while (index < size) {
                    add(SubscriptionManageOptionSpec.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            val cancel = SubscriptionCancelSpec.CREATOR.createFromParcel(parcel)
            return SubscriptionManageSpec(options, cancel)
        }

        override fun newArray(size: Int): Array<SubscriptionManageSpec?> = arrayOfNulls(size)
    }
}
