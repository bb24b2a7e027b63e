package com.dorrenia.wish.activity.feed.collections

import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.feed.MainPagePresenter

/**
 * The products of one collection (a collection tile's deep link opens it): the collection id and
 * the pinned sets the link carries come from the intent.
 */
class CollectionFeedActivity : BaseActivity2() {

    val collectionId: String? by lazy { intent.getStringExtra(EXTRA_COLLECTION_ID) }

    @Suppress("UNCHECKED_CAST")
    val extraParams: HashMap<String, String>? by lazy {
        intent.getSerializableExtra(EXTRA_PARAMS) as? HashMap<String, String>
    }

    override fun createMainFragment() = CollectionFeedFragment()

    override fun createPresenter() = MainPagePresenter()

    companion object {
        const val EXTRA_COLLECTION_ID = "ExtraCollectionId"
        const val EXTRA_PARAMS = "ExtraParams"
    }
}
