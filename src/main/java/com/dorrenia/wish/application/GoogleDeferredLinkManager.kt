/*
 * Hands a deferred deep link, stored under one key in a private preferences file, to the navigator
 * for the owning activity, and consumes it once. A link already present at construction is handled
 * immediately. Otherwise a preference-change listener is built, registered on ON_START and
 * unregistered on ON_STOP, so it only sees writes made while the activity is started.
 */
package com.dorrenia.wish.application

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator

class GoogleDeferredLinkManager(val activity: BaseActivity) : LifecycleObserver {
    private val preferences: SharedPreferences =
        activity.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
    private var deepLinkListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    init {
        // a stored link is consumed right away; otherwise wait for one to be written
        val deepLinkFromPrefs = preferences.getString(DEEPLINK_PREF, null)
        if (deepLinkFromPrefs != null) {
            Log.i(LOG_TAG, "DeepLink $deepLinkFromPrefs already existed [${activity.javaClass.simpleName}]")
            // The key is removed before navigating, so a later instance reading the same file does
            // not handle the same link again.
            preferences.edit().remove(DEEPLINK_PREF).apply()
            handleDeepLink(deepLinkFromPrefs)
        } else {
            deepLinkListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
                override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
                    if (DEEPLINK_PREF == key) {
                        val deepLink = preferences.getString(key, null)
                        // Removing the key fires this listener again with a null value, and this
                        // check stops that call from navigating.
                        if (!deepLink.isNullOrEmpty()) {
                            Log.i(LOG_TAG, "DeepLink $deepLink fetched from listener [${activity.javaClass.simpleName}]")
                            preferences.edit().remove(DEEPLINK_PREF).apply()
                            handleDeepLink(deepLink)
                        }
                    }
                }
            }
        }
    }

    private fun handleDeepLink(deepLink: String) {
        val link = DeepLink(deepLink)
        DeepLinkNavigator.navigate(activity, link)
    }

    /**
     * Only a listener built in init gets registered here. When init already consumed a link, there
     * is none.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        Log.i(LOG_TAG, "Start [${activity.javaClass.simpleName}]")
        deepLinkListener?.let { listener ->
            preferences.registerOnSharedPreferenceChangeListener(listener)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        Log.i(LOG_TAG, "Stop [${activity.javaClass.simpleName}]")
        deepLinkListener?.let { listener ->
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
        // After this, start() has no listener to register for this instance.
        deepLinkListener = null
    }

    companion object {
        private const val LOG_TAG = "FA-SHOP"
        private const val PREFERENCE_FILE_NAME = "google.analytics.deferred.deeplink.prefs"
        private const val DEEPLINK_PREF = "deeplink"
    }
}
