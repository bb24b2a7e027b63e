/*
 * Holds browse state shared by an activity's feed views: LiveData for loading, section loading,
 * timer, countdown refresh events, filter changes and initialization, plus plain fields the views
 * read and assign. loadInjectedFeed builds a FeedApi request that carries injected cids, marks the
 * view state as loading, and calls either the plain feed service or the universal feed service.
 * Each success stores its result in a one-shot pending field that a view takes through
 * consumePendingFeedState or consumePendingFeedResult, and then marks the view state initialized.
 * Once initialized, loadInjectedFeed returns at once until reloadFeed clears the flag. All service
 * calls go through one ServiceRegistry, which is cancelled in onCleared.
 */
package com.dorrenia.wish.activity.browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.activity.engagementreward.powerhour.timer.CircularProgressTimerSpec
import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.FeedApi
import com.dorrenia.wish.api.service.commerce.ProductIssue
import com.dorrenia.wish.api.service.commerce.StoriesFetcher
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.model.BlitzBuyInfo
import com.dorrenia.wish.model.FeedFilter
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.RedesignedBlitzBuySpec
import com.dorrenia.wish.model.WishStoryHeaderSpec
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.api.service.commerce.UniversalFeedFetcher
import com.dorrenia.wish.feed.universal.feedstate.FeedViewState as UniversalFeedState
import com.dorrenia.wish.util2.PreferenceStore

/**
 *
 * View model shared by the browse feed views of one activity.
 *
 */
class BrowseViewModel2 : ViewModel() {
    /**
     * Every LiveData write in this class uses setValue, which LiveData accepts only on the main
     * thread.
     */
    fun setTimerMillis(millis: Long) {
        mutableTimer.setValue(millis)
    }

    fun postFilterChange(tabId: String, selectedFilters: List<FeedFilter>) {
        // Every call emits a new FilterChange to all observing tabs; each tab keeps only the
        // changes whose tabId matches its own.
        mutableFilterChanges.setValue(FilterChange(tabId, selectedFilters))
    }

    fun showLoading() {
        mutableLoadingState.setValue(true)
    }

    fun hideLoading() {
        // Hiding sets null rather than false, so observers receive null as the hidden state.
        mutableLoadingState.setValue(null)
    }

    fun markInitialized() {
        mutableInitialized.setValue(true)
    }

    fun showSectionLoading() {
        mutableSectionLoading.setValue(true)
    }

    fun hideSectionLoading() {
        mutableSectionLoading.setValue(null)
    }

    private var pendingFeedState: FeedViewState? = null
    private var pendingFeedResult: UniversalFeedState? = null
    /**
     * Returns the stored state once and clears it, so a second call returns null until another
     * fetchFeed success.
     */
    fun consumePendingFeedState(): FeedViewState? {
        val state = pendingFeedState
        pendingFeedState = null
        return state
    }

    /**
     * Same one-shot rule as consumePendingFeedState, filled only by requestUniversalFeed.
     */
    fun consumePendingFeedResult(): UniversalFeedState? {
        val result = pendingFeedResult
        pendingFeedResult = null
        return result
    }

    /**
     * These fields are plain vars, not LiveData, so assignments notify no one; readers see
     * whatever was assigned last.
     */
    var selectedFilterId: String? = null
    var tabSpec: BlitzBuyInfo? = null
    var listingMetadata: RedesignedBlitzBuySpec? = null
    var subscriptionSpec: SubscriptionActionLockDialogSpec? = null
    var timerSpec: CircularProgressTimerSpec? = null

    private val serviceRegistry: ServiceRegistry = ServiceRegistry()
    private val mutableViewState = MutableLiveData<BrowseViewState>()
    val viewState: LiveData<BrowseViewState> = mutableViewState

    private val mutableTimer = MutableLiveData<Long>()
    val timer: LiveData<Long> = mutableTimer

    private val mutableRefreshEvent = MutableLiveData<Boolean>()
    /**
     * True once the countdown has ended and the feed is to be loaded again.
     */
    val refreshEvent: LiveData<Boolean> = mutableRefreshEvent

