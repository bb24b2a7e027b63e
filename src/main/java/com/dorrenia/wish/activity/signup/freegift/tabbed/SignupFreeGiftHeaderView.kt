/*
 * Header for the signup free-gift screen. It inflates its layout on first use and keeps the skip
 * view and three text views in a holder. bind fills the texts from a CheckoutAbandonment and wires
 * the skip view. A skip click logs a cancel event, then either requests the main fragment so the
 * abandonment modal events are tracked, or skips the gift outright.
 */
package com.dorrenia.wish.activity.signup.freegift.tabbed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftFragment
import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftFragment2
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.CheckoutAbandonment
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.ui.text.ThemedTextView

open class SignupFreeGiftHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Lazy, so the layout is inflated into this view only once, on the first bind rather than at
     * construction.
     */
    private val viewHolder by lazy { inflateViewHolder() }

    /**
     * Subclasses may override this to supply other views; the default inflates with this view as
     * parent, so the returned root is this view and the lookups search the header layout.
     */
    open fun inflateViewHolder(): HeaderViews {
        val rootView = LayoutInflater.from(context)
                .inflate(R.layout.signup_free_gift_view_header, this)
        val skipView = rootView.findViewById<View>(R.id.signup_free_gift_view_header_no_thanks_textview)
        val titleView = rootView.findViewById<ThemedTextView>(R.id.signup_free_gift_view_header_thanks_textview)
        val subtitleView = rootView.findViewById<ThemedTextView>(R.id.signup_free_gift_view_header_appreciation_textview)
        val messageView = rootView.findViewById<ThemedTextView>(R.id.signup_free_gift_view_header_choose_gift_textview)
        return HeaderViews(skipView, titleView, subtitleView, messageView)
    }

    fun bind(fragment: SignupFreeGiftFragment2, freeGiftInfo: CheckoutAbandonment) {
        val viewHolder = viewHolder
        ViewUtils.setTextOrHide(viewHolder.titleView, freeGiftInfo.title)
        ViewUtils.setTextOrHide(viewHolder.subtitleView, freeGiftInfo.subtitle)
        ViewUtils.setTextOrHide(viewHolder.messageView, freeGiftInfo.message)
        // The listener captures this call's fragment and info, so binding again replaces it with
        // the newer pair.
        viewHolder.skipView.setOnClickListener { handleCancelClick(fragment, freeGiftInfo) }
    }

    private fun handleCancelClick(fragment: SignupFreeGiftFragment2, freeGiftInfo: CheckoutAbandonment) {
        EventTracker.EventName.CLICK_MOBILE_FREE_GIFT_CLAIM_CANCEL_BUTTON.log()
        // The modal impression is logged only when an abandon modal exists; otherwise the gift is
        // skipped without one.
        if (freeGiftInfo.hasAbandonModal()) {
            EventTracker.EventName.IMPRESSION_FREE_GIFTS_ABANDONMENT_MODAL.log()
            fragment.withMainFragment(AbandonmentModalListener)
        } else {
            fragment.skipGift()
        }
    }

    /**
     * Stateless singleton shared by every header; it hands the main fragment the return and
     * proceed event names for tracking.
     */
    private object AbandonmentModalListener : BaseWishFragment.MainFragmentCallback<BaseActivity, SignupFreeGiftFragment> {
        override fun onMainFragmentReady(activity: BaseActivity, serviceFragment: SignupFreeGiftFragment) {
            serviceFragment.trackSignupEvents(
                    EventTracker.EventName.CLICK_MOBILE_FREE_GIFT_ABANDONMENT_MODAL_RETURN,
                    EventTracker.EventName.CLICK_MOBILE_FREE_GIFT_ABANDONMENT_MODAL_PROCEED)
        }
    }

    class HeaderViews(
            val skipView: View,
            val titleView: ThemedTextView,
            val subtitleView: ThemedTextView,
            val messageView: ThemedTextView)
}
