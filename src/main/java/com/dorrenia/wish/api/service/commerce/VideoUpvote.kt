/*
 * Adds an upvote to a community video by id; the success and failure listeners are optional, and
 * each is invoked through runOnMainThread.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class VideoUpvote : SingleRequestService() {
    fun upvote(videoId: String, successCallback: BaseApiService.CompletionListener?, failureCallback: BaseApiService.ValueListener?) {
        val req: ApiRequest = ApiRequest("community-tv/upvote")
        req.addParameter("video_id", videoId)
        executeRequest(req, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // The response body is ignored; success only signals completion.
                if (successCallback != null) {
                    runOnMainThread(Runnable { successCallback.onComplete() })
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // A null listener means errors are dropped; otherwise only the message string is
                // passed on.
                if (failureCallback != null) {
                    runOnMainThread(Runnable { failureCallback.onValue(errorMessage) })
                }
            }
        })
    }
}
