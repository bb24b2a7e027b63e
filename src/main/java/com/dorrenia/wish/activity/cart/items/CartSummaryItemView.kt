/*
 * Renders one row of the cart summary by copying the row's title, subtitle, colour and optional
 * icon into two text views, then handling rows of type 4 specially. For code 400 on a points card,
 * it shows the cart's summary note (or, failing that, the cart note) under the row. It can also
 * bold the texts and attach a VAT legal bottom sheet when config flags allow. For code 401, it
 * removes the two main texts and instead shows an approximate total in the subtext and the same
 * note choice in the label. bindVatModal is a helper that only bind calls, and only on the
 * code-400 path.
 */
package com.dorrenia.wish.activity.cart.items

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrenia.home.R
import com.dorrenia.wish.cart.CartContext
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.model.Cart
import com.dorrenia.wish.data.model.CartSummaryItem
import com.dorrenia.wish.databinding.CartFragmentCartItemsSummaryRowBinding
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.ViewUtils

/**
 * The view sets its own layout params in init, so a parent adding it does not need to supply any.
 */
class CartSummaryItemView(context: Context) : ConstraintLayout(context) {

    /**
     * The binding is inflated with attachToParent true, so the row's views are attached to this
     * layout; that is what lets removeView drop the quantity and total views later.
     */
    private val binding: CartFragmentCartItemsSummaryRowBinding =
        CartFragmentCartItemsSummaryRowBinding.inflate(ViewUtils.inflater(this), this, true)
    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            // The top margin of eight_padding separates each summary row from the one above it.
            setMargins(0, ViewUtils.getDimensionPixelSize(this@CartSummaryItemView, R.dimen.eight_padding), 0, 0)
        }
    }

    /**
     * Does nothing when the cart has no VAT customs legal modal. Otherwise it puts an info icon at
     * the end of the given label and makes tapping that label open a bottom sheet holding the
     * modal's title and description.
     */
    private fun bindVatModal(
        subtotalLabelTextView: ThemedTextView,
        cart: Cart,
    ) {
        cart.vatCustomsLegalModal()?.let { vatEmbellishmentLegalModal ->
            val vatIconDrawable = ViewUtils.getDrawable(this, R.drawable.info_filled)
            vatIconDrawable?.let {
                // setCompoundDrawablesRelative draws with the bounds already on the drawable, so
                // the icon is sized here to a cart_summary_item_icon_size square.
                it.setBounds(0, 0, ViewUtils.getDimensionPixelSize(this, R.dimen.cart_summary_item_icon_size), ViewUtils.getDimensionPixelSize(this, R.dimen.cart_summary_item_icon_size))
                subtotalLabelTextView.compoundDrawablePadding = ViewUtils.getDimensionPixelSize(this, R.dimen.four_padding)
                // The icon goes in the end slot, so it follows the text in both left-to-right and
                // right-to-left layouts.
                subtotalLabelTextView.setCompoundDrawablesRelative(null, null, it, null)
            }

            // The sheet is built now, at bind time, and not on tap; each call creates a new sheet
            // and replaces the label's click listener.
            val dialog = WishBottomSheet.create(context).apply {
                setTitleText(vatEmbellishmentLegalModal.title)
            }

            val vatLegalModalContents = ThemedTextView(context)
            vatLegalModalContents.text = vatEmbellishmentLegalModal.description
            dialog.setBodyView(vatLegalModalContents)
            subtotalLabelTextView.setOnClickListener(VatModalClickListener(dialog))
        }
    }

    /**
     * Every row gets its title and subtitle, both tinted with displayColor. Extra handling runs
     * only for row type 4 with codes 400 or 401, and code 400 is handled only when isPointsCard is
     * true.
     */
    fun bind(
        cartContext: CartContext,
        row: CartSummaryItem,
        isPointsCard: Boolean,
    ) {
        val quantityTextView = binding.quantityText
        quantityTextView.text = row.title()
        quantityTextView.setTextColor(row.displayColor())

        val totalTextView = binding.totalText
        totalTextView.text = row.subtitle()
        totalTextView.setTextColor(row.displayColor())

        val icon = row.icon()
        // The icon is placed only when showIcon is true and icon is non-null. If showIcon is true
        // but icon is null, nothing is drawn.
        if (row.showIcon() && icon != null) {
            icon.setBounds(0, 0, ViewUtils.getDimensionPixelSize(totalTextView, R.dimen.cart_summary_item_icon_size), ViewUtils.getDimensionPixelSize(totalTextView, R.dimen.cart_summary_item_icon_size))
            totalTextView.compoundDrawablePadding = ViewUtils.getDimensionPixelSize(totalTextView, R.dimen.four_padding)
            totalTextView.setCompoundDrawablesRelative(icon, null, null, null)
        }

        // Rows of any other type stop here with just the generic title and subtitle above.
        if (row.rowType() == 4) {
            if (isPointsCard && row.rowCode() == 400) {
                val isCartRedesignEnabled = AppConfig.getInstance().isCartRedesignEnabled()
                val isVatCustomsLegalModalEnabled = AppConfig.getInstance().isVatLegalEnabled()
                val subtextView = binding.cartFragmentCartItemsSummaryRowSubtext1
                val cart = cartContext.cart
                val cartNote = cartContext.cartNote
                // The cart's summary note takes precedence over cartContext.cartNote. If neither
                // has text, the subtext is left as the layout defines it.
                if (cart != null && cart.summaryNote() != null) {
                    // Either flag is enough to bold both texts, but only the VAT flag binds the
                    // modal and changes the subtext bias.
                    if (isCartRedesignEnabled || isVatCustomsLegalModalEnabled) {
                        quantityTextView.makeBold()
                        totalTextView.makeBold()
                    }
                    if (isVatCustomsLegalModalEnabled) {
                        bindVatModal(quantityTextView, cart)
                        val subtextLayoutParams = subtextView.layoutParams as ConstraintLayout.LayoutParams
                        // Sets the horizontal bias to zero on the subtext after the VAT modal is bound, and assigns
                        // the params back so the change is applied.
                        subtextLayoutParams.horizontalBias = 0f
                        subtextView.layoutParams = subtextLayoutParams
                    }

                    subtextView.text = cart.summaryNote()
                    subtextView.visibility = View.VISIBLE
                } else if (cartNote != null && cartNote.text() != null) {
                    subtextView.text = cartNote.text()
                    subtextView.visibility = View.VISIBLE
                }
            }

            if (row.rowCode() == 401) {
                // The quantity and total views are taken out of this layout, so a code-401 row
                // shows only its subtext and label.
                removeView(quantityTextView)
                removeView(totalTextView)

                val subtextView = binding.cartFragmentCartItemsSummaryRowSubtext1
                val total = cartContext.total
                // When total is null, the subtext is not touched.
                total?.let {
                    // approx_value is used as a format string, with the total formatted by
                    // toFormattedString(false, false) as its one argument.
                    val totalString = String.format(ViewUtils.getString(subtextView, R.string.approx_value), total.toFormattedString(false, false))
                    subtextView.text = totalString
                    subtextView.visibility = View.VISIBLE
                }

                val labelTextView = binding.labelText
                val cart = cartContext.cart
                val cartNote = cartContext.cartNote
                // This uses the same precedence as the code-400 branch, summary note first and
                // then cart note, but writes into the label view instead of the subtext.
                if (cart != null && cart.summaryNote() != null) {
                    labelTextView.text = cart.summaryNote()
                    labelTextView.visibility = View.VISIBLE
                } else if (cartNote != null && cartNote.text() != null) {
                    labelTextView.text = cartNote.text()
                    labelTextView.visibility = View.VISIBLE
                }
            }
        }
    }
}
