/*
 * Holds the generated binding of one flash-sale tile, so the adapter can reach its views directly.
 */
package com.dorrenia.wish.activity.feed.newbranded.flashsale

import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.databinding.FlashSaleBannerRowItemViewBinding

data class FlashSaleBannerTileViewHolder(val binding: FlashSaleBannerRowItemViewBinding):RecyclerView.ViewHolder(binding.root)
