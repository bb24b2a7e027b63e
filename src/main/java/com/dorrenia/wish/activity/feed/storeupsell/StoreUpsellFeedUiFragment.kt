/*
 * Shows the store upsell feed of products for the store named in the activity's intent. Each page
 * request is passed to the loader fragment, which calls showProducts with the result. showProducts
 * stores the extra data bundle and adds the products to the feed. After a load, onFeedLoaded puts
 * a header built from that bundle at the top of the adapter, and prepareIntent copies the ids and
 * the bundle into outgoing intents. The built-in feed header and filters are turned off, and the
 * action bar shows a close icon.
 */
package com.dorrenia.wish.activity.feed.storeupsell

import android.content.Intent
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.commerce.FeedApi
import android.view.View
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.feed.FeedFilter
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.StoreUpsellFeedExtraDataBundle
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.util2.IntentUtils

class StoreUpsellFeedUiFragment : FeedFilter<StoreUpsellFeedActivity>() {
    /**
     * Set only by showProducts; onFeedLoaded and prepareIntent read it, so calling them before the
     * first showProducts throws UninitializedPropertyAccessException.
     */
    private lateinit var storeUpsellFeedExtraDataBundle: StoreUpsellFeedExtraDataBundle

    /**
     * Without a store id nothing is requested and no impression is logged; otherwise each page
     * asks for 30 products and logs one impression.
     */
    override fun loadFeedPage(page: Int, tag: String?, requestId: Int) {
        val storeId = wishActivity.storeId
        if (storeId != null) {
            withMainFragment(object : BaseWishFragment.MainFragmentCallback<BaseActivity, StoreUpsellFeedLoaderFragment> {
                override fun onMainFragmentReady(
                    baseActivity: BaseActivity,
                    serviceFragment: StoreUpsellFeedLoaderFragment
                ) {
                    serviceFragment.fetchProducts(
                        page,
                        30,
                        wishActivity.transactionId,
                        storeId
                    )
                }
            })
            EventTracker.EventName.IMPRESSION_MOBILE_STORE_UPSELL_FEED.log()
        }
    }

    override fun setupActionBar() {
        val actionBar = wishActivity.actionBarManager
        actionBar?.setHomeButtonMode(ActionBarManager.HomeButtonMode.X_ICON)
        actionBar?.update()
    }

    override fun prepareIntent(intent: Intent) {
        super.prepareIntent(intent)
        // These extras use the "Arg" key names, which differ from the "Extra" keys the activity
        // reads its own ids from.
        intent.putExtra("ArgExtraStoreUpsellId", wishActivity.storeId)
        intent.putExtra("ArgExtraTransactionId", wishActivity.transactionId)
        intent.putExtra("ArgExtraStoreUpsellData", storeUpsellFeedExtraDataBundle)
    }

    override fun getFeedType(): FeedFilter.FeedType {
        return FeedFilter.FeedType.STORE_UPSELL
    }

    override fun showsHeader(): Boolean {
        return false
    }

    override fun onHeaderVisibilityChanged(visible: Boolean) {}
    override fun shouldShowFilters(): Boolean {
        return false
    }

    override fun onFeedScrolled(scrolled: Boolean) {}
    /**
     * Inserts a new header view at position 0 on each call, built from the most recently stored
     * bundle.
     */
    override fun onFeedLoaded(
        tag: String?,
        extraInfo: FeedApi.FeedExtraInfo?,
        headerViews: List<View>?
    ) {
        val context = requireContext()
        val headerView = StoreUpsellFeedHeaderView(context)
        headerView.setup(storeUpsellFeedExtraDataBundle)
        feedAdapter?.addHeaderView(headerView, 0)
    }

    override fun getAddToCartSource(): AddToCartSource {
        return AddToCartSource.STORE_UPSELL
    }

    /**
     * Stores the bundle before adding the products, so the header and outgoing intents use this
     * page's extra data.
     */
    fun showProducts(
        products: ArrayList<Product>,
        nextStart: Int,
        hasMoreItems: Boolean,
        extraDataBundle: StoreUpsellFeedExtraDataBundle
    ) {
        this.storeUpsellFeedExtraDataBundle = extraDataBundle
        addProducts(0, products, nextStart, hasMoreItems)
    }
}
