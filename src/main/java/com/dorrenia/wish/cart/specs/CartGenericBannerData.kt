/*
 * Flattens a cart banner into an Android Parcel and rebuilds it in the same order through CREATOR.
 * writeToParcel and createFromParcel must stay in lockstep: each value is read back at the
 * position it was written, so adding, removing or reordering a field means changing both sides.
 * Nullable fields carry an int presence marker ahead of their payload, and the boolean travels as
 * an int.
 */
package com.dorrenia.wish.cart.specs

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.InfoSplashSpec
import com.dorrenia.wish.model.TextSpec

data class CartGenericBannerData(
    val bannerId: String,
    val titleSpec: TextSpec,
    val subtitleSpec: TextSpec,
    val iconImageUrl: String,
    val impressionEventId: Int?,
    val infoSplashSpec: InfoSplashSpec?,
    val showCloseButton: Boolean = true
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bannerId)
        dest.writeParcelable(titleSpec, flags)
        dest.writeParcelable(subtitleSpec, flags)
        dest.writeString(iconImageUrl)
        // Nullable values are preceded by a flag: 1 when present, 0 when null
        impressionEventId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        infoSplashSpec?.let {
            dest.writeInt(1)
            // The spec is written with its own writeToParcel rather than writeParcelable, so no
            // class name precedes it; that is why the reader calls InfoSplashSpec.CREATOR directly
            // instead of readParcelable.
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeInt(if (showCloseButton) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CartGenericBannerData> =
            object : Parcelable.Creator<CartGenericBannerData> {
                override fun createFromParcel(`in`: Parcel): CartGenericBannerData = CartGenericBannerData(
                    bannerId = `in`.readString()!!,
                    titleSpec = `in`.readParcelable(CartGenericBannerData::class.java.classLoader)!!,
                    subtitleSpec = `in`.readParcelable(CartGenericBannerData::class.java.classLoader)!!,
                    iconImageUrl = `in`.readString()!!,
                    impressionEventId = if (0 != `in`.readInt()) `in`.readInt() else null,
                    infoSplashSpec = if (0 != `in`.readInt()) {
                        InfoSplashSpec.CREATOR.createFromParcel(`in`)
                    } else {
                        null
                    },
                    showCloseButton = 0 != `in`.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<CartGenericBannerData>(size)
            }
    }
}