    private val mutableTabRefreshEvent = MutableLiveData<Boolean>()
    /**
     * True once the countdown has ended and the timed tab is to be shown again.
     */
    val tabRefreshEvent: LiveData<Boolean> = mutableTabRefreshEvent

    /**
     * Both events are set to true together, but reloadFeed and refreshTabs each reset only their
     * own event to false.
     */
    fun onCountdownFinished() {
        mutableRefreshEvent.setValue(true)
        mutableTabRefreshEvent.setValue(true)
    }

    /**
     * Loads the feed again from its first page.
     */
    fun reloadFeed() {
        mutableRefreshEvent.setValue(false)
        // Clears initialized first, because loadInjectedFeed returns early while the current state
        // is initialized; the call uses no related id and no row count, so it goes through
        // fetchFeed.
        mutableViewState.value?.let { mutableViewState.setValue(it.copy(initialized = false)) }
        loadInjectedFeed(null, null)
    }

    fun refreshTabs() {
        mutableTabRefreshEvent.setValue(false)
    }

    private val mutableLoadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = mutableLoadingState

    private val mutableSectionLoading = MutableLiveData<Boolean>()
    val sectionLoading: LiveData<Boolean> = mutableSectionLoading

    private val mutableFilterChanges = MutableLiveData<FilterChange?>()
    val filterChanges: LiveData<FilterChange?> = mutableFilterChanges

    /**
     * Seeded with false so that observers receive a value before markInitialized ever runs.
     */
    private val mutableInitialized = MutableLiveData<Boolean>().apply { setValue(false) }
    val initialized: LiveData<Boolean> = mutableInitialized
    private var injectedCids: HashMap<String, String>? = null

    fun setInjectedCids(injectedCids: HashMap<String, String>?) {
        this.injectedCids = injectedCids
    }

    fun loadInjectedFeed(relatedId: String?, rows: Int?) {
        val currentValue = mutableViewState.value
        // Skips the request once a previous load has succeeded, so repeated calls from several
        // views do not refetch.
        if (currentValue != null && currentValue.initialized) {
            return
        }

        // Create the feed arguments
        val injectCidsInPopolarFeed = PreferenceStore.getString("injectCidsInPopolarFeed")
        // When the map set through setInjectedCids is present, it becomes the request params. Cids
        // saved under "injectCidsInPopolarFeed" are then appended to any "inject_cids" entry in
        // those params.
        val feedFetchRequester = FeedApi.FeedRequest().apply {
            isInjected = true
            injectedCids?.let { params = it }
            injectCidsInPopolarFeed?.let { cids ->
                val requestParams = params ?: HashMap<String, String>().also { params = it }
                val currentIds = requestParams["inject_cids"]
                // Example: an existing "inject_cids" of "a,b" and stored cids "c" give "a,b,c";
                // with no existing entry the value is just "c".
                requestParams["inject_cids"] = if (currentIds == null) cids else "$currentIds,$cids"
                // The stored cids are removed once they are merged, so only the next request
                // injects them.
                PreferenceStore.remove("injectCidsInPopolarFeed")
            }

            injectRelatedId = relatedId
        }

        // Start loading feed
        val pendingFeedState = mutableViewState.value
        // Marks loading before the request and clears any earlier error; the copy keeps all other
        // fields.
        mutableViewState.setValue(pendingFeedState?.copy(loading = true, errored = false))
        // A non-null row count selects the universal feed; null selects the plain feed request.
        if (rows != null) {
            requestUniversalFeed(feedFetchRequester, injectCidsInPopolarFeed, rows)
        } else {
            fetchFeed(feedFetchRequester, injectCidsInPopolarFeed)
        }
    }

