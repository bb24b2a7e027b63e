/*
 * Reports app restore and install state to the server as a one-way ping. pingRestore sends the
 * restored flag, two flags read from the WishApplication instance and the advertiser id through
 * executeRequest. Its listener ignores both success and error, so the caller learns nothing about
 * the outcome.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.application.WishApplication

class PingRestore : SingleRequestService() {

    fun pingRestore(restoredFromBackup: Boolean, advertiserId: String?) {
        val request = ApiRequest("mobile/app/ping-restore")
        request.addBooleanParameter("restored_from_backup", restoredFromBackup)
        // These flags are read from the application instance each time pingRestore is called.
        request.addBooleanParameter("is_fresh_download", WishApplication.getInstance().isFreshDownload())
        request.addBooleanParameter("is_first_login_session", WishApplication.getInstance().isFirstLoginSession())
        // advertiserId may be null and is passed as given.
        request.addParameter("advertiser_id", advertiserId)
        executeRequest(request, object : BaseApiService.ResponseListener {
            // Empty on purpose in effect: nothing is parsed or reported for a successful ping.
            override fun onSuccess(response: ApiResponse) {
            }

            // Errors are ignored too, with no retry or callback.
            override fun onError(response: ApiResponse?, message: String?) {
            }

            override fun getTag(): String = RequestTags.tagOf(this)
        })
    }
}
