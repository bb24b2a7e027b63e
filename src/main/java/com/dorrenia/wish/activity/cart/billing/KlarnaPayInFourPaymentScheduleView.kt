/*
 * Fills a vertical, padded, tinted list with one row per pay-in-four schedule entry, showing the
 * due date on the left and the amount on the right. The constructor fixes orientation, background
 * and padding once, and setup rebuilds the rows on each non-null call.
 */
package com.dorrenia.wish.activity.cart.billing

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.model.PayInFourScheduleEntry
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.ViewUtils

class KlarnaPayInFourPaymentScheduleView : LinearLayout {
    fun setup(paymentSchedule: List<PayInFourScheduleEntry>?) {
        // A null schedule returns early and keeps whatever rows were there, while an empty list
        // clears them all.
        if (paymentSchedule == null) {
            return
        }
        // Clearing first keeps repeated setup calls from stacking duplicate rows.
        removeAllViews()
        val paymentScheduleRowLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // A width of 0 with weight 1 lets the date take all the width the amount leaves, which
        // pushes the amount to the row's right end. These three params objects are shared by every
        // row.
        val dateTextLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
        val amountTextLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        for ((rowIndex, paymentScheduleEntry) in paymentSchedule.withIndex()) {
            val container = LinearLayout(context)
            container.orientation = HORIZONTAL
            container.layoutParams = paymentScheduleRowLayoutParams
            val dateTextView = ThemedTextView(context)
            // Only the entry at index 0 is bold, in both columns. With four entries, row 0 is bold
            // and rows 1 to 3 are regular.
            if (rowIndex == 0) {
                dateTextView.setTypeface(Typeface.BOLD)
            }
            dateTextView.layoutParams = dateTextLayoutParams
            dateTextView.text = paymentScheduleEntry.dueDate
            val amountTextView = ThemedTextView(context)
            if (rowIndex == 0) {
                amountTextView.setTypeface(Typeface.BOLD)
            }
            amountTextView.layoutParams = amountTextLayoutParams
            amountTextView.text = paymentScheduleEntry.amount
            container.addView(dateTextView)
            container.addView(amountTextView)
            addView(container)
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        orientation = VERTICAL
        val grayBackgroundColor = ViewUtils.getColor(this, R.color.main_primary_5)
        setBackgroundColor(grayBackgroundColor)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The same screen_padding is applied to all four sides.
        val screenPadding = ViewUtils.getDimensionPixelSize(this, R.dimen.screen_padding)
        setPadding(screenPadding, screenPadding, screenPadding, screenPadding)
    }
}
