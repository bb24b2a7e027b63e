/*
 * Builds the store upsell feed's header, which has an expanded form and a collapsed form. Both
 * layouts are inflated up front without being attached, and the base class gets their roots
 * through the two getter overrides. setup fills the texts of both forms from the same data bundle,
 * picks the animation interpolator and opens the header expanded. The header cannot be collapsed,
 * so the collapsed form only fills the slot the base class needs.
 */
package com.dorrenia.wish.activity.feed.storeupsell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.NonNull
import com.dorrenia.wish.feed.BaseExpandableView
import com.dorrenia.wish.model.StoreUpsellFeedExtraDataBundle
import com.dorrenia.wish.databinding.StoreUpsellFeedHeaderViewCollapsedBinding
import com.dorrenia.wish.databinding.StoreUpsellFeedHeaderViewExpandedBinding
import com.dorrenia.wish.util.ViewUtils

class StoreUpsellFeedHeaderView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseExpandableView(context, attrs, defStyle) {
    /**
     * attachToRoot is false because the base expandable view decides where each root is placed.
     */
    private val expandedViewBinding = StoreUpsellFeedHeaderViewExpandedBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )
    private val collapsedViewBinding = StoreUpsellFeedHeaderViewCollapsedBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    override fun load() {}
    /**
     * Returning false keeps the header in its expanded form.
     */
    override fun isCollapsible(): Boolean {
        return false
    }

    override fun refresh() {}

    /**
     * The collapsed form shows headerFeedDetailTitle, while the expanded form shows
     * headerFeedTitle and headerMessage.
     */
    private fun setupCollapsedView(storeUpsellData: StoreUpsellFeedExtraDataBundle) {
        ViewUtils.setText(collapsedViewBinding.title, storeUpsellData.headerFeedDetailTitle)
    }

    private fun setupExpandedView(storeUpsellData: StoreUpsellFeedExtraDataBundle) {
        ViewUtils.setText(expandedViewBinding.title, storeUpsellData.headerFeedTitle)
        ViewUtils.setText(expandedViewBinding.message, storeUpsellData.headerMessage)
    }

    @NonNull
    override fun getCollapsedView(): View {
        return collapsedViewBinding.root
    }

    @NonNull
    override fun getExpandedView(): View {
        return expandedViewBinding.root
    }

    /**
     * Texts are set before setExpanded(true), so the header is already filled when it opens.
     */
    fun setup(storeUpsellData: StoreUpsellFeedExtraDataBundle) {
        setupCollapsedView(storeUpsellData)
        setupExpandedView(storeUpsellData)
        setInterpolator(BaseExpandableView.QuadraticInterpolator(0.5f))
        setExpanded(true)
    }
}
