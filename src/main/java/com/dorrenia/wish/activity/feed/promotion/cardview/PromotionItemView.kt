/*
 * Inflates a horizontal promotion card and binds a PromotionCardSpec's image and title, with a
 * click that opens the deeplink and logs an event. The init block sets the same bordered
 * background as the feed card and clips children to it. The image lifecycle calls forward to the
 * inner image view.
 */
package com.dorrenia.wish.activity.feed.promotion.cardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.PromotionHorizontalCardViewBinding
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.PromotionCardSpec
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec

/**
 * PromotionItemView displays a single horizontal promotion card with an image and a title.
 */
class PromotionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), ImageLifecycle {
    private val binding: PromotionHorizontalCardViewBinding = PromotionHorizontalCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun releaseImages() {
        binding.image.releaseImages()
    }

    override fun restoreImages() {
        binding.image.restoreImages()
    }

    fun setup(promotionCardSpec: PromotionCardSpec) {
        with(binding) {
            image.apply {
                setImage(ImageSource(promotionCardSpec.imageUrl))
            }
            // The listener is set on binding.root, not on this view; when deeplink is null,
            // nothing is set or cleared here.
            promotionCardSpec.deeplink?.let {  deeplink ->
                root.setOnClickListener {
                    ViewUtils.openDeepLink(this@PromotionItemView, deeplink)
                    // logEventId falls back to the default horizontal-card id; log_card_id is
                    // added only for a non-null cardId, while log_deeplink is always added.
                    EventTracker.logEventIdWithExtras(
                        promotionCardSpec.logEventId ?:
                        EventTracker.EventName.CLICK_DEFAULT_HORIZONTAL_CARD.id,
                        mutableMapOf<String, String>().apply {
                            promotionCardSpec.cardId?.let { put("log_card_id", it) }
                            put("log_deeplink", deeplink)
                        }
                    )
                }
            }
            title.setTextSpec(promotionCardSpec.title)
        }
    }

    init {
        setBackground(ViewUtils.getDrawable(this, R.drawable.border_promotion_feed_card))
        // Clipping to the outline keeps children inside the background drawable's shape.
        setClipToOutline(true)

    }
}
