/*
 * Holds an item view and exposes it as its concrete type T.
 */
package com.dorrenia.wish.ui.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SingleViewHolder<T : View>(val view: T) : RecyclerView.ViewHolder(view)
