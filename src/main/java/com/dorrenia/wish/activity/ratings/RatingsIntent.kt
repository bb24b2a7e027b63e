/*
 * Defines the closed set of events the ratings reducer folds into view state: a reload, the start
 * of a page load, a loaded result, a filter change and a locale filter toggle.
 */
package com.dorrenia.wish.activity.ratings

import com.dorrenia.wish.activity.productdetails.ProductRatingFilter
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.api.model.ratings.GetRatingsServiceResponseModel

sealed class RatingsIntent {
    object ReloadIntent : RatingsIntent()
    object PageLoadStartedIntent : RatingsIntent()
    class ResultLoadedIntent constructor(val result: ApiResult<GetRatingsServiceResponseModel>) : RatingsIntent()
    class FilterChangedIntent constructor(val newFilterType: ProductRatingFilter) : RatingsIntent()
    class LocaleFilterChangedIntent constructor(val enabled: Boolean) : RatingsIntent()
}
