/*
 * A feed banner that inflates its title and close image into itself and sets a light green
 * background. It spans the full parent width and is as tall as its content. bindMessage sets the
 * text and the close action, while refresh and load do nothing.
 */
package com.dorrenia.wish.feedbanner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.FeedBannerViewBinding
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.util.ViewUtils

class FeedBannerView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedTileView(context, attrs, defStyleAttr) {

    var binding: FeedBannerViewBinding

    init {
        binding = FeedBannerViewBinding.inflate(ViewUtils.inflater(this), this, true)

        setBackgroundColor(ViewUtils.getColor(this, R.color.banner_background_light_green))
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun bindMessage(message: String, onCloseClickedListener: OnClickListener) {
        binding.title.text = message
        // The listener is attached to the image, which makes the image the close control.
        binding.image.setOnClickListener(onCloseClickedListener)
    }

    override fun refresh() {}
    override fun load() {}
}
