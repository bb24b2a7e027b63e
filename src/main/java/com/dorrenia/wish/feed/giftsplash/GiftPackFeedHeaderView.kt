/*
 * Shows a title above a swipeable pager of gift pack cards. bindSpec installs the adapter, picks
 * the starting card and shows the page indicator only when there are several cards; a page
 * listener keeps the title in step and logs each selected card's impression. Touches are taken by
 * this view and handed to the pager unless the drag is mostly vertical. load and refresh resume
 * and pause the pager's images.
 */
package com.dorrenia.wish.feed.giftsplash

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.view.updatePadding
import androidx.viewpager.widget.ViewPager
import com.dorrenia.home.R
import com.dorrenia.wish.activity.browse.TabSelector
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.model.GiftPackPromoSpec.DailyLoginModel
import com.dorrenia.wish.model.GiftPackPromoSpec.PromoCardModel
import com.dorrenia.wish.databinding.GiftPackFeedHeaderViewBinding
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.show
import kotlin.math.abs

class GiftPackFeedHeaderView : LinearLayout, ImageLifecycle {
    private val binding = GiftPackFeedHeaderViewBinding.inflate(inflater(), this, true)

    constructor(context: Context) : super(context) {
        background = getDrawable(R.color.gray7)
        orientation = VERTICAL
        updatePadding(top = getDimensionPixelSize(R.dimen.twelve_padding))
    }

    fun load() {
        ImageViewUtil.resumeImages(binding.pager)
    }

    fun bindSpec(spec: PromoCardModel, tabSelector: TabSelector) {
        val cardSpecs = spec.cardSpecs

        // The title starts from the first card, so cardSpecs must not be empty.
        binding.title.setTextSpec(cardSpecs[0].title)

        val adapter = GiftPackPagerAdapter(tabSelector, cardSpecs)
        setupCards(adapter, cardSpecs)

        // Index 0 is logged here because the pager already shows it and no page change fires.
        // Other indexes move the pager, and its listener does the logging. Indexes at or past the
        // card count stay on page 0 and are not logged.
        if (spec.currentIndex == 0) {
            trackCardImpression(adapter, 0)
        } else if (spec.currentIndex < cardSpecs.size) {
            var targetPosition = spec.currentIndex
            // An isOffset card moves the pager one page further; for example, currentIndex 2
            // selects page 3.
            if (cardSpecs[spec.currentIndex].isOffset) {
                targetPosition++
            }
            binding.pager.setCurrentItem(targetPosition, true)
        }

        if (cardSpecs.size > 1) {
            binding.pagerIndicator.apply {
                show()
                setup(binding.pager)
            }
        } else {
            binding.pagerIndicator.hide()
        }
    }

    private fun setupCards(adapter: GiftPackPagerAdapter, cards: List<DailyLoginModel>) {
        binding.pager.apply {
            this.adapter = adapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // The title is rewritten only when the card has one and its text differs; a card
                // without a title keeps the previous title.
                override fun onPageSelected(position: Int) {
                    cards[position].title?.let {
                        if (!TextUtils.equals(binding.title.text, it.text)) {
                            binding.title.text = cards[position].title?.text
                        }
                    }
                    trackCardImpression(adapter, position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        if (cards.size > 1) {
            binding.pager.unlockTouch()
            setupPager(adapter)
        } else {
            binding.pager.lockTouch()
        }
    }

    private fun setupPager(adapter: GiftPackPagerAdapter) {
        val pagerPadding = getDimensionPixelSize(R.dimen.new_user_gift_pack_header_pager_padding)
        binding.pager.setPadding(pagerPadding, 0, pagerPadding, 0)
        // Shift the first and last pages so they line up with the padded edges
        binding.pager.setPageTransformer(false) { page, position ->
            if (binding.pager.currentItem == 0) {
                // The shift follows the pager's current item, not each page's position, so all
                // pages move together. With 40 px padding they sit 20 px left while the first card
                // is selected and 20 px right while the last one is.
                page.translationX = (-pagerPadding / 2).toFloat()
            } else if (binding.pager.currentItem == adapter.count - 1) {
                page.translationX = (pagerPadding / 2).toFloat()
            } else {
                page.translationX = 0f
            }
        }
        binding.pager.clipToPadding = false
    }

    private fun trackCardImpression(adapter: GiftPackPagerAdapter, position: Int) {
        // Positions with no item are skipped, and a logEventId of -1 means there is nothing to
        // log.
        val cardSpec = adapter.getItem(position) ?: return
        if (cardSpec.logEventId != -1) {
            EventTracker.logEventId(cardSpec.logEventId)
        }
    }

    fun refresh() {
        ImageViewUtil.pauseImages(binding.pager)
    }

    /**
     * Claims every touch and stops the parent from intercepting, so all events reach onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val parent = parent
        parent?.requestDisallowInterceptTouchEvent(true)
        return true
    }

    // Mostly vertical drags are handed back to the parent; the rest go to the pager
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val parent = parent
        // Compares against the oldest sample batched into this move; a move with no history goes
        // straight to the pager.
        if (event.action == MotionEvent.ACTION_MOVE && event.historySize > 0) {
            val x0 = event.getHistoricalAxisValue(MotionEvent.AXIS_X, 0)
            val y0 = event.getHistoricalAxisValue(MotionEvent.AXIS_Y, 0)

            val x = abs(event.x - x0)
            val y = abs(event.y - y0)

            // For example, a move of 3 px across and 10 px down counts as vertical: the parent may
            // intercept again and the event is declined.
            if (x < y) {
                parent?.requestDisallowInterceptTouchEvent(false)
                return false
            }
        }

        parent?.requestDisallowInterceptTouchEvent(true)
        // Shifts the coordinates into the pager's space, because the pager is a child offset by
        // its left and top.
        event.setLocation(event.x - binding.pager.left, event.y - binding.pager.top)
        return binding.pager.dispatchTouchEvent(event)
    }

    companion object GiftPackHeaderFactory {
        @JvmStatic
        @get:SuppressLint("ViewExtensionCandidate")
        val totalHeight: Int
            get() {
                // Adds the pager height to two padding dimensions, read from application resources
                // so no view instance is needed.
                val res = WishApplication.getInstance().resources
                return res.getDimensionPixelSize(R.dimen.new_user_gift_pack_header_pager_height) +
                        res.getDimensionPixelSize(R.dimen.eight_padding) +
                        res.getDimensionPixelSize(R.dimen.sixteen_padding)
            }
    }
}
