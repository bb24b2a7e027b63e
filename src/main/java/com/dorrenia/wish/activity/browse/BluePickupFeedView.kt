/*
 * Shows a pickup product feed that stays hidden until five things are done: the location check or
 * blue feed flag, the zipcode info, the pickup reminder header, the browse-by-store tiles and the
 * first feed page. Each observer sets its flag and calls updateVisibility. That method does
 * nothing until isAllLoaded is true, then shows either a postal code splash or the zipcode header
 * with the feed or its empty state. While the splash is wanted, loadPage skips the request and
 * canLoadMore is false. A location result clears zipcodeHeaderEnabled, and updateVisibility then
 * reloads the feed. onFeedReady wires the clicks and starts the observers, and clearAndReload runs
 * the observers again.
 */
package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.util.LiveDataAttachListener
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.shipping.WishBluePickupLocationDetailsActivity
import com.dorrenia.wish.activity.feed.blue.BluePickupReminderHeaderView
import com.dorrenia.wish.activity.feed.blue.BluePickupZipcodeHeaderView
import com.dorrenia.wish.activity.feed.blue.browsebystore.BrowseByStoreTilesView
import com.dorrenia.wish.activity.webview.WebViewActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.data.model.PopupInfo
import com.dorrenia.wish.data.model.ShippingAddress
import com.dorrenia.wish.model.PickupReminderSpec
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.model.ZipcodeInfo
import com.dorrenia.wish.databinding.PickupProductFeedContentBinding
import com.dorrenia.wish.dialog.address.PickupLocationHandler
import com.dorrenia.wish.dialog.address.StorePickupDialog
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.AssertUtil

/**
 * The view is its own PickupLocationHandler, so the address presenter reports chosen locations and
 * errors back into its postal code view.
 */
class BluePickupFeedView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedView(context, attrs, defStyleAttr), PickupLocationHandler {
    /**
     * Attached to feedContainer.container at construction, so the splash, empty group and
     * in-layout zipcode header exist before any observer fires.
     */
    private val contentBinding: PickupProductFeedContentBinding =
        PickupProductFeedContentBinding.inflate(
            ViewUtils.inflater(this),
            feedContainer.container,
            true
        )

    /**
     * This copy is added to the feed list in clearFeedState; a second copy lives in
     * contentBinding, and applyToZipcodeHeader keeps the two in step.
     */
    private val zipcodeHeader = BluePickupZipcodeHeaderView(context)
    private val reminderHeader = BluePickupReminderHeaderView(context)
    private val browseByStoreHeader = BrowseByStoreTilesView(context).apply {
        setImageHttpPrefetcher(ImagePrefetcher())
    }

    /**
     * Built only when the feed filter config flag is on; every later use goes through ?. so a null
     * header skips all filter work.
     */
    private val filterHeader: FeedFilterRowView? =
        if (AppConfig2.getInstance().isFeedFilterEnabled()) FeedFilterRowView(context) else null

    /**
     * Set by setup, normally from setupZipcodeDialog in onFeedReady; while it is null, the
     * location and submit buttons of the postal code view do nothing.
     */
    private var locationDialog: PickupLocationHandler.AddressPresenter? = null

    /**
     * Scoped to the hosting activity and keyed by tab.filterId, so each tab gets its own
     * BrowseViewModel.
     */
    override val viewModel: BrowseViewModel by lazy {
        ViewModelProviders.of(ViewUtils.requireBaseActivity(this))[tab.filterId, BrowseViewModel::class.java]
    }

    /**
     * True while the postal code splash should replace the feed; set from the blue feed flag and
     * cleared when a location result arrives.
     */
    private var zipcodeHeaderEnabled = false
    /**
     * locationRequested and the four loaded flags below form the gate read by isAllLoaded; only
     * browseByStoreLoaded and feedLoaded are ever set back to false.
     */
    private var locationRequested = false
    private var feedLoaded = false
    private var reminderHeaderLoaded = false
    private var zipcodeHeaderLoaded = false
    private var browseByStoreLoaded = false
    /**
     * Kept so the next observeBrowseByStore call can detach the previous observer.
     */
    private var browseByStoreListener: LiveDataAttachListener<ApiResult<List<WishBluePickupLocation>>>? = null

