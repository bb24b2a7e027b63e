package com.dorrenia.wish.util

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.inflater(): LayoutInflater = ViewUtils.inflater(this)

fun View.getColor(@ColorRes resId: Int): Int = ViewUtils.getColor(this, resId)

fun View.getDrawable(@DrawableRes resId: Int): Drawable? = ViewUtils.getDrawable(this, resId)

fun View.getDimensionPixelSize(@DimenRes resId: Int): Int = ViewUtils.getDimensionPixelSize(this, resId)

fun View.getString(@StringRes resId: Int, vararg args: Any?): String = ViewUtils.getString(this, resId, *args)
