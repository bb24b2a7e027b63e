/*
 * Defines the two gift card recipient choices, each carrying a fixed integer value.
 */
package com.dorrenia.wish.activity.giftcard

import com.dorrenia.wish.util2.EnumUtils

enum class GiftCardRecipientType constructor(override val value: Int) : EnumUtils.IntValued {
    CURRENT_USER(1),
    DIFFERENT_USER(2)
}
