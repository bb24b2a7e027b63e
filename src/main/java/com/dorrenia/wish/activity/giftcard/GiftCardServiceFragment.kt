/*
 * Opens the commerce-cash cart for a gift card purchase and loads the send-gift-card spec into the
 * main UI fragment. startCommerceCashCart packs the amount, product code, a gift-card note type
 * and the recipient details into an Intent, then starts it once the host is ready.
 * attachMainContentFragment registers a callback that fetches the spec and hands either the spec
 * or an error message to SendGiftCardFragment.
 */
package com.dorrenia.wish.activity.giftcard

import android.content.Intent
import com.dorrenia.wish.activity.cart.commercecash.CommerceCashCartActivity
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.model.CartNote
import com.dorrenia.wish.model.GiftCardSpec

class GiftCardServiceFragment : MainPresenter<BaseActivity>() {

    fun startCommerceCashCart(spec: GiftCardSpec,
                              recipient: GiftCardRecipientType,
                              message: String?,
                              recipientName: String?,
                              recipientEmail: String?,
                              giftCardTheme: String?) {
        // The Intent is built inside the callback, so wishActivity and the callback's argument are
        // used only when runWhenReady invokes it.
        runWhenReady(BaseWishFragment.WishCallback {
            Intent(wishActivity, CommerceCashCartActivity::class.java).apply {
                putExtra(CommerceCashCartActivity.AMOUNT_EXTRA, spec.amount)
                putExtra(CommerceCashCartActivity.PRODUCT_CODE_EXTRA, spec.productCode)
                putExtra(CommerceCashCartActivity.TYPE_EXTRA, CartNote.NoteType.GIFT_CARD)
                putExtra(CommerceCashCartActivity.RECIPIENT_EXTRA, recipient)
                // Each optional value is added only when non-null, so a missing message, name,
                // email or theme leaves its key out of the Intent instead of storing null under
                // it.
                if (message != null) {
                    putExtra(CommerceCashCartActivity.MESSAGE_EXTRA, message)
                }
                if (recipientName != null) {
                    putExtra(CommerceCashCartActivity.RECIPIENT_NAME_EXTRA, recipientName)
                }
                if (recipientEmail != null) {
                    putExtra(CommerceCashCartActivity.RECIPIENT_EMAIL_EXTRA, recipientEmail)
                }
                if (giftCardTheme != null) {
                    putExtra(CommerceCashCartActivity.GIFT_CARD_THEME_EXTRA, giftCardTheme)
                }
                it.startActivity(this)
            }
        })
    }

    fun attachMainContentFragment() {
        (object : BaseWishFragment.MainContentCallback<BaseActivity, SendGiftCardFragment> {
            override fun onMainContentReady(activity: BaseActivity, uiFragment: SendGiftCardFragment) {
                // Success and failure go to separate UI methods: the fetched spec to
                // showSendGiftCardSpec, a failure message to showLoadError.
                serviceClient
                        .getService(SendGiftCardSpecService::class.java)
                        .fetchSendGiftCardSpec({ spec -> uiFragment.showSendGiftCardSpec(spec) },
                                { message -> uiFragment.showLoadError(message) })

            }
        }).also { withMainContentTag(it, "FragmentTagMainContent") }
    }
}
