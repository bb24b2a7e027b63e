/*
 * Carries the data shown for a confirmed order and converts it to and from an Android Parcel so it
 * can pass between components. writeToParcel emits each property in a fixed sequence, and
 * OrderConfirmedDetailCreator.createFromParcel reads them back in that same sequence, so the two
 * methods must change together. Nullable nested specs are written behind a 1/0 presence int.
 * ShippingAddress, ProductSummary and TextSpec go through writeParcelable/readParcelable with this
 * class's class loader. CREATOR exposes the creator to the framework, and paylaterInstallmentInfo
 * is derived on access rather than stored.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.data.model.ShippingAddress

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * Equality and copy come from the constructor properties. The two Boolean parameters default to
 * false and true, but every other parameter must be passed, even when it is null.
 */
data class OrderConfirmedDetail(
    val transactionId: String,
    val shippingInfo: ShippingAddress?,
    val boletoDueDate: String?,
    val xenditInvoiceDueDate: String?,
    val xenditInvoiceUrl: String?,
    val commerceLoanDueDate: String?,
    val commerceLoanProcessedDate: String?,
    val commerceLoanOriginalTransactionId: String?,
    val extraMessage: String?,
    val title: String?,
    val orderStatus: String?,
    val textBoxMessage: String?,
    val textBoxLinkText: String?,
    val textBoxDeepLinkUrl: String?,
    val isOXXOTransaction: Boolean = false,
    val shouldShowShippingInfo: Boolean = true,
    val productSummaries: List<ProductSummary>?,
    val emailTitleText: String?,
    val storeUpsellCartOfferSpec: StoreUpsellCartOfferSpec?,
    val wishSaverInfo: WishSaverOrderConfirmedInfoSpec?,
    val paylaterMultipleInstallment: PaylaterMultipleInstallment?,
    val conformityGuaranteeSpec: TextSpec?,
    val viewOrderDetailsSpec: TextSpec?
) : Parcelable {

    /**
     * Computed on every access from paylaterMultipleInstallment, so it is null whenever that
     * object is null. It is not a constructor property, so it is never written to the parcel and
     * takes no part in equals or hashCode.
     */
    val paylaterInstallmentInfo: InstallmentsScheduleSpec?
        get() = paylaterMultipleInstallment?.installmentsScheduleSpec

    /**
     * Reports no special contents, so the CONTENTS_FILE_DESCRIPTOR bit is not set.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionId)
        // writeParcelable records the class name along with the object, so a null address
        // round-trips as null without a separate presence flag.
        dest.writeParcelable(shippingInfo, flags)
        dest.writeString(boletoDueDate)
        dest.writeString(xenditInvoiceDueDate)
        dest.writeString(xenditInvoiceUrl)
        dest.writeString(commerceLoanDueDate)
        dest.writeString(commerceLoanProcessedDate)
        dest.writeString(commerceLoanOriginalTransactionId)
        dest.writeString(extraMessage)
        dest.writeString(title)
        dest.writeString(orderStatus)
        dest.writeString(textBoxMessage)
        dest.writeString(textBoxLinkText)
        dest.writeString(textBoxDeepLinkUrl)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        dest.writeInt(if (isOXXOTransaction) 1 else 0)
        dest.writeInt(if (shouldShowShippingInfo) 1 else 0)
        // The list is framed as a presence flag, then a count, then each element. Two summaries
        // give 1, 2, item, item, while null gives a single 0. An empty list writes 1, 0 and is
        // read back as an empty list rather than null.
        if (productSummaries != null) {
            dest.writeInt(1)
            dest.writeInt(productSummaries.size)
            for (productSummary in productSummaries) {
                dest.writeParcelable(productSummary, flags)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(emailTitleText)
        // Nested specs are written inline behind a 1/0 flag and read back with their own CREATOR,
        // so no class name is stored for them.
        if (storeUpsellCartOfferSpec != null) {
            dest.writeInt(1)
            storeUpsellCartOfferSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (wishSaverInfo != null) {
            dest.writeInt(1)
            wishSaverInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (paylaterMultipleInstallment != null) {
            dest.writeInt(1)
            paylaterMultipleInstallment.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // These two use writeParcelable like shippingInfo and must stay last, to match the final
        // two reads in createFromParcel.
        dest.writeParcelable(conformityGuaranteeSpec, flags)
        dest.writeParcelable(viewOrderDetailsSpec, flags)
    }

    class OrderConfirmedDetailCreator : Parcelable.Creator<OrderConfirmedDetail> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. Reading one field out of
         * place would shift every later value.
         */
        override fun createFromParcel(parcel: Parcel): OrderConfirmedDetail {
            val transactionId = parcel.readString()
            val shippingInfo = parcel.readParcelable<ShippingAddress>(OrderConfirmedDetail::class.java.classLoader)
            val boletoDueDate = parcel.readString()
            val xenditInvoiceDueDate = parcel.readString()
            val xenditInvoiceUrl = parcel.readString()
            val commerceLoanDueDate = parcel.readString()
            val commerceLoanProcessedDate = parcel.readString()
            val commerceLoanOriginalTransactionId = parcel.readString()
            val extraMessage = parcel.readString()
            val title = parcel.readString()
            val orderStatus = parcel.readString()
            val textBoxMessage = parcel.readString()
            val textBoxLinkText = parcel.readString()
            val textBoxDeepLinkUrl = parcel.readString()
            val isOXXOTransaction = parcel.readInt() != 0
            val shouldShowShippingInfo = parcel.readInt() != 0
            // Counts down from the stored size and adds one element per pass. A size of 0 skips
            // the loop and yields an empty list.
            val productSummaries = if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                val list = ArrayList<ProductSummary>(size)
                while (size != 0) {
                    list.add(
                        parcel.readParcelable<ProductSummary>(OrderConfirmedDetail::class.java.classLoader)
                            as ProductSummary
                    )
                    size--
                }
                list
            } else {
                null
            }
            val emailTitleText = parcel.readString()
            val storeUpsellOfferSpec =
                if (parcel.readInt() != 0) StoreUpsellCartOfferSpec.CREATOR.createFromParcel(parcel) else null
            val wishSaverInfo =
                if (parcel.readInt() != 0) WishSaverOrderConfirmedInfoSpec.CREATOR.createFromParcel(parcel) else null
            val paylaterMultipleInstallment =
                if (parcel.readInt() != 0) PaylaterMultipleInstallment.CREATOR.createFromParcel(parcel) else null
            val conformityGuaranteeSpec = parcel.readParcelable<TextSpec>(OrderConfirmedDetail::class.java.classLoader)
            val viewOrderDetailsSpec = parcel.readParcelable<TextSpec>(OrderConfirmedDetail::class.java.classLoader)

            // transactionId is non-null in the constructor, so a null string read from the parcel
            // throws NullPointerException here.
            return OrderConfirmedDetail(
                transactionId = transactionId!!,
                shippingInfo = shippingInfo,
                boletoDueDate = boletoDueDate,
                xenditInvoiceDueDate = xenditInvoiceDueDate,
                xenditInvoiceUrl = xenditInvoiceUrl,
                commerceLoanDueDate = commerceLoanDueDate,
                commerceLoanProcessedDate = commerceLoanProcessedDate,
                commerceLoanOriginalTransactionId = commerceLoanOriginalTransactionId,
                extraMessage = extraMessage,
                title = title,
                orderStatus = orderStatus,
                textBoxMessage = textBoxMessage,
                textBoxLinkText = textBoxLinkText,
                textBoxDeepLinkUrl = textBoxDeepLinkUrl,
                isOXXOTransaction = isOXXOTransaction,
                shouldShowShippingInfo = shouldShowShippingInfo,
                productSummaries = productSummaries,
                emailTitleText = emailTitleText,
                storeUpsellCartOfferSpec = storeUpsellOfferSpec,
                wishSaverInfo = wishSaverInfo,
                paylaterMultipleInstallment = paylaterMultipleInstallment,
                conformityGuaranteeSpec = conformityGuaranteeSpec,
                viewOrderDetailsSpec = viewOrderDetailsSpec
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<OrderConfirmedDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderConfirmedDetail> = OrderConfirmedDetailCreator()
    }
}
