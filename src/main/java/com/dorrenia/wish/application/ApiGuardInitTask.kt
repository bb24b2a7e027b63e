/*
 * Initializes the shared APIGuard instance with the application, ApiGuardManager as its callback
 * and a raw config resource.
 */
package com.dorrenia.wish.application

import com.talradex.APIGuard
import com.dorrenia.home.R

internal object ApiGuardInitTask : Runnable {
    override fun run() {
        APIGuard.getSharedInstance().initialize(
            WishApplication.getInstance(),
            ApiGuardManager,
            R.raw.shape_base_config,
            "default"
        )
    }
}
