package com.dorrenia.wish.activity.imageviewer.photovideoviewer

interface PhotoVideoViewerCallbacks {
    /**
     * Requests pageSize items starting at offset for the given id.
     */
    fun onMediaRequested(id: String, offset: Int, pageSize: Int)
    fun canLoadMore(): Boolean
}
