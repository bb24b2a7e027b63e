/*
 * Keeps the auction cards for a list view in server order and merges each feed response into them.
 * updateInfo rebuilds the list, keeps a held auction unless BaseAuctionView.shouldUpdateAuction
 * accepts the incoming copy, and records each auction id's index. updateAuctionDetails uses those
 * indexes to swap single entries in place, so updateInfo must run first. getView binds config,
 * payment info and the bid listener onto each card.
 */
package com.dorrenia.wish.activity.feed.auction

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.dorrenia.home.R
import com.dorrenia.wish.model.AuctionConfig
import com.dorrenia.wish.model.AuctionFeedInfo
import com.dorrenia.wish.model.AuctionShippingBilling
import com.dorrenia.wish.model.WishAuctionDetails

/**
 * Adapter that shows auction cards and merges incoming auction updates
 * into the list it holds, keyed by auction id.
 */
class AuctionCardAdapter(context: Context, private val placeBidListener: (WishAuctionDetails) -> Unit)
    : ArrayAdapter<WishAuctionDetails>(context, R.layout.auction_card_view) {

    private var config: AuctionConfig? = null
    private var paymentInfo: AuctionShippingBilling? = null
    /**
     * getCount and getView read this list, not the ArrayAdapter's own items.
     */
    private var auctions: MutableList<WishAuctionDetails> = mutableListOf()
    private val auctionPositions: MutableMap<String, Int> = mutableMapOf()

    fun updateInfo(info: AuctionFeedInfo) {
        info.config?.let {
            this.config = it
        }
        // New payment info empties both collections, so every incoming auction below is taken as
        // new rather than merged.
        if (null != info.paymentInfo) {
            this.paymentInfo = info.paymentInfo
            auctions.clear()
            auctionPositions.clear()
        }
        val newAuctions: MutableList<WishAuctionDetails> = mutableListOf()
        // Begins with every known id; ids in this response are struck off, leaving the rest to be
        // dropped from the map.
        val removalSet: MutableSet<String> = auctionPositions.keys.toMutableSet()
        info.auctions?.indices?.forEach { index ->
            val incomingAuction = info.auctions[index]
            val idx = auctionPositions[incomingAuction.auctionId]
            val auctionToAdd =
                if (idx != null) {
                    // Example: held [A,B], incoming [B,C]: B was at 1, so the held B stays unless
                    // shouldUpdateAuction prefers the new copy; B then maps to 0 and C to 1, and A
                    // is dropped below.
                    if (idx < auctions.size &&
                       BaseAuctionView.shouldUpdateAuction(auctions[idx], incomingAuction)) {
                        incomingAuction
                    }
                    else {
                        auctions.getOrNull(idx) ?: incomingAuction
                    }
                }
                else {
                    incomingAuction
                }
            newAuctions.add(auctionToAdd)
            removalSet.remove(auctionToAdd.auctionId)
            auctionPositions[incomingAuction.auctionId] = index
        }
        removalSet.forEach { id ->
            val idx = auctionPositions[id]
            if (idx != null && idx < auctions.size)  {
                auctionPositions.remove(id)
            }
        }
        auctions = newAuctions
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return auctions.count()
    }

    /**
     * Only replaces auctions already indexed by updateInfo; unknown ids are ignored and nothing is
     * added.
     */
    fun updateAuctionDetails(auctionDetails: List<WishAuctionDetails>) {
        auctionDetails.forEach { incomingAuction ->
            val idx = auctionPositions[incomingAuction.auctionId]
            if (idx != null && idx < auctions.size) {
                auctions[idx] = incomingAuction
            }
        }
        notifyDataSetChanged()
    }

    override fun getView(position: Int, reusableCard: View?, parent: ViewGroup): View {
        val card =
            if (reusableCard is AuctionCardView) reusableCard else AuctionCardView(context)
        config?.let {
            card.setConfig(it)
        }
        paymentInfo?.let {
            card.setPaymentInfo(it)
        }
        card.setupInit(auctions[position])
        card.placeBidListener = placeBidListener
        return card
    }
}
