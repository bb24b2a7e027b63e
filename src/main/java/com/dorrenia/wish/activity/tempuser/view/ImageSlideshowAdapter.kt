/*
 * Supplies a HorizontalListView with one square image cell per URL in the given list, with every
 * cell's width and height fixed to the same pixel size. Each cell binds its URL into the product
 * image view of a free-gift product image layout.
 */
package com.dorrenia.wish.activity.tempuser.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.FreeGiftProductImageBinding
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.ui.listview.HorizontalListView

class ImageSlideshowAdapter(
    private val context: Context,
    private val imageUrls: List<String>,
    private val imageSize: Int
) : HorizontalListView.HorizontalListAdapter() {
    override fun getItemWidth(index: Int): Int {
        return imageSize
    }

    override fun getItemHeight(index: Int): Int {
        return imageSize
    }

    override fun getCount(): Int {
        return imageUrls.size
    }

    /**
     * Reuses a binding only if the recycled view carries one under the convert_view_binding tag;
     * otherwise a fresh layout is inflated, detached from the parent.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding =
            convertView?.getTag(R.id.convert_view_binding) as? FreeGiftProductImageBinding ?: FreeGiftProductImageBinding.inflate(
                context.inflater(),
                parent,
                false
            )
        val item = getItem(position)

        binding.productImage.setImageUrl(item)
        return binding.root
    }

    override fun getItem(position: Int): String {
        return imageUrls[position]
    }
}
