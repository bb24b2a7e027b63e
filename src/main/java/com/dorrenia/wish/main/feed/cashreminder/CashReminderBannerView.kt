/*
 * A banner for a product's cash reminder. setup styles the title, paints a gradient background,
 * and loads an optional Lottie animation from a URL into the overlay view. It also makes the whole
 * banner log an event and open a deeplink on tap. The factory returns such a banner only for
 * products with a reminder spec.
 */
package com.dorrenia.wish.main.feed.cashreminder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.CashReminderBannerSpec
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.data.model.asDrawable
import com.dorrenia.wish.databinding.CashReminderBannerViewBinding
import com.dorrenia.wish.util.color
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.openDeeplink
import com.dorrenia.wish.util.setTextSpec

class CashReminderBannerView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
            : super(context, attrs, defStyle)

    private val binding = CashReminderBannerViewBinding.inflate(inflater(), this, true)

    fun setup(spec: CashReminderBannerSpec) {
        binding.title.setTextSpec(spec.title)
        background = spec.bgGradient.asDrawable(color(R.color.transparent))

        // The composition is set on the animation view when loading finishes; with no URL the
        // animation view is left untouched.
        spec.animatedOverlayUrl?.let { url ->
            LottieCompositionFactory.fromUrl(context, url).addListener(CompositionListener(binding, this, spec))
        }

        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Both click actions are optional: a missing event id skips logging, and a missing
                // deeplink skips navigation.
                spec.clickEvent?.let { EventTracker.logEventId(it) }
                spec.deeplink?.let { openDeeplink(it) }
            }
        })
    }

    private class CompositionListener(
        private val binding: CashReminderBannerViewBinding,
        view: CashReminderBannerView,
        spec: CashReminderBannerSpec
    ) : LottieListener<LottieComposition> {
        override fun onResult(composition: LottieComposition) {
            binding.animationView.setComposition(composition)
        }
    }

    companion object CashReminderFactory {
        @JvmStatic
        fun create(context: Context, product: Product) : View {
            // Products without a cash reminder spec get a plain empty View, so callers always
            // receive a non-null view.
            return product.cashReminderBanner?.let { spec ->
                CashReminderBannerView(context).also {
                    it.setup(spec)
                }
            } ?: View(context)
        }
    }
}
