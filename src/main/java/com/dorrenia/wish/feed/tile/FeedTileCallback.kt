/*
 * Declares the impression and click events a feed tile handler receives.
 */
package com.dorrenia.wish.feed.tile

import android.view.View

interface FeedTileCallback<ITEM, VIEW : View> {
    fun onImpression(position: Int, item: ITEM, view: VIEW)
    fun onClick(position: Int, item: ITEM, view: VIEW)
}
