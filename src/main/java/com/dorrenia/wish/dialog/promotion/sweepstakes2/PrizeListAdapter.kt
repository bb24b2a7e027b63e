/*
 * Shows a list of prize specs in a recycler view, one PrizeView per row. bindPrizes stores the
 * sweepstakes id, splash source and button flag, then passes the list to setItems. Every row bound
 * afterwards reads these shared values in bindItem, so all rows use the same settings.
 */
package com.dorrenia.wish.dialog.promotion.sweepstakes2

import android.view.ViewGroup
import com.dorrenia.wish.model.SweepstakesPrizeSpec
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder
import com.dorrenia.wish.ui.recyclerview.adapter.HeaderFooterAdapter

class PrizeListAdapter(
    private val callback: PrizeView.PrizeSelectionCallback
) : HeaderFooterAdapter<SweepstakesPrizeSpec, SingleViewHolder<PrizeView>>() {
    private var prizes: List<SweepstakesPrizeSpec> = emptyList()
    private var sweepstakesId: String? = null
    private var showButtons: Boolean = true
    private var source: SweepstakesSplashDialog.SplashSource? = null

    /**
     * Each row gets a new PrizeView built from the parent's context, held in a SingleViewHolder.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SingleViewHolder<PrizeView> {
        return SingleViewHolder(PrizeView(parent.context))
    }

    override fun bindItem(holder: SingleViewHolder<PrizeView>, item: SweepstakesPrizeSpec, position: Int) {
        holder.view.bindPrize(item, sweepstakesId, source, callback, showButtons)
    }

    override fun onItemViewRecycled(holder: SingleViewHolder<PrizeView>) {}

    /**
     * Set these fields before calling setItems, because bindItem reads them when rows are bound.
     */
    fun bindPrizes(prizeList: List<SweepstakesPrizeSpec>, sweepstakeId: String?, splashSource: SweepstakesSplashDialog.SplashSource?, showButtons: Boolean) {
        this.prizes = prizeList
        this.sweepstakesId = sweepstakeId
        this.showButtons = showButtons
        this.source = splashSource
        setItems(prizeList)
    }
}
