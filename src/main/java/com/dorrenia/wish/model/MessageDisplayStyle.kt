/*
 * Enumerates two message display styles, each with an integer value, plus a boolean check for each
 * style.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.util2.EnumUtils

enum class MessageDisplayStyle(override val value: Int) : EnumUtils.IntValued {
    BOTTOMSHEET(1),
    TOAST(2);

    val isBottomSheet: Boolean
        get() = this == BOTTOMSHEET

    val isToast: Boolean
        get() = this == TOAST

}
