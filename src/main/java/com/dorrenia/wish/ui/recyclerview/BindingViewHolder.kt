/*
 * Keeps the binding alongside the holder, so binding code reaches typed views through it.
 */
package com.dorrenia.wish.ui.recyclerview

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that keeps the data binding of its view.
 */
class BindingViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Binds an already-inflated view; the !! throws when the view is not the root of a
     * data-binding layout.
     */
    constructor(view: View) : this(DataBindingUtil.bind<T>(view)!!)
}
