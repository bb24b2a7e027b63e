/*
 * Predicate object that keeps a FeedFilter only when its isEnabled flag is true.
 */
package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.model.FeedFilter

internal object EnabledFilterPredicate : (FeedFilter) -> Boolean {
    override fun invoke(filter: FeedFilter): Boolean {
        return filter.isEnabled
    }
}
