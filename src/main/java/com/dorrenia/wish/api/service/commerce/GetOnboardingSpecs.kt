/*
 * Fetches the slides for new-user onboarding. fetchOnboardingSpecs sends a request with no
 * parameters through executeRequest. On success the listener maps the "onboarding_slideshow" list
 * in the response into slide specs. The list or the error message is then posted to whichever
 * optional callback was supplied.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.model.NewUserOnboardingSlideSpec
import com.dorrenia.wish.util.ApiResponseParser
import com.dorrenia.wish.util.parseList

class GetOnboardingSpecs : SingleRequestService() {

    /**
     * Single-method callback that receives the parsed slide list.
     */
    interface OnboardingSpecsCallback {
        fun onSpecsLoaded(result: List<NewUserOnboardingSlideSpec>)
    }

    fun fetchOnboardingSpecs(
        callback: OnboardingSpecsCallback?,
        failureCallback: BaseApiService.ValueListener?
    ) {
        val request = ApiRequest("mobile/get-onboarding-specs")
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun getTag(): String = RequestTags.tagOf(this)

            override fun onSuccess(response: ApiResponse) {
                // parseList reads the "onboarding_slideshow" entry and passes each element to
                // parseNewUserOnboardingSlideSpec.
                val result = response.data.parseList("onboarding_slideshow") {
                    ApiResponseParser.parseNewUserOnboardingSlideSpec(it)
                }
                // Parsing has already happened at this point, so it runs even when callback is
                // null and the result is then discarded.
                if (callback != null) {
                    postRunnable(Runnable { callback.onSpecsLoaded(result) })
                }
            }

            override fun onError(response: ApiResponse?, message: String?) {
                // When failureCallback is null, errors are silently ignored.
                if (failureCallback != null) {
                    postRunnable(Runnable { failureCallback.onValue(message) })
                }
            }
        })
    }
}
