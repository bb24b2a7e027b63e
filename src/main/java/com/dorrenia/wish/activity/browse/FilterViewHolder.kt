/*
 * Holds the binding for one filter chip so the adapter can reach its views.
 */
package com.dorrenia.wish.activity.browse

import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.databinding.FeedFilterRowFilterViewBinding

class FilterViewHolder(val binding: FeedFilterRowFilterViewBinding) :
    RecyclerView.ViewHolder(
        binding.root
    )
