/*
 * Marks the first occurrence of a substring in a SpannableString with click or colour spans.
 * setClickableSpan wraps its callback with createClickableSpan and passes it to
 * setSpanOnFirstMatch. setLinkSpec finds the spec text with findRange and adds a click span there,
 * plus a ForegroundColorSpan over the same range when the spec colour parses to a non-transparent
 * value. When the substring is absent, nothing is set.
 */
package com.dorrenia.wish.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.util2.ColorUtils

/**
 * Create a ClickableSpan with onClick handler.
 */
fun createClickableSpan(block: () -> Unit): ClickableSpan {
    // The returned span runs block on each tap and ignores the tapped view.
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            block()
        }
    }
}

/**
 * Apply a clickable span for the first occurrence of the substring
 */
fun setClickableSpan(spannable: SpannableString, stringToFind: String, onClick: () -> Unit) {
    setSpanOnFirstMatch(spannable, stringToFind, createClickableSpan(onClick))
}


/**
 * Apply a span for the first occurrence of the substring
 */
fun setSpanOnFirstMatch(spannable: SpannableString, stringToFind: String, span: Any) {
    // Only the first match is used; later occurrences stay unmarked.
    val startIndex = spannable.toString().indexOf(stringToFind)
    val endIndex = startIndex + stringToFind.length
    // indexOf returns -1 when the substring is absent, so endIndex is dropped here; an empty
    // stringToFind matches at 0 and gets a zero-length span.
    if (startIndex < 0) return
    spannable.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

private fun String.findRange(stringToFind: String): Pair<Int, Int>? {
    val startIndex = indexOf(stringToFind)
    val endIndex = startIndex + stringToFind.length
    if (startIndex < 0) return null
    // Rejects an empty search string, which indexOf finds at 0, leaving endIndex also 0.
    if (endIndex <= startIndex) return null
    return Pair(startIndex, endIndex)
}

/**
 * Apply a ClickableSpan and a ForegroundColorSpan based on the text spec
 */
fun setLinkSpec(spannable: SpannableString, spec: TextSpec, onClick: () -> Unit) {
    // A missing or empty spec text leaves the spannable untouched.
    spannable.toString().findRange(spec.text)
        ?.let { range ->
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke()
                    }
                },
                range.first,
                range.second,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // add color unless it will be invisible
            ColorUtils.parseColorOrDefault(spec.textColor, Color.TRANSPARENT)
                .takeIf { it != Color.TRANSPARENT }
                ?.let { color ->
                    spannable.setSpan(
                        ForegroundColorSpan(color),
                        range.first,
                        range.second,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
        }
}
