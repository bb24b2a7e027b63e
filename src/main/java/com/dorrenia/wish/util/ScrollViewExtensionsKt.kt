/*
 * Finds a child view's offset inside a ScrollView's content and smooth-scrolls by the difference.
 * This lines that view up with the top or bottom edge, shifted by a pixel offset.
 */
package com.dorrenia.wish.util

import android.view.View
import android.widget.ScrollView

fun ScrollView.scrollYOf(view: View): Int {
    val scrollViewLocation = intArrayOf(0, 0)
    val viewLocation = intArrayOf(0, 0)

    this.getLocationOnScreen(scrollViewLocation)
    view.getLocationOnScreen(viewLocation)

    // The on-screen gap plus the current scroll gives the content offset: a scroll view at y 200,
    // a view at 500 and scrollY 100 give 400.
    return viewLocation[1] - scrollViewLocation[1] + this.scrollY
}

fun ScrollView.smoothScrollViewToBottom(targetView: View, yOffset: Float) {
    // The delta aligns the view's bottom with the viewport's bottom, then moves yOffset pixels
    // further down.
    this.smoothScrollBy(
            0,
            scrollYOf(targetView) - this.height + targetView.height - this.scrollY + yOffset.toInt()
    )
}

fun ScrollView.smoothScrollViewToTop(targetView: View, yOffset: Float) {
    // The delta places the view's top yOffset pixels below the viewport's top.
    this.smoothScrollBy(
            0,
            scrollYOf(targetView) - this.scrollY - yOffset.toInt()
    )
}
