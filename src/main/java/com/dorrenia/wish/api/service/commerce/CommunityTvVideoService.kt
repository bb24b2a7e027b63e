/*
 * Sends the video id. On success, parse reads the answer's video object into a CommunityTvVideo,
 * which is posted to the success callback. A missing video object posts null instead of failing.
 * Errors reach the failure callback only when one is given.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.CommunityTvVideo
import com.dorrenia.wish.model.RatingAuthor
import com.dorrenia.wish.model.VideoInfo
import org.json.JSONObject

/**
 * Loads one community video with its product and creator (community-tv/get-video); the answer
 * without a video gives null.
 */
class CommunityTvVideoService : SingleRequestService() {

    fun requestService(
        videoId: String?,
        successCallback: BaseApiService.SuccessCallback<CommunityTvVideo?>,
        failureCallback: BaseApiService.ValueListener?
    ) {
        val request = ApiRequest("community-tv/get-video")
        request.addParameter("video_id", videoId)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // optJSONObject gives null when the key is absent or not an object, so the safe
                // call skips parse and video becomes null.
                val video = response.data.optJSONObject("video")?.let { parse(it) }
                post { successCallback.onSuccess(video) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                failureCallback?.let { post { it.onValue(errorMessage) } }
            }
        })
    }

    /**
     * Every field uses an opt reader, so missing keys give defaults: an empty string, false or 0.
     * A missing product or user object is built from an empty JSONObject rather than null. A
     * missing video_info leaves videoInfo null.
     */
    private fun parse(json: JSONObject) = CommunityTvVideo(
        product = Product(json.optJSONObject("product") ?: JSONObject()),
        mp4PaddedBaseUrl = json.optString("mp4_padded_base_url"),
        tooShort = json.optBoolean("too_short"),
        mp4BaseUrl = json.optString("mp4_base_url"),
        user = RatingAuthor(json.optJSONObject("user") ?: JSONObject()),
        upvoteCount = json.optInt("upvote_count"),
        id = json.optString("id"),
        viewCount = json.optInt("view_count"),
        userId = json.optString("user_id"),
        productId = json.optString("product_id"),
        title = json.optString("title"),
        videoId = json.optString("video_id"),
        userUpvoted = json.optBoolean("user_upvoted"),
        videoInfo = json.optJSONObject("video_info")?.let { VideoInfo(it) },
    )
}
