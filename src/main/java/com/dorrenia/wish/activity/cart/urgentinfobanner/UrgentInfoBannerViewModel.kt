/*
 * Shared by banners through their host activity; reports a seen guider through its own service
 * registry.
 */
package com.dorrenia.wish.activity.cart.urgentinfobanner

import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.MarkGuiderSeenService

class UrgentInfoBannerViewModel : ViewModel() {

    private val apiService = ServiceRegistry()

    fun markGuiderSeen(seenGuiderName: String) {
        apiService.getService(MarkGuiderSeenService::class.java).markGuiderSeen(seenGuiderName, null, null)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels requests still pending when the owner goes away.
        apiService.cancelAll()
    }
}
