/*
 * Pulls churn and spend risk values from Firebase Remote Config once per process and submits them
 * through UserPredictionsService. init() sets the fetch settings and subscribes to app-state
 * events. The first foreground then fetches, removes the listener and marks the manager
 * initialized, so later foregrounds do nothing. If Firebase had no app at init, the foreground
 * handler configures the settings itself before fetching.
 */
package com.dorrenia.wish.application

import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.UserPredictionsService
import com.dorrenia.wish.logging.CrashReporter
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigManager : AppStateDispatcher.AppStateListener {
    private var initialized = false
    private var firebaseReady = false
    private val churnScores: MutableMap<String, Double> = mutableMapOf()
    private val configStrings: MutableMap<String, String> = mutableMapOf()
    private val remoteConfigSyncer = ServiceRegistry()

    enum class ChurnSpendStatus(val label: String) {
        CHURN("churn"),
        NOT_CHURN("not_churn"),
        SPEND("spend"),
        NOT_SPEND("not_spend")
    }

    enum class RiskScoreType(val label: String) {
        SCORE("score")
    }

    enum class RiskLevel(val label: String) {
        LOW_RISK("low_risk"),
        MEDIUM_RISK("medium_risk"),
        HIGH_RISK("high_risk")
    }

    private fun fetchRemoteConfig() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                pushConfigValues()
            }
        }
    }

    private fun pushConfigValues() {
        // Each key joins a status label and a type or level label with "_", for example
        // "churn_score" or "not_spend_high_risk". Four statuses give 4 double keys and 12 string
        // keys.
        for (churnSpendStatus in ChurnSpendStatus.values()) {
            for (riskScoreType in RiskScoreType.values()) {
                val key = churnSpendStatus.label + "_" + riskScoreType.label
                churnScores[key] = FirebaseRemoteConfig.getInstance().getDouble(key)
            }
            for (riskLevel in RiskLevel.values()) {
                val key = churnSpendStatus.label + "_" + riskLevel.label
                val configString = FirebaseRemoteConfig.getInstance().getString(key)
                configStrings[key] = configString
            }
        }
        // Both maps are passed whole. Their keys persist across calls, so each push overwrites the
        // same 16 entries.
        remoteConfigSyncer.getService(UserPredictionsService::class.java).submitPredictions(configStrings, churnScores)
    }

    private fun configureSettings() {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(configSettings)
    }

    fun init() {
        AppStateDispatcher.getInstance().addListener(this)
        val context = WishApplication.getInstance()
        val firebaseApp = FirebaseApp.getApps(context.applicationContext)
        // An empty app list means Firebase is not set up yet, so the failure is reported and
        // configuring the settings is left to onAppForeground.
        if (firebaseApp.isEmpty()) {
            CrashReporter.reportException(Exception("FirebaseApp was not initialized"))
            firebaseReady = false
        } else {
            configureSettings()
            firebaseReady = true
        }
    }

    override fun onAppForeground() {
        if (!initialized) {
            if (!firebaseReady) {
                CrashReporter.reportException(Exception("FirebaseRemoteConfig was not initialized on Foreground"))
                configureSettings()
                firebaseReady = true
            }
            fetchRemoteConfig()
            AppStateDispatcher.getInstance().removeListener(this)
            initialized = true
        }
    }

    override fun onAppBackground() {}
    override fun onAppResume() {}
}
