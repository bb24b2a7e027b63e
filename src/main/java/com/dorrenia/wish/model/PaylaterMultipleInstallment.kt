/*
 * Groups four optional payment-plan parts and writes them into a Parcel by hand. Each part is
 * preceded by an int flag: 1 when the part is present and 0 when it is null. The reader checks
 * that flag before calling the part's own CREATOR, so a null never reaches the nested creators.
 * The payment option list also writes its size after the flag, then each item in turn. Reader and
 * writer must keep the same order: promo, options, overdue, schedule.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Paylater - Multiple installment
 */
data class PaylaterMultipleInstallment(
    val promoSpec: PromoSpec?,
    val paymentOptions: List<PaymentOptionItem>?,
    val overduePaymentSpec: OverduePaymentSpec?,
    val installmentsScheduleSpec: InstallmentsScheduleSpec?
) : Parcelable {

    class PaylaterMultipleInstallmentCreator : Parcelable.Creator<PaylaterMultipleInstallment> {
        override fun createFromParcel(parcel: Parcel): PaylaterMultipleInstallment {
            return PaylaterMultipleInstallment(
                if (parcel.readInt() != 0) PromoSpec.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) {
                    // The loop counts down from the written size, so a size of 3 reads exactly
                    // three items. A size of 0 yields an empty list, which differs from the null
                    // case where the flag was 0.
                    val length = parcel.readInt()
                    ArrayList<PaymentOptionItem>(length).apply {
                        var i = length
                        while (i != 0) {
                            add(PaymentOptionItem.CREATOR.createFromParcel(parcel))
                            i--
                        }
                    }
                } else null,
                if (parcel.readInt() != 0) OverduePaymentSpec.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) InstallmentsScheduleSpec.CREATOR.createFromParcel(
                    parcel
                ) else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PaylaterMultipleInstallment>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (promoSpec != null) {
            parcel.writeInt(1)
            promoSpec.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (paymentOptions != null) {
            parcel.writeInt(1)
            // The size must come before the items so that createFromParcel knows how many to read
            // back.
            parcel.writeInt(paymentOptions.size)
            for (paymentOption in paymentOptions) {
                paymentOption.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (overduePaymentSpec != null) {
            parcel.writeInt(1)
            overduePaymentSpec.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (installmentsScheduleSpec != null) {
            parcel.writeInt(1)
            installmentsScheduleSpec.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaylaterMultipleInstallment> =
            PaylaterMultipleInstallmentCreator()
    }
}
