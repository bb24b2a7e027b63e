/*
 * Reports whether the item at an adapter position takes a whole row.
 */
package com.dorrenia.wish.ui.recyclerview.decoration

interface FullSpanChecker {
    fun isFullSpan(position: Int): Boolean
}
