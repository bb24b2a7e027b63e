/*
 * Two access levels; Logger writes the current one's name into error strings.
 */
package com.selviren.mobile.sdk.a.logging

enum class AccessLevel {
    Private,
    Public
}
