/*
 * Two TextView extensions that restyle a view in place for the cash banner; each sets both colour
 * and typeface, and the null typeface makes TextView use its default family in the given style.
 */
package com.dorrenia.wish.activity.cart.billing

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrenia.home.R

/**
 * The cash payment banner's text looks: the chosen store's address in plain dark text, the
 * pay-with-cash tutorial in bold primary colour.
 */
fun TextView.setStoreStyle() {
    setTextColor(ContextCompat.getColor(context, R.color.dark_gray_1))
    setTypeface(null, Typeface.NORMAL)
}

fun TextView.setTutorialStyle() {
    setTextColor(ContextCompat.getColor(context, R.color.main_primary))
    setTypeface(null, Typeface.BOLD)
}
