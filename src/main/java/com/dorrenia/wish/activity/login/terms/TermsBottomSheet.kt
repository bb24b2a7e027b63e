/*
 * Builds a bottom sheet showing the terms and policy text with a single agree button.
 * createTermsSheet wraps the terms view in a FrameLayout as the sheet body, zeroes the sheet's own
 * body padding and margins, logs an impression when the sheet is shown, and on agree logs a click
 * before calling the handler.
 */
package com.dorrenia.wish.activity.login.terms

import android.content.Context
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.dorrenia.home.R
import com.dorrenia.wish.activity.termspolicy.TermsPolicyTextView
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.dialog.bottomsheet.TextSheetContent
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.drawable
import com.dorrenia.wish.util.string

/**
 * createTermsSheet returns a sheet made by WishBottomSheet.create, not an instance of this class.
 */
class TermsBottomSheet protected constructor() : WishBottomSheet(null) {
    companion object {
        /**
         * The text size resource is applied as raw pixels, and this view's own padding gives the
         * only spacing around the text because the sheet body padding is zeroed.
         */
        private fun createTermsView(context: Context): TermsPolicyTextView {
            val text = context.string(R.string.signup_terms_policy_placeholder)
            val termsView = TermsPolicyTextView(context, null, 0, 0, text)
            termsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimension(termsView, R.dimen.text_size_fourteen))
            termsView.setTextColor(ViewUtils.getColor(termsView, R.color.gray2))
            val verticalPadding = ViewUtils.getDimensionPixelSize(termsView, R.dimen.twenty_four_padding)
            val horizontalPadding = ViewUtils.getDimensionPixelSize(termsView, R.dimen.sixteen_padding)
            termsView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            return termsView
        }

        fun createTermsSheet(context: Context, handler: () -> Unit): WishBottomSheet {
            val containerView = FrameLayout(context).apply {
                addView(createTermsView(context))
            }
            val bottomSheet = WishBottomSheet.create(context).apply {
                setTitleText(context.string(R.string.terms_of_use))
                setBodyPadding(0, 0, 0, 0)
                setBodyMargins(0, 0, 0, 0)
                setBodyView(containerView)
                val button = TextSheetContent.create(context).apply {
                    setText(context.string(R.string.agree_to_legal_requirements))
                    // A missing drawable passes null to setBackground; otherwise the drawable is
                    // wrapped with DrawableCompat.
                    setBackground(context.drawable(R.drawable.rounded_button_selector_blue_black)?.let {
                        DrawableCompat.wrap(it)
                    })
                    // Logs the agree click first, then runs the caller's handler.
                    setListener {
                        EventTracker.EventName.CLICK_LEGAL_TERMS_POPUP_AGREE.log()
                        handler()
                    }
                }
                addContent(button)
                setOnShowListener {
                    EventTracker.EventName.IMPRESSION_LEGAL_TERMS_POPUP.log()
                }
            }
            return bottomSheet
        }
    }
}
