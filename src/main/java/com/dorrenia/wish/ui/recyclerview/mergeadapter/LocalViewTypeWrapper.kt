/*
 * Pairs a child adapter with one of its own view types, compared by value.
 */
package com.dorrenia.wish.ui.recyclerview.mergeadapter

import androidx.recyclerview.widget.RecyclerView

data class LocalViewTypeWrapper(val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, val localViewType: Int)
