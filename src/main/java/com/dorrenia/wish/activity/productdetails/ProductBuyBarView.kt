/*
 * Drives the product-details buy bar: it shows prices, the add-to-cart or sold-out button and, at
 * most, one promo strip (add-to-cart offer, buddy-buy bar or temp-user banner). Data arrives
 * through bind, which observes a LiveData of ProductBuyBarInfo and handles only emissions whose
 * key matches the product id. The source styling in applyProductSource runs only when the source
 * changes; the product data then goes through bindProduct, or through setInitialProduct when only
 * an initial product exists. productSource, showroomMode, lastProduct and buddyBuyShown carry
 * state from one emission to the next and are read later by the click handler set in
 * setOnAddToCartClickListener.
 */
package com.dorrenia.wish.activity.productdetails

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dorrenia.home.R
import com.dorrenia.wish.activity.buddybuy.productdetails.BuddyBuyBarView
import com.dorrenia.wish.analytics.AnalyticsContext
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.data.datacenter.ExperimentDataCenter
import com.dorrenia.wish.model.AuctionPrice
import com.dorrenia.wish.model.BuddyBuyOfferSpec
import com.dorrenia.wish.model.InitialProduct
import com.dorrenia.wish.model.ModelWrapper
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.ProductBuyBarInfo
import com.dorrenia.wish.model.WishAddToCartOffer
import com.dorrenia.wish.databinding.ProductBuyBarViewBinding
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.tempuserconversion.spec.TempUserBannerSpec
import com.dorrenia.wish.shoppingparty.facebook.FacebookManager
import com.dorrenia.wish.util.animateShow
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getDimension
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.getString
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.hideAll
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.isVisible
import com.dorrenia.wish.util.modifyLayoutParams
import com.dorrenia.wish.util.setTextSizeRes
import com.dorrenia.wish.util.show
import com.dorrenia.wish.util.showViews
import com.dorrenia.wish.util.showIf

class ProductBuyBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated straight into this ConstraintLayout (attachToParent is true), so
     * every child view is reached through binding.
     */
    private val binding = ProductBuyBarViewBinding.inflate(
        inflater(),
        this,
        true
    )
    /**
     * The redesign flag is read once, when the view is built. Later experiment changes do not
     * affect this instance, but other flags in this class are read on each call.
     */
    private val redesignEnabled = ExperimentDataCenter.getInstance().isRedesignEnabled

    /**
     * This holds the source last applied by applyProductSource. It starts null, so the first
     * matching emission always applies styling. A null source also makes add-to-cart clicks a
     * no-op past the generic click event.
     */
    private var productSource: AddToCartSource? = null
    /**
     * Once a SHOWROOM source is applied, this stays true, and setCartButtonCopy keeps the button
     * container transparent from then on.
     */
    private var showroomMode = false
    /**
     * This is the product from the most recent bindProduct call. The click listener needs it;
     * until it is set, clicks do nothing.
     */
    private var lastProduct: Product? = null
    /**
     * bindProduct sets this after showing the buddy-buy bar, so that button clicks are also
     * reported to that bar.
     */
    private var buddyBuyShown = false

    init {
        EventTracker.EventName.IMPRESSION_DETAILS_BUY_BAR_REDESIGN.log()
    }

    /**
     * The checks run in priority order, so the add-to-cart experiment label wins even for
     * buy-again or substitute cases. For example, isBuyAgain=true with the flag off gives "buy
     * again"; with the flag on it gives "add to cart".
     */
    private fun getBuyLabel(isBuyAgain: Boolean, isReplacedProduct: Boolean): String {
        return when {
            ExperimentDataCenter.getInstance().isAddToCartLabelEnabled -> {
                getString(R.string.add_to_cart)
            }
            isBuyAgain -> {
                getString(R.string.buy_again)
            }
            isReplacedProduct -> {
                getString(R.string.select_substitute)
            }
            else -> {
                getString(R.string.buy)
            }
        }
    }

    /**
     * This applies per-source colors, strikethrough and button copy. It runs only from bind, and
     * only when the source differs from productSource. The per-product calls later in
     * bindCartButton and bindPrices may then overwrite the button text and price colors set here.
     */
    private fun applyProductSource(
        source: AddToCartSource,
        isBuyAgain: Boolean,
        hasBrandFreeGiftInCart: Boolean,
        isReplacedProduct: Boolean
    ) {
        if (source == AddToCartSource.FREE_GIFT) {
            // With the redesign on, the list price is shown struck through in gray, and the offer
            // price appears purple with a purple claim button.
            if (redesignEnabled) {
                binding.listPrice.paintFlags = binding.listPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.listPrice.setTextColor(getColor(R.color.gray3))
                binding.yourPrice.setTextColor(getColor(R.color.purple))
                binding.divider.show()
                binding.addToCartButton.background = getDrawable(R.drawable.purple_button_selector)
                binding.addToCartButtonContainer.setBackgroundColor(getColor(R.color.white))
            } else {
                binding.yourPrice.paintFlags = binding.listPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            binding.addToCartButton.setText(R.string.claim)
        } else if (source == AddToCartSource.MYSTERY_BOX) {
            binding.divider.show()
            binding.addToCartButton.setText(R.string.claim_gift)
            binding.addToCartButton.setTextColor(getColor(R.color.white))
            binding.addToCartButtonContainer.setBackgroundColor(getColor(R.color.white))
            binding.addToCartButton.background = getDrawable(R.drawable.rounded_button_selector_blue_black)
            binding.listPrice.paintFlags = binding.listPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.yourPrice.setTextColor(getColor(R.color.main_primary))
        } else if (source == AddToCartSource.FREE_GIFT_STORE_UA) {
            binding.divider.show()
            binding.addToCartButtonContainer.setBackgroundColor(getColor(R.color.white))
            binding.yourPrice.setTextColor(getColor(R.color.buy_bar_red_orange_unselected))
            binding.listPrice.paintFlags = binding.listPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.listPrice.setTextColor(getColor(R.color.gray3))
            binding.addToCartButton.background = getDrawable(R.drawable.rounded_button_selector_red_orange)
            binding.addToCartButton.setText(R.string.claim_gift)
        } else if (source == AddToCartSource.FREE_BRAND_GIFT) {
            binding.divider.show()
            binding.addToCartButtonContainer.setBackgroundColor(getColor(R.color.white))
            binding.yourPrice.setTextColor(getColor(R.color.gray1))
            binding.listPrice.paintFlags = binding.listPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.listPrice.setTextColor(getColor(R.color.gray3))
            binding.addToCartButton.background = getDrawable(R.drawable.bordered_main_primary_button_selector)
            val textColorId =
                if (hasBrandFreeGiftInCart) R.color.main_primary_40 else R.color.main_primary
            binding.addToCartButton.setTextColor(getColor(textColorId))
            binding.addToCartButton.setText(R.string.claim_gift)
            // If a brand free gift is already in the cart, the button is disabled and its text
            // uses the 40 percent tint of the primary color, so only one brand gift can be claimed
            // from here.
            binding.addToCartButton.isEnabled = !hasBrandFreeGiftInCart
        } else if (source == AddToCartSource.UGC_CART_ABANDONMENT || source == AddToCartSource.UGC_VIDEO_NOTIF) {
            binding.divider.show()
            binding.addToCartButton.setText(R.string.checkout_now)
            binding.addToCartButtonContainer.setBackgroundColor(getColor(R.color.white))
            binding.yourPrice.setTextColor(getColor(R.color.buy_bar_red_orange_unselected))
            binding.listPrice.paintFlags = binding.listPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.listPrice.setTextColor(getColor(R.color.gray3))
            binding.addToCartButton.background = getDrawable(R.drawable.rounded_button_selector_red_orange)
        } else if (source == AddToCartSource.SHOWROOM) {
            // Only this branch hides the divider and leaves the container transparent.
            showroomMode = true
            binding.divider.hide()
            binding.addToCartButtonContainer.setBackgroundColor(getColor(R.color.transparent))
            binding.addToCartButton.setText(R.string.buy)
            resetPriceStyles()
        } else {
            binding.divider.show()
            // Passing null copy and a null icon makes setCartButtonCopy fall back to getBuyLabel.
            setCartButtonCopy(isBuyAgain, isReplacedProduct, null, null)
            resetPriceStyles()
        }

        // For every source, the intermediate price is struck through and hidden. bindPrices shows
        // it again only when a buddy-buy price pushes the commerce price into the middle slot.
        binding.intermediatePrice.paintFlags = binding.intermediatePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.intermediatePrice.hide()
        // This is recorded last, so that bind can compare against it on the next emission.
        productSource = source
    }

    /**
     * This sends a content-view app event to the Facebook logger with currency, product id and a
     * one-item JSON content list with quantity 1. If the logger is null, the event is skipped, but
     * the analytics product id is still set.
     */
    private fun logProductView(product: Product) {
        val bundle = Bundle()
        bundle.putString("fb_currency", product.commerceValue.currency)
        bundle.putString("fb_content_type", "product")
        bundle.putString("fb_content_id", product.productId)
        bundle.putString(
            "fb_content",
            "[{\"id\": \"" + product.productId + "\", \"quantity\": " + 1 + "}]"
        )
        // logger can be null, and ?.run skips logging in that case instead of throwing.
        FacebookManager.getInstance().logger?.run {
            logEvent("fb_mobile_content_view", product.commerceValue.amount, bundle)
        }

        AnalyticsContext.getInstance().setProductId(product.productId)
    }

    /**
     * The generic bottom-bar click is always logged. The source-specific event and the listener
     * callback happen only when productSource is non-null. The listener receives the source that
     * was applied last, which is not necessarily the one from the latest emission.
     */
    private fun handleAddToCartClick(product: Product, listener: OnAddToCartListener) {
        EventTracker.EventName.CLICK_BUY_BOTTOM_BAR_BUTTON.log()

        productSource?.let {
            when (it) {
                AddToCartSource.FREE_GIFT -> {
                    if (redesignEnabled) {
                        EventTracker.EventName.CLICK_FREE_GIFT_CLAIM_PDP.log()
                    } else {
                        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_FREE_GIFT_TAB_PRODUCT_DETAILS_CHECKOUT)
                    }
                }

                AddToCartSource.UGC_CART_ABANDONMENT -> {
                    EventTracker.EventName.CLICK_UGC_BUY_BUTTON_PDP.logWithMap(
                        mapOf("product_id" to product.productId)
                    )
                }
                AddToCartSource.MYSTERY_BOX -> {
                    EventTracker.EventName.CLICK_OOSR_SELECT_SUBSTITUTE.log()
                }

                AddToCartSource.FREE_BRAND_GIFT -> {
                    EventTracker.EventName.CLICK_MOBILE_BRAND_FREE_GIFT_PRODUCT_DETAILS_CLAIM.log()
                }

                else -> {
                }
            }

            listener.onAddToCart(product, it)
        }
    }

    /**
     * This fills yourPrice, intermediatePrice and listPrice for the current product. Gift sources
     * show "free" against a struck list price. Other sources choose between the commerce,
     * buddy-buy and wish-saver prices. The final visibility check applies to every branch.
     */
    private fun bindPrices(product: Product, source: AddToCartSource, isWishSaverSelected: Boolean) {
        var priceToShow = product.commerceValue
        var buyBoxDiscountPrice: AuctionPrice? = null

        val buddyBuyPrice = product.buddyBuyPrice
        val wishSaverPrice = product.wishSaverPrice
        val listPrice = product.value

        when (source) {
            AddToCartSource.FREE_GIFT -> {
                if (redesignEnabled) {
                    binding.yourPrice.text = getString(R.string.free_gift)
                    // For a redesigned free gift, the label replaces the price, and the list price
                    // is filled only when the commerce price is positive.
                    if (priceToShow.amount > 0) {
                        binding.listPrice.text = listPrice.formattedAmount()
                    }
                } else {
                    if (priceToShow.amount > 0) {
                        setYourPrice(listPrice)
                    } else {
                        binding.yourPrice.setText(R.string.free)
                    }
                }
            }
            AddToCartSource.UGC_CART_ABANDONMENT -> {
                binding.yourPrice.setText(R.string.free)
                if (listPrice.amount > 0) {
                    setListPrice(listPrice)
                    // This runs after bindCartButton, so for this source a positive list price
                    // replaces "checkout now" with the claim-gift copy.
                    binding.addToCartButton.setText(R.string.claim_gift)
                }
            }
            AddToCartSource.MYSTERY_BOX -> {
                setListPrice(listPrice)
                binding.yourPrice.setText(R.string.free)
            }
            AddToCartSource.FREE_BRAND_GIFT -> {
                setListPrice(listPrice)
                binding.yourPrice.setText(R.string.free)
            }
            else -> {
                // This is true when wish saver is not selected, or when it is selected but has no
                // price. In the second case, the buddy-buy path below is still taken.
                val isElgibleForWishSaver = !isWishSaverSelected || wishSaverPrice == null

                // Set price text color based on wishsaver/buddybuy
                if (isWishSaverSelected) {
                    binding.yourPrice.setTextColor(getColor(R.color.wish_saver_green))
                } else {
                    if (isElgibleForWishSaver && buddyBuyPrice != null && ExperimentDataCenter.getInstance().isBuddyBuyPriceEnabled) {
                        binding.yourPrice.setTextColor(getColor(R.color.buddy_buy_price))
                    } else {
                        // With no wish saver and no enabled buddy-buy price, the commerce color
                        // and the gray struck list price are restored. This undoes any green or
                        // buddy-buy color left from an earlier emission.
                        resetPriceStyles()
                    }
                }

                // Set Price on Left Side from either Wishsaver, Buddybuy or Commerce
                if (priceToShow.amount > 0 && isElgibleForWishSaver) {
                    buddyBuyPrice?.let {
                        if (listPrice.amount > priceToShow.amount) {
                            buyBoxDiscountPrice = priceToShow
                        }
                        priceToShow = it
                    }
                } else if (priceToShow.amount > 0 &&  isWishSaverSelected ) {
                    wishSaverPrice?.let { priceToShow = it}
                }

                if (priceToShow.amount > 0) {
                    setYourPrice(priceToShow)
                } else {
                    if (priceToShow.amount == 0.0) {
                        binding.yourPrice.text = getString(R.string.free)
                    }
                    binding.addToCartButton.setText(R.string.claim)
                }

                // Set intermediate price if applicable
                buyBoxDiscountPrice?.let {
                    if (it.amount > 0) {
                        setIntermediatePrice(it)
                        // The intermediate price appears only if strikethrough prices are enabled
                        // app-wide and the product does not hide its price.
                        binding.intermediatePrice.showIf(AppConfig.getInstance().isStrikethroughEnabled && !product.isPriceHidden)
                    }
                }

                // Set List Price
                if (listPrice.amount > priceToShow.amount) {
                    if (listPrice.amount > 0) {
                        setListPrice(listPrice)
                    } else {
                        binding.listPrice.text = getString(R.string.free)
                    }
                } else {
                    binding.listPrice.text = ""
                }
            }
        }

        // Show the list price only when it is set and strikethrough prices are enabled
        binding.listPrice.showIf(!TextUtils.isEmpty(binding.listPrice.text) &&
                AppConfig.getInstance().isStrikethroughEnabled && !product.isPriceHidden)
    }

    /**
     * Call order matters here. The promo strip is chosen first, then the button copy, then the
     * prices, because bindPrices may overwrite the button text. lastProduct is stored last, for
     * the click handler.
     */
    private fun bindProduct(
        product: Product,
        source: AddToCartSource,
        isWishSaverSelected: Boolean,
        isBuyAgain: Boolean,
        isReplacedProduct: Boolean,
        hasBrandFreeGiftInCart: Boolean
    ) {
        setupSubtext(product)
        val buddyBuyOffer: BuddyBuyOfferSpec? = product.buddyBuyOffer
        val addToCartOffer: WishAddToCartOffer? = product.addToCartOffer
        // An unexpired add-to-cart offer takes priority, except for the store and brand free-gift
        // sources. The buddy-buy offer comes next, and the temp-user banner is used only when
        // neither applies.
        if (addToCartOffer != null && !addToCartOffer.isExpired() &&
            source != AddToCartSource.FREE_GIFT_STORE_UA &&
            source != AddToCartSource.FREE_BRAND_GIFT
        ) {
            EventTracker.EventName.IMPRESSION_ADD_TO_CART_OFFER.log()
            setupAddToCartOffer(addToCartOffer)
        } else if (buddyBuyOffer != null) {
            showBuddyBuyOffer(buddyBuyOffer)
            buddyBuyShown = true
        } else {
            product.tempUserBannerSpec?.let {
                showTempUserBanner(it, product.productId)
            }
        }

        logProductView(product)


        // Set add to cart button or sold out button
        binding.addToCartButton.showIf(product.isInStock)
        binding.soldOutButton.showIf(!product.isInStock)

        // Set Button Copy and Price Visibility
        bindCartButton(product, source, isWishSaverSelected, isBuyAgain, isReplacedProduct, hasBrandFreeGiftInCart)
        // The intermediate price is hidden again so that a discount from a previous product does
        // not linger. bindPrices re-shows it only when it applies.
        binding.intermediatePrice.hide()
        bindPrices( product, source, isWishSaverSelected)

        lastProduct = product
    }

    /**
     * Container height and button copy and color come from the product and source. By the time
     * this runs from bind, productSource already equals the current source, because
     * applyProductSource either just set it or it was unchanged.
     */
    private fun bindCartButton(
        product: Product,
        source: AddToCartSource,
        isWishSaverSelected: Boolean,
        isBuyAgain: Boolean,
        isReplacedProduct: Boolean,
        hasBrandFreeGiftInCart: Boolean
    ) {

        // Set Bar container height
        if (!product.taxText.isNullOrEmpty()) {
            // When tax text is present, the container is made taller to fit the extra line that
            // setupSubtext shows. The height is not reduced again for products without tax text.
            binding.addToCartButtonContainer.modifyLayoutParams {
                height = getDimensionPixelSize(R.dimen.add_to_cart_offer_redesigned_container_tax_height)
            }
        }

        // Set Claim Button if applicable, otherwise set Cart Button copy for Wishsaver, Ugc or the default
        if (source == AddToCartSource.FREE_GIFT_STORE_UA) {
            binding.addToCartButton.setText(R.string.claim_gift)
        } else if (source == AddToCartSource.FREE_BRAND_GIFT) {
            binding.addToCartButton.setText(R.string.claim_gift)
            val textColorId =
                if (!hasBrandFreeGiftInCart) R.color.main_primary else R.color.main_primary_40
            binding.addToCartButton.setTextColor(getColor(textColorId))
            binding.addToCartButton.isEnabled = !hasBrandFreeGiftInCart
        } else if (isWishSaverSelected) {
            // Wish saver only recolors the button background and leaves its text as it was.
            binding.addToCartButton.setBackgroundColor(getColor(R.color.wish_saver_green))
        } else if (productSource == AddToCartSource.UGC_CART_ABANDONMENT || productSource == AddToCartSource.UGC_VIDEO_NOTIF) {
            binding.addToCartButton.text = getString(R.string.checkout_now)
        } else if ((productSource != AddToCartSource.MYSTERY_BOX) && (productSource != AddToCartSource.FREE_GIFT)) {
            setCartButtonCopy(isBuyAgain, isReplacedProduct, product.copy, product.icon)
        }

        binding.addToCartButtonContainer.show()
    }

    /**
     * The other two promo views are hidden so that only the buddy-buy bar shows. The bar is set up
     * with the offer and returned, although bindProduct ignores the return value.
     */
    private fun showBuddyBuyOffer(offer: BuddyBuyOfferSpec): BuddyBuyBarView {
        hideAll(
            binding.addToCartOffer,
            binding.tempUserBanner
        )
        return binding.buddyBuyBar.apply {
            setup(offer)
            show()
        }
    }

    /**
     * The banner hides the add-to-cart button and passes the product id as extra tracking data.
     */
    private fun showTempUserBanner(spec: TempUserBannerSpec, productId: String) {
        binding.addToCartButton.hide()
        binding.tempUserBanner.bindSpec(
            spec,
            mapOf("product_id" to productId)
        )
        binding.tempUserBanner.show()
    }

    /**
     * This styles the button with the commerce selector and white text, then picks its text. It
     * uses the default label when there is no copy and no icon, the copy alone at a 14-size
     * minimum font, or the copy followed by an inline drawable icon.
     */
    private fun setCartButtonCopy(
        isBuyAgain: Boolean,
        isReplacedProduct: Boolean,
        copy: String?,
        iconName: String?
    ) {
        binding.addToCartButtonContainer.setBackgroundColor(
            if (showroomMode) getColor(R.color.transparent) else getColor(R.color.white)
        )
        binding.addToCartButton.background = getDrawable(R.drawable.buybar_commerce_button_selector)
        binding.addToCartButton.setTextColor(getColor(R.color.white))

        // When an icon name is given but copy is null, the icon is shown after an empty string.
        if (copy == null && iconName == null) {
            binding.addToCartButton.text = getBuyLabel(isBuyAgain, isReplacedProduct)
        } else if (iconName == null) {
            binding.addToCartButton.setMinFontSize(getDimension(R.dimen.text_size_fourteen))
            binding.addToCartButton.text = copy
        } else {
            try {
                // The icon is looked up by drawable resource name in this app package. A null
                // drawable is turned into the same NotFoundException a failed lookup raises, so
                // the catch handles both.
                val resourceId: Int = resources
                    .getIdentifier(iconName, "drawable", context.packageName)
                val drawable: Drawable? = AppCompatResources.getDrawable(context, resourceId)
                if (drawable == null) {
                    throw Resources.NotFoundException("Buy bar copy icon not found")
                }
                // The icon is as wide as one text line and 1.25 lines tall. For example, a 40px
                // line height gives a 40 by 50 px icon.
                drawable.setBounds(
                    0, 0, binding.addToCartButton.lineHeight, (binding.addToCartButton.lineHeight * 1.25).toInt()
                )
                val builder = StringBuilder(copy ?: "")
                // Add room for icon to right of copy
                builder.append("  ")
                val spannable = SpannableString(builder)
                val len = spannable.length
                spannable.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), len - 1, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.addToCartButton.text = spannable
            } catch (e: Resources.NotFoundException) {
                // Report the missing icon and fall back to the default label if there is no copy set
                CrashReporter.reportException(e)
                // After a failed icon load, any existing button text is kept, including text from
                // an earlier bind. The default label is used only when the button is empty.
                if (binding.addToCartButton.text.isNullOrEmpty()) {
                    binding.addToCartButton.text = getBuyLabel(isBuyAgain, isReplacedProduct)
                }
            }
        }

        // For a replaced product, the text is enlarged and the substitute impression is logged on
        // every call, including each later emission.
        if (isReplacedProduct) {
            binding.addToCartButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,getDimension(R.dimen.text_size_small_title))
            EventTracker.EventName.IMPRESSION_OOSR_NEW_ITEM_PDP.log()
        }
    }

    /**
     * This restores the default price look: commerce-colored offer price and a gray struck list
     * price. Callers use it to clear colors set for other sources or for wish saver or buddy buy.
     */
    private fun resetPriceStyles() {
        binding.yourPrice.setTextColor(getColor(R.color.commerce_text))
        binding.listPrice.paintFlags = binding.listPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.listPrice.setTextColor(getColor(R.color.gray3))
    }

    /**
     * This shows the price preview available before the full product loads. Both the add-to-cart
     * and sold-out buttons are hidden, so no purchase action is possible until bindProduct runs.
     */
    private fun setInitialProduct(initialProduct: InitialProduct) {
        binding.addToCartButtonContainer.show()
        binding.listPrice.show()
        binding.intermediatePrice.hide()
        binding.buddyBuyBar.hide()
        binding.yourPrice.show()
        binding.addToCartButton.hide()
        binding.soldOutButton.hide()

        val currentPrice = initialProduct.price
        if (currentPrice.amount > 0) {
            setYourPrice(currentPrice)
        } else {
            binding.yourPrice.text = getString(R.string.free)
        }

        val listPrice = initialProduct.originalPrice
        // The original price is shown struck only if it is above the current price, strikethrough
        // prices are enabled, and the initial product does not hide its discount. For example, 12
        // against 8 is shown, while 8 against 8 is hidden.
        if (listPrice.amount > currentPrice.amount && AppConfig.getInstance().isStrikethroughEnabled &&
            !initialProduct.isDiscountHidden
        ) {
            binding.listPrice.show()
            if (listPrice.amount > 0) {
                setListPrice(listPrice)
            } else {
                binding.listPrice.text = getString(R.string.free)
            }
        } else {
            binding.listPrice.hide()
        }
    }

    /**
     * The three price setters differ only in the target view. Decimal and currency display come
     * from experiment flags, read on each call.
     */
    private fun setIntermediatePrice(price: AuctionPrice) {
        AuctionPrice.display(
            price,
            binding.intermediatePrice,
            false,
            true,
            ExperimentDataCenter.getInstance().showDecimals(),
            ExperimentDataCenter.getInstance().showCurrency()
        )
    }

    private fun setListPrice(price: AuctionPrice) {
        AuctionPrice.display(
            price,
            binding.listPrice,
            false,
            true,
            ExperimentDataCenter.getInstance().showDecimals(),
            ExperimentDataCenter.getInstance().showCurrency()
        )
    }

    private fun setYourPrice(price: AuctionPrice) {
        AuctionPrice.display(
            price,
            binding.yourPrice,
            false,
            true,
            ExperimentDataCenter.getInstance().showDecimals(),
            ExperimentDataCenter.getInstance().showCurrency()
        )
    }

    /**
     * The offer strip is animated in with dark styling, and its title and countdown are set to the
     * offer expiry. The timer starts immediately. The temp-user banner is hidden so that the two
     * do not overlap.
     */
    private fun setupAddToCartOffer(addToCartOffer: WishAddToCartOffer) {
        binding.addToCartOffer.animateShow()
        binding.addToCartOffer.setBackgroundColor(getColor(R.color.gray1))
        binding.addToCartOfferArrow.setBackgroundResource(R.drawable.add_to_cart_offer_arrow_down_dark)
        binding.addToCartOfferTimer.setBackgroundResource(R.drawable.add_to_cart_offer_timer_bg_dark)
        binding.addToCartOfferText.setPadding(
            0, 0, getDimensionPixelSize(R.dimen.screen_padding), 0
        )
        binding.addToCartOfferText.setTextSizeRes(R.dimen.text_size_twelve)
        binding.addToCartOfferText.text = addToCartOffer.title

        // The dimmer gets the whole binding and is handed to the timer as a second argument.
        binding.addToCartOfferTimer.setup(addToCartOffer.expiryDate, AddToCartOfferDimmer(binding))
        binding.addToCartOfferTimer.startTimer()

        showViews(binding.addToCartOffer, binding.addToCartOfferTimer, binding.addToCartOfferArrow)
        hideAll(binding.tempUserBanner)
    }

    /**
     * With tax text present, the tax line is shown and both prices use a smaller 18 size. Nothing
     * here shrinks the prices back or hides the line for a later product without tax text.
     */
    private fun setupSubtext(product: Product) {
        if (!product.taxText.isNullOrEmpty()) {
            binding.taxText.text = product.taxText
            binding.listPrice.setTextSizeRes(R.dimen.text_size_eighteen)
            binding.yourPrice.setTextSizeRes(R.dimen.text_size_eighteen)
            binding.taxText.show()
        }
    }

    /**
     * The listener receives the bound product and the last applied source when the buy button is
     * clicked.
     */
    interface OnAddToCartListener {
        fun onAddToCart(product: Product, productSource: AddToCartSource)
    }

    val isAddToCartOfferVisible: Boolean
        get() = binding.addToCartOffer.isVisible()

    /**
     * This pauses the offer countdown rather than restarting it. startOfferTimer resumes it
     * through startTimer.
     */
    fun resetOfferTimer() {
        binding.addToCartOfferTimer.pause()
    }

    /**
     * The observer is tied to lifecycleOwner, so updates stop when that owner is destroyed.
     * Sources in the hold-out set hide the whole view, but the emission is still bound, so the
     * view stays populated even when hidden.
     */
    fun bind(
        lifecycleOwner: LifecycleOwner,
        productObservable: LiveData<ModelWrapper<ProductBuyBarInfo>>,
        productId: String,
        productSourceHoldOutSet: Set<AddToCartSource> = emptySet()
    ) {
        productObservable.observe(lifecycleOwner, Observer { info ->
            if (info != null && info.key == productId) {
                val buyBarInfo = info.model

                // Hide view for product sources that dont use standard buy bar
                if (buyBarInfo.source in productSourceHoldOutSet) {
                    hide()
                }
                // Only reapply the source styling when the source changes
                if (buyBarInfo.source != productSource) {
                    applyProductSource(buyBarInfo.source, buyBarInfo.isBuyAgain, buyBarInfo.hasBrandFreeGiftInCart, buyBarInfo.isReplacedProduct)
                }

                buyBarInfo.wishProduct?.let {
                    // A full product wins over the initial preview. An emission carrying neither
                    // throws inside the observer callback.
                    bindProduct(it, buyBarInfo.source, buyBarInfo.isWishSaverSelected, buyBarInfo.isBuyAgain, buyBarInfo.isReplacedProduct, buyBarInfo.hasBrandFreeGiftInCart)
                } ?: buyBarInfo.initialWishProduct?.let {
                    setInitialProduct(it)
                } ?: throw IllegalStateException("No Wish Product or InitialWishProduct")
            }
        })
    }

    fun startOfferTimer() {
        binding.addToCartOfferTimer.startTimer()
    }

    /**
     * Each call replaces the button's click handler. Clicks before any bindProduct do nothing,
     * because lastProduct is still null. With a null listener, a click still reports to the
     * buddy-buy bar when that bar is shown, but nothing else happens.
     */
    fun setOnAddToCartClickListener(listener: OnAddToCartListener?) {
        binding.addToCartButton.setOnClickListener {
            lastProduct?.let { lastProduct ->
                if (buddyBuyShown) {
                    binding.buddyBuyBar.trackBuyButtonClick()
                }
                listener?.let { handleAddToCartClick(lastProduct, it) }
            }
        }
    }
}
