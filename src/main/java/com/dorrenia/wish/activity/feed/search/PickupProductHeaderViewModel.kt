/*
 * Keeps the pickup product header's state as LiveData, fed by a reducer over a stream of partial
 * states. loadPickupProduct and showHeader push events into a PublishSubject, scan folds them with
 * the current reducer from a default state, and results are set on the main thread. setFreeString
 * swaps the reducer for later events, and onCleared disposes the subscription.
 */
package com.dorrenia.wish.activity.feed.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.logging.CrashReporter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class PickupProductHeaderViewModel : ViewModel() {
    private val disposables = CompositeDisposable()
    private val _liveState = MutableLiveData<PickupProductHeaderViewState>()
    private val partialStates = PublishSubject.create<HeaderPartialState>()
    /**
     * The scan lambda reads this var on each event, so a reducer set by setFreeString applies only
     * to events after the call.
     */
    private var reducer = HeaderStateReducer("")

    val liveState: LiveData<PickupProductHeaderViewState> get() = _liveState

    init {
        // Set synchronously so observers have a value before the scan seed arrives through the
        // main-thread scheduler.
        _liveState.value = PickupProductHeaderViewState()
        subscribeToStates()
    }

    private fun subscribeToStates() {
        val states: Observable<PickupProductHeaderViewState> = partialStates
                .scan<PickupProductHeaderViewState>(
                        PickupProductHeaderViewState()
                ) { previousState: PickupProductHeaderViewState, partial: HeaderPartialState ->
                    reducer.reduce(previousState, partial)
                }
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())

        // On an upstream error, the error is logged, one hidden state is emitted and the stream
        // ends, so later events no longer reach liveState.
        val subscription = states
                .doOnError(FunctionConsumer(LogNonFatalFunction()))
                .onErrorReturnItem(PickupProductHeaderViewState(hidden = true))
                .subscribe(FunctionConsumer(SetValueFunction(_liveState)))
        disposables.add(subscription)
    }

    fun loadPickupProduct() {
        CrashReporter.reportMessage("Intent to Load")
        partialStates.onNext(HeaderPartialState.Loading)
    }

    fun showHeader(viewState: HeaderPartialState) {
        CrashReporter.reportMessage("Intent to Show Pickup Product Header: $viewState")
        partialStates.onNext(viewState)
    }

    fun setFreeString(freeString: String) {
        reducer = HeaderStateReducer(freeString)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
