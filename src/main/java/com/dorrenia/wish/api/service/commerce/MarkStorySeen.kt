/*
 * Tells the server that the story with the given id has been seen, as a fire-and-forget request.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class MarkStorySeen : SingleRequestService() {
    fun markSeen(storyId: String) {
        val req: ApiRequest = ApiRequest("stories/mark-story-seen")
        req.addParameter("story_id", storyId)
        executeRequest(req, MarkStorySeenHandler())
    }

    /**
     * Both outcomes are ignored, so a failed call leaves no trace for the caller.
     */
    class MarkStorySeenHandler : BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) { }

        override fun onError(response: ApiResponse?, errorMessage: String?) { }
    }
}
