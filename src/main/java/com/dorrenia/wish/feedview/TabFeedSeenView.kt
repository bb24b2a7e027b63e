package com.dorrenia.wish.feedview

import android.content.Context
import android.util.AttributeSet

/**
 * The "latest" tab of the tabbed home feed (tabbed_feed_latest): the products the user has seen,
 * as the server's feed of that filter lists them.
 */
class TabFeedSeenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabFeedView(context, attrs, defStyleAttr)
