package com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints

/**
 * Which analytics events are sent, as the configuration names it.
 */
@Suppress("EnumEntryName")
enum class Level {
    off,
    error,
    info,
    all
}
