/*
 * Shows an animated, bottom-anchored toast-style dialog for an engagement reward. create stores an
 * EngagementRewardToasterSpec in the arguments. createContentView reads it back, inflates the
 * layout, and bindSpec fills in text, images, click handlers and background, and may schedule an
 * automatic dismissal. That dismissal goes through the dialog's handler, and onDestroy removes it
 * so a pending dismissal cannot run after the fragment is gone.
 */
package com.dorrenia.wish.engagementreward.toaster

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.databinding.EngagementRewardToasterBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.util.dimensionPixelSize
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.dimenAsFloat
import com.dorrenia.wish.util.getDimensionPixelSize2
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.ColorUtils
import com.dorrenia.wish.util2.SpanUtils

class EngagementRewardToasterFragment : BaseDialogFragment<BaseActivity>() {

    /**
     * Kept as a field because removeCallbacks matches by instance, so onDestroy must cancel this
     * exact object.
     */
    private val dismissRunnable = Runnable {
        dismissDialog()
    }

    public override fun isAnimated(): Boolean {
        return true
    }

    /**
     * Builds a rounded rectangle. If colorStr cannot be used, parseColorOrDefault falls back to
     * main_primary. requireContext throws if the fragment is not attached.
     */
    private fun createBackground(colorStr: String): GradientDrawable =
        GradientDrawable().apply {
            requireContext().let { context ->
                shape = GradientDrawable.RECTANGLE
                cornerRadius = context.dimenAsFloat(R.dimen.wish_card_default_corner)
                setColor(
                    ColorUtils.parseColorOrDefault(colorStr, getColor(context, R.color.main_primary))
                )
            }
        }

    private fun bindSpec(
        binding: EngagementRewardToasterBinding,
        spec: EngagementRewardToasterSpec
    ) {
        // postDelayed treats duration as milliseconds, so a value of 3000 dismisses after three
        // seconds. A null duration leaves the toaster open until the user closes it.
        spec.duration?.let {
            handler.postDelayed(dismissRunnable, it.toLong())
        }
        // Logged each time the content view is bound, not only once per spec.
        spec.impressionEvent?.let {
            EventTracker.logEventId(it)
        }

        binding.title.setTextSpec(spec.title)
        binding.subtitle.setTextSpec(spec.subtitle)
        // Power hour mode shows the clock icon and hides the profile image. Otherwise the profile
        // image shows the overlay image, or none when overlayImageUrl is null, alongside userName.
        if (spec.isPowerHour) {
            binding.iconImage.setImageResource(R.drawable.power_hour_small_clock)
            binding.profileImage.hide()
        } else {
            binding.profileImage.showProfile(
                when (val imageUrl = spec.overlayImageUrl) {
                    null -> null
                    else -> ImageSource(imageUrl)
                },
                spec.userName
            )
        }
        // The chevron is appended only when the flag is set, a subtitle exists and the drawable
        // resolves. Explicit bounds are needed because a drawable inside a span uses its bounds as
        // its drawn size, here a ten_padding square.
        if (spec.subtitleChevron) {
            spec.subtitle?.let { subtitle ->
                binding.subtitle.getDrawable(
                    R.drawable.arrow_right_small_8x9
                )?.apply {
                    setBounds(
                        0,
                        0,
                        dimensionPixelSize(binding.subtitle, R.dimen.ten_padding),
                        dimensionPixelSize(binding.subtitle, R.dimen.ten_padding)
                    )
                }?.let { drawable ->
                    binding.subtitle.text = SpanUtils.appendDrawable(subtitle.text, drawable)
                }
            }
        }

        // The badge image acts as the close control: it logs closeClickEvent when one is present
        // and then dismisses.
        binding.badgeImage.setOnClickListener {
            spec.closeClickEvent?.let { closeClickEvent ->
                EventTracker.logEventId(closeClickEvent)
            }
            dismissDialog()
        }

        // A tap anywhere else logs actionClickEvent and opens the deeplink. If wishActivity is
        // null, the navigation is skipped but the dialog is still dismissed.
        binding.root.setOnClickListener {
            spec.actionClickEvent?.let { clickEvent ->
                EventTracker.logEventId(clickEvent)
            }
            wishActivity?.openDeepLink(spec.deeplink)
            dismissDialog()
        }

        binding.root.background = createBackground(spec.backgroundColor)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws IllegalStateException if the fragment was built without create, because then no
        // spec is in the arguments.
        val spec = checkNotNull(arguments?.getParcelable<EngagementRewardToasterSpec>(ARG_SPEC))
        // attachToParent is false because the dialog base attaches the returned view itself.
        return EngagementRewardToasterBinding.inflate(inflater, container, false)
            .also { binding ->
                bindSpec(binding, spec)
            }.root
    }

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    protected override fun shouldConsumeContentClicks() = true

    override fun isFullScreen() = true

    override fun getGravity() = Gravity.BOTTOM

    override fun getBackgroundColorRes() = R.color.transparent

    /**
     * Uses eight_padding on all four sides, and falls back to the base margins when no context is
     * available.
     */
    override fun createContentMargins(): Margins {
        return context?.let {
            val padding = getDimensionPixelSize2(it, R.dimen.eight_padding)
            Margins(padding, padding, padding, padding)
        } ?: return super.createContentMargins()
    }

    override fun onDestroy() {
        super.onDestroy()

        handler.removeCallbacks(dismissRunnable)
    }

    companion object {
        private const val ARG_SPEC = "ArgSpec"

        @JvmStatic
        fun create(spec: EngagementRewardToasterSpec): EngagementRewardToasterFragment =
            EngagementRewardToasterFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_SPEC, spec)
                }
            }
    }
}
