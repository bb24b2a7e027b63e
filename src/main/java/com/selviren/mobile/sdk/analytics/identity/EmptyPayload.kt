package com.selviren.mobile.sdk.analytics.identity

class EmptyPayload : Identifier {

    /**
     * Reading this always throws. Only params, which is empty, can be used.
     */
    override val familyIndependentType: String
        get() = throw NullPointerException()

    override fun params(): Map<String, String?> = mapOf()
}
