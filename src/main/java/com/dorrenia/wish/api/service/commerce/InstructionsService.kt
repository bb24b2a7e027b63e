/*
 * Fetches an instruction page of a given numeric type and delivers the parsed InstructionPageSpec
 * on the main thread. fetchInstructions sends the type to executeRequest with an
 * InstructionsResponseHandler. The handler reads the "instructions" object from the response data,
 * parses it, and posts a success or failure runnable. Both listeners are optional; when the
 * matching one is null, nothing is posted.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.InstructionPageSpec
import com.dorrenia.wish.util.ApiResponseParser

class InstructionsService : SingleRequestService() {
    fun fetchInstructions(
        type: Int,
        instructionsCallback: InstructionsCallback?,
        valueListener: BaseApiService.ValueListener?
    ) {
        val request = ApiRequest("mobile/get-instructions")
        request.addParameter("type", type)
        val handler = InstructionsResponseHandler(valueListener, instructionsCallback)
        executeRequest(request, handler)
    }

    /**
     * Receives the parsed page and is invoked only from the main-thread runnable.
     */
    interface InstructionsCallback {
        fun onInstructionsLoaded(instructionPageSpec: InstructionPageSpec)
    }

    private inner class InstructionsResponseHandler(
        private val valueListener: BaseApiService.ValueListener?,
        private val instructionsCallback: InstructionsCallback?
    ) : BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) {
            val instructions = response.data.getJSONObject("instructions")
            val instructionPageSpec = ApiResponseParser.parseInstructionPage(instructions)
            // The page is parsed even when no callback is set; this check only skips the
            // main-thread post.
            if (instructionsCallback != null) {
                runOnMainThread(InstructionsSuccessRunnable(instructionPageSpec))
            }
        }

        override fun onError(response: ApiResponse?, message: String?) {
            if (valueListener != null) {
                runOnMainThread(InstructionsFailureRunnable(response, message))
            }
        }

        override fun getTag(): String {
            return RequestTags.tagOf(this)
        }

        private inner class InstructionsSuccessRunnable(private val instructionPageSpec: InstructionPageSpec) :
            Runnable {
            override fun run() {
                // The safe call repeats the null check made before posting, because the property
                // is nullable.
                instructionsCallback?.onInstructionsLoaded(instructionPageSpec)
            }
        }

        private inner class InstructionsFailureRunnable(private val response: ApiResponse?, private val message: String?) :
            Runnable {
            override fun run() {
                valueListener?.onValue(getErrorMessage(response, message))
            }
        }
    }
}
