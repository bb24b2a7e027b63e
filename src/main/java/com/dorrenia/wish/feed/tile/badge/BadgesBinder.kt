/*
 * Draws a product tile's badge row and tooltip from observed badge state. bind subscribes an
 * observer to the state's badgeState LiveData, and every emitted value goes to bindBadges.
 * bindBadges clears the row and rebuilds it with one view per BadgeSpec, in list order. Image
 * badges become square image views made by createBadgeView, and spacer badges become AdBadgeView
 * instances.
 */
package com.dorrenia.wish.feed.tile.badge

import com.dorrenia.wish.util.LiveDataAttachListener
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.ProductFeedTileRedesignBinding
import com.dorrenia.wish.feed.adbadge.AdBadgeView
import com.dorrenia.wish.feed.switchmap.FeatureBinder
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign
import com.dorrenia.wish.feed.card.state.ProductFeedStates
import com.dorrenia.wish.ui.image.AutoReleasableImageView
import com.dorrenia.wish.util.getDimen
import com.dorrenia.wish.util.setVisible

class BadgesBinder :
    FeatureBinder<ProductFeedStates, ProductFeedTileRedesignBinding, ProductFeedTileRedesign> {
    override fun bind(
        parentState: ProductFeedStates,
        binding: ProductFeedTileRedesignBinding,
        view: ProductFeedTileRedesign,
    ) {
        val liveData = parentState.badgeState
        val observer =
            object : Observer<BadgesFeatureViewState?> {
                override fun onChanged(data: BadgesFeatureViewState?) {
                    bindBadges(data, binding, view)
                }
            }
        // observeForever needs no lifecycle owner; the same observer and LiveData are handed to
        // the attach listener on the next line.
        liveData.observeForever(observer)
        view.addOnAttachStateChangeListener(LiveDataAttachListener(liveData, observer))
    }

    private fun createBadgeView(badge: BadgeSpec.ImageBadge, tileView: ProductFeedTileRedesign): View {
        val badgeSize = tileView.getDimen(R.dimen.product_badge_image_feed_side_length)

        return AutoReleasableImageView(tileView.context).apply {
            setImageResource(badge.imageResId)
            layoutParams =
                LinearLayout.LayoutParams(
                    badgeSize,
                    badgeSize,
                ).apply {
                    // The start margin spaces each badge from the view before it in the row.
                    marginStart = tileView.getDimen(R.dimen.six_padding)
                }
        }
    }

    fun bindBadges(
        data: BadgesFeatureViewState?,
        binding: ProductFeedTileRedesignBinding,
        view: ProductFeedTileRedesign,
    ) {
        // A null state leaves the current badges and tooltip untouched.
        data?.run {
            // Clearing first keeps repeated emissions on the same tile from stacking badges.
            if (binding.badgeList.childCount > 0) {
                binding.badgeList.removeAllViews()
            }

            binding.tooltipTip.setVisible(isToolTipVisible)
            binding.tooltipText.setVisible(isToolTipVisible)
            binding.badgeList.setVisible(badgeList.isNotEmpty())

            // The when is exhaustive over the sealed BadgeSpec, so a new subclass needs a branch
            // here before this compiles.
            badgeList.forEach { badgeSpec ->
                val badgeView =
                    when (badgeSpec) {
                        is BadgeSpec.ImageBadge -> {
                            createBadgeView(badge = badgeSpec, tileView = view)
                        }

                        is BadgeSpec.SpacerBadge -> {
                            AdBadgeView(view.context)
                        }
                    }
                binding.badgeList.addView(badgeView)
            }

            binding.badgeList.setVisible(binding.badgeList.childCount > 0)
        }
    }
}
