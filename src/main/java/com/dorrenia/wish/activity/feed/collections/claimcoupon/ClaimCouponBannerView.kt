/*
 * Shows a claim-coupon banner tile from a ClaimCouponBannerSpec. bind logs the impression event,
 * applies the title, subtitle, button and claimed-text specs, then shows exactly one of the claim
 * button or the claimed text. On a click, ButtonClickListener logs the click event before running
 * the caller's callback. refresh and load do nothing here.
 */
package com.dorrenia.wish.activity.feed.collections.claimcoupon

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.databinding.ClaimCouponBannerViewBinding
import com.dorrenia.wish.util.setButtonSpec
import com.dorrenia.wish.util.gone
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.setVisible

class ClaimCouponBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseFeedTileView(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout as this view's child.
     */
    private val binding = ClaimCouponBannerViewBinding.inflate(inflater(), this, true)

    override fun refresh() {}

    fun resetViews() {
        binding.button.hide()
        binding.claimedText.gone()
    }

    fun bind(spec: ClaimCouponBannerSpec, onButtonClick: () -> Unit) {
        // The impression is logged on every bind call, with the spec's coupon params as extras.
        spec.impressionEvent?.let { EventTracker.logEventIdWithExtras(it, spec.getCouponParams()) }

        binding.title.setTextSpec(spec.title)
        binding.subtitle.setTextSpec(spec.subtitle)
        binding.button.setButtonSpec(spec.claimButtonSpec)
        binding.claimedText.setTextSpec(spec.claimedTextViewSpec)
        binding.claimedText.setVisible(spec.alreadyClaimed)
        binding.button.setVisible(!spec.alreadyClaimed)

        // No listener is set for an already-claimed spec, so a listener left from an earlier bind
        // stays on the now hidden button.
        if (!spec.alreadyClaimed) {
            binding.button.setOnClickListener(ButtonClickListener(spec, onButtonClick))
        }
    }

    override fun load() {}

    private class ButtonClickListener(
        private val spec: ClaimCouponBannerSpec,
        private val onButtonClick: () -> Unit,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The click event is logged before onButtonClick runs, and only when the spec has a
            // buttonClickEvent id.
            spec.buttonClickEvent?.let { EventTracker.logEventIdWithExtras(it, spec.getCouponParams()) }
            onButtonClick.invoke()
        }
    }
}
