/*
 * Hosts a tabbed product-browsing screen: it asks a view model shared with the host activity to
 * load a feed, observes the resulting BrowseViewState, and turns each state into banners, a tab
 * strip and a ViewPager of tabs. Control flows from onBindingCreated, which wires the observers
 * and starts loading, to renderState, which fills tabAdapter.tabs and restores a tab selection.
 * Every page change then runs selectTab, which rebuilds the action bar, updates the filter drawer
 * and logs analytics. tabAdapter.tabs is the shared index space that every position-based method
 * reads. The view model's tabSpec, listingMetadata and subscriptionSpec keep the first value any
 * state supplied.
 */
package com.dorrenia.wish.activity.browse

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.auth.DrawerActivity
import com.dorrenia.wish.actionbar.ActionBarItem
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.actionbar.BarTheme
import com.dorrenia.wish.feed.filter.FilterFragment
import com.dorrenia.wish.engagementreward.earn.EngagementRewardManager
import com.dorrenia.wish.activity.engagementreward.powerhour.timer.CircularProgressTimerSpec
import com.dorrenia.wish.feed.MainPagePresenter
import com.dorrenia.wish.main.feed.cashreminder.CashReminderBannerView
import com.dorrenia.wish.activity.mediaviewer.MediaStoryViewerActivity
import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.device.Screen
import com.dorrenia.wish.device.SessionTimeLogger
import com.dorrenia.wish.device.ScreenTimeInfo.FeedType
import com.dorrenia.wish.api.service.commerce.FeedApi
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.persistence.CartState
import com.dorrenia.wish.model.BlitzBuyInfo
import com.dorrenia.wish.model.CashReminderBannerSpec
import com.dorrenia.wish.model.FeedFilter
import com.dorrenia.wish.model.FeedPromo
import com.dorrenia.wish.model.RedesignedBlitzBuySpec
import com.dorrenia.wish.databinding.MainTabsBinding
import com.dorrenia.wish.databinding.TextAndImageViewBinding
import com.dorrenia.wish.dialog.AuctionTooltip
import com.dorrenia.wish.dialog.multibutton.BlitzTimesUpDialogFragment
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.dorrenia.wish.ui.viewpager.PagerSlidingTabStrip
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.findFilterMatches
import com.dorrenia.wish.util.getDimensionPixelSize2
import com.dorrenia.wish.util.gridSpanCount
import com.dorrenia.wish.util.indexOfFilterId
import com.dorrenia.wish.util2.DebugFlags
import com.dorrenia.wish.util2.PreferenceStore
import com.dorrenia.wish.feedbanner.ExpandableFeedBannerView
import com.google.android.material.appbar.AppBarLayout

/**
 * Generic over the host activity type. The TabSelector and FilterSelectionListener callbacks
 * answer from tabAdapter or forward filter choices to the view model, so they are only meaningful
 * once renderState has set the tabs.
 */
class BrowseFragment<A : BaseActivity> : BaseBindingFragment<A, MainTabsBinding>(), TabSelector, FilterSelectionListener {
    /**
     * Scoped to the activity through requireActivity, so the instance and its cached fields
     * outlive this fragment's view. Being lazy, it must first be read while the fragment is
     * attached.
     */
    private val viewModel: BrowseViewModel2 by lazy {
        ViewModelProviders.of(requireActivity()).get(BrowseViewModel2::class.java)
    }
    private val tabAdapter: BrowseTabsAdapter
    /**
     * Null whenever the host is not a BrowseActivity. restoreTabSelection then skips applying
     * requested filters.
     */
    private val activityFilterIds: List<String>?
        private get() {
            val activity: BrowseActivity = wishActivity as? BrowseActivity
                ?: return null
            return activity.getRequestedFilterIds()
        }

    override fun getLayoutId(): Int = R.layout.browse_fragment

