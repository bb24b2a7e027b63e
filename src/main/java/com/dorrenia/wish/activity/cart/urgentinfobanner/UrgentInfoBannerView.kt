/*
 * Renders an urgent-information banner from a nullable spec, styled for feed, product details or
 * cart. bind hides the view when the spec is null; otherwise setSkin styles it and logs an
 * impression, then the image, texts, close button, promo chip and click handling are set from the
 * spec. Dismissal marks the spec's guider seen through a view model shared with the host activity,
 * then hides the banner. refresh and load only forward to the banner image.
 */
package com.dorrenia.wish.activity.cart.urgentinfobanner

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker.EventName.CLICK_URGENT_INFO_BANNER_CART
import com.dorrenia.wish.analytics.EventTracker.EventName.CLICK_URGENT_INFO_BANNER_FEED
import com.dorrenia.wish.analytics.EventTracker.EventName.CLICK_URGENT_INFO_BANNER_PDP
import com.dorrenia.wish.analytics.EventTracker.EventName.IMPRESSION_URGENT_INFO_BANNER_CART
import com.dorrenia.wish.analytics.EventTracker.EventName.IMPRESSION_URGENT_INFO_BANNER_FEED
import com.dorrenia.wish.analytics.EventTracker.EventName.IMPRESSION_URGENT_INFO_BANNER_PDP
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.model.UrgentInfoBannerSpec
import com.dorrenia.wish.databinding.UrgentInfoBannerViewBinding
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.ColorUtils

class UrgentInfoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseFeedTileView(context, attrs, defStyle) {
    /**
     * Inflated with this view as parent and attached at construction, so child views exist before
     * any bind.
     */
    private val binding =
        UrgentInfoBannerViewBinding.inflate(ViewUtils.inflater(this), this, true)
    /**
     * Resolved on first use from the host activity, so banners in one activity share one instance
     * and its pending requests.
     */
    val viewModel: UrgentInfoBannerViewModel by lazy {
        ViewModelProviders.of(ViewUtils.requireActivity(this)).get(
            UrgentInfoBannerViewModel::class.java
        )
    }

    /**
     * Hides the banner right after starting the request, without waiting for its result; a spec
     * without a guider name is only hidden.
     */
    private fun dismissBanner(spec: UrgentInfoBannerSpec) {
        spec.seenGuiderName?.let {
            viewModel.markGuiderSeen(it)
        }
        ViewUtils.hide(this)
    }

    enum class BannerSource {
        PRODUCT_DETAILS,
        FEED,
        CART,
    }

    override fun refresh() {
        binding.bannerImage.refresh()
    }

    override fun load() {
        binding.bannerImage.load()
    }

    fun bind(
        spec: UrgentInfoBannerSpec?,
        source: BannerSource,
    ) {
        spec?.let { bindSpec ->
            ViewUtils.show(this)
            setSkin(source)
            binding.apply {
                if (bindSpec.imageUrl == null) {
                    ViewUtils.hide(bannerImage)
                } else {
                    ViewUtils.show(bannerImage)
                    bannerImage.setImageUrl(bindSpec.imageUrl)
                }

                setTextSpec(title, bindSpec.title)
                setTextSpec(subtitle, bindSpec.subtitle)
                // Runs after setSkin, so this branch, not the skin, decides close-button
                // visibility for every source; for example, a dismissable feed banner still shows
                // its close button.
                if (!bindSpec.isDismissable) {
                    ViewUtils.hide(close)
                } else {
                    ViewUtils.show(close)
                    close.setOnClickListener { dismissBanner(bindSpec) }
                }

                // Without a promo code, the subtitle is re-anchored and the coupon chip hidden;
                // with one, the chip is tinted and shown.
                val promoCode = bindSpec.promoCode
                if (promoCode == null) {
                    adjustSubtitleLayout()
                } else {
                    setupPromoCode(promoCode)
                }
                // The whole banner is the click target; with no deeplink a click does nothing, and
                // only dismissable cart banners are dismissed after navigating.
                setOnClickListener {
                    bindSpec.deeplink?.let { deeplink ->
                        trackClick(source)
                        ViewUtils.openDeepLink(this@UrgentInfoBannerView, deeplink)
                        if (source == BannerSource.CART && bindSpec.isDismissable) {
                            dismissBanner(bindSpec)
                        }
                    }
                }
            }
        } ?: run {
            ViewUtils.hide(this)
        }
    }

