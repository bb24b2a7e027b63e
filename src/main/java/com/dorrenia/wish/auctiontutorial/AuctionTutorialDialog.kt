/*
 * Hosts an AuctionTutorialView in a bottom sheet. The view is built and set as content when the
 * dialog is constructed, and create then passes the auction details and the dialog itself to the
 * view's setupPager.
 */
package com.dorrenia.wish.auctiontutorial

import android.content.Context
import com.dorrenia.wish.model.AuctionDetailsInfo
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A simple [BottomSheetDialog] that shows the [AuctionTutorialView]
 */
class AuctionTutorialDialog constructor(context: Context) : BottomSheetDialog(context) {

    private var tutorialView: AuctionTutorialView

    init {
        tutorialView = AuctionTutorialView(context)
        setContentView(tutorialView)
    }

    companion object {
        fun create(context: Context, wishAuctionTutorial: AuctionDetailsInfo): AuctionTutorialDialog {
            return AuctionTutorialDialog(context).also {
                // This runs after construction, so setupPager receives a dialog whose content view
                // is already in place.
                it.tutorialView.setupPager(wishAuctionTutorial, it)
            }
        }
    }
}
