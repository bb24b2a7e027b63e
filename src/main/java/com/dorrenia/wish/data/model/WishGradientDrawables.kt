/*
 * Turns a WishGradientSpec into a GradientDrawable. The spec's color strings are parsed, and fewer
 * than two valid ones give a solid fill. Otherwise the spec's type picks either a radial gradient
 * sized by its radius or a linear one whose angle snaps to one of eight orientations. The
 * file-level JvmName makes Java see both functions as statics of WishGradientDrawables.
 */
@file:JvmName("WishGradientDrawables")

package com.dorrenia.wish.data.model

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.dorrenia.wish.model.WishGradientSpec

/**
 * The gradient as a drawable: its colors along its angle (linear) or out to its radius (radial).
 * Without two readable colors the drawable is the fallback color alone.
 */
fun WishGradientSpec.asDrawable(fallbackColor: Int): GradientDrawable {
    // Strings that Color.parseColor rejects are dropped instead of failing the whole drawable, so
    // ["#FF0000", "oops", "#0000FF"] still yields a two-color gradient.
    val parsed = colors.mapNotNull { runCatching { Color.parseColor(it) }.getOrNull() }
    val drawable = GradientDrawable()
    if (parsed.size < 2) {
        // With exactly one valid color, that color fills the drawable; fallbackColor is used only
        // when none parse.
        drawable.setColor(parsed.firstOrNull() ?: fallbackColor)
        return drawable
    }
    drawable.colors = parsed.toIntArray()
    if (gradientType == WishGradientSpec.GradientType.RADIAL) {
        drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
        drawable.gradientRadius = radius.toFloat()
    } else {
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = orientation(angle)
    }
    return drawable
}

// Same JVM signature as the extension above, so it gets a name of its own there.
@JvmName("asDrawableOf")
fun asDrawable(spec: WishGradientSpec, fallbackColor: Int): GradientDrawable = spec.asDrawable(fallbackColor)

/**
 * The angle in degrees, counter-clockwise from left-to-right, rounded to the nearest of the eight
 * orientations a GradientDrawable has.
 */
private fun orientation(angle: Int): GradientDrawable.Orientation {
    // Normalizes negative and large angles to 0..359, then adds 22 so each orientation owns the
    // 45-degree band centered on it. For example, -90 gives 270 and (270+22)/45 = 6, TOP_BOTTOM;
    // 23 gives 45/45 = 1, BL_TR; 338 gives 360/45 = 8, which % 8 wraps to LEFT_RIGHT.
    return when ((((angle % 360) + 360) % 360 + 22) / 45 % 8) {
        0 -> GradientDrawable.Orientation.LEFT_RIGHT
        1 -> GradientDrawable.Orientation.BL_TR
        2 -> GradientDrawable.Orientation.BOTTOM_TOP
        3 -> GradientDrawable.Orientation.BR_TL
        4 -> GradientDrawable.Orientation.RIGHT_LEFT
        5 -> GradientDrawable.Orientation.TR_BL
        6 -> GradientDrawable.Orientation.TOP_BOTTOM
        else -> GradientDrawable.Orientation.TL_BR
    }
}
