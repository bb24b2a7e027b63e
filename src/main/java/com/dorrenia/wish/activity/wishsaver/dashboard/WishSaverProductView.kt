/*
 * Vertical product tile for the Wish Saver dashboard. Assigning product fills the price texts and
 * image from it, and assigning imagePrefetcher passes the prefetcher on to the tile's image view.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.feed.BaseFeedCardView
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.SimpleProductTileViewBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.inflater

class WishSaverProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = SimpleProductTileViewBinding.inflate(inflater(), this, true)

    var product: Product? = null
        set(value) {
            field = value
            // A null product only clears the field; the tile keeps showing whatever it last bound.
            if (value != null) {
                val price = value.price
                val originalPrice = value.originalPrice
                // Price and original price go into the title and subtitle texts, along with the
                // product's price label.
                BaseFeedCardView.bindPrices(
                    price, originalPrice, binding.titleText, binding.subtitleText,
                    false, value.priceLabel
                )
                val imageView = binding.imageView
                // The placeholder color is set before the image is requested.
                imageView.setPlaceholderColor(
                    imageView.getColor(R.color.image_placeholder_light_background)
                )
                imageView.setImage(value.image)
            }
        }

    var imagePrefetcher: ImagePrefetcher? = null
        set(value) {
            field = value
            binding.imageView.setImagePrefetcher(value)
        }

    init {
        orientation = VERTICAL
    }
}
