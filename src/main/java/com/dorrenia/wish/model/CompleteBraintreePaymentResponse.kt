/*
 * Carries a payment completion result through a Parcel: a transaction id, an action flag and three
 * optional strings. writeToParcel fixes the field order, and CREATOR rebuilds the object by
 * reading fields in that same order. The default of false for requiresAction only helps Kotlin
 * callers, because the flag is always written and always read.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class CompleteBraintreePaymentResponse(
        val transactionId: String,
        val requiresAction: Boolean = false,
        val nonce: String?,
        val amount: String?,
        val bin: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel,
                               flags: Int) {
        with(parcel) {
            writeString(transactionId)
            // Parcel gets no boolean slot here, so the flag goes out as 1 or 0, and the reader
            // treats any non-zero int as true.
            writeInt(if (requiresAction) 1 else 0)
            writeString(nonce)
            writeString(amount)
            writeString(bin)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompleteBraintreePaymentResponse> {
            override fun createFromParcel(parcel: Parcel): CompleteBraintreePaymentResponse {
                return with(parcel) {
                    // Named arguments only label the constructor parameters. Kotlin still
                    // evaluates them top to bottom, so the reads match the write sequence.
                    CompleteBraintreePaymentResponse(
                            transactionId = readString(),
                            requiresAction = readInt() != 0,
                            nonce = readString(),
                            amount = readString(),
                            bin = readString())
                }
            }

            override fun newArray(size: Int): Array<CompleteBraintreePaymentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
