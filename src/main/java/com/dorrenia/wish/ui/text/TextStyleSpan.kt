package com.dorrenia.wish.ui.text

import android.text.style.StyleSpan

/**
 * Span that sets a typeface style (Typeface.BOLD, NORMAL, ...) on its text.
 */
class TextStyleSpan(style: Int) : StyleSpan(style)
