/*
 * Loads pages of upsell products from the non-filtered feed API, filtered by a single spec id, 30
 * at a time. Each success moves the earlier products into prevProducts, makes the new page current
 * and records the next offset. Paging extra info is merged across pages so that earlier values
 * win, and restoring a state resets paging from that state.
 */
package com.dorrenia.wish.activity.cart.addtocart

import com.dorrenia.wish.activity.browse.FeedRestoreData
import com.dorrenia.wish.activity.browse.FeedViewModel
import com.dorrenia.wish.activity.browse.FeedViewState
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.NonFilteredFeedApi
import com.dorrenia.wish.feed.FeedFilter
import com.dorrenia.wish.data.model.Product

class AddToCartUpsellViewModel : FeedViewModel() {

    /**
     * Null until setSpecId runs; loadMore then sends a one-element list holding null.
     */
    private var specId: String? = null

    override fun loadMore() {
        onCleared()

        // Snapshot taken before the request; both callbacks copy from it, so any feedState change
        // made while the request is in flight is overwritten.
        val state = feedState.value ?: FeedViewState()

        val api = serviceProvider.getService(NonFilteredFeedApi::class.java)
        val feedRequest = NonFilteredFeedApi.FeedRequest()
        feedRequest.clickSource = FeedFilter.ClickSource.NONE
        feedRequest.filters = listOf(specId)

        api.getNonFilteredFeed(
            state.nextOffset,
            30,
            feedRequest,
            object : NonFilteredFeedApi.FeedCallback {
                override fun onSuccess(
                    products: ArrayList<Product>, noMoreItems: Boolean, nextOffset: Int,
                    extraInfoForNonFilteredFeed: NonFilteredFeedApi.ExtraInfo
                ) {
                    setLastRefreshTime(System.currentTimeMillis())
                    setPaging(paging.copy(
                        extraInfoForNonFilteredFeed = mergeExtraInfoFields(
                            paging.extraInfoForNonFilteredFeed,
                            extraInfoForNonFilteredFeed
                        )
                    ))

                    // Example: 30 previous plus 30 current with a new page of 30 gives 60 previous
                    // and 30 current.
                    val priors = state.prevProducts + state.currentProducts

                    mutableFeedState.value = state.copy(
                        prevProducts = priors,
                        currentProducts = products,
                        loadingComplete = true,
                        nextOffset = nextOffset,
                        noMoreItems = noMoreItems,
                        extraInfoForNonFilteredFeed = extraInfoForNonFilteredFeed,
                        isErrored = false
                    )
                }
            },
            BaseApiService.ValueListener {
                // Products and offset stay as in the snapshot, so the next loadMore asks for the
                // same offset again.
                mutableFeedState.value = state.copy(
                    isErrored = true
                )
            }
        )
    }

    override fun updateFeedState(state: FeedViewState) {
        super.updateFeedState(state)
        // A restored state without extra info starts paging from an empty ExtraInfo.
        setPaging(FeedRestoreData(
            extraInfoForNonFilteredFeed = state.extraInfoForNonFilteredFeed
                ?: NonFilteredFeedApi.ExtraInfo()
        ))
    }

    // Fields already known from earlier pages take precedence over the new response
    private fun mergeExtraInfoFields(
        extraInfo1: NonFilteredFeedApi.ExtraInfo,
        extraInfo2: NonFilteredFeedApi.ExtraInfo
    ): NonFilteredFeedApi.ExtraInfo {
        // Example: earlier infoA "x" and new infoA "y" gives "x"; earlier null gives "y".
        return NonFilteredFeedApi.ExtraInfo().apply {
            infoA = extraInfo1.infoA ?: extraInfo2.infoA
            infoB = extraInfo1.infoB ?: extraInfo2.infoB
            infoC = extraInfo1.infoC ?: extraInfo2.infoC
        }
    }


    fun setSpecId(specId: String?) {
        this.specId = specId
    }
}
