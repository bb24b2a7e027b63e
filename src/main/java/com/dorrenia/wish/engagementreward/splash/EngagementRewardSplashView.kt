/*
 * Binds an engagement-reward splash layout from an EngagementRewardSplashSpec and forwards its
 * three taps to a ClickListener. bind logs the impression event if the spec has one, fills the
 * texts, the action button and the optional top image, and tints the close icon and shows or hides
 * it. When the image is flagged as expanded, bind rewires the image's vertical constraints at
 * runtime, then sets the background and the countdown timer. The layout is inflated on
 * construction, so bind can run for each new spec, and each call with an impression event logs it
 * again.
 */
package com.dorrenia.wish.engagementreward.splash

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.util2.ColorUtils
import com.dorrenia.wish.data.model.asDrawable
import com.dorrenia.wish.databinding.EngagementRewardSplashBinding
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setCountdownTimer
import com.dorrenia.wish.util.setTextSpec

class EngagementRewardSplashView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * attachToParent is true, so the children are inside this view before any bind call.
     */
    private val binding = EngagementRewardSplashBinding.inflate(ViewUtils.inflater(this), this, true)

    fun bind(spec: EngagementRewardSplashSpec, listener: ClickListener) {
        spec.impressionEvent?.let {
            EventTracker.logEventId(it)
        }
        binding.iconImage.apply {
            ViewUtils.setVisible(this, spec.shouldShowClose)
            spec.closeButtonColor?.let {
                // A color string that fails to parse falls back to black; when closeButtonColor is
                // null no filter is set, so a tint from an earlier bind stays.
                setColorFilter(ColorUtils.parseColorOrDefault(it, Color.BLACK))
            }
        }
        binding.description.setTextSpec(spec.description)
        binding.title.setTextSpec(spec.title)
        binding.subtitle.setTextSpec(spec.subtitle)
        ViewUtils.setButtonSpec(binding.actionButton, spec.actionButton)
        binding.dismissButton.setTextSpec(spec.dismissButton)
        // Load errors are reported as an exception carrying the URL, and bind carries on.
        spec.topImg?.let { imageUrl ->
            binding.topImage.loadImage(
                imageUrl,
                doOnError = {
                    CrashReporter.reportException(
                        Exception("Failed to load image: $imageUrl")
                    )
                }
            )
        }
        // Compared with true because the flag is nullable; null or false keeps the layout's own
        // constraints and sizing.
        if (spec.topImageExpanded == true) {
            binding.topImage.apply {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                scaleType = ImageView.ScaleType.FIT_CENTER
                // Pin the image between the parent's top and the timer's top.
                ConstraintSet().apply {
                    // clone copies the current constraints of every child, so applyTo changes only
                    // the top image's top and bottom anchors.
                    clone(this@EngagementRewardSplashView)
                    val topAnchor = ConstraintSet.TOP
                    val bottomAnchor = ConstraintSet.BOTTOM
                    // Clearing first drops any existing top link, such as one to another view's
                    // bottom, before the parent-top link is set.
                    clear(id, topAnchor)
                    connect(
                        id,
                        topAnchor,
                        ConstraintSet.PARENT_ID,
                        topAnchor
                    )
                    clear(id, bottomAnchor)
                    // The image's bottom is tied to the timer's top, so the wrap-content image
                    // sits between the parent top and the timer.
                    connect(id, bottomAnchor, binding.timer.id, topAnchor)
                    applyTo(this@EngagementRewardSplashView)
                }
            }
        }
        binding.actionButton.setOnClickListener { listener.onActionClick() }
        binding.iconImage.setOnClickListener { listener.onImageClick() }
        binding.dismissButton.setOnClickListener { listener.onDismissClick() }
        // A null bgGradient sets the background to null; otherwise the gradient is turned into a
        // drawable with the main_primary color passed in.
        background = spec.bgGradient?.asDrawable(ViewUtils.getColor(this, R.color.main_primary))
        binding.timer.setCountdownTimer(spec.countdownTimerSpec)
    }

    /**
     * Receives taps on the action button, the dismiss button and the close icon (onImageClick).
     */
    interface ClickListener {
        fun onActionClick()
        fun onDismissClick()
        fun onImageClick()
    }
}
