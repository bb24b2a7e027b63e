/*
 * Holds a tile's view binding so the adapter can reach its name, distance, image and badge.
 */
package com.dorrenia.wish.activity.feed.blue.browsebystore

import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.databinding.BrowseByStoreTileViewBinding

data class BrowseByStoreTileViewHolder(val binding: BrowseByStoreTileViewBinding) :
    RecyclerView.ViewHolder(binding.root)