    /**
     * Stops before logging or loading when the activity reports an error carried over from another
     * activity. onViewCreated hides the header and strip in that same case.
     */
    override fun onBindingCreated(binding: MainTabsBinding) {
        if (shouldShowErrorView()) {
            return
        }
        EventName.IMPRESSION_BROWSE.log()
        val viewState = viewModel.viewState
        val stateOwner = viewLifecycleOwner
        // Existing observers for this owner are removed before observing. A repeated call
        // therefore does not attach a second renderState callback.
        viewState.removeObservers(stateOwner)
        viewState.observe(stateOwner) { state -> renderState(state) }
        val visibleTabs = binding.tabStrip.visibleTabs
        val tabsOwner = viewLifecycleOwner
        visibleTabs.removeObservers(tabsOwner)
        visibleTabs.observe(tabsOwner) { showPickupTooltip(it) }
        // Only the first requested filter id is kept. trackTabClick later compares clicked tabs
        // against it to choose between the promotion and native category events.
        viewModel.selectedFilterId = (activity as? BrowseActivity)?.getRequestedFilterIds()?.firstOrNull()
        loadFeed()
        wishActivity?.getServiceFragment()?.loadPopup(com.dorrenia.wish.data.model.PopupInfo.ActionType.POPUP)
        scheduleTabRefresh()
        observeLoadingState()
        observeRefreshEvent()
        observeTabRefresh()
        showBrowseDebugToast()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is read before super.onViewCreated, so it must already exist at this point.
        val binding: MainTabsBinding = getBinding()
        super.onViewCreated(view, savedInstanceState)
        // The header and tab strip are hidden and no pager setup happens in the error case,
        // matching the early return in onBindingCreated.
        if (shouldShowErrorView()) {
            ViewUtils.hideAll(binding.header.getRoot(), binding.tabStrip)
            return
        }
        // Position -1 matches no tab, because getOrNull returns null. This leaves the default bar
        // theme and no filter item until real tabs arrive.
        configureTab(-1)
        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = tabAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        // Renders whatever state the view model already holds, so a recreated view can show tabs
        // without waiting for a new emission. A null value is ignored.
        renderState(viewModel.viewState.value)
    }

    /**
     * Positions outside tabAdapter.tabs, or tabs without a filterId, drop the change silently.
     */
    override fun onFilterSelected(position: Int, selectedFilters: List<FeedFilter>) {
        val tab: FeedFilter? = tabAdapter.tabs.getOrNull(position)
        val filterId: String? = if (tab != null) tab.filterId else null
        if (filterId != null) {
            viewModel.postFilterChange(filterId, selectedFilters)
        }
    }

    /**
     * Both selection queries delegate to tabAdapter, so they reflect only the most recently
     * rendered tab list.
     */
    override fun isTabSelected(filterId: String?): Boolean {
        return tabAdapter.isTabSelected(filterId)
    }

    /**
     * For the filter action, an extra branded event is logged when the current page is
     * "brand__tab". The FilterFragment is refreshed before the drawer opens. The cast requires the
     * host to be a DrawerActivity.
     */
    override fun onOptionsItemSelected(itemId: Int): Boolean {
        if (itemId == R.id.action_id_show_filter) {
            EventName.CLICK_MOBILE_FEED_FILTER_NAV.log()
            val tabs: List<FeedFilter> = tabAdapter.tabs
            val tab: FeedFilter? = tabs.getOrNull(binding.viewPager.currentItem)
            if (tab != null && "brand__tab" == tab.filterId) {
                EventName.CLICK_BRANDED_PRODUCT_FILTER.log()
            }
            showRightDrawer { filterFragment -> filterFragment.refresh() }
            (wishActivity as DrawerActivity).openDrawer()
            return true
        } else if (itemId == R.id.action_id_showroom) {
            wishActivity.startActivity(MediaStoryViewerActivity.createIntent(wishActivity))
            return true
        }
        return super.onOptionsItemSelected(itemId)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Runs on every resume, so a purchase result left pending on the activity is forwarded as
        // soon as this fragment becomes visible again.
        applyPendingFilters()
        wishActivity?.onResumeActivity()
    }

