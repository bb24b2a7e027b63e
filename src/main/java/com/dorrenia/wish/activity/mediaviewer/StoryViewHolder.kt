/*
 * Sealed base for the viewer's page holders; its one subclass exposes the ShowroomMediaView it
 * wraps.
 */
package com.dorrenia.wish.activity.mediaviewer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.activity.mediaviewer.showroom.ShowroomMediaView

sealed class StoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class StoryItemViewHolder(val view: ShowroomMediaView) : StoryViewHolder(view)
}
