/*
 * Describes what follows a temporary user's conversion: an optional coupon success dialog,
 * free-gift selection ids, a gender-skip flag, and a destination given as a deeplink or a feature
 * menu key. It is passed between activities as a Parcelable extra. writeToParcel and CREATOR must
 * therefore read and write the same fields in the same order.
 */
package com.dorrenia.wish.tempuserconversion.spec

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TitleMessageSpec

data class TempUserConversionActionInfo(
    val couponSuccessDialogSpec: TitleMessageSpec?,
    val selectedFreeGiftProductId: String? = null,
    val selectedFreeGiftVariationId: String? = null,
    val skipSelectGender: Boolean = false,
    val featureMenuKey: String? = null,
    val deeplink: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable dialog spec is written as flag 1 followed by its inline contents, or as 0
        // alone.
        couponSuccessDialogSpec?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(selectedFreeGiftProductId)
        parcel.writeString(selectedFreeGiftVariationId)
        // Stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (skipSelectGender) 1 else 0)
        parcel.writeString(featureMenuKey)
        parcel.writeString(deeplink)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TempUserConversionActionInfo> {
            // Reads fields in exactly the order writeToParcel writes them; a mismatch would shift
            // every later field.
            override fun createFromParcel(parcel: Parcel) = TempUserConversionActionInfo(
                couponSuccessDialogSpec = if (parcel.readInt() != 0) TitleMessageSpec.CREATOR.createFromParcel(parcel) else null,
                selectedFreeGiftProductId = parcel.readString(),
                selectedFreeGiftVariationId = parcel.readString(),
                skipSelectGender = parcel.readInt() != 0,
                featureMenuKey = parcel.readString(),
                deeplink = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<TempUserConversionActionInfo>(size)
        }
    }
}
