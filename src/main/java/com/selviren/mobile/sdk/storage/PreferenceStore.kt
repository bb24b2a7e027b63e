/*
 * Contract for reading and writing string preferences, optionally with a key prefix.
 */
package com.selviren.mobile.sdk.storage

interface PreferenceStore {
    fun getItem(key: String, withPrefix: Boolean): String?
    fun setItem(key: String, value: String?, withPrefix: Boolean): String?
}
