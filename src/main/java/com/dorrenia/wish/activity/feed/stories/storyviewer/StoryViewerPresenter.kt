/*
 * Marks a story as seen by passing its id to the MarkStorySeen service from the client.
 */
package com.dorrenia.wish.activity.feed.stories.storyviewer

import com.dorrenia.wish.api.service.commerce.MarkStorySeen
import com.dorrenia.wish.auth.MainPresenter

class StoryViewerPresenter : MainPresenter<StoryViewerActivity>() {
    fun requestStory(storyId: String) {
        serviceClient.getService(MarkStorySeen::class.java).markSeen(storyId)
    }
}
