/*
 * Binds a fixed list to rows of one layout. onCreateViewHolder inflates layoutId and finds the
 * text view by textViewId once per holder, and onBindViewHolder fills that view with the
 * converter's string for the item at the position. Each bind replaces the row's click handler with
 * one that captures the item bound there, so a recycled row reports its current item. Both
 * listeners are optional and may be set or cleared at any time, because the handler reads them
 * only when the tap happens.
 */
package com.dorrenia.wish.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of items, each shown as text in a row of the given layout: the converter turns an item
 * into the text of the row's text view. A tap on a row hands its item to the listeners.
 */
class RecyclerItemAdapter<T>(
    context: Context,
    private val layoutId: Int,
    private val textViewId: Int,
    private val items: List<T>,
    private val converter: Converter<T>
) : RecyclerView.Adapter<RecyclerItemAdapter.TextViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var itemSelectListener: ItemSelectListener<T>? = null
    private var itemClickListener: ItemClickListener<T>? = null

    fun interface Converter<T> {
        fun convert(item: T): String
    }

    fun interface ItemSelectListener<T> {
        fun onItemSelected(item: T)
    }

    fun interface ItemClickListener<T> {
        fun onItemClick(item: T)
    }

    class TextViewHolder(view: View, val textView: TextView) : RecyclerView.ViewHolder(view)

    fun setItemSelectListener(listener: ItemSelectListener<T>?) {
        itemSelectListener = listener
    }

    fun setOnItemClickListener(listener: ItemClickListener<T>?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val view = inflater.inflate(layoutId, parent, false)
        return TextViewHolder(view, view.findViewById(textViewId))
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = converter.convert(item)
        // On a tap the select listener hears first, then the click listener; a null one is
        // skipped.
        holder.itemView.setOnClickListener {
            itemSelectListener?.onItemSelected(item)
            itemClickListener?.onItemClick(item)
        }
    }
}
