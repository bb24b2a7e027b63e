/*
 * Holds one shopping-cart line item: display flags, quantity limits, text, shipping options,
 * promotion specs and raw prices, each price paired with an optional localized currency
 * dictionary. Derived getters pick the selected shipping option and its promotion, and rebuild
 * AuctionPrice values from the raw fields each time they are read. The class is Parcelable.
 * writeToParcel fixes a byte sequence that CartItemCreator must read back in exactly the same
 * order, passing the values positionally to the constructor. The static CREATOR in the companion
 * object is how Android finds that creator.
 */
package com.dorrenia.wish.data.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.cart.specs.CartReplacementProductsSpec
import com.dorrenia.wish.cart2.CartExpiryItem
import com.dorrenia.wish.model.AuctionPrice
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.QuantitySelectorSpec
import com.dorrenia.wish.model.ShippingOption
import com.dorrenia.wish.model.StyledMessage
import com.dorrenia.wish.model.WishLocalizedCurrencyDict
import com.dorrenia.wish.model.WishSaverCartBannerSpec

/**
 * The Parcel reader calls this constructor positionally, so adding, removing or reordering
 * parameters means changing both writeToParcel and createFromParcel in the same way. productId,
 * variationId and imageUrl are non-null, and the reader asserts them with !!, so a parcel holding
 * null for any of them throws on read.
 */
