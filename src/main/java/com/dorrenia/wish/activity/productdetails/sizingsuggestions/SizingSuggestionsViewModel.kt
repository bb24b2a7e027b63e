/*
 * Drives the sizing suggestions screen by turning user intents and API responses into partial
 * states. It pushes them through one subject, folds them with the reducer into a view state and
 * publishes that state on LiveData. Picking a country records the choice and then loads the sizing
 * options. Picking a size records it, signals loading and then requests suggestions, using the
 * country taken from the last published state. Every API callback, whether success or failure,
 * re-enters the same stream as a partial state.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsPartialState.CountrySelectedPartialState
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsPartialState.InitialSpecIntent
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsPartialState.LoadingPartialState
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsPartialState.SizeSelectedPartialState
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsPartialState.SizingOptionsLoadedPartialState
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsPartialState.SuggestionsLoadedPartialState
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.data.ApiResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.UnicastSubject

class SizingSuggestionsViewModel : ViewModel() {
    /**
     * Every service call goes through this registry, so onCleared can cancel all pending requests
     * in one place.
     */
    private val requestManager = ServiceRegistry()
    private val reducer = SizingSuggestionsReducer()
    /**
     * Kept so onCleared can dispose the stream and stop further LiveData updates.
     */
    private var subscription: Disposable? = null

    private val viewStateLiveData = MutableLiveData<SizingSuggestionsViewState>()
    val viewState: LiveData<SizingSuggestionsViewState>
        get() = viewStateLiveData

    /**
     * A UnicastSubject allows only one subscriber and buffers items until it subscribes; the
     * single subscription is made in init.
     */
    private val partialStateSubject: UnicastSubject<SizingSuggestionsPartialState> = UnicastSubject.create()

    init {
        subscribeToStates()
    }

    private fun subscribeToStates() {
        // scan emits its default seed first, so observers get an initial state at once, and then
        // reduces each partial state against the previous result. observeOn moves delivery to the
        // main thread, which setValue requires. After any error, one errored state is emitted and
        // the stream ends, so later partial states produce no updates.
        subscription = partialStateSubject.hide()
            .scan(SizingSuggestionsViewState(), reducer::reduce)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(CrashReporter::logException)
            .onErrorReturnItem(SizingSuggestionsViewState(isErrored = true))
            .subscribe(viewStateLiveData::setValue)
    }

    /**
     * Both outcomes are wrapped in the same partial state, so a failed request reaches the reducer
     * as ordinary data instead of terminating the stream.
     */
    private fun fetchSizingOptions(country: SizingSuggestionsCountrySpec, productId: String) {
        requestManager
            .getService(SizingOptionsService::class.java)
            .fetchSizingOptions(
                country.code,
                productId,
                { partialStateSubject.onNext(SizingOptionsLoadedPartialState(ApiResult.success(it))) },
                { partialStateSubject.onNext(SizingOptionsLoadedPartialState(ApiResult.error(it))) }
            )
    }

    private fun fetchSuggestions(size: SizingSuggestionsSizeSpec, productId: String) {
        CrashReporter.reportMessage("loadSuggestions  | $size | $productId")
        partialStateSubject.onNext(LoadingPartialState)
        // The country is looked up by name in the picker state last published to the LiveData;
        // updateSelectedCountry sets that selection earlier.
        val viewState = viewStateLiveData.value
        val countriesSpec = viewState?.pickerState?.countryState
        // firstOrNull gives null when no option's name matches the selected option.
        // The null path below covers that as well as a missing state or options list.
        val country = countriesSpec?.options?.firstOrNull { it.name == countriesSpec.selectedOption }

        // A missing country is only logged, and the request below still goes out with a null
        // country.
        if (country == null) {
            CrashReporter.logException(Exception("Could not retrieve country"))
        }

        requestManager
            .getService(SizingSuggestionsService::class.java)
            .fetchSuggestions(
                size,
                country,
                productId,
                {
                    partialStateSubject.onNext(SuggestionsLoadedPartialState(ApiResult.success(it)))
                },
                {
                    partialStateSubject.onNext(SuggestionsLoadedPartialState(ApiResult.error(it)))
                }
            )
    }

    fun setInitialSpec(initialSpec: SizingSuggestionsInitialStateSpec?) {
        CrashReporter.reportMessage("intendToSetInitialSpec $initialSpec")
        // A null spec bypasses the stream: the errored state is posted straight to the LiveData,
        // and postValue may be called from any thread. The scan accumulator keeps its previous
        // state.
        if (initialSpec == null) {
            CrashReporter.logException(Exception("initialSpec is null!"))
            viewStateLiveData.postValue(SizingSuggestionsViewState(isErrored = true))
            return
        }
        partialStateSubject.onNext(InitialSpecIntent(initialSpec))
    }

    fun updateSelectedCountry(newCountry: SizingSuggestionsCountrySpec, productId: String) {
        CrashReporter.reportMessage("intendToUpdateSelectedCountry $newCountry. PID: $productId")
        // The selection is pushed before the fetch starts, so the reducer sees the new country
        // before its sizing options arrive.
        partialStateSubject.onNext(CountrySelectedPartialState(newCountry))
        fetchSizingOptions(newCountry, productId)
    }

    fun updateSelectedSize(newSize: SizingSuggestionsSizeSpec, productId: String) {
        CrashReporter.reportMessage("intendToUpdateSelectedSize $newSize")
        // The size is recorded before fetchSuggestions pushes the loading state and issues the
        // request.
        partialStateSubject.onNext(SizeSelectedPartialState(newSize))
        fetchSuggestions(newSize, productId)
    }

    override fun onCleared() {
        super.onCleared()
        // Pending requests are cancelled first, and disposing then stops delivery into the
        // LiveData.
        requestManager.cancelAll()
        subscription?.dispose()
    }
}
