/*
 * A product feed view for the wish saver tab, built on BaseProductFeedView. Its init sets up the
 * feed under its key and places a WishSaverRowView header above the products. Refresh and reset
 * requests go to the base class's refreshOrLoad and resetFeed.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.home.R
import com.dorrenia.wish.activity.browse.BaseProductFeedView
import com.dorrenia.wish.activity.browse.FeedTileLoggerCallback
import com.dorrenia.wish.feed2.ProductEventTracker
import com.dorrenia.wish.util.ViewUtils

class WishSaverFeedTile(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseProductFeedView(context, attrs, defStyle), FeedTileLoggerCallback {

    init {
        initFeed("wish_saver__tab")

        addHeader(WishSaverRowView(context).apply {
            shouldShowDivider = true
            // Keeps the row's own left, right and bottom padding and replaces only the top with
            // the twenty_four_padding dimension.
            setPadding(
                paddingLeft, ViewUtils.getDimensionPixelSize(this, R.dimen.twenty_four_padding),
                paddingRight, paddingBottom
            )
        })
    }

    /**
     * Feed tile events from this view are logged under the WISH_SAVER feed type.
     */
    override fun getFeedTileLoggerFeedType(): ProductEventTracker.FeedType {
        return ProductEventTracker.FeedType.WISH_SAVER
    }

    override fun onRefresh() {
        refreshOrLoad()
    }

    override fun onReset() {
        resetFeed()
    }

    /**
     * Does nothing, so no feed state is cleared by this hook.
     */
    override fun clearFeedState() {
    }
}
