/*
 * Holds the inflated tile binding so the adapter can rebind its image, title and click listener.
 */
package com.dorrenia.wish.activity.feed.collections.savedcollections

import androidx.recyclerview.widget.RecyclerView

import com.dorrenia.wish.databinding.SavedCollectionRowTileViewBinding

data class SavedCollectionTileViewHolder(val binding: SavedCollectionRowTileViewBinding) :
    RecyclerView.ViewHolder(binding.root)
