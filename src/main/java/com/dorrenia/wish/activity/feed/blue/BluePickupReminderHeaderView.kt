/*
 * Shows a feed header tile with a title, a horizontally paged list of pickup reminder cards and a
 * page indicator. `bindData` builds a new adapter and hides the tile when the spec has no orders.
 * Otherwise it logs the impression, hooks swipe logging, attaches the adapter and then assigns
 * `orders`, whose setter pushes the list into the adapter and re-syncs the indicator. `refresh`
 * and `load` pause and resume image loading across the pager's children. `onMeasure` gives the
 * tile an exact height built from its children plus fixed paddings.
 */
package com.dorrenia.wish.activity.feed.blue

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.PickupReminderSpec
import com.dorrenia.wish.model.WishBluePickupOrder
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.databinding.PickupReminderHeaderViewBinding
import com.dorrenia.wish.util.getDimen
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.show

class BluePickupReminderHeaderView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedTileView(context, attrs, defStyleAttr) {
    val binding = PickupReminderHeaderViewBinding.inflate(inflater(), this, true)
    /**
     * Null until the first `bindData`, so `refresh`, `load` and the `orders` setter do nothing
     * with the adapter before then.
     */
    private var pagerAdapter: PickupReminderPagerAdapter? = null
    var swipeEvent: EventTracker.EventName? = null
    var impressionEvent: EventTracker.EventName? = null

    var orders: List<WishBluePickupOrder> = emptyList()
        set(value) {
            field = value
            // The adapter is refreshed before the indicator is set up, so the indicator reads the
            // new page count.
            pagerAdapter?.setOrders(value)
            binding.pagerIndicator.setup(binding.pager)
        }

    override fun refresh() {
        pagerAdapter?.pauseImages(binding.pager)
    }

    override fun load() {
        pagerAdapter?.resumeImages(binding.pager)
    }

    fun bindData(reminders: PickupReminderSpec?,
                 onStoreClick: ((String) -> Unit)?,
                 onOrderClick: ((String) -> Unit)?) {
        // The adapter starts with whatever `orders` currently holds, which is the previous bind's
        // list or empty; the real list reaches it through the `orders` assignment below.
        pagerAdapter = PickupReminderPagerAdapter(context, orders, onStoreClick, onOrderClick)
        // `isNullOrEmpty` covers a null spec, null orders and an empty list alike; in those cases
        // the new adapter is kept but never attached to the pager.
        if (reminders?.orders.isNullOrEmpty()) {
            hide()
            return
        }
        impressionEvent?.log()
        show()
        // Each bind that has orders adds a listener, and every page selection logs `swipeEvent`
        // when one is set.
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                swipeEvent?.log()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // The adapter is attached before `orders` is assigned, so the setter's indicator setup
        // sees a pager that already has its adapter.
        binding.pager.setAdapter(pagerAdapter)
        orders = reminders?.orders ?: emptyList()
        binding.title.text = reminders?.title
    }

    /**
     * The first pass fixes this view's measured width and height. Each child is then measured with
     * the parent's width spec and a height capped at that measured height. The final height is the
     * sum of the three child heights and five padding dimensions; for example, heights of 40, 300
     * and 10 plus paddings totalling P give 350 + P.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMeasureSpecExact =
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        binding.title.measure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
        )
        binding.pager.measure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
        )
        binding.pagerIndicator.measure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
        )
        val dimenPaddings = (getDimen(R.dimen.twenty_padding)
                + getDimen(R.dimen.eight_padding) + getDimen(R.dimen.twelve_padding) +
                getDimen(R.dimen.twenty_padding) + getDimen(R.dimen.six_padding))
        val dimenSizes: Int = binding.title.measuredHeight +
                binding.pager.measuredHeight + binding.pagerIndicator.measuredHeight + dimenPaddings
        super.onMeasure(
            widthMeasureSpecExact,
            MeasureSpec.makeMeasureSpec(dimenSizes, MeasureSpec.EXACTLY)
        )
    }

    init {
        // The tile starts hidden and only becomes visible once `bindData` finds orders.
        hide()
    }
}
