package com.selviren.mobile.sdk.core.communication

// Typed readers of message params. A missing or unreadable value gives null.

fun Map<String, String?>.getHtml(): String? = this["html"]

fun Map<String, String?>.getUrl(): String? = this["url"]

fun Map<String, String?>.getKey(): String? = this["key"]

fun Map<String, String?>.getValue(): String? = this["value"]

fun Map<String, String?>.getPlacement(): String? = this["placement"]

fun Map<String, String?>.getVariant(): String? = this["variant"]

fun Map<String, String?>.getHeight(): Float? = this["height"]?.toFloatOrNull()

fun Map<String, String?>.getWeight(): Float? = this["weight"]?.toFloatOrNull()

fun Map<String, String?>.getEnabled(): Boolean? = this["enabled"]?.toBoolean()

fun Map<String, String?>.getVisible(): Boolean? = this["visible"]?.toBoolean()

/** False unless the param is "true". */
fun Map<String, String?>.isPaymentReview(): Boolean = this["isPaymentReview"]?.toBoolean() ?: false
