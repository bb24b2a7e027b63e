/*
 * Supplies square thumbnails of user media to a horizontal list, using one ImageViewerView per
 * item. getView reuses a recycled view when one is given, attaches the shared prefetcher, and
 * shows either the media or a video thumbnail. Every item reports the same dimension-resource size
 * for both its width and its height.
 */
package com.dorrenia.wish.activity.productdetails.featureviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.ImageViewerView
import com.dorrenia.wish.model.MediaSource
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.ui.listview.HorizontalListView
import com.dorrenia.wish.util.getDimensionPixelSize2
import java.util.ArrayList

class UgcImageCarouselAdapter(
    private val context: Context,
    private val imageList: ArrayList<MediaSource>,
    private val imageHttpPrefetcher: ImagePrefetcher,
    private val imageClickListener: ImageViewerView.ImageClickListener
) : HorizontalListView.HorizontalListAdapter() {
    private val imageSize = context.getDimensionPixelSize2(
        R.dimen.product_details_fragment_ugc_carousel_image_size
    )

    override fun hasStartPadding(): Boolean {
        return false
    }

    override fun hasEndPadding(): Boolean {
        return false
    }

    override fun getCount(): Int {
        return imageList.size
    }

    override fun getItem(position: Int): MediaSource? {
        // getOrNull returns null past the end instead of throwing, and getView then shows nothing
        // new on the view.
        return imageList.getOrNull(position)
    }

    override fun getView(position: Int, v: View?, parent: ViewGroup?): View {
        val item = getItem(position)
        // A recycled view is reused as it is, so it keeps the click listener it was created with.
        val view: ImageViewerView = v as ImageViewerView? ?: ImageViewerView(context, imageClickListener)
        view.setImagePrefetcher(imageHttpPrefetcher)

        val isVideo = item?.type == MediaSource.MediaType.Video
        // Media takes priority. A video item with media goes through showPhoto with isVideo set to
        // true, and showVideo is used only for videos without media.
        if (item?.media != null) {
            view.showPhoto((item.media), position, isVideo)
        } else if (isVideo) {
            view.showVideo(item?.videoThumbnail, position)
        }

        return view
    }

    /**
     * Width and height are the same fixed dimension, so every cell is square whatever the index.
     */
    override fun getItemWidth(index: Int): Int {
        return imageSize
    }

    override fun getItemHeight(index: Int): Int {
        return imageSize
    }

    /**
     * Returns a padding size even though hasStartPadding reports false.
     */
    override fun getStartPadding(): Int {
        return context.getDimensionPixelSize2(R.dimen.eight_padding)
    }
}
