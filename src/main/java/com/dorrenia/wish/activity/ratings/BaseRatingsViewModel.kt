/*
 * Drives a paged ratings list by sending every event through RxJava subjects, merging them into
 * one intent stream and folding that stream with a RatingsReducer into RatingsViewState, which is
 * posted to LiveData on the main thread. Subclasses supply fetchPage and must call initialize
 * before any event is sent, because PublishSubjects drop emissions that arrive before
 * setupStateStream subscribes. Paging reads the latest state to choose offset, rating type and
 * filters. Vote actions go straight to services from the shared ServiceRegistry, whose requests
 * are cancelled together with the subscriptions in onCleared.
 */
package com.dorrenia.wish.activity.ratings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.activity.productdetails.ProductRatingFilter
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.RatingDownvoteRequest
import com.dorrenia.wish.api.service.commerce.RemoveRatingDownvote
import com.dorrenia.wish.api.service.commerce.RemoveRatingUpvote
import com.dorrenia.wish.api.service.commerce.RatingUpvoteService
import com.dorrenia.wish.logging.ErrorLogger
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.api.model.ratings.GetRatingsServiceResponseModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

abstract class BaseRatingsViewModel(
    private val crashLogger: ErrorLogger
) : ViewModel() {
    /**
     * Subclasses start one request here and must pass each outcome, success or error, to callback,
     * which pushes it into resultSubject so the reducer receives it as a ResultLoadedIntent.
     */
    protected abstract fun fetchPage(
        offset: Int,
        limit: Int,
        ratingType: Int,
        filterKey: String?,
        starValue: Int,
        callback: (ApiResult<GetRatingsServiceResponseModel>) -> Unit
    )

    private val disposables = CompositeDisposable()
    private val state = MutableLiveData<RatingsViewState>()
    /**
     * Produces each new state from the previous state and one intent; the subscription in
     * setupStateStream is the only place state.value is written.
     */
    private val repository = RatingsReducer(crashLogger)
    private val serviceProvider = ServiceRegistry()

    /**
     * Each event source has its own subject, and all four are merged in setupStateStream.
     */
    private val intentSubject = PublishSubject.create<RatingsIntent>()
    private val resultSubject = PublishSubject.create<ApiResult<GetRatingsServiceResponseModel>>()
    private val filterSubject = PublishSubject.create<ProductRatingFilter>()
    private val localeFilterSubject = PublishSubject.create<Boolean>()

    /**
     * Set only by loadFirstPageWithFilter and read by subclasses when they build a request.
     */
    var applyLocaleFilter: Boolean? = false
        private set

    var productId: String? = null
        private set
    var requestId: String? = null
        private set

    protected fun getServiceProvider(): ServiceRegistry = serviceProvider

    fun getState(): LiveData<RatingsViewState> = state

    /**
     * Stores the ids and starts the state stream; subclasses call it from their own initialization
     * methods.
     */
    protected fun initialize(productId: String, requestId: String?) {
        this.productId = productId
        this.requestId = requestId
        setupStateStream()
    }

    /**
     * With no state yet, the page state defaults to LOADING, so no page is requested until the
     * first state has been delivered.
     */
    private fun canLoadNextPage(): Boolean {
        val pageState = state.value?.pageState ?: PageState.LOADING
        val errored = pageState === PageState.ERRORED
        val loading = pageState === PageState.LOADING
        val noMoreItems = state.value?.noMoreItems ?: false
        return !errored && !loading && !noMoreItems
    }

    private fun setupStateStream() {
        val resultStream = resultSubject.map { result: ApiResult<GetRatingsServiceResponseModel> ->
            RatingsIntent.ResultLoadedIntent(result)
        }
        val filterStream = filterSubject.map { it: ProductRatingFilter? ->
            RatingsIntent.FilterChangedIntent(
                it!!
            )
        }
        val localeFilterStream = localeFilterSubject.map { it: Boolean? ->
            RatingsIntent.LocaleFilterChangedIntent(
                it!!
            )
        }
        // scan emits the seed RatingsViewState first and then one state per intent; observeOn
        // delivers every state on the main thread, which setting LiveData.value directly requires.
        val stateStream = Observable
            .merge(intentSubject, resultStream, filterStream, localeFilterStream)
            .scan(RatingsViewState(), { initial, intent -> repository.reduce(initial, intent) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Any error ends the stream: it is reported, then replaced by a single state flagged
        // hasUnrecoverableError, and later intents no longer change the state.
        val errorProofStateStream = stateStream.doOnError { t: Throwable ->
            crashLogger.reportException(t)
        }
            .onErrorReturnItem(RatingsViewState(hasUnrecoverableError = true))
        disposables.add(errorProofStateStream.subscribe { value: RatingsViewState ->
            state.value = value
        })
    }

    /**
     * Without any state, the request starts at offset 0 with rating type 1 and no filters.
     */
    private fun requestNextPage() {
        val nextOffset = state.value?.nextPageOffset ?: 0
        val type = state.value?.commentlessRatingsState ?: 1
        val filterState = state.value?.selectedFilter
        val lastFilterState = state.value?.lastSelectedFilter
        requestFilteredPage(nextOffset, type, filterState, lastFilterState)
    }

    private fun requestFilteredPage(
        nextOffset: Int,
        type: Int,
        selectedFilterType: ProductRatingFilter?,
        lastSelectedFilterType: ProductRatingFilter?
    ) {
        // With no selected filter, the request has no key and a star value of 0; a selected filter
        // on its own supplies both its key and its star value.
        if (selectedFilterType == null) {
            requestPage(nextOffset, type, null, 0)
        } else if (lastSelectedFilterType == null) {
            requestPage(nextOffset, type, selectedFilterType.filterKey, selectedFilterType.starValue)
        } else {
            // Combine both filters: the star value comes from the star filter, the key from the other one
            val emphasizedFilter = if (selectedFilterType.isStarFilter) selectedFilterType else lastSelectedFilterType
            // If the selected filter is a star filter and the last one is not, the key comes from
            // the last and the star value from the selected; if the selected one is not a star
            // filter, the last one always supplies the star value.
            val nonEmphasizedFilter = if (emphasizedFilter === selectedFilterType) lastSelectedFilterType else selectedFilterType
            requestPage(nextOffset, type, nonEmphasizedFilter.filterKey, emphasizedFilter.starValue)
        }
    }

    private fun requestPage(
        nextOffset: Int,
        type: Int,
        filterType: String?,
        starValue: Int
    ) {
        // Announces the load before fetching, so the reducer sees it ahead of the matching
        // ResultLoadedIntent.
        intentSubject.onNext(RatingsIntent.PageLoadStartedIntent)
        // Every page request asks for 20 items.
        val limit = 20
        fetchPage(nextOffset, limit, type, filterType, starValue, resultSubject::onNext)
    }

    /**
     * The vote calls pass null for both trailing arguments and send no intent, so their outcome
     * never reaches the view state.
     */
    fun downvoteRating(ratingId: String) {
        crashLogger.reportMessage("Intend to downvote product rating: $ratingId")
        serviceProvider
            .getService(RatingDownvoteRequest::class.java)
            .downvoteRating(ratingId, null, null)
    }

    /**
     * Ignored while a load is running, after an error, or once noMoreItems is set.
     */
    fun loadNextPage() {
        crashLogger.reportMessage("Intend to load next page")
        if (canLoadNextPage()) {
            requestNextPage()
        }
    }

    /**
     * Disposing stops all state updates; cancelAll is handed to the registry for the requests it
     * started.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        serviceProvider.cancelAll()
    }

    /**
     * Sends no request itself; it only hands ReloadIntent to the reducer.
     */
    fun reload() {
        crashLogger.reportMessage("Intend to reload")
        intentSubject.onNext(RatingsIntent.ReloadIntent)
    }

    fun removeDownvote(ratingId: String) {
        crashLogger.reportMessage("Intend to remove product rating downvote: $ratingId")
        serviceProvider.getService(RemoveRatingDownvote::class.java).removeDownvote(ratingId, null, null)
    }

    fun removeUpvote(ratingId: String) {
        crashLogger.reportMessage("Intend to remove product rating upvote: $ratingId")
        serviceProvider.getService(RemoveRatingUpvote::class.java).removeUpvote(ratingId, null, null)
    }

    fun updateFilter(selectedFilterType: ProductRatingFilter) {
        crashLogger.reportMessage("Intend to update filter: " + selectedFilterType.name)
        filterSubject.onNext(selectedFilterType)
    }

    /**
     * The filter and locale intents are sent before the request, and the field is set first so
     * fetchPage reads the new locale value; the request always starts at offset 0 with rating type
     * 1.
     */
    fun loadFirstPageWithFilter(selectedFilter: ProductRatingFilter, applyLocale: Boolean) {
        crashLogger.reportMessage(
            ("Intend to load first page with filter: " + selectedFilter.name
                    + " and apply locale filter is set to be: " + applyLocaleFilter)
        )
        applyLocaleFilter = applyLocale
        updateFilter(selectedFilter)
        localeFilterSubject.onNext(applyLocale)
        val lastSelectedFilterType = state.value?.lastSelectedFilter
        requestFilteredPage(0, 1, selectedFilter, lastSelectedFilterType)
    }

    fun upvoteRating(ratingId: String) {
        crashLogger.reportMessage("Intend to upvote product rating: $ratingId")
        serviceProvider.getService(RatingUpvoteService::class.java).upvoteRating(ratingId, null, null)
    }
}
