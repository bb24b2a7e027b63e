/*
 * Context shortcuts for reading colors, dimensions, drawables, strings, the layout inflater and
 * the preferred locale.
 */
package com.dorrenia.wish.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import java.util.Locale

fun Context.color(resId: Int): Int = ContextCompat.getColor(this, resId)

fun Context.dimen(resId: Int): Int = resources.getDimensionPixelSize(resId)

fun Context.dimenAsFloat(resId: Int): Float = resources.getDimension(resId)

fun Context.drawable(resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)

fun Context.getPrimaryLocale(): Locale {
    // From API 24 the configuration holds a locale list, whose first entry is the preferred one,
    // with the system default used if it is missing. Older releases offer only the single
    // deprecated locale field.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales.get(0) ?: Locale.getDefault()
    } else {
        @Suppress("DEPRECATION")
        resources.configuration.locale
    }
}

fun Context.inflater(): LayoutInflater = LayoutInflater.from(this)

fun Context.string(resId: Int): String = resources.getString(resId)
