/*
 * Turns a BadgeSpec into one line of normal-weight text with the badge icon on its left, ending in
 * an ellipsis when the text is too long. It uses the same font size, padding and icon spacing
 * resources as the title row of BadgeContainerView.
 */
package com.dorrenia.wish.activity.productdetails

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import com.dorrenia.home.R
import com.dorrenia.wish.model.BadgeSpec
import com.dorrenia.wish.ui.text.TextStyleSpan
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.dimen
import com.dorrenia.wish.util.drawable

class BadgeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ThemedTextView(context, attrs, defStyle) {
    fun setupBadge(badge: BadgeSpec) {
        this.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            dimen(R.dimen.condensed_badges_font_size).toFloat()
        )
        val badgeString =
            SpannableString(badge.title)
        badgeString.setSpan(
            TextStyleSpan(Typeface.NORMAL),
            0,
            badgeString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val width = badge.getIconWidth(context)
        val height = badge.getIconHeight(context)
        this.maxLines = 1
        this.ellipsize = TextUtils.TruncateAt.END
        val verticalPadding = dimen(R.dimen.four_padding)
        // Top and bottom both get four_padding, the right gets eight_padding, and there is no left
        // padding, so the icon sits flush with the view's start.
        this.setPadding(
            0, verticalPadding, dimen(R.dimen.eight_padding),
            verticalPadding
        )
        val iconDrawable = context.drawable(badge.iconRes)
        // Bounds must be set before setCompoundDrawables, which draws at the drawable's own
        // bounds. A missing drawable leaves the text without an icon.
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, width, height)
        }
        this.setCompoundDrawables(iconDrawable, null, null, null)
        this.compoundDrawablePadding = dimen(
            R.dimen.twelve_padding
        )
        this.text = badgeString
    }
}
