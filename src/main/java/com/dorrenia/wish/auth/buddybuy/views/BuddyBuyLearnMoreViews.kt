/*
 * Builds the tappable "learn more" line for a buddy-buy offer as a single themed text view.
 * Padding, margins and icon size come from dimension resources, and the text comes from the spec.
 * When the spec asks for a tag, a tinted tag icon is drawn at the start of the text. When the spec
 * carries a dialog spec, tapping the view opens the matching learn-more bottom sheet from
 * BuddyBuyLearnMoreDialogs.
 */
package com.dorrenia.wish.auth.buddybuy.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.auth.buddybuy.dialogs.BuddyBuyLearnMoreDialogs
import com.dorrenia.wish.model.BuddyBuyLearnMoreSpec
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.ColorUtils
import com.dorrenia.wish.util2.DrawableUtil

object BuddyBuyLearnMoreViews {
    @JvmStatic
    fun createView(context: Context, buddyBuyLearnMoreSpec: BuddyBuyLearnMoreSpec): View {
        val learnMoreVerticalPadding = getDimensionPixelSize(context, R.dimen.four_padding)
        val learnMoreVerticalMargin = getDimensionPixelSize(context, R.dimen.eight_padding)
        // The sixteen-padding size does double duty: it is the icon's width and height and also
        // the horizontal margin.
        val tagIconSize = getDimensionPixelSize(context, R.dimen.sixteen_padding)

        val view = ThemedTextView(context)
        view.setPadding(0, learnMoreVerticalPadding, 0, learnMoreVerticalPadding)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // START lets the line align to the leading edge in both left-to-right and right-to-left
        // layouts.
        layoutParams.gravity = Gravity.START
        // The order is left, top, right, bottom, so the icon-sized value is the horizontal margin
        // and the eight-padding value is the vertical one.
        layoutParams.setMargins(
            tagIconSize,
            learnMoreVerticalMargin,
            tagIconSize,
            learnMoreVerticalMargin
        )
        view.layoutParams = layoutParams
        view.setTextSpec(buddyBuyLearnMoreSpec.text)
        if (buddyBuyLearnMoreSpec.showTag) {
            // If the drawable lookup gives null, the tag is skipped and the text is shown alone.
            getDrawable(context, R.drawable.offer_tag_filled)?.let { tagDrawable ->
                tagDrawable.setBounds(0, 0, tagIconSize, tagIconSize)
                // A tint that is missing or cannot be parsed falls back to the buddy_buy_blue
                // color.
                DrawableUtil.setTint(
                    tagDrawable,
                    ColorUtils.parseColorOrDefault(
                        buddyBuyLearnMoreSpec.tagTint,
                        getColor(context, R.color.buddy_buy_blue)
                    )
                )
                view.setCompoundDrawables(tagDrawable, null, null, null)
                view.compoundDrawablePadding =
                    ViewUtils.getDimensionPixelSize(view, R.dimen.eight_padding)
            }
        }
        // With no dialog spec, no click listener is set and the view is plain text.
        buddyBuyLearnMoreSpec.dialogSpec?.let { spec ->
            view.setOnClickListener {
                BuddyBuyLearnMoreDialogs.show(
                    context,
                    spec,
                )
            }
        }
        return view
    }
}
