/*
 * Result of a media page load; the defaults describe an empty page with no more media.
 */
package com.dorrenia.wish.activity.imageviewer.photovideoviewer

import com.dorrenia.wish.model.MediaSource

data class LoadMediaSourcesSuccessSpec(
        val extraImages: List<MediaSource> = emptyList(),
        val mediaCount: Int = 0,
        val nextOffset: Int = 0,
        val noMoreMedia: Boolean = true
)
