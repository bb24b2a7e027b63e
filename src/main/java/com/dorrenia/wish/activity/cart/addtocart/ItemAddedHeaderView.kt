/*
 * Shows the header of the add-to-cart sheet: the added item's image, a confirmation line, and a
 * link or button that opens the cart. The view-cart control appears either right away in bindItem
 * or later, when onAddToCartUpsell is called through the ViewCartCallback interface, depending on
 * the spec's viewCartAfterLoad flag. A click on it logs an event, starts CartActivity and runs the
 * dismiss callback.
 */
package com.dorrenia.wish.activity.cart.addtocart

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.ItemAddedToCartHeaderBinding
import com.dorrenia.wish.model.AddToCartUpsellSpec
import com.dorrenia.wish.model.CartItem
import com.dorrenia.wish.util.getDimenPixels
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.show

class ItemAddedHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AddToCartUpsellView.ViewCartCallback {
    private val binding = ItemAddedToCartHeaderBinding.inflate(inflater(), this, true)

    fun bindItem(
        wishCartItem: CartItem,
        addToCartUpsellSpec: AddToCartUpsellSpec,
        dismissCallback: () -> Unit,
    ) {
        binding.productImage.setImageUrl(wishCartItem.imageUrl)
        binding.line1.text = addToCartUpsellSpec.addToCartString
        // With viewCartAfterLoad false the view-cart control is set up now. With true it stays
        // hidden until onAddToCartUpsell is called from outside.
        if (!addToCartUpsellSpec.viewCartAfterLoad) {
            onAddToCartUpsell(addToCartUpsellSpec, dismissCallback)
        }
        show()
    }

    override fun onAddToCartUpsell(
        addToCartUpsellSpec: AddToCartUpsellSpec,
        dismissCallback: () -> Unit,
    ) {
        // Picks which view becomes the view-cart control: the text line2 for the first two styles,
        // or the separate line2Button for the outlined style.
        val line2 = when (addToCartUpsellSpec.viewCartAppearance) {
            // Plain 'view cart' text
            AddToCartUpsellSpec.ViewCartAppearance.WITH_PLAIN_TEXT -> binding.line2
            // 'View cart' text with a chevron arrow after it
            AddToCartUpsellSpec.ViewCartAppearance.WITH_RIGHT_ARROW -> {
                val line2 = binding.line2
                // If the chevron drawable does not resolve, the text is shown without an arrow.
                line2.getDrawable(R.drawable.chevronlink)?.let { rightArrowDrawable ->
                    line2.compoundDrawablePadding =
                        line2.getDimenPixels(R.dimen.six_padding)
                    line2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, rightArrowDrawable, null
                    )
                }
                line2
            }
            // Render an outlined button
            AddToCartUpsellSpec.ViewCartAppearance.WITH_OUTLINED_BUTTON -> {
                val viewCartButton = binding.line2Button
                (binding.line1.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomToTop = viewCartButton.id
                    horizontalChainStyle = 0
                    binding.line1.layoutParams = this
                }
                viewCartButton
            }
        }
        line2.show()
        line2.text = addToCartUpsellSpec.viewCartString
        line2.setOnClickListener {
            EventTracker.EventName.CLICK_ATC_UPSELL_VIEW_CART.log()
            // The cart is started from the view's own context. dismissCallback runs afterwards; in
            // AddToCartBottomDialog it dismisses the sheet.
            line2.context.startActivity(Intent(line2.context, CartActivity::class.java))
            dismissCallback()
        }
    }
}