    /**
     * When the activity is the task root, back expands the app bar and the result of scrollToTop
     * decides whether the press is consumed. Otherwise the leave-app event is logged and the
     * default handling applies.
     */
    override fun onBackPressed(): Boolean {
        EventName.CLICK_BACK_ON_BROWSE.log()
        val activity: Activity? = wishActivity
        if (activity != null && activity.isTaskRoot()) {
            EventName.CLICK_BACK_ON_BROWSE_REFRESH_ATTEMPT.log()
            binding.appBar.setExpanded(true, true)
            return tabAdapter.scrollToTop()
        }
        EventName.CLICK_BACK_ON_BROWSE_LEAVE_APP.log()
        return super.onBackPressed()
    }

    /**
     * Does nothing for a null tab id or an id matching no current tab. Otherwise it posts, for
     * that tab, the filters that findFilterMatches returns under a membership test on
     * selectedFilterIds.
     */
    fun selectFilter(selectedTabId: String?, selectedFilterIds: List<String>) {
        if (selectedTabId == null) {
            return
        }
        val tab: FeedFilter = tabAdapter.tabs.firstOrNull { tabFilter -> tabFilter.filterId == selectedTabId }
            ?: return
        val path: List<FeedFilter> = findFilterMatches(tab) { filter ->
            selectedFilterIds.toSet().contains(filter.filterId)
        }
        viewModel.postFilterChange(selectedTabId, path)
    }

    override fun isFilterSelected(filterId: String?): Boolean {
        return tabAdapter.isFilterSelected(filterId)
    }

    /**
     * Image loading is paused and resumed only for views inside the pager.
     */
    override fun resumeLoading() {
        ImageViewUtil.resumeImages(binding.viewPager)
    }

    override fun pauseLoading() {
        ImageViewUtil.pauseImages(binding.viewPager)
    }

    /**
     * Returns the index of the "blitz_buy__tab" entry in the current tab list, which
     * showTabIfReady compares against the requested position.
     */
    private fun findBlitzBuyTabIndex(): Int {
        return indexOfFilterId(tabAdapter.tabs, "blitz_buy__tab")
    }

    private val activityTitle: String?
        private get() {
            val activity: BrowseActivity = wishActivity as? BrowseActivity ?: return null
            return activity.getActivityTitle()
        }
    private val activityFilterId: String?
        private get() {
            val activity: BrowseActivity = wishActivity as? BrowseActivity
                ?: return null
            return activity.getActivityFilterId()
        }

    /**
     * Runs on every page change and from restoreTabSelection. The steps are: expand the app bar,
     * rebuild the action bar for the tab, move the filter drawer to the tab, log, then select it
     * in the strip.
     */
    private fun selectTab(position: Int) {
        binding.appBar.setExpanded(true, true)
        configureTab(position)
        notifyTabChanged(position)
        trackTabClick(position)
        showTabIfReady(position)
        // Swipeable tabs show every app bar child after the first, such as banners; other tabs
        // hide those children.
        if (tabAdapter.isTabSwipeable(position)) {
            hideErrorViews()
        } else {
            hideTabViews()
        }
    }

    private fun hideTabViews() {
        forEachChildView { view -> ViewUtils.hide(view) }
    }

    private fun configureTab(position: Int) {
        configureTabStrip(position)
        configureTabItems(position)
    }

    /**
     * Chooses a theme from the tab id. Position -1 or an unknown id gets the default theme. When
     * the "displayBrowse2" preference is set, the auction theme replaces whatever was chosen. The
     * strip is then attached and bound at this position.
     */
    private fun configureTabStrip(position: Int): ActionBarManager? {
        val manager: ActionBarManager? = wishActivity?.getActionBarManager()
        if (manager != null) {
            val filterId: String? = tabAdapter.tabs.getOrNull(position)?.filterId
            val theme: BarTheme = when (filterId) {
                "auction__tab" -> BarTheme.AuctionTheme()
                "brand__tab" -> BarTheme.createLight()
                else -> BarTheme.createDefault()
            }
            manager.setBarTheme(theme)
            if (PreferenceStore.getBoolean("displayBrowse2")) {
                manager.setBarTheme(BarTheme.AuctionTheme())
            }
            val tabStrip: PagerSlidingTabStrip = binding.tabStrip
            tabStrip.setIndicatorPadding(1, 0)
            manager.attachTabStrip(tabStrip)
            manager.bindTabStrip(tabStrip, position)
        }
        return manager
    }

