/*
 * Reads two layout experiment flags from the AppConfig singleton once, when an instance is
 * constructed.
 */
package com.dorrenia.wish.feed3

import com.dorrenia.wish.data.config.AppConfig

class FeedExperimentConfig {
    val newLayoutEnabled = AppConfig.getInstance().isNewLayoutEnabled()
    val compactTilesEnabled = AppConfig.getInstance().isCompactTilesEnabled()
}
