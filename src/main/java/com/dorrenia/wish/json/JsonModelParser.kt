/*
 * Maps org.json objects onto the cash-out spec and event classes, one Java-callable function each.
 * Every field except the confirm modal's title is optional: the two private helpers turn a missing
 * key or an explicit JSON null into Kotlin null.
 */
package com.dorrenia.wish.json

import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashOutConfirmModalEvents
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashOutConfirmModalSpec
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashOutEmailModalSpec
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashOutPageEvents
import org.json.JSONObject

/**
 * Parses the cash-out models that are kept as plain specs.
 */
object JsonModelParser {
    /**
     * has and isNull are checked first so getString never sees a missing key, where it would throw
     * JSONException.
     */
    private fun JSONObject.optStringOrNull(key: String): String? =
        if (has(key) && !isNull(key)) getString(key) else null

    /**
     * The same test for ints; a present value that getInt cannot convert still throws
     * JSONException.
     */
    private fun JSONObject.optIntOrNull(key: String): Int? =
        if (has(key) && !isNull(key)) getInt(key) else null

    /**
     * title goes through getString directly, so a missing title throws JSONException and no spec
     * is built.
     */
    @JvmStatic
    fun parseCashOutConfirmModalSpec(json: JSONObject) = CashOutConfirmModalSpec(
        title = json.getString("title"),
        message = json.optStringOrNull("message"),
        buttonConfirm = json.optStringOrNull("button_confirm"),
        buttonCancel = json.optStringOrNull("button_cancel"),
        currencyCode = json.optStringOrNull("currency_code")
    )

    @JvmStatic
    fun parseCashOutEmailModalSpec(json: JSONObject) = CashOutEmailModalSpec(
        title = json.optStringOrNull("title"),
        message = json.optStringOrNull("message"),
        hint = json.optStringOrNull("hint"),
        button = json.optStringOrNull("button")
    )

    @JvmStatic
    fun parseCashOutConfirmModalEvents(json: JSONObject) = CashOutConfirmModalEvents(
        impressionToastId = json.optIntOrNull("impression_event_id"),
        clickToastId = json.optIntOrNull("click_event_id"),
        dismissToastId = json.optIntOrNull("dismiss_event_id")
    )

    @JvmStatic
    fun parseCashOutPageEvents(json: JSONObject) = CashOutPageEvents(
        impressionToastId = json.optIntOrNull("impression_event_id"),
        clickToastId = json.optIntOrNull("click_event_id"),
        dismissToastId = json.optIntOrNull("dismiss_event_id")
    )
}
