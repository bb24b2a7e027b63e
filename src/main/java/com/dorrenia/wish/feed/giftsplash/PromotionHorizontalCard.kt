/*
 * Shows a promotion strip with a title, an optional action button and a horizontally scrolling
 * list of cards. bindSpec fills the title, wires or clears the button and, when card specs exist,
 * binds a new PromotionItemAdapter to cardList. refresh pauses image loading in that list and load
 * resumes it.
 */
package com.dorrenia.wish.feed.giftsplash

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.PromotionHorizontalCardBannerBinding
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.model.PromotionCardsSpecModel
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec

class PromotionHorizontalCard constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseFeedTileView(context, attrs, defStyle), ImageLifecycle {

    /**
     * Opens the deeplink from the card, then logs an event using the spec's logActionId or, when
     * that is null, the default horizontal-action id; promo_name is sent only when promoName is
     * set.
     */
    private class HorizontalClickListener(
        private val deeplink: String,
        private val binding: PromotionHorizontalCardBannerBinding,
        private val card: PromotionHorizontalCard,
        private val spec: PromotionCardsSpecModel
    ) : OnClickListener {

        override fun onClick(v: View) {
            ViewUtils.openDeepLink(card, deeplink)

            EventTracker.logEventIdWithExtras(
                spec?.logActionId ?: EventTracker.EventName.CLICK_DEFAULT_HORIZONTAL_ACTION.id,
                spec?.promoName?.let { mapOf("promo_name" to it) }
            )
        }
    }

    /**
     * Inflated and attached to this view at construction, so the views exist before bindSpec runs.
     */
    private val binding =
        PromotionHorizontalCardBannerBinding.inflate(ViewUtils.inflater(this), this, true)

    override fun refresh() {
        ImageViewUtil.pauseImages(binding.cardList)
    }

    /**
     * Returns null when cardSpecs is null; in that case cardList is not rebound and keeps any
     * adapter it already had.
     */
    fun bindSpec(spec: PromotionCardsSpecModel): Unit? {
        setTextSpec(binding.title, spec.title)
        val actionText = spec.actionText
        val actionDeeplink = spec.actionDeeplink
        // The listener is set only when both text and deeplink exist; otherwise the text and
        // listener are cleared.
        if (actionText != null && actionDeeplink != null) {
            setTextSpec(binding.actionButton, actionText)
            binding.actionButton.setOnClickListener(
                HorizontalClickListener(
                    actionDeeplink,
                    binding,
                    this,
                    spec
                )
            )
        } else {
            binding.actionButton.text = null
            binding.actionButton.setOnClickListener(null)
        }
        return spec.cardSpecs?.let {
            // A new adapter wraps the list as given on each bind that has card specs.
            val adapter = PromotionItemAdapter(context, it)
            binding.cardList.bindAdapter(adapter, true)
        }
    }

    override fun load() {
        ImageViewUtil.resumeImages(binding.cardList)
    }
}
