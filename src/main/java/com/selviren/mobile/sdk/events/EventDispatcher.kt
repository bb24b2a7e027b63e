/*
 * Declares a memberless class that takes an `AnalyticsController` constructor argument.
 */
package com.selviren.mobile.sdk.events

@Suppress("EmptyClassBlock", "KDocMissingDocumentation")
class EventDispatcher(logger: AnalyticsController)
