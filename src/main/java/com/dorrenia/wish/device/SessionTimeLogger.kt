/*
 * Measures how long the app, each screen orientation and each screen session stay open, keeping
 * the open ones in screenSessions keyed by Screen. Activity resume and pause events start and end
 * sessions for activities that implement ScreenSessionProvider. Going to the foreground restarts
 * the APP and orientation sessions, and going to the background ends all of them, copying each one
 * with an end time into finishedSessions and saving that list on a worker thread. The next
 * foreground reloads the saved list on another thread and sends the entries with valid durations
 * through SessionLogRequest. Nothing happens until startTracking sets isEnabled and registers the
 * listeners, and a config update can turn tracking off again.
 */
package com.dorrenia.wish.device

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.SessionLogRequest
import com.dorrenia.wish.application.ActivityLifecycleDispatcher
import com.dorrenia.wish.application.AppServices
import com.dorrenia.wish.application.AppStateDispatcher
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.cache.LocalStorage
import com.dorrenia.wish.util2.DeviceUtil
import com.dorrenia.wish.util2.ScreenUtil

object SessionTimeLogger : ActivityLifecycleDispatcher.ActivityLifecycleListener,
    AppStateDispatcher.AppStateListener, AppServices.EventListener {
    /**
     * Orientation of the last started orientation session, compared with the current orientation
     * to detect a rotation.
     */
    private var landscape = false

    /**
     * Open sessions, at most one entry per Screen, because startSession ignores ids that are
     * already present.
     */
    internal val screenSessions = mutableMapOf<Screen, ScreenTimeInfo>()

    /**
     * Ended sessions waiting to be saved at the next background.
     */
    internal val finishedSessions = mutableListOf<ScreenTimeInfo>()

    private var isEnabled = false

    private fun loadSessions() {
        if (!isEnabled) return
        // Runs off the calling thread; the task uploads what the previous background saved.
        Thread(LoadSessionsTask()).start()
    }

    private fun persistSessions(sessions: List<ScreenTimeInfo>) {
        if (!isEnabled) return
        Thread(SaveSessionsTask(sessions)).start()
    }

    private val isOrientationChanged: Boolean
        get() = DeviceUtil.isOrientationTrackingSupported() && landscape != ScreenUtil.isLandscape()

    private fun handleOrientationChange() {
        if (!isEnabled || !DeviceUtil.isOrientationTrackingSupported()) return

        // The old orientation session is ended before the new one starts, and startSession then
        // updates landscape, so isOrientationChanged becomes false again.
        if (!landscape && ScreenUtil.isLandscape()) {
            endSession(Screen.PORTRAIT)
            startSession(Screen.LANDSCAPE)
        } else if (landscape && !ScreenUtil.isLandscape()) {
            endSession(Screen.LANDSCAPE)
            startSession(Screen.PORTRAIT)
        }
    }

    private fun stopTracking() {
        // Drops unsaved sessions without persisting them; the listeners stay registered, but every
        // handler returns early once isEnabled is false.
        isEnabled = false
        screenSessions.clear()
        finishedSessions.clear()
        Log.i("SESSION_TIME_LOGGER", "Tracking ended")
    }

    override fun onActivityEvent(
        eventType: ActivityLifecycleDispatcher.ActivityLifecycleEvent,
        activity: Activity,
        bundle: Bundle?
    ) {
        if (!isEnabled) return
        // Activities that don't implement ScreenSessionProvider are ignored.
        val screenProvider = activity as? ScreenSessionProvider ?: return
        if (eventType === ActivityLifecycleDispatcher.ActivityLifecycleEvent.RESUMED) {
            // On a resume after rotation, only the orientation sessions are swapped; the
            // activity's own session is not started in this branch.
            if (isOrientationChanged) {
                handleOrientationChange()
            } else {
                startSession(screenProvider.currentScreenSessionId)
            }
        } else if (eventType === ActivityLifecycleDispatcher.ActivityLifecycleEvent.PAUSED) {
            // A pause that comes with a rotation leaves the activity's sessions open.
            if (!isOrientationChanged) {
                endSession(screenProvider.currentScreenSessionId)
                endSessions(screenProvider)
            }
        }
    }

    fun recordFeedType(feedType: ScreenTimeInfo.FeedType, id: Screen) {
        if (!isEnabled) return

        // A feed type for a Screen with no open session is ignored. Only consecutive repeats are
        // dropped: recording category, category, latestTab stores category and then latestTab.
        screenSessions[id]?.let { sessionInfo ->
            if (sessionInfo.feedTypeInfoList.isEmpty() ||
                sessionInfo.feedTypeInfoList.last().feedType != feedType) {
                sessionInfo.feedTypeInfoList.add(
                    ScreenTimeInfo.FeedTypeInfo(
                        feedType = feedType,
                        timeStamp = System.currentTimeMillis()
                    )
                )
            }
        }
    }

    fun recordAnalyticsTid(tid: Int) {
        if (!isEnabled) return

        // Tids are added to every open session except APP, LANDSCAPE and PORTRAIT.
        val rootScreens = setOf(Screen.APP, Screen.LANDSCAPE, Screen.PORTRAIT)
        screenSessions.forEach {
            if (!rootScreens.contains(it.value.id)) {
                it.value.analyticsInfoList.add(
                    ScreenTimeInfo.AnalyticsInfo(
                        tid = tid,
                        timeStamp = System.currentTimeMillis()
                    )
                )
            }
        }
    }

    fun endSessions(sessionIdProvider: ScreenSessionProvider) {
        if (!isEnabled) return

        sessionIdProvider.screenSessionIds.forEach { endSession(it) }
    }

    fun endSession(screenSessionId: Screen?) {
        if (!isEnabled) return
        screenSessionId ?: return

        // remove returns null for an id that isn't open, so ending a session twice adds only one
        // finished entry. copy is shallow, so the finished entry shares the open session's tid and
        // feed type lists.
        screenSessions.remove(screenSessionId)?.let { sessionTimeInfo ->
            Log.i("SESSION_TIME_LOGGER", "Ending Session: " + screenSessionId.name)
            // Only APP sessions read the battery at the end, matching startSession, which reads it
            // only for APP.
            if (screenSessionId == Screen.APP) {
                finishedSessions.add(
                    sessionTimeInfo.copy(
                        endTimeStamp = System.currentTimeMillis(),
                        endBatteryInfo = BatteryInfo.readBatteryInfo(WishApplication.getInstance())
                    )
                )
            } else {
                finishedSessions.add(
                    sessionTimeInfo.copy(endTimeStamp = System.currentTimeMillis())
                )
            }
        }
    }

    fun hasSession(screenSessionId: Screen): Boolean = screenSessions.containsKey(screenSessionId)

    fun startSession(screenSessionId: Screen?) {
        if (!isEnabled) return
        screenSessionId ?: return
        // An id that is already open keeps its original start time.
        if (screenSessions.containsKey(screenSessionId)) return

        Log.i("SESSION_TIME_LOGGER", "Starting Session: " + screenSessionId.name)
        screenSessions[screenSessionId] =
            ScreenTimeInfo(
                id = screenSessionId,
                startTimestamp = System.currentTimeMillis(),
                // Capture battery info for the app session.
                startBatteryInfo =
                    if (screenSessionId == Screen.APP) {
                        BatteryInfo.readBatteryInfo(WishApplication.getInstance())
                    } else {
                        null
                    }
            )
        // landscape follows the latest orientation session, which isOrientationChanged compares
        // against.
        when (screenSessionId) {
            Screen.LANDSCAPE -> {
                landscape = true
            }
            Screen.PORTRAIT -> {
                landscape = false
            }
            else -> {
            }
        }

        checkOrphanedSessions()
    }

    private fun checkOrphanedSessions() {
        if (!isEnabled) return
        // For example, open keys APP, PORTRAIT and two other screens give two non-root keys, which
        // is reported; at most one is expected.
        val orphaned = screenSessions.keys.filter { !it.isRootScreen() }
        if (orphaned.size > 1) {
            val errMsg =
                "Unexpectedly found more than 1 screen session ID that is running alongside other screen IDs: " +
                    orphaned.joinToString(transform = Screen::name)
            Log.e("SESSION_TIME_LOGGER", errMsg)
            CrashReporter.reportException(Exception(errMsg))
        }
    }

    fun startTracking() {
        Log.i("SESSION_TIME_LOGGER", "Tracking started")
        isEnabled = true

        ActivityLifecycleDispatcher.getInstance().addListener(this)
        AppStateDispatcher.getInstance().addListener(this)
        AppServices.getInstance().addEventListener(
            AppServices.EventType.DATA_CENTER_UPDATED,
            AppConfig::class.java.toString(),
            this
        )
    }

    override fun onAppForeground() {
        if (!isEnabled) return

        // Upload sessions stored by the previous run, then start fresh ones
        loadSessions()
        // Clearing is needed because startSession skips ids that are already present, so a stale
        // APP or orientation entry would otherwise keep its old start time.
        screenSessions.clear()

        startSession(Screen.APP)
        if (ScreenUtil.isLandscape()) {
            startSession(Screen.LANDSCAPE)
        } else {
            startSession(Screen.PORTRAIT)
        }
    }

    override fun onAppBackground() {
        if (!isEnabled) return
        // The keys are copied first because endSession removes entries from the map being
        // iterated.
        screenSessions.keys.toList().forEach { endSession(it) }

        // A snapshot is passed, so clearing finishedSessions below doesn't empty the list the save
        // thread writes.
        persistSessions(finishedSessions.toList())

        // Clear completed sessions
        finishedSessions.clear()
    }

    override fun onAppResume() {}

    private class SaveSessionsTask(private val sessions: List<ScreenTimeInfo>) : Runnable {
        override fun run() {
            // This key must match the one LoadSessionsTask reads.
            LocalStorage.getInstance().saveList("sessionTimeLoggingInfo", sessions)
        }
    }

    private class LoadSessionsTask : Runnable {
        override fun run() {
            try {
                val storedSessions =
                    LocalStorage.getInstance().getList(
                        "sessionTimeLoggingInfo",
                        ScreenTimeInfo::class.java
                    )
                // Sessions with no end time or with an end before the start are dropped, and
                // isDurationValid reports each one.
                val isEndTimeValid: (info: ScreenTimeInfo) -> Boolean = { info ->
                    info.isDurationValid()
                }
                val apiService = SessionLogRequest()
                apiService.requestService(
                    null,
                    null,
                    storedSessions.filter(isEndTimeValid)
                )
            } catch (e: Exception) {
                // Any exception thrown while reading, filtering or sending lands here, whatever
                // its cause.
                Log.e(
                    "SESSION_TIME_LOGGER",
                    "Invalid sessions exist (no end time or negative duration)"
                )
                CrashReporter.reportException(e)
            }
        }
    }

    override fun onEvent(
        eventType: AppServices.EventType,
        key: String?,
        bundle: Bundle?,
        apiRequest: ApiRequest?,
        listener: BaseApiService.ResponseListener?,
        apiResponse: ApiResponse?
    ) {
        // Only AppConfig updates matter, and both config checks must be true to stop tracking.
        if (!isEnabled || eventType != AppServices.EventType.DATA_CENTER_UPDATED) return

        if (key == AppConfig::class.java.toString()) {
            val config = AppConfig.getInstance()
            if (config.shouldDisableSessionTimeLogging() && config.isSessionTimeLoggingDisabled()) {
                stopTracking()
            }
        }
    }
}
