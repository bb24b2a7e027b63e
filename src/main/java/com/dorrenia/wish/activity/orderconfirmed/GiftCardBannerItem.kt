/*
 * Binds a gift card banner row on the order-confirmed screen. It fills the title, description and
 * button text from GiftCardBannerSpec, and adds a "new" tag to the title when showFormattedTitle
 * is set. The background comes from a URL through the prefetcher when one is given, or from a
 * bundled drawable otherwise. The button opens the send-gift-card screen.
 */
package com.dorrenia.wish.activity.orderconfirmed

import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.ImageThreeTextBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.model.GiftCardBannerSpec
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder
import com.dorrenia.wish.ui.recyclerview.item.BindableItem
import com.dorrenia.wish.util2.SpanUtils

class GiftCardBannerItem(
    private val imageHttpPrefetcher: ImagePrefetcher,
    private val item: GiftCardBannerSpec,
    private val showFormattedTitle: Boolean
): BindableItem<ImageThreeTextBinding>() {

    override fun bindViewHolder(viewHolder: BindingViewHolder<ImageThreeTextBinding>) {
        val binding = viewHolder.binding
        // Requires the row's context to be a BaseActivity; any other context throws
        // ClassCastException.
        val activity = viewHolder.itemView.context as BaseActivity
        binding.actionText.setOnClickListener(GiftCardBannerClickListener(activity))

        // When the flag is set, SpanUtils.appendNewTag decorates the title; otherwise the raw
        // title is used.
        if (showFormattedTitle) {
            binding.titleText.text = SpanUtils.appendNewTag(activity, item.title)
        } else {
            binding.titleText.text = item.title
        }
        binding.subtitleText.text = item.description
        binding.actionText.text = item.buttonText

        if (item.backgroundImageUrl != null) {
            binding.image.apply {
                setImagePrefetcher(this@GiftCardBannerItem.imageHttpPrefetcher)
                setImageUrl(item.backgroundImageUrl)
            }
        } else {
            // A recycled view may hold an earlier image, so the fallback drawable is always set
            // explicitly.
            binding.image.setImageResource(R.drawable.order_confirmed_gift_card_banner_background)
        }
        // Logged on every bind, so a row re-bound after scrolling logs another impression.
        EventTracker.EventName.IMPRESSION_MOBILE_ORDER_CONFIRMED_GIFT_CARD_BANNER.log()
    }

    /**
     * Nothing is released on unbind.
     */
    override fun unbindViewHolder(viewHolder: BindingViewHolder<ImageThreeTextBinding>) {}
    override fun getLayoutResId(): Int {
        return R.layout.order_confirmed_gift_card_banner
    }

    companion object {
        @JvmStatic
        fun create(
            imageHttpPrefetcher: ImagePrefetcher,
            item: GiftCardBannerSpec,
            showFormattedTitle: Boolean
        ): GiftCardBannerItem {
            // Forwards its arguments unchanged to the constructor.
            return GiftCardBannerItem(imageHttpPrefetcher, item, showFormattedTitle)
        }
    }
}
