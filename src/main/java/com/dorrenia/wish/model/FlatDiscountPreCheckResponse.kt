/*
 * Parcels a list of flat discount specs as a count followed by each spec's fields written inline,
 * and rebuilds the list by reading that many specs back in order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class FlatDiscountPreCheckResponse(
        val promos: List<FlatDiscountSpec>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells the creator how many specs to read; an empty list writes only 0
        // and reads back as an empty list.
        dest.writeInt(promos.size)
        promos.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    class FlatDiscountPreCheckResponseCreator : Parcelable.Creator<FlatDiscountPreCheckResponse> {
        override fun createFromParcel(parcel: Parcel): FlatDiscountPreCheckResponse {
            return with(parcel) {
                FlatDiscountPreCheckResponse(mutableListOf<FlatDiscountSpec>().apply {
                    val listSize = readInt()
                    for (i in 0 until listSize) {
                        // this@with is the parcel, not the list being built inside apply.
                        add(FlatDiscountSpec.CREATOR.createFromParcel(this@with))
                    }
                })
            }
        }

        override fun newArray(size: Int): Array<FlatDiscountPreCheckResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = FlatDiscountPreCheckResponseCreator()
    }
}