    /**
     * Clears and rebuilds the bar items on each call. The filter item appears only for a tab with
     * products, except the pickup tab while pickup is visible. For example, "pickup__tab" with
     * products and isPickupVisible true gets no filter item, but with isPickupVisible false it
     * gets one.
     */
    private fun configureTabItems(position: Int): ActionBarManager? {
        val manager: ActionBarManager? = wishActivity?.getActionBarManager()
        if (manager != null) {
            manager.reset()
            manager.clearMenu()
            manager.clearCustomViews()
            if (AppConfig2.get().isShowroomEnabled()) {
                manager.addItem(ActionBarItem.createShowroomItem(manager))
            }
            EngagementRewardManager.addActionBarButton(manager)
            val tab: FeedFilter? = tabAdapter.tabs.getOrNull(position)
            if (tab != null && !tab.products.isNullOrEmpty() && (!AppConfig2.get().isPickupVisible || tab.filterId != "pickup__tab")) {
                manager.addItem(ActionBarItem.createFilterItem(manager))
            }
        }
        return manager
    }

    private fun notifyTabChanged(position: Int) {
        showRightDrawer(FilterFragmentIndexSetter(position))
    }

    /**
     * The feed type is recorded before the click event. Blitz and deal dash tabs also reset the
     * cart state. Any other id logs as a promotion tab only when it equals the selectedFilterId
     * taken from the activity.
     */
    private fun trackTabClick(position: Int) {
        val tab: FeedFilter? = tabAdapter.tabs.getOrNull(position)
        if (tab != null) {
            val filterId: String? = tab.filterId
            if (filterId != null) {
                trackTabView(filterId)
                when (filterId) {
                    "tabbed_feed_latest" -> {
                        EventName.CLICK_MOBILE_LATEST_TAB.log()
                    }
                    "pickup__tab" -> {
                        EventName.CLICK_MOBILE_BLUE_PICKUP_TAB.logWithMap(
                            mapOf("event_time" to System.currentTimeMillis().toString())
                        )
                    }
                    "blitz_buy__tab", "deal_dash__tab" -> {
                        EventName.CLICK_DEAL_DASH_TAB.log()
                        CartState.get().reset()
                    }
                    "express__tab" -> {
                        EventName.CLICK_MOBILE_WISH_EXPRESS_TAB.log()
                    }
                    "brand__tab" -> {
                        EventName.CLICK_BRANDED_PRODUCT_TAB.log()
                    }
                    "recently_viewed__tab" -> {
                        EventName.CLICK_RECENTLY_VIEWED_TAB.log()
                    }
                    "ugc_feed__tab" -> {
                        EventName.CLICK_UGC_TAB_ICON.log()
                    }
                    else -> if (filterId == viewModel.selectedFilterId) {
                        EventName.CLICK_MOBILE_PROMOTION_TAB.log()
                    } else {
                        EventName.CLICK_MOBILE_NATIVE_CATEGORY.log()
                    }
                }
            }
        }
    }

    /**
     * Ids not listed, including "ugc_feed__tab", fall back to the category type. Both
     * "blitz_buy__tab" and "deal_dash__tab" record blitzBuyTab.
     */
    private fun trackTabView(filterId: String) {
        var feedType: FeedType = FeedType.category
        when (filterId) {
            "tabbed_feed_latest" -> {
                feedType = FeedType.latestTab
            }
            "recently_viewed__tab" -> {
                feedType = FeedType.recentlyViewedTab
            }
            "blitz_buy__tab" -> {
                feedType = FeedType.blitzBuyTab
            }
            "pickup__tab" -> {
                feedType = FeedType.pickupTab
            }
            "express__tab" -> {
                feedType = FeedType.expressTab
            }
            "brand__tab" -> {
                feedType = FeedType.outletTab
            }
            "deal_dash__tab" -> {
                feedType = FeedType.blitzBuyTab
            }
        }
        SessionTimeLogger.recordFeedType(feedType, Screen.BROWSE)
    }

