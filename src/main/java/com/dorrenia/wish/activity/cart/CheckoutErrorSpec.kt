/*
 * Carries the optional follow-up data for a checkout failure and makes it Parcelable by hand, so
 * it can be passed between Android components. writeToParcel and
 * CheckoutErrorSpecCreator.createFromParcel must handle the six fields in exactly the same order.
 * Each nested spec except redirectInfo is preceded by an int flag of 1 for present or 0 for null.
 * redirectInfo goes through writeParcelable and readParcelable, which record null themselves.
 * Adding, removing or reordering a field in one method without the other shifts every later read.
 */
package com.dorrenia.wish.activity.cart

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec
import com.dorrenia.wish.api.service.commerce.StripePaymentIntentInfo
import com.dorrenia.wish.model.PayWithWishCashPopupSpec
import com.dorrenia.wish.data.model.RedirectInfo
import com.dorrenia.wish.cart.specs.CartOutOfStockCheckoutSpec

data class CheckoutErrorSpec(
    val requestFieldPopupSpec: RequestMissingFieldPopupSpec?,
    val redirectInfo: RedirectInfo?,
    val cartOutOfStockCheckoutSpec: CartOutOfStockCheckoutSpec?,
    val stripePaymentIntentInfo: StripePaymentIntentInfo?,
    val payWithWishCashPopupSpec: PayWithWishCashPopupSpec?,
    val subscriptionDialogSpec: SubscriptionActionLockDialogSpec?
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nested specs are written with flags 0 rather than the flags passed in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (requestFieldPopupSpec != null) {
            parcel.writeInt(1)
            requestFieldPopupSpec.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeParcelable(redirectInfo, flags)

        if (cartOutOfStockCheckoutSpec != null) {
            parcel.writeInt(1)
            cartOutOfStockCheckoutSpec.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (stripePaymentIntentInfo != null) {
            parcel.writeInt(1)
            stripePaymentIntentInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (payWithWishCashPopupSpec != null) {
            parcel.writeInt(1)
            payWithWishCashPopupSpec.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (subscriptionDialogSpec != null) {
            parcel.writeInt(1)
            subscriptionDialogSpec.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutErrorSpec> = CheckoutErrorSpecCreator()
    }

    class CheckoutErrorSpecCreator : Parcelable.Creator<CheckoutErrorSpec> {
        /**
         * The arguments are evaluated in constructor order, which matches the write order. For
         * example, a spec with only redirectInfo set is read as int 0, the redirect parcelable,
         * and then four int 0 flags.
         */
        override fun createFromParcel(source: Parcel): CheckoutErrorSpec {
            return CheckoutErrorSpec(
                if (source.readInt() != 0) RequestMissingFieldPopupSpec.CREATOR.createFromParcel(source) else null,
                source.readParcelable(CheckoutErrorSpec::class.java.classLoader),
                if (source.readInt() != 0) CartOutOfStockCheckoutSpec.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) StripePaymentIntentInfo.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) PayWithWishCashPopupSpec.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) SubscriptionActionLockDialogSpec.CREATOR.createFromParcel(
                    source
                ) else null
            )
        }

        /**
         * Returns an all-null array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<CheckoutErrorSpec?> {
            return arrayOfNulls(size)
        }
    }
}
