/*
 * Fragment for one brand's product feed, configured from its host activity's brand name,
 * collection id and source. The source decides the action bar theme and home button, whether
 * search and save items appear, the feed data mode, whether navigation shows, and whether closing
 * is logged. loadFeedPage passes paging requests to the activity's MainPagePresenter. onFeedLoaded
 * adds a branded header when the response carries one. For tile entries, onViewCreated also adds a
 * "shop all" footer to the header layout, which logs a click and opens the brand tab through a
 * deep link.
 */
package com.dorrenia.wish.activity.feed.newbranded

import android.view.LayoutInflater
import android.view.View
import com.dorrenia.home.R
import com.dorrenia.wish.activity.feed.collections.BaseCollectionFeedFragment
import com.dorrenia.wish.activity.feed.outlet.BrandedFeedBrandHeaderView
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.service.commerce.FeedApi
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.actionbar.ActionBarItem
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.actionbar.BarTheme
import com.dorrenia.wish.feed.MainPagePresenter
import com.dorrenia.wish.feed.FeedFilter
import com.dorrenia.wish.databinding.BrandFeedFooterBinding
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator

class AuthorizedBrandFeedFragment :
    BaseCollectionFeedFragment<AuthorizedBrandProductsActivity>() {

    /**
     * Logs the click with the same brand and collection map that was used for the tile impression,
     * then navigates to a link of the form "<scheme>://?category_id=brand__tab".
     */
    class ShopAllClickListener(
        private val map: Map<String, String?>,
        private val fragment: AuthorizedBrandFeedFragment,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            EventTracker.EventName.CLICK_BRAND_FEED_SHOP_ALL_BUTTON.logWithMap(map)
            DeepLinkNavigator.navigate(
                fragment.wishActivity,
                DeepLink(
                    String.format(
                        "%s://?category_id=%s",
                        WishApplication.getDeepLinkScheme(),
                        "brand__tab",
                    ),
                ),
                true,
                null,
                true,
            )
        }
    }

    /**
     * The activity falls back to OTHER for unknown sources, so exactly one of these four flags is
     * true.
     */
    private val isStory: Boolean
        get() = wishActivity.source == AuthorizedBrandProductsActivity.Source.STORY

    private val isTile: Boolean
        get() = wishActivity.source == AuthorizedBrandProductsActivity.Source.TILE

    private val isBrandTab: Boolean
        get() = wishActivity.source == AuthorizedBrandProductsActivity.Source.BRAND_TAB

    private val isOther: Boolean
        get() = wishActivity.source == AuthorizedBrandProductsActivity.Source.OTHER

    override fun loadFeedPage(
        offset: Int,
        brandName: String?,
        requestId: Int,
    ) {
        val activity = wishActivity
        val presenter = activity?.serviceFragment
        // Both error branches report the problem and mark loading complete, so the loading
        // indicator stops even though no request is sent.
        if (brandName == null) {
            CrashReporter
                .reportException(Exception("Brand name for Authorized Brand Products feed is null"))
            loadingPageView?.markLoadingComplete()
        } else if (presenter !is MainPagePresenter) {
            CrashReporter
                .reportException(Exception("Service fragment is not the expected type!"))
            loadingPageView?.markLoadingComplete()
        } else {
            // Requests pages of 30 items from the feed's offset. The source's int value is sent
            // so the request can tell entry points apart.
            presenter.loadBrandedFeed(
                requestId,
                brandName,
                collectionId,
                wishActivity.source.value,
                offset,
                30,
                filterQueries,
            )
        }
    }

    override fun getFeedTag(): String? = wishActivity.brandName

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The collection id is copied from the activity after the base setup, and loadFeedPage and
        // resetNavigation read this field afterwards.
        collectionId = wishActivity.collectionId
        val context = context
        // The footer is added only for tile entries that have a non-empty brand name while a
        // context is available.
        if (context != null && wishActivity.brandName?.isNotEmpty() == true && isTile) {
            val map = mapOf(
                "brand_name" to wishActivity.brandName,
                "collection_id" to (collectionId ?: ""),
            )

            EventTracker.EventName.IMPRESSION_BRAND_FEED_TILE_FEED.logWithMap(map)
            val binding =
                BrandFeedFooterBinding.inflate(LayoutInflater.from(context), null, false)
            binding.footerText.setOnClickListener(
                ShopAllClickListener(
                    map,
                    this,
                ),
            )
            // If headerLayout is null, the footer is inflated but never shown.
            headerLayout?.addView(binding.root)
        }
    }

    /**
     * Logs the story close event and returns false, so the default back handling still runs.
     */
    override fun hasCustomBack(): Boolean {
        if (isStory) {
            val map = mapOf("brand_name" to wishActivity.brandName)
            EventTracker.EventName.CLICK_WISH_STORY_CLOSE_BRAND_FEED.logWithMap(map)
        }
        return false
    }

    override fun resetNavigation() {
        val actionBarManager = wishActivity.actionBarManager ?: return
        // Story entries get the dark theme (createByDarkness(true)) and an X icon, while every
        // other source gets the back arrow.
        actionBarManager.setBarTheme(BarTheme.createByDarkness(isStory))
        actionBarManager.setHomeButtonMode(if (isStory) ActionBarManager.HomeButtonMode.X_ICON else ActionBarManager.HomeButtonMode.BACK_ARROW)
        actionBarManager.clearMenu()
        actionBarManager.clearCustomViews()
        // Search is shown when no saved collection exists or when the saved collection's flag
        // allows it, but never for stories.
        val isCollectionVisible = savedCollection?.showSearchActionBarItem ?: true
        if (!isStory && isCollectionVisible) {
            actionBarManager.addItem(ActionBarItem.createSearchItem(actionBarManager))
        }
        // The save button needs a collection id and is offered only to tile and other entries.
        if (isTile || isOther) {
            collectionId?.let {
                setupSaveButton(it, R.color.main_primary)
            }
        }
    }

    override fun shouldShowNavigation(): Boolean {
        return wishActivity.source != AuthorizedBrandProductsActivity.Source.STORY
    }

    override fun getDataMode(): FeedFilter.DataMode {
        // Story takes priority, then brand tab, and every other source, tile included, uses the
        // generic authorized-brands mode.
        return if (isStory) {
            FeedFilter.DataMode.BRANDED_WISH_STORY
        } else if (isBrandTab) {
            FeedFilter.DataMode.AUTHORIZED_BRANDS_FROM_TAB_FEED
        } else {
            FeedFilter.DataMode.AUTHORIZED_BRANDS_FEED
        }
    }

    override fun onFeedLoaded(
        title: String?,
        extraInfo: FeedApi.FeedExtraInfo?,
        headerViews: List<View>?,
    ) {
        // Copying into a new list keeps the added header out of the caller's list, and a null
        // input becomes an empty list.
        val feedHeaders = ArrayList<View>(headerViews ?: emptyList())
        if (extraInfo != null) {
            // The branded header goes after any headers that were passed in, and one impression is
            // logged each time a spec is present.
            extraInfo.brandedHeaderSpec?.let {
                val context = requireContext()
                val headerView = BrandedFeedBrandHeaderView(context)
                headerView.setup(it)
                feedHeaders.add(headerView)
                EventTracker.EventName.IMPRESSION_AUTHORIZED_BRAND_HEADER.log()
            }
        }
        super.onFeedLoaded(title, extraInfo, feedHeaders)
    }

    override fun getFeedTitle(): String? {
        return wishActivity.brandName
    }

    override fun shouldShowFilters(): Boolean {
        return false
    }

    override fun isPullToRefreshEnabled(): Boolean {
        return false
    }
}