    /**
     * Only the blitz position is gated. It needs an active BlitzBuyInfo either in tabSpec or,
     * failing that, inside listingMetadata; if neither is active, nothing is selected.
     * invalidateTabs runs only when the strip reports that the selection changed.
     */
    private fun showTabIfReady(position: Int) {
        if (position == findBlitzBuyTabIndex()) {
            val blitzBuyInfo: BlitzBuyInfo? = viewModel.tabSpec
            if (blitzBuyInfo == null || !blitzBuyInfo.isActive()) {
                val spec: RedesignedBlitzBuySpec? = viewModel.listingMetadata
                if (spec == null) {
                    return
                }
                val info: BlitzBuyInfo? = spec.blitzBuyInfo
                if (info == null || !info.isActive()) {
                    return
                }
            }
        }
        if (binding.tabStrip.selectTab(position, false)) {
            binding.tabStrip.invalidateTabs()
        }
    }

    /**
     * An errored state hides the strip and progress bar, shows the message and error header, and
     * skips everything else, so cached specs are not touched.
     */
    private fun renderState(state: BrowseViewState?) {
        if (state == null) {
            return
        }
        if (state.errored) {
            ViewUtils.hideAll(binding.tabStrip, binding.progressBar)
            wishActivity?.showErrorMessage(state.errorMessage)
            showErrorView()
            return
        }
        renderBanners(state.info)
        cacheBlitzState(state.info.blitzBuyInfo)
        cacheBlitzStatus(state.info.redesignedBlitzBuySpec)
        setPowerHourTimer(state.info.powerHourSpec?.progressTimerSpec)
        cacheSubscription(state.info.subscriptionSpec)
        val header: TextAndImageViewBinding = binding.header
        // errored is always false here because of the earlier return, so this hides the header
        // left from a previous error.
        ViewUtils.showIf(header.getRoot(), state.errored)
        ViewUtils.showIf(binding.progressBar, state.loading)
        val tabs: List<FeedFilter>? = state.info.feedTabs
        // With no tabs the strip is hidden and the adapter keeps its previous list.
        if (tabs.isNullOrEmpty()) {
            ViewUtils.hide(binding.tabStrip)
            return
        }
        tabAdapter.tabs = tabs
        val tabStrip: PagerSlidingTabStrip = binding.tabStrip
        // One badge flag per tab, in tab order, so badge positions line up with adapter positions.
        tabStrip.setTabBadged(tabs.map { it.hasBadge }.toBooleanArray())
        tabStrip.setTabsAdapter(tabAdapter, tabAdapter.getCount())
        tabStrip.bindViewPager(binding.viewPager, EventName.CLICK_MOBILE_MAIN_TAB_STRIP)
        ViewUtils.show(tabStrip)
        registerTabFilters(tabs)
        // Runs after the adapter and strip hold the new tabs, because selection looks tabs up by
        // index.
        restoreTabSelection(state)
    }

    /**
     * Returns false when the host is not a BrowseActivity.
     */
    private fun shouldShowErrorView(): Boolean {
        val activity: BrowseActivity = wishActivity as? BrowseActivity ?: return false
        return activity.showErrorFromOtherActivityChange()
    }

    /**
     * Debug mode swaps in the generic error text and icon instead of the connectivity ones. The
     * refresh button reruns loadFeed, which produces a new state for renderState.
     */
    private fun showErrorView() {
        val header: TextAndImageViewBinding = binding.header
        val debugMode: Boolean = DebugFlags.isDebugMode()
        header.messageText.setText(if (debugMode) R.string.refresh_page_and_try_again else R.string.check_your_connection_and_try_again)
        header.titleText.setText(if (debugMode) R.string.something_went_wrong else R.string.no_internet_connection)
        header.errorImage.setImageResource(if (debugMode) R.drawable.error_icon else R.drawable.no_internet_connectivity)
        header.refreshButton.setOnClickListener { loadFeed() }
        ViewUtils.show(header.getRoot())
    }

    private fun hideErrorViews() {
        forEachChildView { view -> ViewUtils.show(view) }
    }

