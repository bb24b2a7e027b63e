/*
 * Adapts a fixed product list for a HorizontalListView. Each item is a WishSaverProductView of the
 * same size, taken from dimension resources, with fixed start and end padding and no header. Views
 * are reused through convertView.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.ui.listview.HorizontalListView

class WishSaverProductsAdapter(
    private val context: Context,
    private val products: List<Product>,
    private val imagePrefetcher: ImagePrefetcher?
) : HorizontalListView.HorizontalListAdapter() {

    override fun getCount(): Int = products.size

    override fun getItem(position: Int): Product? = products.getOrNull(position)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when the list passes one. The prefetcher is applied only to newly
        // created views, so a recycled view keeps the prefetcher it was given at creation.
        val productView = convertView as WishSaverProductView? ?: WishSaverProductView(parent.context).apply {
            this@WishSaverProductsAdapter.imagePrefetcher?.let { imagePrefetcher = it }
        }
        // getItem returns null for an out-of-range position, so in that case the view receives a
        // null product.
        productView.product = getItem(position)
        return productView
    }

    /**
     * Ignores position: every item has the same width, and getItemHeight below does the same for
     * height.
     */
    override fun getItemWidth(position: Int): Int = context.resources.getDimensionPixelSize(
        R.dimen.product_details_express_shipping_item_width
    )

    override fun getItemHeight(position: Int): Int = context.resources.getDimensionPixelSize(
        R.dimen.product_details_express_shipping_item_height
    )

    override fun getStartPadding(): Int = context.resources.getDimensionPixelOffset(
        R.dimen.twelve_padding
    )

    override fun getEndPadding(): Int = context.resources.getDimensionPixelOffset(
        R.dimen.sixteen_padding
    )

    override fun isHeaderEnabled(): Boolean = false
}
