/*
 * Decides which end-of-auction dialogs to show and shows them through BaseActivity.showDialog.
 * showPendingAuctionDialogs picks the finished auctions the signed-in user won and shows a gavel
 * dialog once. When that closes it walks the won auctions one order-confirmed dialog at a time,
 * and each close removes the head of the shared list before the next is shown.
 * showAuctionEndDialogs instead shows at most one simple dialog: a late-bid notice if an auction
 * has that status, otherwise an auction-over notice. On the pending path a null activity shows
 * nothing.
 */
package com.dorrenia.wish.activity.feed.auction

import android.os.Bundle
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.data.datacenter.ProfileDataCenter
import com.dorrenia.wish.model.AuctionPrice
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.data.model.ShippingAddress
import com.dorrenia.wish.model.WishAuctionDetails
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.auctiontutorial.AuctionWonDialog
import com.dorrenia.wish.auctiontutorial.BidWonGavelFragment
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.dialog.multibutton.DialogFactory

fun showPendingAuctionDialogs(baseActivity: BaseActivity?, auctionDetails : List<WishAuctionDetails>?, shippingAddress: ShippingAddress?) {
    // Each order-confirmed dialog is built with this address, so without it nothing is shown.
    if (shippingAddress == null) {
        return
    }
    if ((auctionDetails?.isEmpty() == true) ||
        auctionDetails == null) {
        return
    }

    val filteredAuctions = ArrayList<WishAuctionDetails>()
    for (wishAuctionDetails in auctionDetails) {
        // Keeps only auctions that are over, have a named winner and whose winner id equals the
        // current profile's user id.
        if ((wishAuctionDetails.winningUserName != null) &&
            (wishAuctionDetails.bidStatus === WishAuctionDetails.AuctionStatus.AUCTION_OVER) &&
            (wishAuctionDetails.winningUserId == ProfileDataCenter.getInstance().userId)) {
            filteredAuctions.add(wishAuctionDetails)
        }
    }
    if (filteredAuctions.isNotEmpty()) {
        // From here the filtered list belongs to the dialog chain and is emptied as the dialogs
        // close.
        showAuctionDialogQueue(baseActivity, shippingAddress, filteredAuctions)
    }
}


private fun showAuctionDialogQueue(baseActivity: BaseActivity?, shippingAddress: ShippingAddress?, auctionDetails: MutableList<WishAuctionDetails>){
    val auctionTutorialDialog = BidWonGavelFragment()
    // Either outcome of the gavel dialog, a result or a dismissal, starts the same order-confirmed
    // chain.
    baseActivity?.showDialog(auctionTutorialDialog, object : BaseDialogFragment.DialogListener {
        override fun onResult(dialogFragment: BaseDialogFragment<*>,
                              resultCode: Int,
                              results: Bundle) {
            showOrderConfirmedDialogQueue(baseActivity, shippingAddress, auctionDetails)
        }

        override fun onDismissed(dialogFragment: BaseDialogFragment<*>) {
            showOrderConfirmedDialogQueue(baseActivity, shippingAddress, auctionDetails)
        }
    })
}

private fun showOrderConfirmedDialogQueue(baseActivity: BaseActivity?, shippingAddress: ShippingAddress?, auctionDetails: MutableList<WishAuctionDetails>) {

    // Stops the chain once every won auction has been shown.
    if (auctionDetails.isEmpty()) {
        return
    }
    val auctionOrderConfirmedDialog = AuctionWonDialog.newInstance(shippingAddress, auctionDetails[0])

    // Each dialog shows the first pending auction; closing it moves on to the next one
    baseActivity?.showDialog(auctionOrderConfirmedDialog, object : BaseDialogFragment.DialogListener {
        override fun onResult(dialogFragment: BaseDialogFragment<*>,
                              resultCode: Int,
                              results: Bundle) {
            // The emptiness check guards removeAt(0), which would throw on an empty list.
            if (auctionDetails.isNotEmpty()) {
                auctionDetails.removeAt(0)
                showOrderConfirmedDialogQueue(baseActivity, shippingAddress, auctionDetails)
            }
        }

        override fun onDismissed(dialogFragment: BaseDialogFragment<*>) {
            if (auctionDetails.isNotEmpty()) {
                auctionDetails.removeAt(0)
                showOrderConfirmedDialogQueue(baseActivity, shippingAddress, auctionDetails)
            }
        }
    })
}

fun showAuctionEndDialogs(baseActivity: BaseActivity, auctionDetails : ArrayList<WishAuctionDetails>) {
    // A late bid takes precedence over an ended auction, and only the first LATE_BID entry is
    // used.
    val auctionPosition = auctionDetails.indexOfFirst { it.bidStatus == WishAuctionDetails.AuctionStatus.LATE_BID }
    if (auctionPosition != -1) {
        val auction: WishAuctionDetails = auctionDetails[auctionPosition]
        // Without a last bid price there is no title to format, so no dialog is shown and the
        // auction-over check below is skipped too.
        auction.lastBidPrice?.let {
            val image: ImageSource? = auction.product?.image
            showLateBidDialog(baseActivity, image, it)
        }

    }
    else {
        if (auctionDetails.any { it.bidStatus === WishAuctionDetails.AuctionStatus.AUCTION_OVER }) {
            showAuctionOverDialog(baseActivity)
        }
    }
}

private fun showAuctionOverDialog(baseActivity: BaseActivity) {
    // Logs the event before showing a dialog with one default button and no image.
    EventTracker.EventName.CLICK_MOBILE_AUCTIONS_AUCTION_OVER_BID_DIALOG.log()
    val buttonSpecs: MutableList<ButtonSpec> = ArrayList()
    buttonSpecs.add(ButtonSpec.createDefault())
    baseActivity.showDialog(
        DialogFactory.create<BaseActivity>(
            baseActivity.getString(R.string.oops),
            baseActivity.getString(R.string.auction_bid_auction_is_over),
            0,
            0,
            false,
            true,
            buttonSpecs,
            null,
            null,
            false
        )
    )
}

private fun showLateBidDialog(baseActivity: BaseActivity, image: ImageSource?, bid: AuctionPrice) {
    EventTracker.EventName.CLICK_MOBILE_AUCTIONS_LATE_BID_DIALOG.log()
    val buttonSpecs: MutableList<ButtonSpec> = ArrayList()
    buttonSpecs.add(ButtonSpec.createDefault())

    baseActivity.showDialog(
        DialogFactory.create<BaseActivity>(
            baseActivity.getString(R.string.auction_late_bid_title, bid.toFormattedString()),
            baseActivity.getString(R.string.auction_late_bid_subtitle),
            0,
            0,
            false,
            true,
            buttonSpecs,
            DialogFactory.ButtonSize.MEDIUM,
            image,
            false
        )
    )
}
