package com.dorrenia.wish.activity.engagementreward.earningscenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterEventSpec
import com.dorrenia.wish.databinding.EarningsCenterEventBinding
import com.dorrenia.wish.ui.recyclerview.adapter.HeaderFooterAdapter
import com.dorrenia.wish.util.setTextSpec

/**
 * The earnings center list: the section cards as headers, one row per reward event, and the
 * loading footer.
 */
class EarningsCenterAdapter :
    HeaderFooterAdapter<EarningsCenterEventSpec, EarningsCenterAdapter.EventViewHolder>() {

    init {
        // The section headers show before the first page of events arrives.
        setShowEmptyState(true)
    }

    fun setEvents(events: List<EarningsCenterEventSpec>) {
        setItems(events)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
        EventViewHolder(EarningsCenterEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindItem(holder: EventViewHolder, item: EarningsCenterEventSpec, position: Int) {
        holder.binding.apply {
            image.loadImage(item.imageUrl)
            title.setTextSpec(item.title)
            description.setTextSpec(item.amount)
            subtitle.setTextSpec(item.subtitle)
        }
    }

    override fun onItemViewRecycled(holder: EventViewHolder) {
    }

    class EventViewHolder(val binding: EarningsCenterEventBinding) : RecyclerView.ViewHolder(binding.root)
}
