package com.selviren.mobile.sdk.api

import android.app.Application

/**
 * The host application, set when the first payment view is created.
 */
object ApplicationHolder {
    @Volatile
    var application: Application? = null
}
