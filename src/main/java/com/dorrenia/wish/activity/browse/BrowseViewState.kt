/*
 * Snapshot of the browse feed's load status; its defaults describe an uninitialized load in
 * progress.
 */
package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.api.service.commerce.FeedApi

data class BrowseViewState(
    val loading: Boolean = true,
    val errored: Boolean = false,
    val errorMessage: String? = null,
    val info: FeedApi.FeedExtraInfo = FeedApi.FeedExtraInfo(),
    val initialized: Boolean = false
)