    /**
     * Clones the current constraints, re-anchors the subtitle's end to the close button's start
     * and its top to the title's bottom, then applies them back.
     */
    private fun adjustSubtitleLayout() {
        binding.apply {
            contentLayout.run {
                // adjust layout for subtitle-only textview
                val constraints = ConstraintSet().apply { clone(contentLayout) }

                constraints.apply {
                    clear(subtitle.id, ConstraintSet.END)
                    clear(subtitle.id, ConstraintSet.TOP)

                    connect(
                        subtitle.id,
                        ConstraintSet.END,
                        close.id,
                        ConstraintSet.START,
                    )
                    connect(subtitle.id,
                        ConstraintSet.TOP,
                        title.id,
                        ConstraintSet.BOTTOM,
                    )
                }

                constraints.applyTo(contentLayout)

                (subtitle.layoutParams as ViewGroup.MarginLayoutParams).let {
                    // Arguments are left, top, right, bottom, so only a right margin of
                    // sixteen_padding remains; reassigning layoutParams makes the change take
                    // effect.
                    it.setMargins(0, 0, ViewUtils.getDimensionPixelSize(this@UrgentInfoBannerView, R.dimen.sixteen_padding), 0)
                    subtitle.layoutParams = it
                }

                ViewUtils.hide(couponCode)
            }
        }
    }

    private fun trackClick(source: BannerSource) {
        when (source) {
            BannerSource.FEED -> CLICK_URGENT_INFO_BANNER_FEED.log()
            BannerSource.PRODUCT_DETAILS -> CLICK_URGENT_INFO_BANNER_PDP.log()
            BannerSource.CART -> CLICK_URGENT_INFO_BANNER_CART.log()
        }
    }

    /**
     * Also logs the source's impression event, so each bind with a non-null spec counts one
     * impression.
     */
    private fun setSkin(source: BannerSource) {
        when (source) {
            BannerSource.FEED -> {
                val spacing = ViewUtils.getDimensionPixelSize(this, R.dimen.ten_padding)
                binding.apply {
                    ViewUtils.setMargins(contentLayout, spacing, spacing, spacing, 0)
                    contentLayout.setBackgroundResource(R.drawable.urgent_info_banner_border)
                    ViewUtils.hide(close)
                }
                IMPRESSION_URGENT_INFO_BANNER_FEED.log()
            }
            BannerSource.PRODUCT_DETAILS -> {
                setBackgroundResource(R.drawable.urgent_info_banner_border)
                ViewUtils.hide(binding.close)
                IMPRESSION_URGENT_INFO_BANNER_PDP.log()
            }
            BannerSource.CART -> {
                // Removes any background set on this view, including the border that the
                // product-details skin applies.
                background = null
                ViewUtils.show(binding.close)
                IMPRESSION_URGENT_INFO_BANNER_CART.log()
            }
        }
    }

    private fun setupPromoCode(promoCode: TextSpec) {
        binding.apply {
            // The promo text color doubles as the chip's tint, with black passed to
            // parseColorOrDefault as the fallback.
            val bgColor =
                ColorUtils.parseColorOrDefault(promoCode.textColor, Color.BLACK)

            // SRC_ATOP recolors only the drawable's opaque pixels; with no background drawable,
            // the tint is skipped.
            couponCode.background?.colorFilter =
                PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)

            setTextSpec(couponCode, promoCode)
            ViewUtils.show(couponCode)
        }
    }
}
