/*
 * Describes an error as an error identifier made of a name, a message and three optional flags,
 * all passed through to params as nullable strings.
 */
package com.selviren.mobile.sdk.analytics.identity

internal data class ErrorPayload(
    private val name: String?,
    private val message: String?,
    private val isHandled: Boolean?,
    private val isFatal: Boolean?,
    private val isPublic: Boolean?
) : Identifier {

    override val type = "error"
    /**
     * Flags become their string form, so true gives "true" and false gives "false", while an unset
     * flag stays null instead of defaulting to false.
     */
    override val params
        get() = mapOf(
            "name" to name,
            "message" to message,
            "isHandled" to isHandled?.toString(),
            "isFatal" to isFatal?.toString(),
            "isPublic" to isPublic?.toString()
        )

    companion object {

        // Callers may pass only a name and a message, in which case the three flags default to
        // null.
        fun create(
            name: String?,
            message: String?,
            isHandled: Boolean? = null,
            isFatal: Boolean? = null,
            isPublic: Boolean? = null
        ): ErrorPayload =
            ErrorPayload(
                name = name,
                message = message,
                isHandled = isHandled,
                isFatal = isFatal,
                isPublic = isPublic
            )
    }
}
