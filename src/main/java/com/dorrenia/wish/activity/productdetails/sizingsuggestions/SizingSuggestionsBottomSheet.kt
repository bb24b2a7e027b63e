/*
 * Builds the detail sheet shown for one sizing suggestion. create stacks the suggestion's
 * description in a vertical layout. When a guarantee section is given, it adds a divider and a
 * guarantee row below the description. The layout then goes into a generic WishBottomSheet titled
 * with the suggestion, together with a select-size action that logs an event and hands the
 * suggestion's size to the caller. Callers get the sheet from the companion factory, and what it
 * returns is a plain WishBottomSheet, not an instance of this class.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.BrandedBuyerGuaranteeRowView
import com.dorrenia.wish.activity.productdetails.BuyerGuaranteeSheet
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.BrandedBuyerGuaranteeSection
import com.dorrenia.wish.dialog.bottomsheet.TextSheetContent
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.ViewUtils

class SizingSuggestionsBottomSheet protected constructor() :
    WishBottomSheet(null as Context?) {
    companion object BottomSheetFactory {
        /**
         * Gives the description a fixed text size, the primary text colour and sixteen padding on
         * every side. setTextSize uses COMPLEX_UNIT_PX because getDimension already returns a
         * pixel value.
         */
        private fun createSuggestionTextView(
            context: Context,
            text: String
        ): ThemedTextView {
            return ThemedTextView(context).apply {
                setText(text)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimension(this, R.dimen.text_size_fourteen))
                setTextColor(ViewUtils.getColor(this, R.color.text_primary))
                ViewUtils.getDimensionPixelSize(this, R.dimen.sixteen_padding).let { setPadding(it, it, it, it) }
            }
        }

        fun create(
            context: Context,
            spec: SizingSuggestionItemSpec,
            section: BrandedBuyerGuaranteeSection?,
            selectSize: (String) -> Unit
        ): WishBottomSheet {
            return LinearLayout(context)
                .apply {
                    orientation = LinearLayout.VERTICAL
                }
                .also { bodyView ->
                    bodyView.addView(createSuggestionTextView(context, spec.description))

                    // Without a section, the body holds only the description and no divider.
                    section?.let {
                        bodyView.addView(ViewUtils.createDivider(bodyView))
                        val confidenceRow = BrandedBuyerGuaranteeRowView(context).apply {
                            // When the row reports page info through this callback, a separate
                            // info sheet is built for that page info and shown on top.
                            bindSection(it) { pageInfo ->
                                BuyerGuaranteeSheet.createInfoSheet(context, pageInfo).show()
                            }
                            applyPadding()
                        }
                        bodyView.addView(confidenceRow)
                    }
                }
                .let { bodyView ->
                    WishBottomSheet.create(context).apply {
                        setTitleText(spec.title)
                        // Body padding and margins are zeroed so the spacing comes only from the
                        // children, which pad themselves.
                        setBodyPadding(0, 0, 0, 0)
                        setBodyMargins(0, 0, 0, 0)
                        setBodyView(bodyView)

                        addContent(
                            TextSheetContent.create(context).apply {
                                setText(context.getString(R.string.select_size))
                                setListener(object : TextSheetContent.ActionListener {
                                    override fun onAction() {
                                        EventTracker.EventName.CLICK_SIZING_SUGGESTIONS_INFO_SELECT_SIZE.log()
                                        // Hands the suggestion's size string, not its title, to
                                        // the caller's callback.
                                        selectSize.invoke(spec.size)
                                    }
                                })
                            }
                        )
                    }
                }
        }
    }
}
