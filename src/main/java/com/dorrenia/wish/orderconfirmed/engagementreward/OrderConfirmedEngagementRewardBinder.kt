/*
 * Binds an engagement-reward snippet into a three-text binding: title, optional subtitle and
 * button come from the item's specs, and a button tap logs the item's click event, when it has
 * one, before opening its deeplink from the binding's root view.
 */
package com.dorrenia.wish.orderconfirmed.engagementreward

import android.view.View
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.ThreeTextBinding
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder
import com.dorrenia.wish.ui.recyclerview.item.BindingItem
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec

class OrderConfirmedEngagementRewardBinder(
    private val item: OrderConfirmedEngagementRewardItem
) : BindingItem<ThreeTextBinding>() {

    /**
     * Kept on the binder, not the view holder, so the impression is logged once per binder no
     * matter how often it is rebound.
     */
    private var impressionLogged = false

    override fun bind(viewHolder: BindingViewHolder<ThreeTextBinding>) {
        if (!impressionLogged) {
            impressionLogged = true
            item.impressionEvent?.let { EventTracker.logEventId(it) }
        }
        with(viewHolder.binding) {
            setTextSpec(title, item.titleSpec)
            setTextSpec(subtitle, item.subtitleSpec)
            ViewUtils.setButtonSpec(button, item.buttonSpec)
            // A fresh listener is set on every bind and holds the current binding, so a recycled
            // row never opens the deeplink through a stale root view.
            button.setOnClickListener(OrderConfirmedClickListener(this))
        }
    }

    override fun unbind(viewHolder: BindingViewHolder<ThreeTextBinding>) {
    }

    override fun getLayoutId(): Int = R.layout.order_confirmed_engagement_reward_snippet

    private inner class OrderConfirmedClickListener(private val binding: ThreeTextBinding) : View.OnClickListener {
        override fun onClick(v: View) {
            item.buttonClickEvent?.let { EventTracker.logEventId(it) }
            ViewUtils.openDeepLink(binding.root, item.deeplink)
        }
    }
}
