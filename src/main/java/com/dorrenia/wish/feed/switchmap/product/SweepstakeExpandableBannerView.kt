/*
 * Pairs two sweepstake feed banners as the collapsed and expanded faces of an expandable view.
 * bind passes the same spec and listener to both. load starts both banners and refresh stops both,
 * so their countdown, images and gradient animation are resumed or paused together.
 */
package com.dorrenia.wish.feed.switchmap.product

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorrenia.wish.feed.BaseExpandableView
import com.dorrenia.wish.model.SweepstakesMainSpec
import com.dorrenia.wish.dialog.promotion.sweepstakes2.SpecReadyListener

class SweepstakeExpandableBannerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseExpandableView(context, attrs, defStyleAttr) {

    private val collapsedView: SweepstakeFeedBannerView =
        SweepstakeFeedBannerView(context)
    private val expandedView: SweepstakeFeedBannerView =
        SweepstakeFeedBannerView(context)

    override fun getCollapsedView(): View = collapsedView

    override fun getExpandedView(): View = expandedView

    override fun load() {
        expandedView.start()
        collapsedView.start()
    }

    override fun refresh() {
        expandedView.stop()
        collapsedView.stop()
    }

    fun bind(sweepstakesSpec: SweepstakesMainSpec, callback: SpecReadyListener) {
        collapsedView.bind(sweepstakesSpec, callback)
        expandedView.bind(sweepstakesSpec, callback)
    }
}
