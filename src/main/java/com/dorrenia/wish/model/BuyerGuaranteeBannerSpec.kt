/*
 * Carries a banner's title, background color, dismiss flag, icon URL and guarantee details through
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: title, color, flag, icon, then the nested info. A Parcel is read back by position.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class BuyerGuaranteeBannerSpec(
    val title: TextSpec,
    val backgroundColor: String,
    val isDismissible: Boolean,
    val bannerIconImageUrl: String,
    val buyerGuaranteeInfo: BuyerGuaranteeInfo
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeParcelable(title, flags)
      writeString(backgroundColor)
      // Booleans travel as an Int, 1 or 0. The reader treats any nonzero value as true.
      writeInt(if (isDismissible) 1 else 0)
      writeString(bannerIconImageUrl)
      // Writes the nested info inline, without a class-name header, so the reader must call
      // BuyerGuaranteeInfo.CREATOR directly rather than readParcelable.
      buyerGuaranteeInfo.writeToParcel(parcel, 0)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<BuyerGuaranteeBannerSpec> {
      override fun createFromParcel(source: Parcel): BuyerGuaranteeBannerSpec {
        return BuyerGuaranteeBannerSpec(
            title = source.readParcelable(BuyerGuaranteeBannerSpec::class.java.classLoader),
            backgroundColor = source.readString(),
            isDismissible = source.readInt() != 0,
            bannerIconImageUrl = source.readString(),
            buyerGuaranteeInfo = BuyerGuaranteeInfo.CREATOR.createFromParcel(source)
        )
      }

      override fun newArray(size: Int): Array<BuyerGuaranteeBannerSpec?> {
        return arrayOfNulls(size)
      }

    }
  }
}
