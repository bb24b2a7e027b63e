/*
 * Holds a rebate's title and subtitle text specs and moves them through an Android Parcel.
 * writeToParcel writes the two specs in field order, and CREATOR reads them back in that same
 * order. Parcel reads are positional, so the two sides must change together.
 */
package com.dorrenia.wish.api

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

data class OrderConfirmedRebateSpec(
        val titleTextSpec: TextSpec,
        val subtitleTextSpec: TextSpec
) : Parcelable {
    // The order's detail row shows the title as the rebate's label and the subtitle as its value.
    val labelTextSpec: TextSpec
        get() = titleTextSpec

    val valueTextSpec: TextSpec
        get() = subtitleTextSpec

    override fun describeContents(): Int = 0

    /**
     * Both specs are non-null here, so the reader can assert each read result.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(titleTextSpec, flags)
        parcel.writeParcelable(subtitleTextSpec, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderConfirmedRebateSpec> {
            // Uses this class's class loader to resolve the TextSpec instances stored in the
            // parcel.
            override fun createFromParcel(parcel: Parcel) = OrderConfirmedRebateSpec(
                    titleTextSpec = parcel.readParcelable(OrderConfirmedRebateSpec::class.java.classLoader)!!,
                    subtitleTextSpec = parcel.readParcelable(OrderConfirmedRebateSpec::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderConfirmedRebateSpec>(size)
        }
    }
}
