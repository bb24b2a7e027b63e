/*
 * Adds a collapsible Pickup Now section to the product details page. createPickupNowView builds
 * the view, gives it full-width, wrap-height vertical layout params, and then calls bindProduct.
 * bindProduct stores the scroll view and builds the section. populatePickupNow creates a
 * PickupNowSectionView bound to the same fragment and product. It hands that view to the
 * collapsible detail container in the inflated binding, together with a summary line, the open and
 * close analytics event names, and the scroll view.
 */
package com.dorrenia.wish.activity.productdetails.featureviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.dorrenia.wish.activity.productdetails.PickupNowSectionView
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.PickupNowCollapsibleDetailBinding
import com.dorrenia.wish.ui.scrollview.ObservableScrollView

class PickupNowView(
        context: Context,
        attributeSet: AttributeSet? = null,
) : ProductDetailsFeatureBase(context, attributeSet) {
    private var scrollView: ObservableScrollView? = null
    private var binding: PickupNowCollapsibleDetailBinding? = null

    override fun inflateBinding() {
        // attachToParent is true, so the inflated layout becomes a child of this view directly.
        binding = PickupNowCollapsibleDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun applyLayoutParams() {
        val params = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Vertical orientation with match-parent width and wrap-content height lets the section
        // span the page and grow with its content.
        orientation = VERTICAL
        layoutParams = params
    }

    fun bindProduct(fragment: ProductDetailsFragment, product: Product, scroller: ObservableScrollView) {
        super.bindProduct(fragment, product)

        // Stored before populatePickupNow runs, because that method passes scrollView on to
        // setContent.
        scrollView = scroller

        populatePickupNow()
    }

    private fun populatePickupNow() {
        PickupNowSectionView(context).apply {
            // The summary is the section title and the promo text joined by one space. For
            // example, "Pickup today" and "Free" give "Pickup today Free".
            val summaryTextSb = StringBuilder()
            summaryTextSb.append(this@PickupNowView.product.pickupNowDetailInfo?.sectionTitle).append(" ").append(
                    this@PickupNowView.product.pickupNowDetailInfo?.promoText,
            )
            bind(this@PickupNowView.fragment, this@PickupNowView.product)
            // If the binding was never inflated, the safe call skips setContent and the container
            // receives nothing.
            this@PickupNowView.binding?.detailContainer?.setContent(
                    summaryTextSb.toString(),
                    this,
                    EventTracker.EventName.CLICK_MOBILE_PRODUCT_DETAILS_PICKUP_NOW_OPEN,
                    EventTracker.EventName.CLICK_MOBILE_PRODUCT_DETAILS_PICKUP_NOW_CLOSE,
                    scrollView,
            )
        }
    }

    companion object {
        fun createPickupNowView(
                context: Context,
                fragment: ProductDetailsFragment,
                product: Product,
                scroller: ObservableScrollView,
        ): View {
            val pickupNow = PickupNowView(context)

            pickupNow.apply {
                applyLayoutParams()
                bindProduct(fragment, product, scroller)
            }

            return pickupNow
        }
    }
}
