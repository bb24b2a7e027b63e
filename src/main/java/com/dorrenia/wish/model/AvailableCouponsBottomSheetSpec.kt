/*
 * Carries the settings of a coupons bottom sheet through an Android Parcel. writeToParcel emits
 * the seven fields in declaration order, and the nested creator reads them back in that same
 * order, so the two methods must always change together.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class AvailableCouponsBottomSheetSpec constructor(
        val showApplyPromoInputHeader: Boolean,
        val bottomSheetHeaderTitle: TextSpec,
        val bottomSheetHeaderBackgroundColor: String,
        val bottomSheetBackgroundColor: String,
        val promoAppliedSuccessType: MessageDisplayStyle,
        val promoAppliedSuccessText: String,
        val midsection: MidSection
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The boolean is stored as an int, 1 or 0, and the reader treats any non-zero value as
            // true.
            writeInt(if (showApplyPromoInputHeader) 1 else 0)
            writeParcelable(bottomSheetHeaderTitle, flags)
            writeString(bottomSheetHeaderBackgroundColor)
            writeString(bottomSheetBackgroundColor)
            // The enum is written by name, so MessageDisplayStyle.valueOf on the reading side
            // throws if the constant is renamed or missing.
            writeString(promoAppliedSuccessType.name)
            writeString(promoAppliedSuccessText)
            // The nested value is written inline with no class marker, so reading depends on
            // MidSection.CREATOR being called at exactly this spot.
            midsection.writeToParcel(this, 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableCouponsBottomSheetSpec> = AvailableCouponsBottomSheetSpecCreator()
    }

    class AvailableCouponsBottomSheetSpecCreator : Parcelable.Creator<AvailableCouponsBottomSheetSpec> {
        override fun newArray(size: Int): Array<AvailableCouponsBottomSheetSpec?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): AvailableCouponsBottomSheetSpec {
            return AvailableCouponsBottomSheetSpec(
                    parcel.readInt() != 0,
                    parcel.readParcelable(AvailableCouponsBottomSheetSpec::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MessageDisplayStyle.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    MidSection.CREATOR.createFromParcel(parcel)
            )
        }
    }

}
