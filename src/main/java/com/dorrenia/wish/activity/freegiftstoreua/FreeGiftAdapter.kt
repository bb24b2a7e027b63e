/*
 * Feeds free-gift products into a staggered grid. The fragment builds it with a fixed product
 * list, and the grid asks it for counts, items, heights and margin. Each visible position gets a
 * reused or new tile, which is bound to its product, the shared image prefetcher and the click
 * listener.
 */
package com.dorrenia.wish.activity.freegiftstoreua

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.ui.grid.StaggeredGridView

class FreeGiftAdapter(private val context: Context, private val clickListener: OnFreeGiftClickListener, private val freeGifts: List<Product>, private val imagePrefetcher: ImagePrefetcher) :
        StaggeredGridView.Adapter() {
    private val smallPadding: Int = context.resources.getDimensionPixelSize(R.dimen.eight_padding)

    private val largePadding: Int = context.resources.getDimensionPixelSize(R.dimen.fourty_eight_padding)

    /**
     * Adds the large padding to the height the grid passes in; for example, a height of 300 with
     * padding that resolves to 96 gives 396.
     */
    override fun getItemHeight(position: Int, height: Int): Int {
        return largePadding + height
    }

    override fun getItemMargin(): Int {
        return smallPadding
    }

    override fun getItem(position: Int): Product? {
        return freeGifts.getOrNull(position)
    }

    override fun getCount(): Int {
        return freeGifts.size
    }

    /**
     * Reuses convertView only when it is already a tile. An out-of-range position gives a null
     * item, so the tile is returned without being bound.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var v: FreeGiftProductTileView = if (convertView is FreeGiftProductTileView) {
            convertView
        } else {
            FreeGiftProductTileView(context)
        }

        val item = getItem(position)
        if (item != null) {
            v.bind(position, item, imagePrefetcher, clickListener)
        }
        return v
    }

    interface OnFreeGiftClickListener {
        fun onImageClicked(product: Product, position: Int)
        fun onClaimClicked(product: Product)
    }
}
