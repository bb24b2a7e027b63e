/*
 * Withdraws an upvote on a community video by id; the completion and error-message listeners are
 * both optional, and each is called through runOnMainThread.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class RemoveVideoUpvote : SingleRequestService() {
    fun removeUpvote(videoId: String, successCallback: BaseApiService.CompletionListener?, failureCallback: BaseApiService.ValueListener?) {
        val req: ApiRequest = ApiRequest("community-tv/remove-upvote")
        req.addParameter("video_id", videoId)
        executeRequest(req, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // Nothing from the response is read on success, so the caller only learns that the
                // call went through.
                if (successCallback != null) {
                    runOnMainThread(Runnable { successCallback.onComplete() })
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // Only errorMessage reaches the caller; the ApiResponse and its code are dropped.
                if (failureCallback != null) {
                    runOnMainThread(Runnable { failureCallback.onValue(errorMessage) })
                }
            }
        })
    }
}
