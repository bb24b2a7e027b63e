/*
 * Shows a titled horizontal row of saved collection tiles inside the feed. setSpec sets the title,
 * makes the subtitle open the full saved collections feed and hands the products to the adapter.
 * The row hides itself when there are no products.
 */
package com.dorrenia.wish.activity.feed.collections.savedcollections

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrenia.wish.activity.browse.BrowseViewModel2
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.SavedCollectionsRowBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.util.bindToFeedStyle
import com.dorrenia.wish.util.findFragmentActivity
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.setVisible

class SavedCollectionsRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedTileView(context, attrs, defStyleAttr) {

    private val imagePrefetcher: ImagePrefetcher = ImagePrefetcher()
    /**
     * The adapter and its prefetcher live as long as this view, so repeated setSpec calls reuse
     * them.
     */
    private val adapter = SavedCollectionsAdapter(context, imagePrefetcher)

    /**
     * Created only on first access, scoped to the activity returned by findFragmentActivity.
     */
    val viewModel: BrowseViewModel2 by lazy {
        ViewModelProviders.of(findFragmentActivity()).get(BrowseViewModel2::class.java)
    }

    /**
     * Inflated into this view and given the adapter and a horizontal, non-reversed layout during
     * construction, before the init block runs bindToFeedStyle.
     */
    private val binding = SavedCollectionsRowBinding.inflate(inflater(), this, true).apply {
        collectionsList.adapter = adapter
        collectionsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        bindToFeedStyle()
    }

    override fun load() {
    }

    override fun refresh() {
    }

    fun setSpec(spec: GetSavedCollectionsPreviewService.SavedCollectionsRowSpec) {
        val titleSpec = spec.titleSpec
        val products = spec.collections
        with(binding) {
            title.setTextSpec(spec.titleSpec)

            // The title text captured above is passed to the feed activity it opens.
            subtitle.setOnClickListener {
                EventTracker.EventName.CLICK_COLLECTION_ROW_VIEW_ALL.log()
                context.startActivity(SavedCollectionsFeedActivity.createIntent(context, titleSpec.text))
            }
        }
        adapter.updateItems(products)
        adapter.notifyDataSetChanged()
        setVisible(products != null && !products.isEmpty())
    }
}
