/*
 * Builds a vertical white list of learn-more paragraphs, where each row pairs an icon found by
 * resource name with its paragraph text. setBodyText creates and styles every child view in code
 * rather than inflating a layout.
 */
package com.dorrenia.wish.activity.cart.billing

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.model.KlarnaPayInFourBodyText
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.ViewUtils

class PayInFourBodyInfo : LinearLayout {
    fun setBodyText(bodyParagraphs: List<KlarnaPayInFourBodyText>) {
        val paymentScheduleRowLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val imageTextLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Rows are added after any existing children, since nothing is removed first, so a second
        // call appends its rows after the first set. An empty list adds nothing.
        for (klarnaPayInFourBodyText in bodyParagraphs) {
            val container = LinearLayout(context)
            container.orientation = HORIZONTAL
            container.layoutParams = paymentScheduleRowLayoutParams
            // Top padding on each row spaces the paragraphs apart.
            container.setPadding(0, ViewUtils.getDimensionPixelSize(
                container,
                R.dimen.pay_in_four_learn_more_paragraph_margin
            ), 0, 0)
            val textIcon = ImageView(context)
            textIcon.layoutParams = imageTextLayoutParams
            // The icon is looked up by name among this package's drawables; getIdentifier returns
            // 0 when no drawable has that name.
            textIcon.setImageResource(textIcon.context.resources.getIdentifier(klarnaPayInFourBodyText.imageName,
                "drawable", textIcon.context.packageName))
            val paragraphText = ThemedTextView(context)
            paragraphText.layoutParams = imageTextLayoutParams
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            paragraphText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimension(paragraphText,
                R.dimen.text_size_fourteen))
            paragraphText.setTextColor(ViewUtils.getColor(paragraphText, R.color.text_primary))
            paragraphText.setBackgroundColor(ViewUtils.getColor(paragraphText, R.color.white))
            // Left and right padding separate the text from the icon and from the row edge. The
            // icon and the text share one wrap-content params object.
            paragraphText.setPadding(ViewUtils.getDimensionPixelSize(paragraphText, R.dimen.pay_in_four_learn_more_paragraph_container_top),
                0, ViewUtils.getDimensionPixelSize(paragraphText, R.dimen.pay_in_four_learn_more_small_margin), 0)
            paragraphText.text = klarnaPayInFourBodyText.paragraph
            container.addView(textIcon)
            container.addView(paragraphText)
            addView(container)
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        orientation = VERTICAL
        val whiteBackgroundColor = ViewUtils.getColor(this, R.color.white)
        setBackgroundColor(whiteBackgroundColor)
    }
}
