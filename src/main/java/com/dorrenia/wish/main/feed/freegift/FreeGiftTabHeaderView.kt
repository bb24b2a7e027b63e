/*
 * A feed tile showing the free gift tab's header title and subtitle, copied straight from the tab
 * info; its refresh and load hooks are empty.
 */
package com.dorrenia.wish.main.feed.freegift

import android.content.Context
import com.dorrenia.wish.model.WishFreeGiftFeedTabInfo
import com.dorrenia.wish.databinding.FreeGiftFeedTabHeaderViewBinding
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.util.inflater

class FreeGiftTabHeaderView(context: Context) : BaseFeedTileView(context) {
    val binding = FreeGiftFeedTabHeaderViewBinding.inflate(inflater(), this, true)

    fun setFreeGiftTabInfo(freeGiftTabInfo: WishFreeGiftFeedTabInfo) {
        binding.title.text = freeGiftTabInfo.headerTitle
        binding.subtitle.text = freeGiftTabInfo.headerSubtitle
    }

    override fun refresh() {}

    override fun load() {}
}
