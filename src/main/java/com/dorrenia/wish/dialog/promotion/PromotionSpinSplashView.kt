/*
 * Shows a spin-to-win splash whose tap spins a wheel and then reveals a coupon view. bind logs an
 * impression carrying the end angle, styles the texts and background, sets the wheel image and
 * prepares the coupon view. It then arms a click on the spinner frame. When the spin ends, the
 * frame's contents are replaced by that coupon view. pause and resume are passed on to the
 * background image and the wheel.
 */
package com.dorrenia.wish.dialog.promotion

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.BasePromotionSpec
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.SpinPromotion
import com.dorrenia.wish.databinding.PromotionDialogSpinSplashViewBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.ColorUtils

class PromotionSpinSplashView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ImageLifecycle {

    private val binding =
        PromotionDialogSpinSplashViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This is the same key string that SpinnerWheelView uses for its click event, so impression
     * and click events can be matched on it.
     */
    private val trackingKey = "spin_angle"

    /**
     * Inside this method, context is the string map parameter, not the view's Context.
     */
    fun bind(
        fragment: BaseDialogFragment<*>,
        spinSplashSpec: SpinPromotion.SpinSplashSpec,
        actionSpec: BasePromotionSpec.ActionSpec?,
        context: Map<String, String>?,
    ) {
        EventTracker.EventName.IMPRESSION_PROMO_SPLASH_SPIN.logWithKeyValue(
            trackingKey,
            spinSplashSpec.spinEndAngle.toString()
        )
        // An unparsable colour falls back to blue. When a background image URL is also given, that
        // image is set after the colour.
        spinSplashSpec.spinBackgroundColor
            ?.let { color -> binding.image.setBackgroundColor(ColorUtils.parseColorOrDefault(color, Color.BLUE)) }
        spinSplashSpec.spinBackgroundImageUrl?.let {
            binding.image.setImage(ImageSource(it))
        }
        // One theme colour is applied to all four text views, with white used when it cannot be
        // parsed.
        spinSplashSpec.spinThemeColor?.let { color ->
            val parseColor = ColorUtils.parseColorOrDefault(color, Color.WHITE)
            binding.title.setTextColor(parseColor)
            binding.subtitle.setTextColor(parseColor)
            binding.description.setTextColor(parseColor)
            binding.bottomText.setTextColor(parseColor)
        }
        binding.title.setTextSpec(spinSplashSpec.spinTitle)
        binding.subtitle.setTextSpec(spinSplashSpec.spinSubtitle)
        binding.description.setTextSpec(spinSplashSpec.spinDescription)
        binding.bottomText.setTextSpec(spinSplashSpec.spinBottomText)
        binding.spinnerWheel.setup(ImageSource(spinSplashSpec.spinWheelImageUrl))

        // The coupon view is built before any tap. It is bound only when actionSpec is non-null,
        // so without one it is added unbound.
        val couponView = PromotionCouponSplashView(fragment)
        actionSpec?.let { couponView.bind(it, context) }
        // After the first tap, SpinnerWheelView.spin returns at once, so repeated taps neither
        // restart the spin nor add the coupon view twice.
        binding.spinnerFrame.setOnClickListener {
            binding.spinnerWheel.spin(spinSplashSpec.spinEndAngle) {
                // after spin move to next coupon screen
                binding.spinnerFrame.removeAllViews()
                binding.spinnerFrame.addView(couponView)
            }
        }
    }

    override fun pause() {
        binding.image.pause()
        binding.spinnerWheel.pause()
    }

    override fun resume() {
        binding.image.resume()
        binding.spinnerWheel.resume()
    }
}
