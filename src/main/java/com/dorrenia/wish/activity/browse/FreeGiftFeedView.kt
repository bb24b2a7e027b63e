/*
 * Feed view that, after BaseFeedView's own handling, adds a free-gift tab header. The header is
 * built from the restore data on restore, and from each view state whose extraInfo is non-null.
 * When that info has no free-gift tab info, nothing is added.
 */
package com.dorrenia.wish.activity.browse

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.wish.api.service.commerce.FeedApi
import com.dorrenia.wish.main.feed.freegift.FreeGiftTabHeaderView

class FreeGiftFeedView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFeedView(context, attrs, defStyleAttr) {

    override fun onRestoreState(restoreData: FeedRestoreData) {
        super.onRestoreState(restoreData)
        setHeader(restoreData.extraInfo)
    }

    override fun onViewState(state: FeedViewState) {
        super.onViewState(state)
        state.extraInfo?.let { setHeader(it) }
    }

    private fun setHeader(extraInfo: FeedApi.FeedExtraInfo) {
        extraInfo.freeGiftTabInfo?.let { freeGiftInfo ->
            addHeader(FreeGiftTabHeaderView(context).apply {
                setFreeGiftTabInfo(freeGiftInfo)
            })
        }
    }
}
