/*
 * Keeps one record per experiment-and-bucket pair, mirrors the pending records into preferences,
 * and periodically passes them to the experiment metrics service. Each public method only launches
 * work on a scope backed by a single-thread executor, so the maps are touched by one thread at a
 * time and in call order. initializeData must supply the name-to-bucket mapping before log can
 * record anything, and it also starts the dump loop.
 */
package com.dorrenia.wish.analytics

import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.ExperimentMetricsService
import com.dorrenia.wish.model.ExperimentLog
import com.dorrenia.wish.util2.CoroutineUtil
import com.dorrenia.wish.util2.PreferenceStore
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ExperimentLogger {
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher() + CoroutineUtil.baseContext()
    private val scope = CoroutineScope(dispatcher)
    private val apiService = ServiceRegistry()
    private var dumpJob: Job? = null
    private var dumpIntervalMillis = 30000L
    /**
     * Pending records are keyed by experiment name joined with bucket, so "checkout" with bucket
     * "B" becomes "checkoutB".
     */
    private val logMap = mutableMapOf<String, ExperimentLog>()
    private val experimentValues = mutableMapOf<String, String>()

    private fun dumpLogs() {
        // The null check starts the loop at most once; later initializeData calls only change the
        // interval, which the running loop reads before its next delay.
        if (dumpJob == null) {
            dumpJob = scope.launch {
                while (isActive) {
                    if (logMap.isNotEmpty()) {
                        apiService
                            .getService(
                                ExperimentMetricsService::class.java
                            )
                            .recordExperimentMetrics(logMap)
                        // Clearing and then persisting empties the stored list as well, so records
                        // already handed off are not restored on the next deserialize.
                        logMap.clear()
                        serialize()
                    }
                    delay(dumpIntervalMillis)
                }
            }
        }
    }

    fun addAllToMap(logMap: Map<String, ExperimentLog>) {
        scope.launch {
            this@ExperimentLogger.logMap.putAll(logMap)
            serialize()
        }
    }

    fun deserialize() {
        scope.launch {
            val newLogMap = mutableMapOf<String, ExperimentLog>()
            val list = PreferenceStore.getStringList("ExperimentLoggerData")
            val gson = Gson()
            val type = object : TypeToken<ExperimentLog>() {}.type
            for (stringValue in list) {
                try {
                    val logEntry = gson.fromJson<ExperimentLog>(stringValue, type)
                    logEntry?.let {
                        newLogMap.put(it.experimentName + it.bucket, it)
                    }
                } catch (exception: JsonSyntaxException) {
                    CrashReporter.reportException(exception)
                }
            }
            logMap.putAll(newLogMap)

            // Send restored logs right away when no dump job is running
            if (dumpJob?.isActive != true && logMap.isNotEmpty()) {
                apiService
                    .getService(
                        ExperimentMetricsService::class.java
                    )
                    .recordExperimentMetrics(logMap)
                logMap.clear()
            }
            serialize()
        }
    }

    @Synchronized
    fun initializeData(
        initialMapping: Map<String, String>,
        dumpIntervalMillis: Long
    ) {
        scope.launch {
            experimentValues.clear()
            experimentValues.putAll(initialMapping)
            this@ExperimentLogger.dumpIntervalMillis = dumpIntervalMillis
            // With an empty mapping and no pending records, no loop is scheduled.
            if (experimentValues.isNotEmpty() || logMap.isNotEmpty()) {
                dumpLogs()
            }
        }
    }

    fun log(experimentName: String) {
        scope.launch {
            experimentValues[experimentName]?.let { bucket ->
                val mapKey = experimentName + bucket
                // Only the first call for each pair is kept, stamped in whole seconds; repeats are
                // ignored until a dump clears the map.
                if (!logMap.containsKey(mapKey)) {
                    val time = System.currentTimeMillis() / 1000
                    logMap.put(mapKey, ExperimentLog(experimentName, bucket, time))
                    serialize()
                }
            }
        }
    }

    /**
     * Rewrites the whole stored list from the current map, so the preference entry tracks logMap
     * after every change.
     */
    private suspend fun serialize() {
        withContext(dispatcher) {
            val stringList = ArrayList<String>()
            val gson = Gson()
            for ((_, value) in logMap) {
                stringList.add(gson.toJson(value))
            }
            PreferenceStore.putStringList("ExperimentLoggerData", stringList)
        }
    }
}
