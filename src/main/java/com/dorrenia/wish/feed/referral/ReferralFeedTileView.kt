/*
 * A referral feed tile view that inflates its layout into itself. From a ReferralFeedTileSpec it
 * fills the title, tagline and divider color, plus an optional image and either a badge or an
 * invite button. bindSpec first hides every optional child, so a reused view shows only what the
 * new spec asks for, then reveals the pieces the spec has. The image lifecycle callbacks are
 * forwarded to the two network image children, tileImage and badge; customTileImage receives none
 * of them.
 */
package com.dorrenia.wish.feed.referral

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.model.ReferralFeedTileBadgeSpec
import com.dorrenia.wish.model.ReferralFeedTileImageSpec
import com.dorrenia.wish.model.ReferralFeedTileSpec
import com.dorrenia.wish.databinding.ReferralFeedTileBinding
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.hideAll
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setMargins
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.show
import com.dorrenia.wish.util2.ColorUtils

class ReferralFeedTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ImageLifecycle, ViewLifecycleCallbacks {
    private val binding: ReferralFeedTileBinding

    init {
        // Passing true attaches the inflated layout to this view, so the binding's views become
        // its children.
        binding = ReferralFeedTileBinding.inflate(
            inflater(),
            this,
            true
        )
    }

    fun bindSpec(referralFeedTileSpec: ReferralFeedTileSpec): Unit? {
        binding.tileTitle.text = referralFeedTileSpec.title
        binding.tileTagline.text = referralFeedTileSpec.tagline
        // Color.TRANSPARENT is the fallback handed to parseColorOrDefault for the spec's bgColor.
        binding.tileDivider.setBackgroundColor(ColorUtils.parseColorOrDefault(referralFeedTileSpec.bgColor, Color.TRANSPARENT))

        // Resets all optional children before binding, so leftovers from an earlier spec stay
        // hidden when this spec lacks them.
        hideAll(binding.tileImage, binding.customTileImage, binding.inviteButton, binding.badge, binding.tileCaption)

        referralFeedTileSpec.image?.let { image ->
            if (image.type == ReferralFeedTileImageSpec.ImageType.OVERLAID_IMAGE){
                // INVISIBLE keeps the caption's layout space for the overlaid image, while the
                // other branch calls hide instead.
                binding.tileCaption.visibility = View.INVISIBLE
                binding.customTileImage.imageUrl = image.url
                binding.customTileImage.cashAmount = image.overlayTitle
                binding.customTileImage.cashType = image.overlaySubtitle
                val margin = image.props.margin
                binding.customTileImage.setMargins(margin.left,
                    margin.top,
                    margin.right,
                    margin.bottom)
                show(binding.customTileImage)
            } else {
                hide(binding.tileCaption)
                binding.tileImage.setImageUrl(image.url, NetworkImageView.ImageFitMode.FIT)
                show(binding.tileImage)
            }
            // A caption, when present, is shown for either image type and overrides the visibility
            // set just above.
            image.caption?.let {
                binding.tileCaption.setTextSpec(it)
                show(binding.tileCaption)
            }
        }

        // The result is null when there is no badge and Unit otherwise. A badge of any other type
        // leaves both the badge and the invite button hidden.
        return referralFeedTileSpec.badge?.let { badge ->
            if (badge.type == ReferralFeedTileBadgeSpec.BadgeType.BADGE) {
                binding.badge.setImageUrl(badge.src, NetworkImageView.ImageFitMode.FIT)
                show(binding.badge)
            } else if (badge.type == ReferralFeedTileBadgeSpec.BadgeType.CUSTOM_BUTTON) {
                binding.inviteButton.text = badge.text
                show(binding.inviteButton)
            }

        }
    }

    /**
     * Each callback is passed to both network image children, tileImage first and then badge.
     */
    override fun onViewRecycled() {
        binding.tileImage.onViewRecycled()
        binding.badge.onViewRecycled()
    }

    override fun onViewAttached() {
        binding.tileImage.onViewAttached()
        binding.badge.onViewAttached()
    }

    override fun onViewDetached() {
        binding.tileImage.onViewDetached()
        binding.badge.onViewDetached()
    }

    override fun pauseLoading() {
        binding.tileImage.pauseLoading()
        binding.badge.pauseLoading()
    }

    override fun releaseImages() {
        binding.tileImage.releaseImages()
        binding.badge.releaseImages()
    }

    override fun restoreImages() {
        binding.tileImage.restoreImages()
        binding.badge.restoreImages()
    }
}
