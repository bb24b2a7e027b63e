/*
 * Defines the two actions the brands feed state reducer folds in: a load result and a search
 * filter.
 */
package com.dorrenia.wish.activity.feed.newbranded

import com.dorrenia.wish.data.Result
import com.dorrenia.wish.model.WishBrand

sealed class AuthorizedBrandsFeedAction {
    class LoadResultAction(val loadResult: Result<List<WishBrand>>) : AuthorizedBrandsFeedAction()
    class FilterAction(val filter: CharSequence) : AuthorizedBrandsFeedAction()
}
