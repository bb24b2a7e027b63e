/*
 * Describes a feed layout by exposing its root view, its RecyclerView and an enclosing ViewGroup.
 */
package com.dorrenia.wish.activity.browse

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface FeedContainer {
    val root: View
    val recycler: RecyclerView
    val container: ViewGroup
}
