/*
 * Builds a two-row badge with a bold single-line title that has the badge icon on its left, and a
 * smaller gray subtitle below it. The subtitle is indented so that it starts where the title text
 * starts. setupBadge configures both child views from a BadgeSpec and then appends them to this
 * vertical layout, title first.
 */
package com.dorrenia.wish.activity.productdetails

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.model.BadgeSpec
import com.dorrenia.wish.ui.text.TextStyleSpan
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.color
import com.dorrenia.wish.util.dimen
import com.dorrenia.wish.util.drawable

class BadgeContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {
    private val titleBadge: BadgeTextView = BadgeTextView(context)
    private val subtitleText: ThemedTextView = ThemedTextView(context)

    init {
        orientation = LinearLayout.VERTICAL
    }

    fun setupBadge(badge: BadgeSpec) {
        val titleBadgeString =
            SpannableString(badge.title)
        titleBadgeString.setSpan(
            TextStyleSpan(Typeface.BOLD),
            0,
            titleBadgeString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The title has no left padding, so its text begins right after the icon and the compound
        // drawable padding. It has four_padding on top and eight_padding on the right.
        val padding = dimen(R.dimen.four_padding)
        val rightPadding = dimen(R.dimen.eight_padding)
        titleBadge.setPadding(
            0,
            padding,
            rightPadding,
            0
        )
        titleBadge.maxLines = 1
        titleBadge.ellipsize = TextUtils.TruncateAt.END
        val iconResId = context.drawable(badge.iconRes)
        val iconDrawable: Drawable? = iconResId
        val width = badge.getIconWidth(context)
        val height = badge.getIconHeight(context)
        val imagePadding = dimen(
            R.dimen.twelve_padding
        )
        // setCompoundDrawables draws a drawable at its current bounds, so the bounds are first set
        // to the badge's icon size; without them the icon would have no size.
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, width, height)
        }
        titleBadge.setCompoundDrawables(iconDrawable, null, null, null)
        titleBadge.compoundDrawablePadding = imagePadding
        titleBadge.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            dimen(
                R.dimen.condensed_badges_font_size
            ).toFloat()
        )
        titleBadge.text = titleBadgeString
        val subtitleBadgetString =
            SpannableString(badge.subtitle)
        subtitleBadgetString.setSpan(
            TextStyleSpan(Typeface.NORMAL),
            0,
            subtitleBadgetString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The left padding equals the icon width plus the title's compound drawable padding, which
        // lines the subtitle up under the title text. For example, a 40px icon with twelve_padding
        // resolving to 36px indents the subtitle by 76px. eight_padding is applied on the right
        // and below.
        subtitleText.setPadding(
            width + imagePadding,
            0,
            rightPadding,
            rightPadding
        )
        subtitleText.compoundDrawablePadding = dimen(
            R.dimen.twelve_padding
        )
        subtitleText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            dimen(
                R.dimen.condensed_badges_font_size
            ).toFloat()
        )
        subtitleText.setTextColor(color(R.color.gray3))
        subtitleText.text = subtitleBadgetString
        // The order of addView calls sets the vertical order, so the title sits above the
        // subtitle.
        addView(titleBadge)
        addView(subtitleText)
    }
}
