/*
 * Callback that receives the outcome of a successful media-source load as one spec.
 */
package com.dorrenia.wish.activity.imageviewer.photovideoviewer

interface LoadMediaSourcesListener {
    fun onMediaSourcesLoaded(spec: LoadMediaSourcesSuccessSpec)
}
