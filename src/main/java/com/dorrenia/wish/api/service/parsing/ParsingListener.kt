package com.dorrenia.wish.api.service.parsing

import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.util2.JsonUtils
import org.json.JSONObject

/**
 * Answers a request by parsing the response's data with the parser and handing the result to the
 * success listener on the main thread; an error goes to the value listener, when there is one.
 */
class ParsingListener<T>(
    private val service: BaseApiService,
    private val successListener: BaseApiService.SuccessListener<T>,
    private val valueListener: BaseApiService.ValueListener?,
    private val parser: JsonUtils.JsonItemParser<T, JSONObject>
) : BaseApiService.ResponseListener {
    override fun onSuccess(response: ApiResponse) {
        val value = parser.parse(response.data)
        service.post { successListener.onSuccess(value) }
    }

    override fun onError(response: ApiResponse?, error: String?) {
        valueListener?.let { listener -> service.post { listener.onValue(error) } }
    }
}
