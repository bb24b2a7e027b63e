/*
 * Describes a share prompt for a product and serializes it to an Android Parcel. writeToParcel
 * writes each property in a set order, and ProductShareSpecCreator.createFromParcel reads them
 * back in that same order. Nullable objects and nullable Ints are each preceded by a 1/0 presence
 * int. buttonClickDialogSpec nests another ProductShareSpec, so the format is recursive and ends
 * at the first null dialog.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Most properties default to null or false. impressionEvent, closeEvent and actionEvent have no
 * default and must be passed, even as null.
 */
data class ProductShareSpec(
    val caption: String? = null,
    val link: String? = null,
    val shouldShowState: Boolean = false,
    val title: String? = null,
    val body: String? = null,
    val learnMoreText: String? = null,
    val learnMoreDeepLink: String? = null,
    val termsAndCondition: WishHyperlinkTextViewSpec? = null,
    val buttonText: String? = null,
    val buttonClickDeeplink: String? = null,
    val buttonClickDialogSpec: ProductShareSpec? = null,
    val buttonClickShareProduct: Boolean = false,
    val impressionEvent: Int?,
    val closeEvent: Int?,
    val actionEvent: Int?,
    val productId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(caption)
        dest.writeString(link)
        // Booleans are written as 1/0 ints and read back with any nonzero value meaning true.
        dest.writeInt(if (shouldShowState) 1 else 0)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(learnMoreText)
        dest.writeString(learnMoreDeepLink)

        // Written inline behind a 1/0 presence flag, so the reader has to call
        // WishHyperlinkTextViewSpec.CREATOR at this exact point.
        if (termsAndCondition != null) {
            dest.writeInt(1)
            termsAndCondition.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(buttonText)
        dest.writeString(buttonClickDeeplink)

        // The nested dialog spec is written by this same method, so a chain of dialogs is laid out
        // depth-first inside this spec's bytes. The reader rebuilds the chain by recursing through
        // CREATOR.
        if (buttonClickDialogSpec != null) {
            dest.writeInt(1)
            buttonClickDialogSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeInt(if (buttonClickShareProduct) 1 else 0)

        // Each nullable Int becomes a flag, followed by the value only when one is present.
        // impressionEvent = 5 writes 1 then 5, while null writes just 0, so the reader must check
        // the flag before reading a value.
        impressionEvent?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        closeEvent?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        actionEvent?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(productId)
    }

    class ProductShareSpecCreator : Parcelable.Creator<ProductShareSpec> {
        /**
         * Mirrors writeToParcel field by field. Any reordering on either side misaligns every
         * following read.
         */
        override fun createFromParcel(source: Parcel): ProductShareSpec {
            val caption = source.readString()
            val link = source.readString()
            val shouldShowState = source.readInt() != 0
            val title = source.readString()
            val body = source.readString()
            val learnMoreText = source.readString()
            val learnMoreDeepLink = source.readString()
            val termsAndCondition =
                if (source.readInt() != 0) WishHyperlinkTextViewSpec.CREATOR.createFromParcel(source) else null
            val buttonText = source.readString()
            val buttonClickDeeplink = source.readString()
            // When the flag is set, this reads a nested spec recursively through the companion
            // CREATOR, which uses this same method.
            val buttonClickDialogSpec = if (source.readInt() != 0) CREATOR.createFromParcel(source) else null
            val buttonClickShareProduct = source.readInt() != 0
            val impressionEvent = if (source.readInt() != 0) source.readInt() else null
            val closeEvent = if (source.readInt() != 0) source.readInt() else null
            val actionEvent = if (source.readInt() != 0) source.readInt() else null
            val productId = source.readString()

            return ProductShareSpec(
                caption = caption,
                link = link,
                shouldShowState = shouldShowState,
                title = title,
                body = body,
                learnMoreText = learnMoreText,
                learnMoreDeepLink = learnMoreDeepLink,
                termsAndCondition = termsAndCondition,
                buttonText = buttonText,
                buttonClickDeeplink = buttonClickDeeplink,
                buttonClickDialogSpec = buttonClickDialogSpec,
                buttonClickShareProduct = buttonClickShareProduct,
                impressionEvent = impressionEvent,
                closeEvent = closeEvent,
                actionEvent = actionEvent,
                productId = productId
            )
        }

        override fun newArray(size: Int): Array<ProductShareSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductShareSpec> = ProductShareSpecCreator()
    }
}