    /**
     * Returns at once after any earlier success, because locationRequested is never cleared; after
     * a failure the flag request is observed again.
     */
    private fun observeLocationPermission() {
        if (locationRequested) {
            return
        }
        // With fine location already granted, the flag request is skipped and zipcodeHeaderEnabled
        // keeps its current value, false unless it was set earlier.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationRequested = true
            updateVisibility()
            return
        }

        val data = viewModel.observeBlueFeedFlag()
        val observer = Observer<ApiResult<Boolean?>?> { result ->
            if (result != null && result.isSuccess()) {
                // A null or false flag means the splash is needed: data true gives
                // zipcodeHeaderEnabled false, while false or null gives true.
                zipcodeHeaderEnabled = !(result.data ?: false)
                if (zipcodeHeaderEnabled) {
                    // If we don't need to show the pickup reminder header then its loading is finished
                    setReminderHeaderLoadingDone(true)
                }
                locationRequested = true
                updateVisibility()
            } else {
                // On failure locationRequested stays false, so the gate stays closed and the error
                // view is shown instead.
                handleLoadingError()
                showLoadingErrorView()
            }
        }
        // observeForever ignores lifecycles, so the observer is paired with an attach listener on
        // this view.
        data.observeForever(observer)
        addOnAttachStateChangeListener(LiveDataAttachListener(data, observer))
    }

    private fun observeBrowseByStore() {
        // Drops the previous reload's observer and attach listener, so an earlier result cannot
        // reopen the gate or replace the fresh store tiles.
        browseByStoreListener?.let {
            it.onViewDetachedFromWindow(this)
            removeOnAttachStateChangeListener(it)
        }
        // Closes the gate so updateVisibility does nothing until this request's result arrives.
        setBrowseByStoreLoadingDone(false)
        val data = viewModel.observeBrowseByStore()
        // Loading is marked done before the result is checked, so a failed or empty response still
        // counts toward isAllLoaded and only the tiles are left unset.
        val observer: Observer<ApiResult<List<WishBluePickupLocation>>> = Observer { result ->
            setBrowseByStoreLoadingDone(true)
            val response = result?.data
            if (result != null && result.isSuccess() && response != null) {
                setupBrowseByStoreHeader(response)
            } else {
                handleLoadingError()
            }
        }
        data.observeForever(observer)
        browseByStoreListener = LiveDataAttachListener(data, observer).also { addOnAttachStateChangeListener(it) }
    }

    private fun observeReminderHeader() {
        // Skipped once a result, or the splash shortcut in observeLocationPermission, has marked
        // the reminder header done.
        if (reminderHeaderLoaded) {
            return
        }
        val data = viewModel.observeBlueFeedInfo()
        // As with the tiles, completion is recorded first, so a missing spec leaves the reminder
        // header unbound but does not block the feed.
        val observer = Observer<ApiResult<PickupReminderSpec?>?> { result: ApiResult<PickupReminderSpec?>? ->
            setReminderHeaderLoadingDone(true)
            val spec = result?.data
            if (result != null && result.isSuccess() && spec != null) {
                setupReminderHeader(spec)
            } else {
                handleLoadingError()
            }
        }
        data.observeForever(observer)
        addOnAttachStateChangeListener(LiveDataAttachListener(data, observer))
    }

    private fun observeZipcodeHeader() {
        // Same guard as observeReminderHeader: once zipcode info has arrived, clearAndReload does
        // not observe it again.
        if (zipcodeHeaderLoaded) {
            return
        }
        val data = viewModel.observeInfo()
        val observer: Observer<ApiResult<ZipcodeInfo>> = Observer { result ->
            setZipcodeHeaderLoadingDone(true)
            val info = result?.data
            // Valid info is bound to both header copies through setupZipcodeHeader.
            if (result != null && result.isSuccess() && info != null) {
                setupZipcodeHeader(info)
            } else {
                handleLoadingError()
            }
        }
        data.observeForever(observer)
        addOnAttachStateChangeListener(LiveDataAttachListener(data, observer))
    }

    /**
     * Example: if permission, both headers and the tiles are done but the first page is still
     * loading, feedLoaded is false, so this returns false and nothing is revealed.
     */
    private fun isAllLoaded(): Boolean {
        return locationRequested && zipcodeHeaderLoaded && browseByStoreLoaded && feedLoaded && reminderHeaderLoaded
    }

    /**
     * Pushes the view model's current filters for this tab into the filter row; nothing happens
     * without a filter header or adapter.
     */
    private fun refreshFilter() {
        filterHeader?.filterAdapter?.updateFilters(
            tab,
            viewModel.filters
        )
    }

    private fun showZipcodeSpinnerText(zipcodeIn: String?) {
        // Null, empty or whitespace-only text returns early, so the current spinner text is kept.
        val zipcode = zipcodeIn?.takeUnless { it.isBlank() } ?: return
        applyToZipcodeHeader {
            it.setSpinnerText(zipcode)
        }
    }

    // Shows either the splash screen or the feed/empty state once every request has finished
    private fun updateVisibility() {
        // Every flag setter and onViewState calls this, so the first call after the last load
        // finishes is the one that reveals content.
        if (!isAllLoaded()) {
            return
        }
        refresh()
        if (zipcodeHeaderEnabled) {
            ViewUtils.show(contentBinding.splashGroup)
            ViewUtils.hideAll(
                contentBinding.zipcodeHeader,
                feedContainer.recycler,
                contentBinding.emptyGroup
            )
        } else {
            // A visible splash means loadPage skipped the request, so once the splash goes the
            // feed is reloaded to fetch real items.
            if (contentBinding.splashGroup.visibility == View.VISIBLE) {
                reload()
            }
            ViewUtils.hide(contentBinding.splashGroup)
            ViewUtils.show(contentBinding.zipcodeHeader)
            // super.hasItems is used because this class overrides hasItems to always return true.
            if (super.hasItems()) {
                ViewUtils.show(feedContainer.recycler)
                ViewUtils.hide(contentBinding.emptyGroup)
            } else {
                ViewUtils.show(contentBinding.emptyGroup)
                ViewUtils.hide(feedContainer.recycler)
            }
        }
    }

    /**
     * Reruns the gate after every base state change.
     */
    override fun onViewState(viewState: FeedViewState) {
        super.onViewState(viewState)
        updateVisibility()
    }

    override fun loadPage() {
        // While the splash is wanted, no page is requested; feedLoaded is set true so the gate can
        // still open.
        if (zipcodeHeaderEnabled) {
            feedLoaded = true
            if (isAllLoaded()) {
                // if we are not going to load feed yet but we don't need to wait for other requests, just
                // show the splash group
                refresh()
                ViewUtils.show(contentBinding.splashGroup)
            }
        } else {
            // Cleared first so the gate waits until onLoadMoreDone reports the page.
            feedLoaded = false
            super.loadPage()
        }
    }

    override fun onLoadMoreDone() {
        feedLoaded = true
        updateVisibility()
    }

    private fun setupFilter() {
        filterHeader?.applyFilter(feedId)
        refreshFilter()
    }

    private fun setupZipcodeInput() {
        // The location button shows loading until the presenter's dismiss callback clears it.
        contentBinding.postalCodeView.locationButtonOnClickListener = View.OnClickListener {
            locationDialog?.also { dlg ->
                contentBinding.postalCodeView.setLoading(true)
                dlg.requestCurrentLocation(object : PickupLocationHandler.DismissCallback {
                    override fun onDismissed() {
                        contentBinding.postalCodeView.setLoading(false)
                    }
                })
            }
        }

        contentBinding.postalCodeView.submitButtonOnClickListener = View.OnClickListener {
            locationDialog?.also { dlg ->
                val zipCode = contentBinding.postalCodeView.fieldText
                // Empty input is ignored. For input 94105 the lookup starts, and both zipcode
                // headers at once show the near_zipcode string formatted with 94105, before any
                // result returns.
                if (!TextUtils.isEmpty(zipCode)) {
                    contentBinding.postalCodeView.setLoading(true)
                    dlg.fetchLocationByPostalCode(zipCode.toString(), false)
                    applyToZipcodeHeader {
                        it.setSpinnerText(
                            ViewUtils.getString(
                                this,
                                R.string.near_zipcode,
                                zipCode.toString()
                            )
                        )
                    }
                    AssertUtil.hideKeyboard(this)
                }
            }
        }
    }

    private fun setupLocationClick() {
        contentBinding.submitButton.setOnClickListener {
            // Opens the home deep link unless the tab selector already has tabbed_feed_latest
            // selected, in which case the click does nothing.
            if (!tabSelector.isFilterSelected("tabbed_feed_latest")) {
                ViewUtils.openDeepLink(
                    this,
                    WishApplication.getDeepLinkScheme() + "://home"
                )
            }
        }
    }

    override fun refresh() {
        // The base refresh waits for the gate, but the filters are refreshed on every call.
        if (isAllLoaded()) {
            super.refresh()
        }
        refreshFilter()
    }

    override fun canLoadMore(): Boolean {
        // No paging while the splash replaces the feed.
        return !zipcodeHeaderEnabled && super.canLoadMore()
    }

    fun setup(addressHandler: PickupLocationHandler.AddressPresenter) {
        locationDialog = addressHandler
    }

    /**
     * Registers a presenter with this view as handler and the blue-tab postal code event names;
     * its result clears the splash flag and reruns the gate, which reloads the feed if the splash
     * was showing.
     */
    private fun setupZipcodeDialog() {
        setup(PickupLocationHandler.AddressPresenter(
            ViewUtils.requireBaseActivity(this), this, false,
            false, EventTracker.EventName.CLICK_SUBMIT_WISH_BLUE_TAB_POSTAL_CODE_SUCCESS,
            EventTracker.EventName.CLICK_SUBMIT_WISH_BLUE_TAB_POSTAL_CODE_FAILURE,
            EventTracker.EventName.CLICK_SUBMIT_WISH_BLUE_TAB_POSTAL_CODE,
            EventTracker.EventName.CLICK_SUBMIT_WISH_BLUE_TAB_LOCATION,
            object : PickupLocationHandler.ResultCallback {

                override fun onResult(address: PopupInfo) {
                    zipcodeHeaderEnabled = false
                    updateVisibility()
                }
            }
        ))
    }

    override fun onLocationSelected(zipcode: String?, isPrimary: Boolean) {
        // Fills the postal code field with the chosen zipcode, which may be null.
        contentBinding.postalCodeView.setPostalCode(zipcode)
    }

    /**
     * feedLoaded is reset so the gate waits for the new page; observers guarded by flags that are
     * already true return without subscribing again, so only browse-by-store is always fetched
     * again.
     */
    override fun clearAndReload() {
        super.clearAndReload()
        feedLoaded = false
        observeZipcodeHeader()
        observeReminderHeader()
        observeBrowseByStore()
        observeLocationPermission()
    }

    /**
     * Headers are re-added after the base clear in this order: reminder, zipcode, browse-by-store,
     * then the optional filter row.
     */
    override fun clearFeedState() {
        super.clearFeedState()
        addHeader(reminderHeader)
        addHeader(zipcodeHeader)
        addHeader(browseByStoreHeader)
        filterHeader?.let { addHeader(it) }
    }

    /**
     * Presenter errors are shown on the postal code field.
     */
    override fun onError(error: String?) {
        contentBinding.postalCodeView.showPostalCodeError(error)
    }

    override fun onAddressSaved(address: ShippingAddress?) { /* do nothing */ }

    /**
     * The zipcode header exists twice, once in the content layout and once as a feed header, so
     * every change goes to both.
     */
    private fun applyToZipcodeHeader(action: (BluePickupZipcodeHeaderView) -> Unit) {
        action(contentBinding.zipcodeHeader)
        action(zipcodeHeader)
    }

    /**
     * Each setter records its flag and reruns the gate at once; the parameter shadows the field,
     * hence the this qualifier.
     */
    private fun setBrowseByStoreLoadingDone(browseByStoreLoaded: Boolean) {
        this.browseByStoreLoaded = browseByStoreLoaded
        updateVisibility()
    }

    private fun setReminderHeaderLoadingDone(loadingDone: Boolean) {
        reminderHeaderLoaded = loadingDone
        updateVisibility()
    }

    private fun setZipcodeHeaderLoadingDone(loadingDone: Boolean) {
        zipcodeHeaderLoaded = loadingDone
        updateVisibility()
    }

    private fun setupBrowseByStoreHeader(locations: List<WishBluePickupLocation>) {
        browseByStoreHeader.setLocations(locations)
    }

    private fun setupReminderHeader(spec: PickupReminderSpec) {
        reminderHeader.swipeEvent = EventTracker.EventName.CLICK_SWIPE_PICKUP_REMINDERS_PICKUP_FEED
        reminderHeader.impressionEvent = EventTracker.EventName.IMPRESSION_PICKUP_REMINDERS_PICKUP_FEED
        // Store clicks open the pickup location details screen with the store id; transaction
        // clicks open the order history page for that id in a web view.
        reminderHeader.bindData(spec,
            { storeId: String ->
                EventTracker.EventName.CLICK_DETAILS_PICKUP_REMINDERS_PICKUP_FEED.log()
                val intent = Intent(context, WishBluePickupLocationDetailsActivity::class.java)
                intent.putExtra("ExtraStoreId", storeId)
                context.startActivity(intent)
            },
            { transactionId: String ->
                EventTracker.EventName.CLICK_ORDER_HISTORY_PICKUP_REMINDERS_PICKUP_FEED.log()
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra(
                    "ExtraUrl",
                    WebViewActivity.getOrderHistoryUrl(transactionId)
                )
                context.startActivity(intent)
            })
    }

    private fun setupZipcodeHeader(info: ZipcodeInfo) {
        val zipcodeClickListener: BluePickupZipcodeHeaderView.ZipcodeClickListener =
            object : BluePickupZipcodeHeaderView.ZipcodeClickListener {
                override fun onZipcodeClick() {
                    EventTracker.EventName.CLICK_MOBILE_BLUE_PICKUP_TAB_HEADER_SPINNER.log()
                    // When no base activity is found, the click only logs the event.
                    ViewUtils.getBaseActivity(this@BluePickupFeedView)?.also { activity ->
                        activity.showStorePickupDialog(object : PickupLocationHandler.ResultCallback {
                            override fun onResult(address: PopupInfo) {
                                // After an address is chosen, the view shows loading, reloads the
                                // feed and asks the view model to fetch info again.
                                showLoadingView()
                                reload()
                                viewModel.fetchInfo()
                            }
                        }, StorePickupDialog.Mode.ADDRESS,
                            EventTracker.EventName.CLICK_MOBILE_SUBMIT_BLUE_PICKUP_TAB_HEADER_SUCCESS,
                            EventTracker.EventName.CLICK_MOBILE_SUBMIT_BLUE_PICKUP_TAB_HEADER_FAILURE,
                            EventTracker.EventName.CLICK_PICKUP_TAB_HEADER_SUBMIT_POSTAL_CODE,
                            EventTracker.EventName.CLICK_PICKUP_TAB_HEADER_SUBMIT_LOCATION)
                    }
                }
            }
        applyToZipcodeHeader {
            it.bindZipcode(info, zipcodeClickListener)
        }
    }

    /**
     * Always true; updateVisibility uses super.hasItems when it needs the real item check.
     */
    override fun hasItems(): Boolean {
        return true
    }

    override fun shouldShowHeader(): Boolean {
        // Headers stay hidden until every load is done; after that the splash flag alone is enough
        // to show them.
        return (zipcodeHeaderEnabled || super.shouldShowHeader()) && isAllLoaded()
    }

    override fun isPickupFeed(): Boolean {
        return true
    }

    override fun onFilterChanged(feedFilterChange: FilterChange?) {
        // Product ids are cleared before the base handles the change, so the base starts from an
        // empty id set.
        productIds.clear()
        super.onFilterChanged(feedFilterChange)
    }

    override fun onFeedReady() {
        super.onFeedReady()
        // The presenter is created before the input handlers and observers, so locationDialog is
        // set before any click or result can use it.
        setupZipcodeDialog()
        setupLocationClick()
        setupZipcodeInput()
        setupFilter()
        observeZipcodeHeader()
        observeReminderHeader()
        observeBrowseByStore()
        observeLocationPermission()
        // View model messages set the spinner text on both zipcode headers; blank ones are
        // ignored.
        val data = viewModel.message
        val observer = Observer { message: String? ->
            showZipcodeSpinnerText(message)
        }
        data.observeForever(observer)
        addOnAttachStateChangeListener(LiveDataAttachListener(data, observer))
    }
}
