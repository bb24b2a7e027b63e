/*
 * Enumerates two bottom-sheet modes, each with a fixed integer exposed through IntValued, and one
 * predicate per mode.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.util2.EnumUtils.IntValued

enum class BottomSheetMode(override val value: Int) : IntValued {
    EXPAND(1),
    LOAD_BOTTOMSHEET(2);

    fun isLoadBottomSheet(): Boolean {
        return this == LOAD_BOTTOMSHEET
    }

    fun isExpand(): Boolean {
        return this == EXPAND
    }
}
