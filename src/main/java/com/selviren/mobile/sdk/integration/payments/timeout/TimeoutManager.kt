package com.selviren.mobile.sdk.integration.payments.timeout

import android.os.SystemClock

/** Marks when the SDK's payment session started; every new controller restarts the clock. */
internal object TimeoutManager {

    private var startedAt = 0L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }
}
