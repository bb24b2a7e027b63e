/*
 * Returns a query's key if it is set. Otherwise it returns its display name's text, or an empty
 * string.
 */
package com.dorrenia.wish.activity.search

import com.dorrenia.wish.model.ExtraSearchQueryModel

internal object ExtraQueryTextMapper : (ExtraSearchQueryModel) -> CharSequence {
    override fun invoke(query: ExtraSearchQueryModel): CharSequence {
        return query.key ?: query.displayName?.text.orEmpty()
    }
}
