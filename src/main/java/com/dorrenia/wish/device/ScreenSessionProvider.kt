/*
 * Lets an activity name the screen sessions the logger starts and ends for it.
 */
package com.dorrenia.wish.device

interface ScreenSessionProvider {
    val screenSessionIds: List<Screen>
        get() = emptyList()
    val currentScreenSessionId: Screen
}
