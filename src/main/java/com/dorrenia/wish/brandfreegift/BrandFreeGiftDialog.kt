/*
 * A bottom sheet shown after an item is added to the cart, offering the brand free gift.
 * createAndShow builds the dialog, binds the item, spec, quantity and original price, and then
 * shows it. bind logs an impression, fills in the texts from the add-to-cart spec, and optionally
 * shows a savings line. It wires the thumbnail to dismiss the sheet and the action button to open
 * the free-gift picker and then dismiss.
 */
package com.dorrenia.wish.brandfreegift

import android.content.Context
import android.view.LayoutInflater
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.cartfreegift.CartFreeGiftActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.databinding.BrandFreeGiftAddToCartLayoutBinding
import com.dorrenia.wish.model.AuctionPrice
import com.dorrenia.wish.model.CartItem
import com.google.android.material.bottomsheet.BottomSheetDialog

class BrandFreeGiftDialog(context: Context) : BottomSheetDialog(context) {

    private val binding: BrandFreeGiftAddToCartLayoutBinding = BrandFreeGiftAddToCartLayoutBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )
    init {
        // The content view is set once at construction; bind only updates the views inside it.
        setContentView(binding.root)
    }

    fun bind(addedCartItem: CartItem, brandFreeGiftSpec: BrandFreeGiftCartItemSpec, quantity: Int, originalValue: AuctionPrice) {
        val context = context ?: return

        EventTracker.EventName.IMPRESSION_MOBILE_BRAND_FREE_GIFT_ADD_TO_CART_DIALOG.log()
        binding.title.text = brandFreeGiftSpec.addToCartSpec?.title
        binding.brandImage.setImage(addedCartItem.getImage())
        // The savings text is set only when the config flag is on; otherwise the subtitle keeps
        // whatever the layout or an earlier bind left there.
        if(AppConfig.getInstance().isFreeGiftSavingsEnabled) {
            binding.subtitle.text = formatSavings(context, addedCartItem, quantity, originalValue)
        }
        binding.freeGiftTitle.text = brandFreeGiftSpec.addToCartSpec?.freeGiftTitle
        binding.freeGiftSubtitle.text = brandFreeGiftSpec.addToCartSpec?.freeGiftSubtitle
        binding.actionButton.text = brandFreeGiftSpec.actionText

        binding.thumbnailImage.setOnClickListener {
            EventTracker.EventName.CLICK_MOBILE_BRAND_FREE_GIFT_ADD_TO_CART_DISMISS.log()
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            EventTracker.EventName.CLICK_MOBILE_BRAND_FREE_GIFT_ADD_TO_CART_CLAIM_GIFT.log()
            // Starts the picker from the dialog's context without asking for a result, so the cart
            // is not refreshed from here when the picker returns.
            launchCart(context, brandFreeGiftSpec.bannerSpec)
            dismiss()
        }
    }

    private fun formatSavings(context: Context, cartItem: CartItem, quantity: Int, originalValue: AuctionPrice): String {
        // Savings equal the original price minus the item price, times the quantity; for example,
        // a difference of 8 at quantity 3 gives 24, shown through the you_saved format. Zero or
        // negative savings yield an empty subtitle.
        val savings = originalValue.subtract(cartItem.getPrice()).multiply(quantity)
        return if (savings.value > 0) {
            String.format(context.getString(R.string.you_saved), savings.displayString())
        } else {
            ""
        }
    }

    private fun launchCart(context: Context, cart: BrandFreeGiftBannerSpec) {
        context.startActivity(CartFreeGiftActivity.createIntent(context, cart))
    }

    companion object {
        @JvmStatic
        fun createAndShow(context: Context, addedCartItem: CartItem, brandFreeGiftSpec: BrandFreeGiftCartItemSpec, quantity: Int, originalValue: AuctionPrice): BrandFreeGiftDialog {
            val freeGiftDialog = BrandFreeGiftDialog(context)
            freeGiftDialog.bind(addedCartItem, brandFreeGiftSpec, quantity, originalValue)
            freeGiftDialog.show()
            return freeGiftDialog
        }
    }
}
