@file:JvmName("TextSpecKt")

package com.dorrenia.wish.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.WishHyperlinkTextViewSpec
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.ui.text.TextStyleSpan
import com.dorrenia.wish.util2.ColorUtils
import com.dorrenia.wish.util2.SpannableFormatter

fun SpannableString.applyTextSpec(spec: TextSpec) {
    // Every span covers the whole string, from 0 to this length.
    val length = length
    val color = ColorUtils.parseColorOrDefault(spec.textColor, Color.TRANSPARENT)
    val backgroundColor = ColorUtils.parseColorOrDefault(spec.backgroundColor, Color.TRANSPARENT)
    buildList<Any> {
        if (color != Color.TRANSPARENT) {
            add(ForegroundColorSpan(color))
        }
        if (backgroundColor != Color.TRANSPARENT) {
            add(BackgroundColorSpan(backgroundColor))
        }
        // A size of zero or less leaves the inherited text size unchanged.
        if (spec.textSize > 0) {
            add(AbsoluteSizeSpan(spec.textSize))
        }
        if (spec.isTextBold) {
            add(
                TextStyleSpan(Typeface.BOLD)
            )
        }
        spec.deeplink
            ?.takeIf { it.isNotEmpty() }
            ?.let { deeplink ->
                add(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ViewUtils.openDeepLink(widget, deeplink)
                        // An eventId of -1 means no analytics event is logged for this tap.
                        if (spec.clickEventId != -1) {
                            EventTracker.logEventIdWithExtras(spec.clickEventId, mapOf("link" to deeplink))
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        // Uses the parsed spec colour when one was given; otherwise keeps the link colour.
                        if (color != Color.TRANSPARENT) {
                            ds.color = color
                        }
                    }
                })
            }
    }.forEach { span ->
        setSpan(span, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

fun TextSpec.asTextView(context: Context): TextView {
    return TextSpec.createView(context, this)
}

internal fun toFormatPlaceholders(text: CharSequence): String {
    // find all {%0}, {%1} etc, one or more digits optionally followed by other text i.e. {%1a blah}
    val regex = "\\{%(\\d+).*?\\}".toRegex()
    return text.replace(regex) { matchResult ->
        // matchResult.groupValues is a list of full string, the first one is the full string matched,
        // second one is the matched group's value i.e. {%[group]}
        // we can get what's inside the brackets
        // e.g. {%1} => 1, or {%1a blah} => 1, using matchResult.groupValues[1]
        "%${matchResult.groupValues[1]}\$s"
    }
}

fun TextView.setFormattedTextSpec(spec: TextSpec) {
    // build a spanned string from the spec
    val description = SpannableString(toFormatPlaceholders(spec.text))
    // Spans are applied before formatting, so each inserted argument keeps its own spans from its
    // argSpec.
    description.applyTextSpec(spec)

    val args: List<SpannableString> = spec.formattedArgSpecs.map { argSpec ->
        argSpec.toSpannableString()
    }

    // use the string reformatted in the above with {%0} => %0$s
    val formattedString = SpannableFormatter.format(description, *(args.toTypedArray()))
    text = formattedString
    // links only react to taps when a link movement method is set
    if (!spec.deeplink.isNullOrEmpty() || spec.formattedArgSpecs.any { !it.deeplink.isNullOrEmpty() }) {
        // Checks the arguments too, since a link may sit only inside a formatted argument.
        movementMethod = LinkMovementMethod()
    }
}

fun TextView.setHyperlinkTextSpec(spec: WishHyperlinkTextViewSpec?) {
    TextSpec.applyFormattedText(this, spec)
}

fun TextView.setTextSpec(spec: TextSpec?) {
    TextSpec.applyTo(this, spec)
}

/**
 * The same for a view that may be absent: a null view is left alone.
 */
@JvmName("setTextSpecIfPresent")
fun setTextSpec(textView: TextView?, spec: TextSpec?) {
    textView?.setTextSpec(spec)
}

fun TextView.setTextSpecs(breakCharSequence: CharSequence, vararg textSpecs: TextSpec) {
    TextSpec.setJoinedText(this, textSpecs.asList(), breakCharSequence)
}

fun TextSpec.toSpannableString(): SpannableString {
    val s = SpannableString(text)
    s.applyTextSpec(this)
    return s
}
