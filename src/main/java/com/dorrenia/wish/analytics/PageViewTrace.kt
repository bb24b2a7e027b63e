/*
 * Wraps a Firebase Performance trace named after the page and tagged with the authentication V2
 * setting; callers call start and later stop to time one page view.
 */
package com.dorrenia.wish.analytics

import com.dorrenia.wish.data.datacenter.ConfigDataCenter
import com.google.firebase.perf.FirebasePerformance

class PageViewTrace(pageName: String) {
    private val trace = FirebasePerformance.getInstance().newTrace("page_viewed_$pageName")

    init {
        trace.putAttribute("shouldUseAuthenticationV2",
            ConfigDataCenter.getInstance().shouldUseAuthenticationV2().toString())
    }

    fun stop() {
        trace.stop()
    }

    fun start() {
        trace.start()
    }
}
