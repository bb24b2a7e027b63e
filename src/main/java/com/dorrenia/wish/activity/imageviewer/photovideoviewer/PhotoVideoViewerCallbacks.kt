package com.dorrenia.wish.activity.imageviewer.photovideoviewer

interface PhotoVideoViewerCallbacks {
    /**
     * Requests pageSize items starting at offset for the given id.
     */
    fun onMediaRequested(id: String, offset: Int, pageSize: Int)
    /**
     * True while a page of media is still being fetched.
     */
    fun isMediaLoading(): Boolean

    /**
     * The carousel's name for isMediaLoading().
     */
    fun canLoadMore(): Boolean = isMediaLoading()
}
