/*
 * Carries an address verification result: a correction type, fields needing review, header texts,
 * highlighted string parts for the original and suggested addresses, and the two addresses
 * themselves. writeToParcel and AddressVerificationInfoResponseCreator must agree on one field
 * order, and the reader's review-field loop reads one string ahead. Enum fields are parcelled by
 * constant name and restored with valueOf. The string parts are written inline through their own
 * writeToParcel and read back through the nested CREATOR, with each list preceded by its size.
 */
package com.dorrenia.wish.dialog.address

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.data.model.ShippingAddress
import com.dorrenia.wish.util2.EnumUtils

/**
 * Every field has a default, so an instance built with no arguments has a NONE correction, empty
 * strings and lists, and null addresses.
 */
data class AddressVerificationInfoResponse(
    val addressVerificationId: String = "",
    val correctionType: AddressCorrectionType = AddressCorrectionType.NONE,
    val requireReviewFields: List<AddressReviewField> = emptyList(),
    val headerTitle: String = "",
    val headerBody: String = "",
    val originalAddressStringComponents: List<AddressVerificationStringBuilderElement> = emptyList(),
    val suggestedAddressStringComponents: List<AddressVerificationStringBuilderElement> = emptyList(),
    val originalAddress: ShippingAddress? = null,
    val suggestedAddress: ShippingAddress? = null
) : Parcelable {
    /**
     * Each constant carries an int through IntValued, but the parcel code stores the name instead.
     * Renaming a constant therefore changes the parcel contents, while changing its number does
     * not.
     */
    enum class AddressCorrectionType(override val value: Int) : EnumUtils.IntValued {
        NONE(0),
        SUGGEST(1),
        REQUIRE_REVIEW(2);
    }

    enum class AddressVerificationEvent(override val value: Int) : EnumUtils.IntValued {
        RECEIVE_SUGGEST_SELECT_SUGGESTED(4),
        RECEIVE_SUGGEST_SELECT_ORIGINAL(5),
        RECEIVE_SUGGEST_EDIT(6),
        RECEIVE_REQUIRE_REVIEW_EDIT(7),
        RECEIVE_REQUIRE_REVIEW_KEEP(8);
    }

    enum class AddressReviewField(override val value: Int) : EnumUtils.IntValued {
        STREET_ADDRESS_1(1),
        STREET_ADDRESS_2(2),
        CITY(3),
        STATE(4),
        COUNTRY(5),
        ZIPCODE(6);
    }

    data class AddressVerificationStringBuilderElement(
        val value: String = "",
        val isHighlighted: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes value and then isHighlighted as 1 or 0; the creator below reads them in that
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(value)
                writeInt(if (isHighlighted) 1 else 0)
            }
        }

        class AddressVerificationStringBuilderElementCreator : Parcelable.Creator<AddressVerificationStringBuilderElement> {
            override fun createFromParcel(parcel: Parcel) =
                AddressVerificationStringBuilderElement(
                    value = parcel.readString(),
                    isHighlighted = parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<AddressVerificationStringBuilderElement>(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<AddressVerificationStringBuilderElement> =
                AddressVerificationStringBuilderElementCreator()
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the id, the correction type name, the review-field count and names, the title and
     * body, the two component lists each led by its size, and then the two addresses.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(addressVerificationId)
            writeString(correctionType.name)
            writeInt(requireReviewFields.size)
            for (requireReviewField in requireReviewFields) {
                writeString(requireReviewField.name)
            }
            writeString(headerTitle)
            writeString(headerBody)
            writeInt(originalAddressStringComponents.size)
            for (addressStringComponent in originalAddressStringComponents) {
                // Each element is written inline without a class name, so the creator must read it
                // with AddressVerificationStringBuilderElement.CREATOR rather than readParcelable.
                addressStringComponent.writeToParcel(this, 0)
            }
            writeInt(suggestedAddressStringComponents.size)
            for (addressStringComponent in suggestedAddressStringComponents) {
                addressStringComponent.writeToParcel(this, 0)
            }
            // writeParcelable records null as well, so either address may be absent.
            writeParcelable(originalAddress, flags)
            writeParcelable(suggestedAddress, flags)
        }
    }

    class AddressVerificationInfoResponseCreator : Parcelable.Creator<AddressVerificationInfoResponse> {
        override fun createFromParcel(parcel: Parcel): AddressVerificationInfoResponse {
            val addressVerificationId: String = parcel.readString()
            // valueOf throws IllegalArgumentException when the name matches no constant.
            val correctionType = AddressCorrectionType.valueOf(parcel.readString())
            var requireReviewFieldsSize: Int = parcel.readInt()
            val requireReviewFields = ArrayList<AddressReviewField>(requireReviewFieldsSize)
            // This reads one string ahead. When the count is positive it holds the first
            // review-field name; when the count is zero it is already the title. Example with two
            // fields: read A, then add A and read B, then add B and read the real title C.
            var headerTitle: String = parcel.readString()

            // After the loop headerTitle holds the title, which is why the title is not read again
            // below.
            while (requireReviewFieldsSize != 0) {
                requireReviewFields.add(AddressReviewField.valueOf(headerTitle))
                requireReviewFieldsSize--

                headerTitle = parcel.readString()
            }

            val headerBody: String = parcel.readString()
            val originalAddressStringComponentsSize: Int = parcel.readInt()
            val originalAddressStringComponents =
                ArrayList<AddressVerificationStringBuilderElement>(originalAddressStringComponentsSize)

            // Reads exactly the written count, and each call consumes one string and one int.
            for (item in 0 until originalAddressStringComponentsSize) {
                val addressStringComponent = AddressVerificationStringBuilderElement.CREATOR.createFromParcel(parcel)
                originalAddressStringComponents.add(addressStringComponent)
            }

            val suggestedAddressStringComponentsSize: Int = parcel.readInt()
            val suggestedAddressStringComponents =
                ArrayList<AddressVerificationStringBuilderElement>(suggestedAddressStringComponentsSize)

            for (item in 0 until suggestedAddressStringComponentsSize) {
                val addressStringComponent = AddressVerificationStringBuilderElement.CREATOR.createFromParcel(parcel)
                suggestedAddressStringComponents.add(addressStringComponent)
            }

            // Uses this class's class loader so the ShippingAddress class can be found while
            // unparcelling.
            val originalAddress: ShippingAddress? =
                parcel.readParcelable(AddressVerificationInfoResponse::class.java.classLoader)
            val suggestedAddress: ShippingAddress? =
                parcel.readParcelable(AddressVerificationInfoResponse::class.java.classLoader)

            // The arguments are positional and must follow the constructor's parameter order.
            return AddressVerificationInfoResponse(
                addressVerificationId,
                correctionType,
                requireReviewFields,
                headerTitle,
                headerBody,
                originalAddressStringComponents,
                suggestedAddressStringComponents,
                originalAddress,
                suggestedAddress
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AddressVerificationInfoResponse>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AddressVerificationInfoResponse> = AddressVerificationInfoResponseCreator()
    }
}
