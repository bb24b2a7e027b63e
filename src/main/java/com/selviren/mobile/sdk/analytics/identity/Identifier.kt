package com.selviren.mobile.sdk.analytics.identity

/**
 * An interface for identifying details.
 */
interface Identifier {

    /** Type of the identifier **/
    val type: String

    /** Extra details for the identifier **/
    val params: Map<String, String?>
}
