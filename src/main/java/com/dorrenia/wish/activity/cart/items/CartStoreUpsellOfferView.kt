/*
 * Clickable offer banner that styles itself as a padded, centered horizontal box when it is
 * constructed. It offers two ways to bind a spec. bind reads a store id out of the spec's deep
 * link; a tap then opens the store upsell feed activity with the transaction id and, when found,
 * the store id. setupForCart instead just opens the spec's deep link on a tap. Each call replaces
 * the click listener set before it.
 */
package com.dorrenia.wish.activity.cart.items

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.feed.storeupsell.StoreUpsellFeedActivity
import com.dorrenia.wish.model.StoreUpsellCartOfferSpec
import com.dorrenia.wish.databinding.CartFragmentEpcCrossSellBinding
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.openDeeplink

class CartStoreUpsellOfferView : LinearLayout {
    private val binding = CartFragmentEpcCrossSellBinding.inflate(inflater(), this, true)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * Runs after binding has been inflated, since property initializers and init blocks run in
     * declaration order.
     */
    init {
        background = getDrawable(R.drawable.cart_epc_offer_background)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        val padding = getDimensionPixelSize(R.dimen.eight_padding)
        setPadding(padding, padding, padding, padding)
    }

    fun bind(spec: StoreUpsellCartOfferSpec, transactionId: String) {
        binding.epcOfferMessage.text = spec.title
        val deeplink = DeepLink(spec.deepLink)
        // The store id may be null; the listener then leaves out the store extra.
        val storeId = deeplink.getStoreId()
        setOnClickListener(StoreUpsellClickListener(storeId, this, spec, transactionId))
    }

    fun setupForCart(spec: StoreUpsellCartOfferSpec) {
        binding.epcOfferMessage.text = spec.title
        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Hands the raw deep link to the openDeeplink extension rather than building an
                // intent here.
                this@CartStoreUpsellOfferView.openDeeplink(spec.deepLink)
            }
        })
    }

    private class StoreUpsellClickListener(
        private val storeId: String?,
        private val cartView: CartStoreUpsellOfferView,
        private val spec: StoreUpsellCartOfferSpec,
        private val transactionId: String,
    ) : OnClickListener {
        override fun onClick(v: View?) {
            val storeUpsellFeedIntent = Intent(cartView.context, StoreUpsellFeedActivity::class.java)
            // Extras use fixed string keys, so the feed activity must read them under the same
            // names.
            storeUpsellFeedIntent.putExtra("ExtraTransactionId", transactionId)

            storeId?.let {
                storeUpsellFeedIntent.putExtra("ExtraStoreId", it)
            }

            cartView.context.startActivity(storeUpsellFeedIntent)
        }
    }
}
