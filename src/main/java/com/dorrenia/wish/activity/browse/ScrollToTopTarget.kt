package com.dorrenia.wish.activity.browse

/**
 * A feed that goes back to its top when its tab is tapped again.
 */
interface ScrollToTopTarget {
    /**
     * Scrolls to the top; false when there was nothing to scroll.
     */
    fun scrollToTop(): Boolean
}
