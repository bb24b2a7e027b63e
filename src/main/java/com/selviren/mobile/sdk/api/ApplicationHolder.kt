/*
 * Volatile so the value is seen across threads; the most recently created view's application wins.
 */
package com.selviren.mobile.sdk.api

import android.app.Application

/**
 * The host application, set by each payment view that is created.
 */
object ApplicationHolder {
    @Volatile
    var application: Application? = null
}