    /**
     * Shows the times-up dialog, re-checks whether the blitz tab may be selected, and expands the
     * app bar. The caller then asks the view model to reload.
     */
    private fun refreshFeed() {
        wishActivity?.let { BlitzTimesUpDialogFragment.showTimesUp(it) }
        showTabIfReady(findBlitzBuyTabIndex())
        binding.appBar.setExpanded(true, true)
    }

    /**
     * visibleTabs holds indices into tabAdapter.tabs. The tooltip is shown at most once per
     * install, because the "PickupTabTooltipSeen" preference is set right after the first
     * impression.
     */
    private fun showPickupTooltip(visibleTabs: List<Int>?) {
        if (visibleTabs != null) {
            for (index in visibleTabs) {
                val tab: FeedFilter = tabAdapter.tabs[index]
                if (AppConfig2.get().isPickupTooltipEnabled && "pickup__tab" == tab.filterId &&
                    !PreferenceStore.getBoolean("PickupTabTooltipSeen")
                ) {
                    binding.tabStrip.trackTabImpression(index, createPickupTooltip())
                    PreferenceStore.setBoolean("PickupTabTooltipSeen", true)
                    EventName.IMPRESSION_LOCAL_TAB_TOOLTIP.log()
                }
            }
        }
    }

    /**
     * Colour and padding are applied only while a context is available; gravity and the cancel
     * button are set either way.
     */
    private fun createPickupTooltip(): AuctionTooltip {
        val tooltip = AuctionTooltip.make(
            getString(R.string.pickup_tab_tooltip),
            2
        )
        val context: Context? = getContext()
        if (context != null) {
            tooltip.setBackgroundColor(ContextCompat.getColor(context, R.color.gray1))
            tooltip.setTextPadding(getDimensionPixelSize2(context, R.dimen.sixteen_padding))
        }
        tooltip.setGravity(Gravity.START)
        tooltip.showCancelButton(true)
        return tooltip
    }

    /**
     * Previous banners are removed first, so repeated renders do not stack them. The flat-rate
     * banner is added before the cash reminder, so it sits above it.
     */
    private fun renderBanners(info: FeedApi.FeedExtraInfo) {
        removeBanners()
        val couponBanner: FeedPromo? = info.flatRateShippingSpec
        if (couponBanner != null) {
            addFlatRateBanner(couponBanner)
        }
        val reminderBanner: CashReminderBannerSpec? = info.cashReminderBannerSpec
        if (reminderBanner != null) {
            addPromoBanner(reminderBanner)
        }
    }

