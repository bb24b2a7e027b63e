/*
 * One process-wide slot for the advertising id. It is null until set, and volatile so every thread
 * sees the latest write.
 */
package com.dorrenia.wish.util2

/**
 * The device's advertising id once it has been read, so later requests need not ask Play
 * services again.
 */
object AdvertisingIdCache {
    @Volatile
    var advertisingId: String? = null
}
