/*
 * Inflates a promotion card layout into itself and fills it from a PromotionCardSpec: image from
 * the spec's URL, title and subtitle text, and a click that opens the deeplink and logs an event.
 * The init block gives the card a bordered background and clips its children to that outline.
 * releaseImages and restoreImages pass straight through to the inner image view, so an
 * ImageLifecycle holder can free and reload the image without knowing the layout.
 */
package com.dorrenia.wish.activity.feed.promotion.cardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.PromotionFeedCardViewBinding
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.PromotionCardSpec
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec

/**
 * PromotionCardView displays a single promotion card with an image, a title and a subtitle.
 */
class PromotionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), ImageLifecycle {
    /**
     * Inflating with attachToRoot true adds the layout's views as children of this card instead of
     * returning a detached tree.
     */
    private val binding: PromotionFeedCardViewBinding = PromotionFeedCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun releaseImages() {
        binding.image.releaseImages()
    }

    override fun restoreImages() {
        binding.image.restoreImages()
    }

    /**
     * Meant to be called once per bind. A spec with no deeplink clears any earlier click listener.
     */
    fun setup(promotionCardSpec: PromotionCardSpec) {
        with(binding) {
            image.apply {
                setImage(ImageSource(promotionCardSpec.imageUrl))
            }
            // With a deeplink, the listener goes on the card itself; otherwise the listener is
            // cleared so a reused card drops a tap from an earlier spec.
            promotionCardSpec.deeplink?.let { deeplink ->
                setOnClickListener {
                    ViewUtils.openDeepLink(this@PromotionCardView, deeplink)
                    // The event falls back to the default feed-card id when logEventId is null;
                    // extras always hold log_deeplink and hold log_card_id only for a non-null
                    // cardId, e.g. cardId null gives a one-entry map.
                    EventTracker.logEventIdWithExtras(
                        promotionCardSpec.logEventId ?:
                            EventTracker.EventName.CLICK_DEFAULT_FEED_CARD.id,
                        mutableMapOf<String, String>().apply {
                            promotionCardSpec.cardId?.let { put("log_card_id", it) }
                            put("log_deeplink", deeplink)
                        }
                    )
                }
            } ?: run {
                setOnClickListener(null)
                // setOnClickListener makes the view clickable even when given null, so
                // clickability is reset explicitly.
                isClickable = false
            }

            cardTitle.setTextSpec(promotionCardSpec.title)
            cardSubtitle.setTextSpec(promotionCardSpec.subtitle)
        }
    }

    init {
        setBackground(ViewUtils.getDrawable(this, R.drawable.border_promotion_feed_card))
        // Clipping to the outline keeps the image inside the border drawable's shape.
        setClipToOutline(true)
    }
}
