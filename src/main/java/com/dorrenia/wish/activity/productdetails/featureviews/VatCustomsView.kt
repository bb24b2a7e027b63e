/*
 * Shows the product's VAT and customs legal notice as a collapsible section whose body is a plain
 * text view. The layout is inflated in inflateBinding. bind must store the scroll view before
 * bindVatCustoms runs, because the collapsible container is given that scroller. The Factory sets
 * a vertical, full-width layout and then binds.
 */
package com.dorrenia.wish.activity.productdetails.featureviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.VatCustomsViewBinding
import com.dorrenia.wish.ui.scrollview.ObservableScrollView
import com.dorrenia.wish.ui.text.ThemedTextView

class VatCustomsView
constructor(
    context: Context, attrs: AttributeSet? = null
) : ProductDetailsFeatureBase(context, attrs) {
    // Both are lateinit: binding is set in inflateBinding and scroller in bind, and reading either
    // one earlier throws.
    private lateinit var binding: VatCustomsViewBinding
    private lateinit var scroller: ObservableScrollView

    private fun configureLayout() {
        orientation = VERTICAL
        layoutParams = androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    // Hides the container when the product has no VAT customs data or the config switch is off.
    // Otherwise it fills the container with the title, no subtitle, the description and the open
    // and close events to log.
    private fun bindVatCustoms() {
        product.vatCustomsLegal?.let { vatCustoms ->
            if (shouldHideVatCustoms()) {
                binding.vatCustomsCollapsibleContainer.visibility = GONE
            } else {
                binding.vatCustomsCollapsibleContainer.setContentWithSubTitle(vatCustoms.title,
                    null,
                    ThemedTextView(context).apply {
                        text = vatCustoms.description
                    },
                    EventName.CLICK_PDP_VAT_CUSTOMS_OPEN,
                    EventName.CLICK_PDP_VAT_CUSTOMS_CLOSE,
                    scroller,
                )
            }
        } ?: run {
            binding.vatCustomsCollapsibleContainer.visibility = GONE
        }
    }

    // The notice follows the same VAT legal switch as the cart.
    private fun shouldHideVatCustoms(): Boolean = !AppConfig.getInstance().isVatLegalEnabled

    override fun inflateBinding() {
        binding = VatCustomsViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // The base bind runs first and scroller is stored next, since bindVatCustoms reads both
    // product and scroller.
    fun bind(fragment: ProductDetailsFragment, product: Product, scroller: ObservableScrollView) {
        super.bindProduct(fragment, product)
        this.scroller = scroller
        bindVatCustoms()
    }

    companion object Factory {
        @JvmStatic
        fun create(
            context: Context,
            fragment: ProductDetailsFragment,
            product: Product,
            scroller: ObservableScrollView
        ): VatCustomsView {
            return VatCustomsView(context).apply {
                configureLayout()
                bind(fragment, product, scroller)
            }
        }
    }
}
