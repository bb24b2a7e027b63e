/*
 * Shows a pickup-now section whose title is the product's nearby pickup location. Tapping the
 * title asks the fragment, through withMainFragment, to run a PickupNowAction for that product.
 */
package com.dorrenia.wish.activity.productdetails

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.PickupNowModularSectionBinding
import com.dorrenia.wish.util.inflater

class PickupNowSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {
    private val binding: PickupNowModularSectionBinding =
        PickupNowModularSectionBinding.inflate(inflater(), this, true)

    fun bind(fragment: ProductDetailsFragment, product: Product) {
        // With no pickup info the title text is set to null, and a TextView shows null as empty
        // text. The safe calls skip both lines when the binding has no title view.
        binding.sectionTitle?.text = product.pickupNowInfo?.nearbyLocation
        binding.sectionTitle?.setOnClickListener { openPickupNow(product, fragment) }
    }

    private fun openPickupNow(
        product: Product,
        dialogCallback: ProductDetailsFragment
    ) {
        dialogCallback.withMainFragment(PickupNowAction(product, dialogCallback))
    }
}
