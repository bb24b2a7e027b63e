/*
 * Exposes CountryFlags.isEnabled() as a () -> Boolean that is read again on each call.
 */
package com.dorrenia.wish.activity.login.createaccount

import com.dorrenia.wish.util2.CountryFlags

internal object CountryFlagsEnabled : () -> Boolean {
    override fun invoke() = CountryFlags.isEnabled()
}
