/*
 * Single product tile in the free-gift grid. The adapter calls bind each time it shows or reuses a
 * tile. Bind rewires the clicks, shows or hides the struck-through list price, and loads the
 * product image through the given prefetcher. releaseImages and restoreImages pass the image
 * lifecycle straight to the image view.
 */
package com.dorrenia.wish.activity.freegiftstoreua

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.FreeGiftStoreUaProductTileBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.util.ViewUtils

class FreeGiftProductTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttributeId: Int = 0
) : LinearLayout(context, attrs, styleAttributeId),
    ImageLifecycle {
    private val binding = FreeGiftStoreUaProductTileBinding.inflate(ViewUtils.inflater(this), this, true).also {
        orientation = VERTICAL
    }

    override fun releaseImages() {
        binding.image.releaseImages()
    }

    override fun restoreImages() {
        binding.image.restoreImages()
    }

    /**
     * Click listeners are set on every bind, so a reused tile replaces the listeners of its
     * previous product. An image click reports the position as well as the product, while a title
     * click reports a claim.
     */
    fun bind(position: Int, product: Product, imagePrefetcher: ImagePrefetcher, clickListener: FreeGiftAdapter.OnFreeGiftClickListener) {
        binding.also { tileBinding ->
            tileBinding.image.setOnClickListener { clickListener.onImageClicked(product, position) }
            tileBinding.title.setOnClickListener { clickListener.onClaimClicked(product) }

            // Update the list price
            val listPrice = product.listPrice
            // A list price of zero or less hides the price with GONE so it takes no space;
            // otherwise the whole formatted price is struck through.
            if (listPrice.value > 0) {
                val strikethroughText = SpannableString(product.listPrice.toFormattedString())
                strikethroughText.setSpan(StrikethroughSpan(), 0, strikethroughText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tileBinding.price.text = strikethroughText
                tileBinding.price.visibility = View.VISIBLE
            } else {
                tileBinding.price.visibility = View.GONE
            }

            // Update the image
            tileBinding.image.setImagePrefetcher(imagePrefetcher)
            tileBinding.image.setImage(product.image)
        }
    }
}
