/*
 * An Identifier that carries no parameters: its params map is always empty.
 */
package com.selviren.mobile.sdk.analytics.identity

class EmptyPayload : Identifier {

    override val type: String
        get() = throw NullPointerException()

    override val params: Map<String, String?> = mapOf()
}
