/*
 * Acts on any event it receives, ignoring the event's type and payload. The decision rests only on
 * AuthenticationManager.startedLoggedIn, the experiment flag and the current login state.
 */
package com.dorrenia.wish.authentication

import android.os.Bundle
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.application.AppServices
import com.dorrenia.wish.data.datacenter.ExperimentDataCenter

/**
 * When the experiments arrive after start-up and ask for the automatic login on launch, the
 * cold-launch login starts then, unless a login is under way (the experiments came with its user
 * status): that login is the launch's, and a second one beside it would cancel its requests.
 */
object DataCenterUpdatedListener : AppServices.EventListener {
    override fun onEvent(
        eventType: AppServices.EventType,
        tag: String?,
        data: Bundle?,
        request: ApiRequest?,
        listener: BaseApiService.ResponseListener?,
        response: ApiResponse?,
    ) {
        if (!AuthenticationManager.startedLoggedIn &&
            ExperimentDataCenter.getInstance().shouldAutoLoginOnLaunch()) {
            // The flag is set even when the start below is skipped, so later events find it set
            // and do nothing.
            AuthenticationManager.startedLoggedIn = true
            // A login state that is still null counts as not in progress, so the cold launch
            // starts in that case.
            if (AuthenticationManager.loginStateData.value?.loginState != LoginState.IN_PROGRESS) {
                AuthenticationManager.startColdLaunch()
            }
        }
    }
}
