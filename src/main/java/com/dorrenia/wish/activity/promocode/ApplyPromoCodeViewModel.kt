/*
 * Turns promo-code input and screen acknowledgements into a stream of ApplyPromoCodeViewState
 * values exposed as LiveData. Typed codes pass through promoCodeSubject, are debounced, and each
 * surviving code starts a service request whose outcome becomes a PromoCodeState. UI callbacks
 * push PromoCodeState events straight into partialStateSubject. Both streams are merged and folded
 * by the current reducer into the next view state, which is delivered on the main thread until
 * onCleared disposes the subscription.
 */
package com.dorrenia.wish.activity.promocode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.ApplyPromoCodeService
import com.dorrenia.wish.logging.ErrorLogger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ApplyPromoCodeViewModel(private val logger: ErrorLogger) : ViewModel() {

    private var disposable: Disposable? = null

    private val stateLiveData = MutableLiveData<ApplyPromoCodeViewState>()
    val state: LiveData<ApplyPromoCodeViewState> = stateLiveData

    /**
     * The scan lambda reads this field on every event, so swapping it in setDefaultError affects
     * only later events and keeps the accumulated state.
     */
    private var reducer = PromoCodeReducer("", logger)

    private val promoCodeSubject: PublishSubject<CharSequence> =
        PublishSubject.create<CharSequence>()
    private val partialStateSubject: PublishSubject<PromoCodeState> =
        PublishSubject.create<PromoCodeState>()

    private val serviceProvider = ServiceRegistry()

    init {
        bindStateStream()
        stateLiveData.value = ApplyPromoCodeViewState()
    }

    /**
     * Adapts the callback-based service into an Observable that emits whatever the success or
     * error callback reports and never completes; once switchMap disposes it, late callbacks from
     * that request are ignored.
     */
    private fun applyPromoCode(promoCode: CharSequence): Observable<PromoCodeState> =
        Observable.create<PromoCodeState> { subscriber ->
            val service = serviceProvider.getService(ApplyPromoCodeService::class.java)

            service.applyPromoCode(
                { cart ->
                    subscriber.onNext(PromoCodeState.AppliedCodeState(promoCode = promoCode, cart = cart))
                },
                object : ApplyPromoCodeService.ApplyPromoCodeCallback {
                    override fun onError(
                        error: String,
                        subscriptionDialogSpec: SubscriptionActionLockDialogSpec?
                    ) {
                        subscriber.onNext(
                            PromoCodeState.SubscriptionErrorState(
                                error,
                                subscriptionDialogSpec
                            )
                        )
                    }
                },
                promoCode.toString(),
                ApplyPromoCodeService.ApplyCodeSource.STANDALONE_APPLY_CODE
            )
        }

    private fun bindStateStream() {
        // A code is sent only after no newer code arrives for 500 ms, so typing A, AB, ABC quickly
        // sends just ABC. ClearedState is pushed first so the reducer sees it ahead of the
        // request's result, and switchMap drops an older request when a newer code gets through.
        val promoCodeStream = Observable.merge(
            promoCodeSubject
                .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .doOnNext {
                    partialStateSubject.onNext(PromoCodeState.ClearedState)
                }
                .switchMap { promoCode ->
                    applyPromoCode(promoCode)
                },
            partialStateSubject
        )

        // Starts from a default view state and passes each event with the previous state to the
        // reducer.
        val stateStream = promoCodeStream
            .scan(ApplyPromoCodeViewState(), { currentState, event ->
                reducer.reduce(currentState, event)
            })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

        // An error is logged and turned into one state with hasUnrecoverableError set; the stream
        // then ends, so later intents produce no new states.
        disposable = stateStream
            .doOnError {
                logger.reportException(it)
            }
            .onErrorReturnItem(ApplyPromoCodeViewState(hasUnrecoverableError = true))
            .subscribe { stateLiveData.value = it }
    }

    fun submitPromoCode(promoCode: CharSequence) {
        logger.reportMessage("Intent to Apply Promo Code: $promoCode")
        promoCodeSubject.onNext(promoCode)
    }

    fun onCommerceCashPopupShown() {
        logger.reportMessage("Intent to mark AppliedCommerceCashCodePopupView as shown")
        partialStateSubject.onNext(PromoCodeState.ErrorState)
    }

    fun onDeeplinkProcessed() {
        logger.reportMessage("Intent to mark deeplink as processed")
        partialStateSubject.onNext(PromoCodeState.HiddenState)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        // Cancels requests still pending through this registry so their callbacks stop.
        serviceProvider.cancelAll()
    }

    fun onSubscriptionDialogShown() {
        logger.reportMessage("intendToMarkSubscriptionDialogShown")
        partialStateSubject.onNext(PromoCodeState.IdleState)
    }

    fun setDefaultError(defaultError: String) {
        reducer = PromoCodeReducer(defaultError, logger)
    }
}