    private fun addPromoBanner(spec: CashReminderBannerSpec) {
        val context: Context = requireContext()
        val cashReminderBannerView = CashReminderBannerView(context)
        cashReminderBannerView.setup(spec)
        val impressionEvent: Int? = spec.impressionEvent
        if (impressionEvent != null) {
            EventTracker.logEventId(impressionEvent)
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Scroll flags of 0 keep the banner from
        // scrolling away with the collapsing app bar.
        val layoutParams = AppBarLayout.LayoutParams(-1, -2)
        layoutParams.scrollFlags = 0
        binding.appBar.addView(cashReminderBannerView, layoutParams)
    }

    private fun addFlatRateBanner(spec: FeedPromo) {
        EventName.IMPRESSION_FLAT_RATE_SHIPPING_FEED_BANNER.log()
        val context: Context = requireContext()
        val expandableBannerView = ExpandableFeedBannerView(context)
        expandableBannerView.bindMessageWithClose(
            spec.title,
            EventName.CLICK_FLAT_RATE_SHIPPING_BANNER_CLOSE
        )
        val layoutParams = AppBarLayout.LayoutParams(-1, -2)
        layoutParams.scrollFlags = 0
        binding.appBar.addView(expandableBannerView.getCollapsedView(), layoutParams)
    }

    /**
     * Removes every app bar child after the first. forEachChildView collects them into a list
     * before iterating, so removal does not shift the indices being visited.
     */
    private fun removeBanners() {
        forEachChildView { view -> binding.appBar.removeView(view) }
    }

    /**
     * The grid column count is sent only when the countdown config is on; otherwise the view model
     * receives null.
     */
    private fun loadFeed() {
        var initialGridColumns: Int? = null
        if (AppConfig2.get().isCountdownEnabled) {
            initialGridColumns = gridSpanCount()
        }
        viewModel.loadInjectedFeed(activityTitle, initialGridColumns)
    }

    /**
     * Only for activities that ask for the mystery box tab. The blitz tab check is posted to run
     * after the current message on this thread's looper, not immediately.
     */
    private fun scheduleTabRefresh() {
        val activity: BrowseActivity = wishActivity as? BrowseActivity ?: return
        if (activity.shouldShowMysteryBoxTab()) {
            Handler().post { showTabIfReady(findBlitzBuyTabIndex()) }
        }
    }

    /**
     * The target tab is the activity's filter id, else the state's default tab. It jumps only when
     * that tab exists, differs from the current page, and there is no saved state. Example: tabs
     * [latest, pickup], default "pickup__tab", current page 0 gives index 1 and setCurrentItem(1).
     * If the current page is already 1, selectTab(1) runs instead.
     */
    private fun restoreTabSelection(state: BrowseViewState) {
        val tabs: List<FeedFilter> = state.info.feedTabs
        val viewPager: ViewPager = binding.viewPager
        val filterId: String? = activityFilterId ?: state.info.defaultTabId
        val filterIds: List<String>? = activityFilterIds
        val filteredTabIndex: Int = if (filterId != null) tabs.indexOfFilterId(filterId) else -1
        if (filteredTabIndex >= 0 && filteredTabIndex != viewPager.currentItem && savedState == null) {
            // Requested filters for the target tab are posted after the defaults that
            // registerTabFilters sent.
            if (filterIds != null) {
                val filterIdSet = filterIds.toSet()
                val tab: FeedFilter = tabs[filteredTabIndex]
                onFilterSelected(
                    filteredTabIndex,
                    findFilterMatches(tab, SelectedFilterPredicate(filterIdSet))
                )
            }
            // No animation. The page change listener then runs selectTab for the new position.
            viewPager.setCurrentItem(filteredTabIndex, false)
        } else {
            // No page change event would fire here, so the current tab is configured directly.
            selectTab(viewPager.currentItem)
        }
    }

    private fun observeLoadingState() {
        // A true loading value tells the service fragment that popups are ready; null and false
        // are ignored.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null && isLoading) {
                wishActivity?.getServiceFragment()?.onPopupsReady()
            }
        }
    }

    private fun observeRefreshEvent() {
        // The countdown observer is wired here as well, so it shares this lifecycle owner.
        observeCountdown()
        // A true refresh event updates the blitz tab and app bar before asking the view model to
        // reload.
        viewModel.refreshEvent.observe(viewLifecycleOwner) { value ->
            if (value == true) {
                refreshFeed()
                viewModel.reloadFeed()
            }
        }
    }

    private fun observeTabRefresh() {
        // A true value re-checks the blitz tab before the view model refreshes its tabs.
        viewModel.tabRefreshEvent.observe(viewLifecycleOwner) { value ->
            if (value == true) {
                showTabIfReady(findBlitzBuyTabIndex())
                viewModel.refreshTabs()
            }
        }
    }

    /**
     * Gives the filter drawer the full tab list, then posts each tab's preselected filters, those
     * with isSelected true.
     */
    private fun registerTabFilters(tabs: List<FeedFilter>) {
        showRightDrawer(FilterFragmentListSetter(tabs))
        for (tab in tabs) {
            viewModel.postFilterChange(
                tab.filterId,
                findFilterMatches(tab) { filter -> filter.isSelected }
            )
        }
    }

    /**
     * The timer value is an end time in epoch milliseconds. One Runnable is reused: an earlier
     * pending post is cancelled before reposting. For example, an end 5000 ms ahead fires
     * onCountdownFinished about 5 seconds later. An end already past gives a negative delay, so it
     * runs at the first opportunity.
     */
    private fun observeCountdown() {
        viewModel.timer.observe(viewLifecycleOwner) { end ->
            if (end != null) {
                val time: Long = end.toLong()
                val runnable = pendingRunnable
                if (runnable != null) {
                    mainHandler.removeCallbacks(runnable)
                } else {
                    pendingRunnable = Runnable { viewModel.onCountdownFinished() }
                }
                val waitPeriod: Long = time - System.currentTimeMillis()
                pendingRunnable?.let { mainHandler.postDelayed(it, waitPeriod) }
            }
        }
    }

    /**
     * Holds the single countdown callback so a new timer value can cancel the post from the
     * previous one.
     */
    private var pendingRunnable: Runnable? = null
    private fun setPowerHourTimer(timer: CircularProgressTimerSpec?) {
        viewModel.timerSpec = timer
    }

    /**
     * The view model keeps the first BlitzBuyInfo it receives; later states do not replace it. Any
     * inactive info clears "hasSeenBBAnimation".
     */
    private fun cacheBlitzState(blitzBuyInfo: BlitzBuyInfo?) {
        if (viewModel.tabSpec == null) {
            viewModel.tabSpec = blitzBuyInfo
        }
        if (blitzBuyInfo != null && !blitzBuyInfo.isActive()) {
            PreferenceStore.setBoolean("hasSeenBBAnimation", false)
        }
    }

    /**
     * First value wins, as with tabSpec. An inactive nested BlitzBuyInfo clears both the animation
     * flag and the retry dialog flag.
     */
    private fun cacheBlitzStatus(spec: RedesignedBlitzBuySpec?) {
        if (viewModel.listingMetadata == null) {
            viewModel.listingMetadata = spec
        }
        if (spec != null) {
            val info: BlitzBuyInfo? = spec.blitzBuyInfo
            if (info != null && !info.isActive()) {
                PreferenceStore.setBoolean("hasSeenBBAnimation", false)
                PreferenceStore.setBoolean("hasSeenBBRetryDialog", false)
            }
        }
    }

    /**
     * Keeps the first subscription spec seen, including the case where the first value was null
     * and a later one is not.
     */
    private fun cacheSubscription(spec: SubscriptionActionLockDialogSpec?) {
        if (viewModel.subscriptionSpec == null) {
            viewModel.subscriptionSpec = spec
        }
    }

    /**
     * Needs both a BrowseActivity host and a MainPagePresenter. When the activity has a pending
     * update, its purchase address, result and gift product are forwarded to the presenter.
     */
    private fun applyPendingFilters() {
        val activity: BrowseActivity = wishActivity as? BrowseActivity ?: return
        val presenter: MainPagePresenter = wishActivity.getMainPresenter() as? MainPagePresenter ?: return
        if (activity.hasPendingFilterUpdate()) {
            presenter.onPurchaseComplete(
                activity.getPurchaseShippingAddress(),
                activity.getPurchaseResult(),
                activity.getPurchaseGiftProduct()
            )
        }
    }

    /**
     * The action is wrapped and handed to withMainContentTag under the right drawer tag.
     * FilterFragmentIndexSetter and FilterFragmentListSetter are passed here as actions of this
     * same type.
     */
    private fun showRightDrawer(action: (FilterFragment) -> Unit) {
        withMainContentTag(FilterFragmentCallbackAdapter(action), "FragmentTagRightDrawer")
    }

    // Applies the action to every app bar child after the first one.
    private fun forEachChildView(procedure: (View) -> Unit) {
        val appBar: AppBarLayout = binding.appBar
        // Index 0 is skipped, so the first child of the app bar is never touched by show, hide or
        // remove.
        val childViews: List<View> = (1 until appBar.childCount).map { index -> appBar.getChildAt(index) }
        for (view in childViews) {
            procedure(view)
        }
    }

    /**
     * A long toast appears when the "displayBrowse2" preference is set, the same flag that forces
     * the auction bar theme.
     */
    private fun showBrowseDebugToast() {
        if (PreferenceStore.getBoolean("displayBrowse2")) {
            Toast.makeText(getContext(), "Using Browse 2", Toast.LENGTH_LONG).show()
        }
    }

    init {
        // The adapter is created once per fragment instance and reused across view recreations, so
        // its tabs outlive the view.
        tabAdapter = BrowseTabsAdapter()
    }
}