data class WishCartItem(
    val isCToCItem: Boolean = false,
    val isFreeGift: Boolean = false,
    val isBrandFreeGift: Boolean = false,
    val isFreeGiftStoreUA: Boolean = false,
    val isStoreUpsell: Boolean = false,
    val isCurbsidePickup: Boolean = false,
    val hideCrossedOutPrice: Boolean = false,
    val isMysteryBox: Boolean = false,
    val inventory: Int = 0,
    val maxShippingTime: Int = 0,
    val minShippingTime: Int = 0,
    val quantity: Int = 0,
    val maxQuantityAllowed: Int = 15,
    val cartNotices: List<StyledMessage> = listOf(),
    private val color: String?,
    private val fulfilledByText: String?,
    val name: String?,
    val productId: String,
    val shippingTimeString: String?,
    private val size: String?,
    val urgencyText: String?,
    val variationId: String,
    val quantityInfo: StyledMessage?,
    val localizedOriginalShippingPrice: String?,
    val shippingOptions: List<ShippingOption>?,
    private val imageUrl: String,
    private val shippingBeforeDiscount: Double?,
    private val priceExpiryInfoData: CartExpiryInfo?,
    val wasJustAdded: Boolean = false,
    val isAvailable: Boolean = true,
    val needsToReduceQuantity: Boolean = false,
    val promotionCartSpec: PromotionCartSpec?,
    val promotionAddToCartSpec: PromotionAddToCartSpec?,
    val quantitySelector: List<QuantitySelectorSpec>?,
    val wishSaverBannerSpec: WishSaverCartBannerSpec?,
    val replacementProductsSpec: CartReplacementProductsSpec?,
    val isBlueFusionOnly: Boolean = false,
    val buddyBuyAddToCartString: String? = null,
    private val productSubtotalField: Double,
    private val localizedProductSubtotal: WishLocalizedCurrencyDict?,
    private val priceField: Double,
    private val localizedPrice: WishLocalizedCurrencyDict?,
    private val productRetailSubtotal: Double,
    private val localizedProductRetailSubtotal: WishLocalizedCurrencyDict?,
    private val shipping: Double,
    private val localizedShipping: WishLocalizedCurrencyDict?
) : Parcelable, CartExpiryItem {

    // Returns the stored expiry data unchanged, which may be null.
    override fun getExpiryInfo(): CartExpiryInfo? = priceExpiryInfoData

    // Null when the list is null, empty, or has no option marked selected; if several are marked,
    // the first in list order wins.
    val selectedShippingOption: ShippingOption?
        get() = shippingOptions?.firstOrNull { it.isSelected }

    // Code of the first shipping option that has an applied promotion
    val promotionCode: String?
        get() {
            // forEach is inline, so this return leaves the getter itself at the first match;
            // options flagged as applied but with a null promotion are skipped.
            shippingOptions?.forEach { option ->
                val promotion = option.promotion
                if (promotion != null && option.isPromotionApplied) {
                    return promotion.code
                }
            }
            return null
        }

    // Size comes before color and nulls are dropped: size "M" with color "Red" gives "M, Red",
    // color alone gives "Red", both null give "". An empty string is not dropped, so size "" with
    // color "Red" gives ", Red".
    val colorAndSizeText: String
        get() = listOfNotNull(size, color).joinToString(", ")

    // False both when no option is selected and when the selected one is disabled.
    val isSelectedShippingOptionEnabled: Boolean
        get() = selectedShippingOption?.isEnabled ?: false

    // False when there is no selected option.
    val isSelectedShippingOptionSelectable: Boolean
        get() = selectedShippingOption?.isSelectable ?: false

    // Null when no pre-discount shipping amount exists; it uses the one-argument AuctionPrice
    // constructor, so no localized dictionary is attached.
    val backendShippingBeforeDiscount: AuctionPrice?
        get() = shippingBeforeDiscount?.let { AuctionPrice(it) }

    // A new AuctionPrice is built on every read from the raw amount and its localized dictionary,
    // which may be null.
    val backendPrice: AuctionPrice
        get() = AuctionPrice(priceField, localizedPrice)

    val backendProductSubtotal: AuctionPrice
        get() = AuctionPrice(productSubtotalField, localizedProductSubtotal)

    val backendProductRetailSubtotal: AuctionPrice
        get() = AuctionPrice(productRetailSubtotal, localizedProductRetailSubtotal)

    val backendShippingPrice: AuctionPrice
        get() = AuctionPrice(shipping, localizedShipping)

    override fun getImage(): ImageSource = ImageSource(imageUrl)

    // Zero declares that the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // The order of writes here is the parcel layout. Each Boolean is stored as an Int, 1 or 0. A
    // nullable value that the Parcel cannot mark as null by itself is preceded by an Int presence
    // marker, 1 when present and 0 when absent.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (isCToCItem) {
            1
        } else {
            0
        }))
        dest.writeInt((if (isFreeGift) {
            1
        } else {
            0
        }))
        dest.writeInt((if (isBrandFreeGift) {
            1
        } else {
            0
        }))
        dest.writeInt((if (isFreeGiftStoreUA) {
            1
        } else {
            0
        }))
        dest.writeInt((if (isStoreUpsell) {
            1
        } else {
            0
        }))
        dest.writeInt((if (isCurbsidePickup) {
            1
        } else {
            0
        }))
        dest.writeInt((if (hideCrossedOutPrice) {
            1
        } else {
            0
        }))
        dest.writeInt((if (isMysteryBox) {
            1
        } else {
            0
        }))
        dest.writeInt(inventory)
        dest.writeInt(maxShippingTime)
        dest.writeInt(minShippingTime)
        dest.writeInt(quantity)
        dest.writeInt(maxQuantityAllowed)
        // The count goes first so the reader knows how many parcelables follow.
        dest.writeInt(cartNotices.size)
        cartNotices.forEach { dest.writeParcelable(it, flags) }
        // writeString records null itself, so these nullable strings need no presence marker.
        dest.writeString(color)
        dest.writeString(fulfilledByText)
        dest.writeString(name)
        dest.writeString(productId)
        dest.writeString(shippingTimeString)
        dest.writeString(size)
        dest.writeString(urgencyText)
        dest.writeString(variationId)
        // writeParcelable stores the class name and handles null, which is why the reader can use
        // readParcelable here.
        dest.writeParcelable(quantityInfo, flags)
        dest.writeString(localizedOriginalShippingPrice)
        // The local copy lets the compiler smart-cast the property to non-null inside the branch.
        val shippingOptions = shippingOptions
        if (shippingOptions != null) {
            // Layout is marker 1, then size, then each option; a null list writes only 0, so null
            // and an empty list stay distinct after a round trip.
            dest.writeInt(1)
            dest.writeInt(shippingOptions.size)
            shippingOptions.forEach { dest.writeParcelable(it, flags) }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(imageUrl)
        // A Double slot cannot encode null, so the marker decides whether the reader consumes a
        // Double at all.
        val shippingBeforeDiscount = shippingBeforeDiscount
        if (shippingBeforeDiscount != null) {
            dest.writeInt(1)
            dest.writeDouble(shippingBeforeDiscount)
        } else {
            dest.writeInt(0)
        }
        // Written as a Parcelable with its class name, and read back through readParcelable.
        dest.writeParcelable(priceExpiryInfoData, flags)
        dest.writeInt((if (wasJustAdded) {
            1
        } else {
            0
        }))
        dest.writeInt((if (isAvailable) {
            1
        } else {
            0
        }))
        dest.writeInt((if (needsToReduceQuantity) {
            1
        } else {
            0
        }))
        dest.writeParcelable(promotionCartSpec, flags)
        dest.writeParcelable(promotionAddToCartSpec, flags)
        val quantitySelector = quantitySelector
        if (quantitySelector != null) {
            dest.writeInt(1)
            dest.writeInt(quantitySelector.size)
            // These specs are written through their own writeToParcel with flags 0 and no class
            // name, so the reader must call QuantitySelectorSpec.CREATOR directly rather than
            // readParcelable.
            quantitySelector.forEach(
                action = { quantitySelectorSpec ->
                    quantitySelectorSpec.writeToParcel(
                        dest,
                        0
                    )
                }
            )
        } else {
            dest.writeInt(0)
        }
        // Same marker-then-body pattern; the body carries no class name, so the reader uses
        // WishSaverCartBannerSpec.CREATOR.
        val wishSaverBannerSpec = wishSaverBannerSpec
        if (wishSaverBannerSpec != null) {
            dest.writeInt(1)
            wishSaverBannerSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The body is read back through CartReplacementProductsSpec.CREATOR after a marker of 1.
        val replacementProductsSpec = replacementProductsSpec
        if (replacementProductsSpec != null) {
            dest.writeInt(1)
            replacementProductsSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt((if (isBlueFusionOnly) {
            1
        } else {
            0
        }))
        // Null is recorded by writeString itself.
        dest.writeString(buddyBuyAddToCartString)
        // Four pairs follow: subtotal, unit price, retail subtotal and shipping. Each pair is a
        // Double and then a marked localized dictionary, in the same order as the last eight
        // constructor parameters.
        dest.writeDouble(productSubtotalField)
        val localizedProductSubtotal = localizedProductSubtotal
        if (localizedProductSubtotal != null) {
            dest.writeInt(1)
            localizedProductSubtotal.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeDouble(priceField)
        val localizedPrice = localizedPrice
        if (localizedPrice != null) {
            dest.writeInt(1)
            localizedPrice.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeDouble(productRetailSubtotal)
        val localizedProductRetailSubtotal = localizedProductRetailSubtotal
        if (localizedProductRetailSubtotal != null) {
            dest.writeInt(1)
            localizedProductRetailSubtotal.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeDouble(shipping)
        val localizedShipping = localizedShipping
        if (localizedShipping != null) {
            dest.writeInt(1)
            localizedShipping.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    // Each read below is one constructor argument in declaration order. A mismatch in type or
    // order with writeToParcel shifts every later read.
    class CartItemCreator : Parcelable.Creator<WishCartItem> {
        // Reads the fields in the order written by writeToParcel
        override fun createFromParcel(source: Parcel): WishCartItem = WishCartItem(
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            ArrayList<StyledMessage>().apply {
                // The count is read once when the range is built. Null parcelables are skipped, so
                // the list can end up shorter than the count.
                for (i in 0 until source.readInt()) {
                    source.readParcelable<StyledMessage>(WishCartItem::class.java.classLoader)?.let {
                        add(it)
                    }
                }
            },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()!!,
            source.readParcelable(WishCartItem::class.java.classLoader),
            source.readString(),
            if (source.readInt() != 0) {
                // The presence marker has just been read as non-zero; the next Int is the number
                // of options.
                val list = mutableListOf<ShippingOption>()
                for (i in 0 until source.readInt()) {
                    source.readParcelable<ShippingOption>(WishCartItem::class.java.classLoader)?.let {
                        list.add(it)
                    }
                }
                list
            } else null,
            source.readString()!!,
            if (source.readInt() != 0) {
                // The Double is read only when the marker is non-zero, keeping the reader in step
                // with the writer's optional slot.
                source.readDouble()
            } else null,
            source.readParcelable(WishCartItem::class.java.classLoader),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readParcelable(WishCartItem::class.java.classLoader),
            source.readParcelable(WishCartItem::class.java.classLoader),
            if (source.readInt() != 0) {
                // The loop bound reads the count written after the marker; each spec is rebuilt by
                // its CREATOR because the writer stored no class name.
                val list = mutableListOf<QuantitySelectorSpec>()
                for (i in 0 until source.readInt()) {
                    list.add(QuantitySelectorSpec.CREATOR.createFromParcel(source))
                }
                list
            } else null,
            if (source.readInt() != 0) {
                // Built only when the marker is non-zero; otherwise nothing further is consumed
                // for this field.
                WishSaverCartBannerSpec.CREATOR.createFromParcel(source)
            } else null,
            if (source.readInt() != 0) {
                // Same marker rule as the banner spec above.
                CartReplacementProductsSpec.CREATOR.createFromParcel(source)
            } else null,
            source.readInt() != 0,
            source.readString(),
            source.readDouble(),
            if (source.readInt() != 0) {
                // This is the localized dictionary for the product subtotal, read right after its
                // Double.
                WishLocalizedCurrencyDict.CREATOR.createFromParcel(source)
            } else null,
            source.readDouble(),
            if (source.readInt() != 0) {
                // This is the localized dictionary for the unit price.
                WishLocalizedCurrencyDict.CREATOR.createFromParcel(source)
            } else null,
            source.readDouble(),
            if (source.readInt() != 0) {
                // This is the localized dictionary for the retail subtotal.
                WishLocalizedCurrencyDict.CREATOR.createFromParcel(source)
            } else null,
            source.readDouble(),
            if (source.readInt() != 0) {
                // This is the localized dictionary for shipping, and the last value in the parcel.
                WishLocalizedCurrencyDict.CREATOR.createFromParcel(source)
            } else null
        )

        /**
         * The array is filled with nulls; Parcel code fills in the elements.
         */
        override fun newArray(size: Int): Array<WishCartItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishCartItem> = CartItemCreator()
    }
}
