/*
 * Builds the auction card shown in the feed by inflating the card layout into itself and assigning
 * each widget field inherited from BaseAuctionView from that layout. All assignments happen in
 * init, so the fields are set by the time the finished view is handed to any caller.
 */
package com.dorrenia.wish.activity.feed.auction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorrenia.home.R

class AuctionCardView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseAuctionView(context, attrs) {

    init {
        // With attachToRoot set to true, the layout becomes this view's child and inflate returns
        // this view itself, so each findViewById below searches the card's own children.
        val view = LayoutInflater.from(context).inflate(
            R.layout.auction_card_view,
            this,
            true
        )

        // Product views
        productImage = view.findViewById(R.id.auction_product_bordered_image_view)

        // Bid data views
        productPriceText = view.findViewById(R.id.auction_card_product_price_text)
        bidCountText = view.findViewById(R.id.auction_card_bid_count_text)
        shippingCostText = view.findViewById(R.id.auction_card_shipping_cost_text)
        timerTextView = view.findViewById(R.id.auction_card_countdown_timer)
        progressBar = view.findViewById(R.id.auction_card_progress_bar)

        // Current bid highlight
        winningProfile = view.findViewById(R.id.auction_card_profile_image)
        winningText = view.findViewById(R.id.auction_card_bid_leader_text)

        // Bid button
        bidButtonTextView = view.findViewById(R.id.auction_card_bid_button)

        // Extra time text
        extraTimeText = view.findViewById(R.id.auction_card_extra_time_text)

        // Tutorial highlight
        tutorialCounterHighlight = view.findViewById(R.id.auction_card_highlight_tutorial)

        tutorialTopOverlay = view.findViewById(R.id.auction_card_tutorial_overlay)
        footerOverlay = view.findViewById(R.id.auction_card_footer_overlay)
        errorOverlay = view.findViewById(R.id.auction_card_error_state_overlay)
    }
}
