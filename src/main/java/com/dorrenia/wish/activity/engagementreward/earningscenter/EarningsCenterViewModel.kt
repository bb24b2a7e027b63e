/*
 * Backs the earnings center screen. fetchSection loads the page spec through EarningsCenterService
 * and may raise a learn-more event from the deep-link parameters. fetchEvents pages the event feed
 * through EarningsCenterEventsService and appends each page to eventsState, and the FeedController
 * hooks canLoadMore and loadMore lead to the same gate. That gate reads the shared PageState and
 * the events service's pending-request flag. Referral codes go through ReferralCodeService and
 * yield a dialog spec, while section and referral failures are posted as ErrorEvent values.
 */
package com.dorrenia.wish.activity.engagementreward.earningscenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.activity.browse.FeedController
import com.dorrenia.wish.activity.engagementreward.earningscenter.service.EarningsCenterEventsService
import com.dorrenia.wish.activity.engagementreward.earningscenter.service.EarningsCenterService
import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterEventSpec
import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterEvents
import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterSpec
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreSpec
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.auth.reward.referral.ReferralCodeService
import com.dorrenia.wish.auth.reward.engagementreward.EngagementRewardDialogSpec
import com.dorrenia.wish.ui.loading.LoadingView.LoadingMode
import com.dorrenia.wish.util.SingleLiveEvent

class EarningsCenterViewModel : ViewModel(), FeedController {
    /**
     * Owned by this view model, so onCleared can call cancelAll on the same registry that issued
     * the requests.
     */
    private val serviceProvider = ServiceRegistry()

    private val _sectionSpec = MutableLiveData<EarningsCenterSpec>()
    val sectionSpec: LiveData<EarningsCenterSpec>
        get() = _sectionSpec

    private val _eventsState = MutableLiveData<EventsState>()
    val eventsState: LiveData<EventsState>
        get() = _eventsState

    private val _errorEvents = SingleLiveEvent<ErrorEvent>()
    val errorEvents: LiveData<ErrorEvent>
        get() = _errorEvents

    private val _dialogSpec = SingleLiveEvent<EngagementRewardDialogSpec>()
    val dialogSpec: LiveData<EngagementRewardDialogSpec>
        get() = _dialogSpec

    private val _learnMoreSpec = SingleLiveEvent<EngagementRewardsLearnMoreSpec>()
    val learnMore: LiveData<EngagementRewardsLearnMoreSpec>
        get() = _learnMoreSpec

    private val pageState = PageState()

    override fun canLoadMore(): Boolean = shouldFetch()

    override fun loadMore() = fetchEvents()

    /**
     * True only while the last response did not report no more items and no events request is in
     * flight, so repeated loadMore calls during scrolling do not send duplicate page requests.
     */
    fun shouldFetch(): Boolean {
        return !pageState.hasMore &&
            !serviceProvider.getService(EarningsCenterEventsService::class.java).hasPendingRequest()
    }

    fun fetchEvents() {
        if (!shouldFetch()) {
            return
        }

        val service = serviceProvider.getService(EarningsCenterEventsService::class.java)
        // pageState.page is the offset taken from the previous response, and it is 0 before any
        // response arrives.
        service.fetchEarningsCenterEvents(
            pageState.page,
            { successEvent ->
                applyEvents(successEvent)
            },
            { failureEvent ->
                val events = _eventsState.value?.events.orEmpty()
                // On failure the loaded events are kept and the footer switches to TAP_TO_LOAD.
                // pageState is left unchanged, so a retry asks for the same offset.
                _eventsState.value = EventsState(
                    events,
                    LoadingMode.TAP_TO_LOAD
                )
            }
        )
    }

    fun fetchSection(deepLinkParams: Map<String, String>) {
        val service = serviceProvider.getService(EarningsCenterService::class.java)
        service.fetchEarningsCenter(
            deepLinkParams,
            { sectionSpec ->
                _sectionSpec.value = sectionSpec
                // Runs only on success, after the section spec has been posted.
                maybeOpenLearnMore(sectionSpec, deepLinkParams)
            },
            { errorMessage ->
                _errorEvents.value = ErrorEvent(errorMessage, exitAfterClosing = true)
            }
        )
    }

    fun fetchDialogSpec(code: String) {
        val service = serviceProvider.getService(ReferralCodeService::class.java)
        service.applyReferralCode(
            code,
            { dialogSpec ->
                _dialogSpec.value = dialogSpec
            },
            { errorMessage ->
                _errorEvents.value = ErrorEvent(errorMessage, exitAfterClosing = false)
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        serviceProvider.cancelAll()
    }

    /**
     * Fetches only while no events state has ever been posted. After any success or failure the
     * value is non-null, so this does nothing.
     */
    fun refreshIfEmpty() {
        if (_eventsState.value == null) {
            fetchEvents()
        }
    }

    private fun applyEvents(events: EarningsCenterEvents) {
        pageState.run {
            // The next request uses the offset returned by this response, not a locally counted
            // page number.
            page = events.offset
            hasMore = events.noMoreItems
        }
        // Appends the new page to what is already loaded, starting from an empty list when there
        // is no prior state. For example, 20 loaded plus 10 new gives 30.
        val updatedEvents = _eventsState.value?.events.orEmpty() + events.cashEvents
        _eventsState.value = EventsState(
            updatedEvents,
            when {
                // With noMoreItems and zero events in total, the footer shows NO_MORE_ITEMS. With
                // noMoreItems and some events it is hidden, and otherwise the loading footer stays
                // for the next page.
                events.noMoreItems && updatedEvents.isEmpty() -> LoadingMode.NO_MORE_ITEMS
                events.noMoreItems -> LoadingMode.HIDDEN
                else -> LoadingMode.LOADING
            }
        )
    }

    private fun maybeOpenLearnMore(sectionSpec: EarningsCenterSpec, deepLinkParams: Map<String, String>) {
        // Posts the learn-more spec only when the section has one and the deep link carries
        // learn_more equal to "true" in any letter case. A missing or different value posts
        // nothing.
        sectionSpec.inviteSectionSpec?.learnMoreSpec?.let { spec ->
            (deepLinkParams["learn_more"]?.equals("true", ignoreCase = true) == true)
                .takeIf { it }
                ?.let { _learnMoreSpec.value = spec }
        }
    }

    class PageState {
        var page: Int = 0
        // Holds the response's no-more-items flag; fetching stops once it is set
        var hasMore: Boolean = false
    }

    /**
     * errorMessage may be null.
     */
    data class ErrorEvent(
        val errorMessage: String?,
        val exitAfterClosing: Boolean
    )

    data class EventsState(
        val events: List<EarningsCenterEventSpec>,
        val footerState: LoadingMode
    )
}
