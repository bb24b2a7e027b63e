/*
 * Implementations say whether half stars are used and give the icon for each star state.
 */
package com.dorrenia.wish.util2

/**
 * The drawables a star rating view draws its stars with.
 */
interface StarProvider {
    fun supportsHalfStars(): Boolean
    fun getEmptyIcon(): Int
    fun getHalfIcon(): Int
    fun getFilledIcon(): Int
}