    private fun fetchFeed(feedFetchRequester: FeedApi.FeedRequest, injectCidsInPopolarFeed: String?) {
        serviceRegistry.getService(FeedApi::class.java)
            .requestFeed(
                0,
                30,
                feedFetchRequester,
                { products, nextOffset, noMoreItems, rows, extraInfo ->
                    markSecondSession(products, injectCidsInPopolarFeed)
                    // The full page goes into pendingFeedState for the latest tab's loadPage to
                    // take, while the view state itself only gets the extra info and initialized =
                    // true.
                    pendingFeedState = FeedViewState(
                        currentProducts = products,
                        loadingComplete = true,
                        nextOffset = nextOffset,
                        noMoreItems = noMoreItems,
                        extraInfo = extraInfo,
                        rows = rows?.toMutableList(),
                        injectRelatedId = feedFetchRequester.injectRelatedId
                    )
                    mutableViewState.setValue(
                        mutableViewState.value?.copy(
                            loading = false,
                            errored = false,
                            info = extraInfo,
                            initialized = true
                        )
                    )
                }
            ) { errorMessage ->
                mutableViewState.setValue(
                    mutableViewState.value?.copy(
                        loading = false,
                        errored = true,
                        errorMessage = errorMessage
                    )
                )
            }
    }

    private fun requestUniversalFeed(feedFetchRequester: FeedApi.FeedRequest, injectCidsInPopolarFeed: String?, rows: Int) {
        serviceRegistry.getService(UniversalFeedFetcher::class.java)
            .loadFeed(
                0,
                0,
                30,
                rows,
                feedFetchRequester,
                { response ->
                    val products = response.items.mapNotNull { (it as? FeedItem.ProductItem)?.product }
                    markSecondSession(products, injectCidsInPopolarFeed)
                    // Stored for consumePendingFeedResult; as in fetchFeed, only the extra info
                    // and the initialized flag reach the view state.
                    pendingFeedResult = UniversalFeedState(
                        items = response.items,
                        noMoreItems = response.noMoreItems,
                        isLoaded = true,
                        extraInfo = response.extraInfo,
                        nextOffset = response.nextOffset,
                    )
                    mutableViewState.setValue(
                        mutableViewState.value?.copy(
                            loading = false,
                            errored = false,
                            info = response.extraInfo,
                            initialized = true
                        )
                    )
                }
            ) { errorMessage ->
                mutableViewState.setValue(
                    mutableViewState.value?.copy(
                        loading = false,
                        errored = true,
                        errorMessage = errorMessage
                    )
                )
            }
    }

    private fun markSecondSession(products: List<Product>, injectCidsInPopolarFeed: String?) {
        if (injectCidsInPopolarFeed != null) {
            // Example: stored cids "12,34" split into "12" and "34", and each product whose
            // commerceProductId equals one of them gets the logging field "log_is_2nd_session" =
            // "true".
            val injectedCids = injectCidsInPopolarFeed.split(",")
            products.filter { injectedCids.contains(it.commerceProductId) }.forEach {
                it.loggingFields["log_is_2nd_session"] = "true"
            }
        }
    }

    /**
     * Each call returns a new LiveData with no value until the response arrives; it then holds
     * true on success and false on failure.
     */
    fun fetchFlag(requestID: Int, cid: Long, flagID: Int): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        serviceRegistry.getService(ProductIssue::class.java)
            .flagProduct(requestID, cid, flagID, ProductIssue.SuccessCallback { _, _, _ ->
                liveData.setValue(true)
            }, ProductIssue.FailureCallback {
                liveData.setValue(false)
            })
        return liveData
    }

    /**
     * Each call returns a new LiveData that stays empty until the stories response arrives, then
     * holds an ApiResult success with the spec or an error with the listener's value.
     */
    fun fetchStoryHeader(): LiveData<ApiResult<WishStoryHeaderSpec>> {
        val liveData = MutableLiveData<ApiResult<WishStoryHeaderSpec>>()
        serviceRegistry.getService(StoriesFetcher::class.java)
            .fetchStories(
                object : StoriesFetcher.StorySpecCallback {
                    override fun onSuccess(spec: WishStoryHeaderSpec) {
                        liveData.setValue(ApiResult.success<WishStoryHeaderSpec>(spec))
                    }
                },
                BaseApiService.ValueListener {
                    liveData.setValue(ApiResult.error<WishStoryHeaderSpec>(it))
                }
            )
        return liveData
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels requests still in flight through the registry when the view model is cleared.
        serviceRegistry.cancelAll()
    }

    /**
     * Runs after all the property initializers above, so mutableViewState already exists. Seeding
     * a non-null state matters because every update in this class uses ?.copy, which would
     * otherwise leave the value null.
     */
    init {
        mutableViewState.setValue(BrowseViewState())
    }
}
