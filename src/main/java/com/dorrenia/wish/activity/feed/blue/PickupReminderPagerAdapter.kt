/*
 * Supplies one `PickupReminderCardView` per order to a ViewPager. `setOrders` swaps the list and
 * notifies the pager, which calls `getItemPosition` for each existing card. That method finds the
 * card's order through its view tag to keep the card or drop it. Card taps report the order's
 * transaction id, and store taps are passed into each card.
 */
package com.dorrenia.wish.activity.feed.blue

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dorrenia.wish.model.WishBluePickupOrder
import com.dorrenia.wish.ui.image.ImageViewUtil

internal class PickupReminderPagerAdapter(
    private val context: Context,
    initialOrders: List<WishBluePickupOrder>,
    private val onStoreClick: ((String) -> Unit)?,
    private val onOrderClick: ((String) -> Unit)?
) : PagerAdapter() {
    private var orders: List<WishBluePickupOrder> = initialOrders

    /**
     * Returns null for an out-of-range position, which yields an empty card instead of an
     * exception.
     */
    private fun getOrder(position: Int) = orders.getOrNull(position)

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        val orderView = view as? PickupReminderCardView
        // Image loading is paused before the card leaves the container.
        orderView?.pauseLoading()
        container.removeView(view as? View)
    }

    fun pauseImages(container: ViewGroup) {
        ImageViewUtil.pauseImages(container)
    }

    fun resumeImages(container: ViewGroup) {
        ImageViewUtil.resumeImages(container)
    }

    fun setOrders(value: List<WishBluePickupOrder>) {
        orders = value
        notifyDataSetChanged()
    }

    override fun getCount() = orders.size

    override fun getItemPosition(view: Any) =
        orders.indexOf((view as View).tag).let { if (it == -1) POSITION_NONE else it }

    // A single card fills the page; otherwise the next card peeks in
    override fun getPageWidth(position: Int) = if (count == 1) 1f else 0.9f

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val order = getOrder(position)
        val view = PickupReminderCardView(context)
        view.bind(order, onStoreClick)
        collection.addView(view)
        // The tag holds the bound order for the lookup in `getItemPosition`.
        view.tag = order
        view.setOnClickListener {
            if (order != null) {
                onOrderClick?.invoke(order.transactionId)
            }
        }
        return view
    }

    /**
     * `instantiateItem` returns the card itself, so identity decides the match.
     */
    override fun isViewFromObject(view: View, otherView: Any) = view === otherView
}
