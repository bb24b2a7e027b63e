/*
 * Further View, TextView and Context extensions: visibility, margins and the holding activity go
 * through ViewUtils, while padding and resource reads go straight to the platform. Several are
 * aliases with one result, such as visible and unhide, gone and hide, or dimension and
 * getDimension.
 */
package com.dorrenia.wish.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.dorrenia.wish.auth.BaseActivity

// View helpers of ViewUtils in the forms the views call them.

fun TextView.setTextOrHide(text: CharSequence?) = ViewUtils.setTextOrHide(this, text)

/**
 * Works only when the layout params are MarginLayoutParams; null sides keep their current margins.
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    ViewUtils.setMargins(this, left, top, right, bottom)

fun View.showIf(condition: Boolean) = ViewUtils.setVisible(this, condition)

fun hideAll(vararg views: View?) = ViewUtils.hideAll(*views)

fun View.visible() = ViewUtils.show(this)

fun View.unhide() = ViewUtils.show(this)

fun View.gone() = ViewUtils.hide(this)

/**
 * INVISIBLE keeps the view's space in the layout, unlike gone, which frees it.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Only VISIBLE counts: INVISIBLE and GONE give false, and a parent's visibility is not checked.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.getBaseActivity(): BaseActivity? = ViewUtils.getBaseActivity(this)

fun View.findBaseActivity(): BaseActivity? = ViewUtils.getBaseActivity(this)

/**
 * Null both when no activity holds the view and when that activity is not a FragmentActivity.
 */
fun View.getActivity(): FragmentActivity? = ViewUtils.getActivity(this) as? FragmentActivity

/**
 * Throws instead of returning null when no FragmentActivity is found.
 */
fun View.findFragmentActivity(): FragmentActivity = ViewUtils.requireActivity(this)

fun View.setPaddingAll(padding: Int) = setPadding(padding, padding, padding, padding)

/**
 * Start and end follow the layout direction, so in right-to-left layouts start is the right side.
 */
fun View.setHorizontalPadding(padding: Int) = setPaddingRelative(padding, paddingTop, padding, paddingBottom)

fun View.setVerticalPadding(padding: Int) = setPaddingRelative(paddingStart, padding, paddingEnd, padding)

/**
 * Sets the given sides' padding (start and end follow the layout direction); the others stay.
 */
fun View.applyPadding(start: Int = paddingStart, top: Int = paddingTop, end: Int = paddingEnd, bottom: Int = paddingBottom) =
    setPaddingRelative(start, top, end, bottom)

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun View.getFormattedString(@StringRes resId: Int, vararg args: Any?): String = context.getString(resId, *args)

fun View.getDimension(@DimenRes resId: Int): Float = resources.getDimension(resId)

fun View.dimension(@DimenRes resId: Int): Float = resources.getDimension(resId)

fun View.dimensionPixelSize(@DimenRes resId: Int): Int = resources.getDimensionPixelSize(resId)

fun Context.getDimensionPixelSize2(@DimenRes resId: Int): Int = resources.getDimensionPixelSize(resId)

/**
 * Shows a store's stock line, or hides the view when the store gives none.
 */
fun setInventoryText(textView: TextView, inventory: String?) = ViewUtils.setTextOrHide(textView, inventory)

/**
 * Shows the text as a sheet's title: bold.
 */
fun TextView.setTitleStyle() = setTypeface(typeface, android.graphics.Typeface.BOLD)

/**
 * True when at least one of the views is shown.
 */
fun anyVisible(vararg views: View): Boolean = views.any { it.isVisible() }

/**
 * Gives a row of the feed the feed's row look: a white background with the feed's vertical
 * spacing.
 */
fun View.bindToFeedStyle() {
    // The colour resolves through the view's context.
    setBackgroundColor(ViewUtils.getColor(this, com.dorrenia.home.R.color.white))
    val spacing = resources.getDimensionPixelSize(com.dorrenia.home.R.dimen.eight_padding)
    // Only top and bottom change, and they are set to a fixed value, so calling this twice gives
    // the same padding.
    setPadding(paddingLeft, spacing, paddingRight, spacing)
}
