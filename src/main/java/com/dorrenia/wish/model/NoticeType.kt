/*
 * Notice kinds, each tied to a fixed integer through EnumUtils.IntValued.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.util2.EnumUtils

enum class NoticeType(override val `value`: Int) : EnumUtils.IntValued {
    NOTICE(1), ACTION(2), PROMO(3)
}
