/*
 * Top-level counterparts that take the view or context as an argument and forward to ViewUtils,
 * Resources or ContextCompat. getDimensionPixelSize, dimensionPixelSize, getDimenPixels and
 * getDimensionPixelSize2 all give the same pixel size for a resource.
 */
package com.dorrenia.wish.util

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes

// The same look-ups as the View extensions, in the form that names the view as the first argument.

fun getDimensionPixelSize(view: View, @DimenRes resId: Int): Int = ViewUtils.getDimensionPixelSize(view, resId)

fun getColor(view: View, @ColorRes resId: Int): Int = ViewUtils.getColor(view, resId)

fun getString(view: View, @StringRes resId: Int, vararg args: Any?): String = ViewUtils.getString(view, resId, *args)

/**
 * Rounds to whole pixels, and a non-zero size below one pixel becomes 1; getTextSizePx gives the
 * exact float.
 */
fun getDimenPixels(view: View, @DimenRes resId: Int): Int = view.resources.getDimensionPixelSize(resId)

fun show(view: View?) = ViewUtils.show(view)

fun hide(view: View?) = ViewUtils.hide(view)

fun setVisible(view: View?, visible: Boolean) = ViewUtils.setVisible(view, visible)

/**
 * The value is in pixels, not sp, so a text size set from it needs COMPLEX_UNIT_PX.
 */
fun getTextSizePx(view: View, @DimenRes resId: Int): Float = view.resources.getDimension(resId)

fun getColorStateList(view: View, @ColorRes resId: Int): android.content.res.ColorStateList? =
    androidx.core.content.ContextCompat.getColorStateList(view.context, resId)

fun View.getColorCompat(@ColorRes resId: Int): Int = ViewUtils.getColor(this, resId)
/**
 * Does nothing when the view has no activity or the link is null.
 */
fun openDeeplink(view: View, link: String?) = ViewUtils.openDeepLink(view, link)

fun showView(view: View?) = ViewUtils.show(view)

fun hideView(view: View?) = ViewUtils.hide(view)

/**
 * Null entries are passed on, and ViewUtils.show and hide ignore them.
 */
fun showViews(vararg views: View?) = views.forEach { ViewUtils.show(it) }

fun hideViews(vararg views: View?) = views.forEach { ViewUtils.hide(it) }

fun getDimensionPixelSize(context: android.content.Context, @DimenRes resId: Int): Int =
    context.resources.getDimensionPixelSize(resId)

/**
 * Unlike getColor(view, resId), this resolves against the context given, which may carry a
 * different theme.
 */
fun getColor(context: android.content.Context, @ColorRes resId: Int): Int =
    androidx.core.content.ContextCompat.getColor(context, resId)

fun getDrawable(context: android.content.Context, @androidx.annotation.DrawableRes resId: Int): android.graphics.drawable.Drawable? =
    androidx.core.content.ContextCompat.getDrawable(context, resId)

/**
 * The colour resolves against the text view's context.
 */
fun setTextColorRes(textView: android.widget.TextView, @ColorRes resId: Int) = ViewUtils.setTextColorRes(textView, resId)

fun getLayoutInflater(view: View): android.view.LayoutInflater = android.view.LayoutInflater.from(view.context)

fun dimensionPixelSize(view: View, @DimenRes resId: Int): Int = view.resources.getDimensionPixelSize(resId)

fun getDimensionPixelSize2(context: android.content.Context, @DimenRes resId: Int): Int =
    context.resources.getDimensionPixelSize(resId)
