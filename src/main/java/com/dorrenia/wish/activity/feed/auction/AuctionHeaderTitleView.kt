/*
 * Shows the auctions title card and opens the tutorial when it is tapped. The five text and image
 * fields are looked up in onContentViewAdded, and bind fills them from an AuctionTitleModel and
 * installs the click handler. Because the fields are lateinit, bind throws if it is called before
 * those lookups have run.
 */
package com.dorrenia.wish.activity.feed.auction

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.model.AuctionDetailsInfo
import com.dorrenia.wish.model.AuctionTitleModel
import com.dorrenia.wish.auctiontutorial.AuctionTutorialDialog
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.ui.view.WishCardView
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.observeWhileAttached
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.ColorUtils

class AuctionHeaderTitleView(context: Context, attrs: AttributeSet?) : WishCardView(context, attrs) {
    lateinit var header: ThemedTextView
    lateinit var title: ThemedTextView
    lateinit var subtitle: ThemedTextView
    lateinit var actionText: ThemedTextView
    lateinit var actionChevron: ImageView

    override fun getContentLayoutResourceId(): Int = R.layout.auction_header_title_view

    override fun onContentViewAdded(root: View) {
        header = root.findViewById(R.id.auction_header)
        title = root.findViewById(R.id.auction_title)
        subtitle = root.findViewById(R.id.auction_subtitle)
        actionText = root.findViewById(R.id.auction_action_text)
        actionChevron = root.findViewById(R.id.auction_action_text_chevron)
    }

    fun bind(viewModel: AuctionViewModel, auctionTitleModel: AuctionTitleModel) {
        // Each bind call replaces the previous click listener. A tap logs the event, shows the
        // spinner and loads the tutorial details. The spinner is hidden for any result; the dialog
        // opens only for a successful result with details, and otherwise the result's message is
        // shown.
        setOnClickListener {
            EventTracker.EventName.CLICK_MOBILE_AUCTIONS_TUTORIAL_LEARN_MORE.log()
            (ViewUtils.getBaseActivity(this))?.showLoadingSpinner()
            viewModel.loadAuctionTutorial().observeWhileAttached(this) { result: ApiResult<AuctionDetailsInfo>? ->
                (ViewUtils.getBaseActivity(this))?.hideLoadingSpinner()
                val details = result?.data
                if (details != null && result?.isSuccess() == true) {
                    AuctionTutorialDialog.create(context, details).show()
                } else {
                    (ViewUtils.getBaseActivity(this))?.showErrorMessage(result?.message)
                }
            }
        }

        setTextSpec(header, auctionTitleModel.header)
        setTextSpec(title, auctionTitleModel.title)
        setTextSpec(subtitle, auctionTitleModel.subtitle)
        setTextSpec(actionText, auctionTitleModel.actionText)

        // If the action text colour cannot be parsed, the chevron is tinted white. It is then made
        // visible whatever its earlier state.
        val chevronColor = ColorUtils.parseColorOrDefault(
            auctionTitleModel.actionText.textColor, Color.WHITE
        )
        actionChevron.setColorFilter(chevronColor)
        actionChevron.visibility = VISIBLE
    }

}
