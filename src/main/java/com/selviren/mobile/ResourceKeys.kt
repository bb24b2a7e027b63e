/*
 * Holds R.string ids, not the names themselves; a Context's getString turns each one into its
 * preference name.
 */
package com.selviren.mobile

/**
 * Resource ids of the SDK's shared preference names.
 */
object ResourceKeys {
    val sharedPreferencesKeyPrefix = R.string.selviren_shared_preferences_key_prefix
    val sdkSharedPreferencesName = R.string.selviren_sdk_shared_preferences_name
    val kpSharedPreferencesName = R.string.selviren_kp_shared_preferences_name
}
