/*
 * Holds a title, optional subtitle, coupon text, image URL, promo code and a target
 * Cart.SwitchPaymentMode, and moves them through a Parcel in declaration order. The enum is stored
 * as its name string and rebuilt with valueOf. The text specs go through writeParcelable, and the
 * plain strings through writeString.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class SwitchPaymentMethodCouponHeaderSpec(
        val title: TextSpec,
        val subtitle: TextSpec?,
        val couponText: String?,
        val switchToPaymentMode: Cart.SwitchPaymentMode,
        val imageUrl: String?,
        val promoCode: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(subtitle, flags)
        parcel.writeString(couponText)
        // Storing the constant's name means the reader resolves it by name rather than by ordinal.
        parcel.writeString(switchToPaymentMode.name)
        parcel.writeString(imageUrl)
        parcel.writeString(promoCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SwitchPaymentMethodCouponHeaderSpec> {
            override fun createFromParcel(parcel: Parcel) = SwitchPaymentMethodCouponHeaderSpec(
                    title = parcel.readParcelable(SwitchPaymentMethodCouponHeaderSpec::class.java.classLoader)!!,
                    subtitle = parcel.readParcelable(SwitchPaymentMethodCouponHeaderSpec::class.java.classLoader),
                    couponText = parcel.readString(),
                    switchToPaymentMode = Cart.SwitchPaymentMode.valueOf(parcel.readString()!!),
                    imageUrl = parcel.readString(),
                    promoCode = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SwitchPaymentMethodCouponHeaderSpec>(size)
        }
    }
}
