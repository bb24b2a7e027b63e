/*
 * Holds a flat-discount offer: its amounts both as Int and as localized text, its claim state and
 * its promo code. It flattens all of this to a Parcel and back. Every property is a var, so a
 * holder can change it after unparceling, and the data class's equals and hashCode follow those
 * changes.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class FlatDiscountSpec(
    var claimable: Boolean,
    var discountAmount: Int,
    var discountAmountLocalized: String,
    var hasAnyAppliedClaim: Boolean,
    var hasAnyPendingClaim: Boolean,
    var minimumPurchase: Int,
    var minimumPurchaseLocalized: String,
    var name: String,
    var promoCode: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      // Nine values go out in a fixed order, and createFromParcel reads them back in exactly this
      // sequence. A new field must be added at the same spot in both.
      writeInt(if (claimable) 1 else 0)
      writeInt(discountAmount)
      writeString(discountAmountLocalized)
      writeInt(if (hasAnyAppliedClaim) 1 else 0)
      writeInt(if (hasAnyPendingClaim) 1 else 0)
      writeInt(minimumPurchase)
      writeString(minimumPurchaseLocalized)
      writeString(name)
      writeString(promoCode)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<FlatDiscountSpec> {
      override fun createFromParcel(source: Parcel): FlatDiscountSpec {
        return FlatDiscountSpec(
            claimable = source.readInt() != 0,
            discountAmount = source.readInt(),
            discountAmountLocalized = source.readString(),
            hasAnyAppliedClaim = source.readInt() != 0,
            hasAnyPendingClaim = source.readInt() != 0,
            minimumPurchase = source.readInt(),
            minimumPurchaseLocalized = source.readString(),
            name = source.readString(),
            promoCode = source.readString()
        )
      }

      override fun newArray(size: Int): Array<FlatDiscountSpec?> {
        return arrayOfNulls(size)
      }

    }
  }
}
