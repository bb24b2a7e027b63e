/*
 * Loads story header data, parses the wish_story_spec object into a WishStoryHeaderSpec and hands
 * it to an optional callback. Either callback may be null, in which case that outcome is dropped.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.WishStoryHeaderSpec
import com.dorrenia.wish.util.ApiResponseParser

class StoriesFetcher : SingleRequestService() {
    interface StorySpecCallback {
        fun onSuccess(spec: WishStoryHeaderSpec)
    }

    fun fetchStories(storyCallback: StorySpecCallback?, failureCallback: BaseApiService.ValueListener?) {
        executeRequest(ApiRequest("stories/get-stories"), object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // Parsing sits inside the null check, so without a callback the response is not
                // read at all and a missing wish_story_spec cannot throw.
                if (storyCallback != null) {
                    val specJson = response.data.getJSONObject("wish_story_spec")
                    val spec = ApiResponseParser.parseWishStoryHeaderSpec(specJson)
                    runOnMainThread(Runnable { storyCallback.onSuccess(spec) })
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                if (failureCallback != null) {
                    // Only the message string is forwarded, not the response.
                    runOnMainThread(Runnable { failureCallback.onValue(errorMessage) })
                }
            }
        })
    }
}
