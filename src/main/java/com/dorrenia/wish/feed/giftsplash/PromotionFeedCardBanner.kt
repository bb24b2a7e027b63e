/*
 * Shows a promotion block with a title, an optional action button and a two-column grid of cards.
 * The binding is inflated once at construction. bindSpec fills the title, wires or clears the
 * button, and attaches a new GiftPackBannerAdapter to bannerList. refresh and load pause and
 * resume image loading in that grid through ImageViewUtil.
 */
package com.dorrenia.wish.feed.giftsplash

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.PromotionFeedCardBannerBinding
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.model.PromotionCardsSpecModel
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.dorrenia.wish.ui.recyclerview.decoration.GridItemDecoration
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec

class PromotionFeedCardBanner constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseFeedTileView(context, attrs, defStyle), ImageLifecycle {

    /**
     * On click, opens the deeplink from the banner and then logs a tracking event built from the
     * spec.
     */
    private class ActionClickListener(
        private val deeplink: String,
        private val binding: PromotionFeedCardBannerBinding,
        private val banner: PromotionFeedCardBanner,
        private val spec: PromotionCardsSpecModel
    ) : OnClickListener {

        override fun onClick(v: View) {
            ViewUtils.openDeepLink(banner, deeplink)

            // The event id falls back to the default feed-action id when logActionId is null;
            // extras hold promo_name only when promoName is set, otherwise null is passed.
            EventTracker.logEventIdWithExtras(
                spec?.logActionId ?: EventTracker.EventName.CLICK_DEFAULT_FEED_ACTION.id,
                spec?.promoName?.let { mapOf("promo_name" to it) }
            )
        }
    }

    /**
     * Inflated with attach set to true, so the layout's children are added to this view before any
     * bindSpec call.
     */
    private val binding =
        PromotionFeedCardBannerBinding.inflate(ViewUtils.inflater(this), this, true)

    override fun refresh() {
        ImageViewUtil.pauseImages(binding.bannerList)
    }

    /**
     * Returns null when cardSpecs is null and Unit otherwise, since the result is the let at the
     * end.
     */
    fun bindSpec(spec: PromotionCardsSpecModel): Unit? {
        setTextSpec(binding.title, spec.title)
        val actionText = spec.actionText
        val actionDeeplink = spec.actionDeeplink
        // The action button gets a listener only when both text and deeplink are set; otherwise
        // an earlier listener is cleared.
        if (actionText != null && actionDeeplink != null) {
            setTextSpec(binding.actionButton, actionText)
            binding.actionButton.setOnClickListener(
                ActionClickListener(
                    actionDeeplink,
                    binding,
                    this,
                    spec
                )
            )
        } else {
            binding.actionButton.setOnClickListener(null)
        }
        // Each call sets a fresh adapter; the GridItemDecoration is added only once per view.
        return with(binding.bannerList) {
            // The same pixel value is passed for both spacing arguments of the decoration.
            val padding = ViewUtils.getDimensionPixelSize(this, R.dimen.ten_padding)
            val adapter = GiftPackBannerAdapter()
            setAdapter(adapter)
            // Without this guard, rebinding a reused view would stack decorations and add the
            // spacing again each time.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridItemDecoration(padding, padding))
            }
            layoutManager = GridLayoutManager(context, 2)
            // A null cardSpecs leaves the new adapter empty.
            spec.cardSpecs?.let(adapter::setItems)
        }
    }

    override fun load() {
        ImageViewUtil.resumeImages(binding.bannerList)
    }
}
