/*
 * Renders each MediaSpec as a ShowroomMediaView page and remembers the view bound at each
 * position, so all their players can be released together. The fragment hands it the list, the
 * lifecycle owner and the media type through setStorySets, and afterwards appends to storySets
 * directly.
 */
package com.dorrenia.wish.activity.mediaviewer

import android.util.SparseArray
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.activity.mediaviewer.StoryViewHolder.StoryItemViewHolder
import com.dorrenia.wish.activity.mediaviewer.showroom.ShowroomMediaView
import com.dorrenia.wish.model.MediaSpec
import com.dorrenia.wish.model.MediaViewerSpec

class StorySetsAdapter: RecyclerView.Adapter<StoryViewHolder>() {
    /**
     * Keyed by adapter position; binding the same position again replaces its entry.
     */
    private var viewHolders: SparseArray<ShowroomMediaView?> = SparseArray()
    private var lifeCycleOwner: LifecycleOwner? = null
    private var source: MediaViewerSpec.MediaType = MediaViewerSpec.MediaType.SHOWROOM

    var storySets: MutableList<MediaSpec> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): StoryViewHolder {
        // The view type is ignored, and each holder wraps a new ShowroomMediaView.
        val storyView = ShowroomMediaView(parent.context)
        return StoryItemViewHolder(storyView)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same type, taken from the media type of the set list.
        return source.value
    }

    private fun bindStory(holder: StoryItemViewHolder, position: Int) {
        val mediaSpec = storySets[position]
        viewHolders.append(position, holder.view)
        // Until setStorySets supplies an owner, views are recorded but left unbound.
        lifeCycleOwner?.let {
            holder.view.bindMediaSpec(mediaSpec, it)
        }
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        if (holder is StoryItemViewHolder) {
            bindStory(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return storySets.size
    }

    fun setStorySets(
        storySets: MutableList<MediaSpec>,
        lifecycleOwner: LifecycleOwner,
        src: MediaViewerSpec.MediaType
    ) {
        // The list is kept by reference, and no change is notified here.
        this.storySets = storySets
        this.lifeCycleOwner = lifecycleOwner
        this.source = src
    }

    fun releasePlayers() {
        val size = viewHolders.size()
        for (i in 0 until size) {
            val key = viewHolders.keyAt(i)
            viewHolders[key]?.releasePlayer()
        }
        // After clearing, the next release covers only views bound since this call.
        viewHolders.clear()
    }
}
