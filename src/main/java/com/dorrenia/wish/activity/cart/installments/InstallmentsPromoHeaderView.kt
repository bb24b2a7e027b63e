/*
 * Fills a cart banner with one of two promotions, using the base view's title, description and
 * icon setter, and hides the whole view when the given spec is null. bindPromo also greys the
 * title and can show a close button that hides the banner. It adds a link that opens the spec's
 * URL and may log an event. bindCashBack only sets the text and icon and logs an impression.
 */
package com.dorrenia.wish.activity.cart.installments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartBannerBaseView
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.model.PayHalfNewUserBannerSpec
import com.dorrenia.wish.model.PromoSpec
import com.dorrenia.wish.util.ViewUtils

class InstallmentsPromoHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CartBannerBaseView(context, attrs, defStyleAttr) {
    fun bindPromo(spec: PayHalfNewUserBannerSpec?) {
        if (spec != null) {
            this.setTitleDescriptionAndIcon(
                spec.title,
                spec.description,
                R.drawable.cc_circle_icon
            )
            binding.titleText.setTextColor(ViewUtils.getColor(this, R.color.gray1))

            ViewUtils.setVisible(binding.closeButton, spec.showCloseButton)
            binding.closeButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Hides only this view. A later bind call with a non-null spec shows it again.
                    ViewUtils.hide(this@InstallmentsPromoHeaderView)
                }
            })

            ViewUtils.show(binding.link)
            binding.link.text = spec.linkText
            binding.link.setOnClickListener(object : View.OnClickListener {
                // Opening the URL needs the view's context to be a BaseActivity.
                override fun onClick(v: View) {
                    (getContext() as BaseActivity).openUrl(spec.linkUrl)
                }
            })

            // An eventId of -1 means no event is logged for this spec.
            if (spec.eventId != -1) {
                EventTracker.logEventId(spec.eventId)
            }
        }

        ViewUtils.setVisible(this, spec != null)
    }

    fun bindCashBack(spec: PromoSpec?) {
        if (spec != null) {
            this.setTitleDescriptionAndIcon(
                spec.title,
                spec.description,
                R.drawable.cart_dollar
            )
            EventTracker.logEventId(spec.impressionEvent)
        }

        ViewUtils.setVisible(this, spec != null)
    }
}
