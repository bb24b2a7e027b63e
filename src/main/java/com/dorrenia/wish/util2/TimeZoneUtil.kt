package com.dorrenia.wish.util2

import java.util.TimeZone

/**
 * The device's time zone as the server takes it.
 */
object TimeZoneUtil {
    /** The id of the default time zone, e.g. "Europe/Paris". */
    @JvmStatic
    fun getTimeZoneId(): String = TimeZone.getDefault().id
}
