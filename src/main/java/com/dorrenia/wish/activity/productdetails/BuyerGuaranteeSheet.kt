/*
 * Builds bottom sheets that explain the buyer guarantee, each made of a header view and a list
 * view of page items. `createInfoSheet` returns an unshown sheet from branded page info, so the
 * caller decides when to show it. `showBuyerGuarantee` builds a similar sheet with styled header
 * and body padding. It adds a learn-more row that opens the return policy screen, shows the sheet,
 * and logs analytics events chosen by the `Source`.
 */
package com.dorrenia.wish.activity.productdetails

import android.content.Context
import android.util.TypedValue
import com.dorrenia.home.R
import com.dorrenia.wish.activity.buyerguarantee.BuyerGuaranteeHeaderView
import com.dorrenia.wish.activity.returnpolicy.ReturnPolicyActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.BrandedBuyerGuaranteePageInfo
import com.dorrenia.wish.model.BuyerGuaranteeInfo
import com.dorrenia.wish.dialog.bottomsheet.TextSheetContent
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet

/**
 * The class adds nothing of its own to `WishBottomSheet`; its sheets are made through the
 * companion functions.
 */
class BuyerGuaranteeSheet protected constructor() : WishBottomSheet(null) {
    companion object {
        /**
         * Only `BUYER_GUARANTEE_BANNER` changes which events are logged; `OTHER` and a null source
         * behave the same.
         */
        enum class Source {
            BUYER_GUARANTEE_BANNER, OTHER
        }

        /**
         * The sheet is expanded but not shown; the caller must call show on it.
         */
        fun createInfoSheet(context: Context, pageInfo: BrandedBuyerGuaranteePageInfo): WishBottomSheet {
            val bodyView = BuyerGuaranteeListView(context)
            bodyView.setItems(pageInfo.pageItems)
            val headerView = BuyerGuaranteeHeaderView(context)
            headerView.setTitle(pageInfo.title)
            headerView.setSubTitle(pageInfo.subtitle)
            headerView.setHeaderImageUrl(pageInfo.headerImg)
            val bottomSheet = WishBottomSheet.create(context)
            bottomSheet.setHeaderView(headerView)
            bottomSheet.setBodyView(bodyView)
            bottomSheet.setExpanded(true)
            return bottomSheet
        }

        @JvmStatic
        fun showBuyerGuarantee(context: Context, buyerGuaranteeInfo: BuyerGuaranteeInfo, source: Source?) {
            val resources = context.resources
            val bodyView = BuyerGuaranteeListView(context)
            bodyView.setItems(buyerGuaranteeInfo.pageItems)
            val headerView = BuyerGuaranteeHeaderView(context)
            headerView.setTitle(buyerGuaranteeInfo.pageTitle)
            headerView.setSubTitle(buyerGuaranteeInfo.pageSubtitle)
            headerView.setHeaderImageUrl(buyerGuaranteeInfo.sectionTitleImageUrl)
            headerView.applyBottomPadding()
            headerView.setSubTitleColor(resources.getColor(R.color.gray2))

            // partial return policy link
            val partialReturnPolicy = resources.getString(R.string.partial_return_policy)
            val bottomSheet = WishBottomSheet.create(context)
            bottomSheet.setHeaderView(headerView)
            bottomSheet.setBodyView(bodyView)
            bottomSheet.setBodyVerticalPadding(resources.getDimensionPixelSize(R.dimen.twenty_four_padding),
                    resources.getDimensionPixelSize(R.dimen.twelve_padding))
            bottomSheet.setExpanded(true)
            val learnMore = TextSheetContent.create(context)
            learnMore.setText(resources.getString(R.string.questions_learn_more))
            learnMore.setBackground(resources.getDrawable(R.drawable.transparent_button_selector))
            learnMore.setBackgroundColor(resources.getColor(R.color.gray8))
            learnMore.setPadding(resources.getDimensionPixelSize(R.dimen.twenty_four_padding),
                    resources.getDimensionPixelSize(R.dimen.sixteen_padding))
            learnMore.setTextColor(resources.getColor(R.color.black))
            // Pixel units are used because `getDimension` already returns pixels; a scaled unit
            // would scale the size a second time.
            learnMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_fourteen))
            learnMore.highlightSubstring(resources.getString(R.string.questions_learn_more, partialReturnPolicy),
                    partialReturnPolicy, resources.getColor(R.color.secondary))
            learnMore.clearTypeface()
            learnMore.setStartGravity()
            // On tap, the return policy screen opens with the same guarantee info. The banner
            // source logs the banner click event, and any other source, including null, logs the
            // collapsable click event.
            learnMore.setListener(object : TextSheetContent.ActionListener {
                override fun onAction() {
                    context.startActivity(ReturnPolicyActivity.createIntent(context, buyerGuaranteeInfo))
                    if (source == Source.BUYER_GUARANTEE_BANNER) {
                        EventTracker.EventName.CLICK_BUYER_GUARANTEE_BANNER_LEARN_MORE.log()
                    } else {
                        EventTracker.EventName.CLICK_BUYER_GUARANTEE_LEARN_MORE_COLLAPSABLE.log()
                    }
                }
            })
            // The learn-more row is added before `show()`, so it is part of the sheet when it
            // appears.
            bottomSheet.addContent(learnMore)
            bottomSheet.show()
            // Only the banner source logs an impression, and it does so after the sheet is shown.
            if (source == Source.BUYER_GUARANTEE_BANNER) {
                EventTracker.EventName.IMPRESSION_BUYER_GUARANTEE_BANNER_LEARN_MORE.log()
            }
        }
    }
}
