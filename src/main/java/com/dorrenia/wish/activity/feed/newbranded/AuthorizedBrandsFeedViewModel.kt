/*
 * Keeps the brands feed state as a fold over a stream of actions and exposes it as LiveData. Load
 * requests and filter changes are pushed into one subject, and scan folds each one into the
 * previous state, starting from a default that reports loading. Every resulting state is set on
 * the main thread. Brands are fetched through a service registry, and its calls are cancelled and
 * the subscription disposed when the view model is cleared.
 */
package com.dorrenia.wish.activity.feed.newbranded

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.data.Result
import com.dorrenia.wish.model.WishBrand
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class AuthorizedBrandsFeedViewModel : ViewModel() {
    private val stateLiveData = MutableLiveData<AuthorizedBrandsFeedViewState>()
    private val serviceProvider = ServiceRegistry()

    private val disposables = CompositeDisposable()

    /**
     * Subscribed in init, before any action can be sent, so no action pushed after construction is
     * missed.
     */
    private val stateSubject: PublishSubject<AuthorizedBrandsFeedAction> = PublishSubject.create()

    val state: LiveData<AuthorizedBrandsFeedViewState>
        get() = stateLiveData

    init {
        // Each action is folded into the current view state, which is then published on the main thread
        disposables.add(stateSubject.scan(
            AuthorizedBrandsFeedViewState(),
            StateReducer
        )
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(3)
            .subscribe(
                Consumer<AuthorizedBrandsFeedViewState> {
                    // scan delivers its seed state first, so observers see a loading state before
                    // any action; setValue needs the main thread, which the observeOn above
                    // provides.
                    stateLiveData.setValue(
                        it
                    )
                }, Consumer<Throwable> {
                    CrashReporter.logException(it)
                })
        )
    }

    /**
     * Emits a loading result at once, then one success or error result from the service callbacks;
     * each is reduced into the current state.
     */
    fun loadBrands() {
        CrashReporter.reportMessage("Intend to load brands")
        stateSubject.onNext(
            AuthorizedBrandsFeedAction.LoadResultAction(
                Result.loading()
            )
        )

        val authorizedBrandsService =
            serviceProvider.getService(AuthorizedBrandsService::class.java)
        authorizedBrandsService.fetchAuthorizedBrands({ brands ->
            val result = Result.success(brands)
            stateSubject.onNext(
                AuthorizedBrandsFeedAction.LoadResultAction(
                    result
                )
            )
        }, { errorMsg ->
            val result = Result.error<List<WishBrand>>(errorMsg)
            stateSubject.onNext(
                AuthorizedBrandsFeedAction.LoadResultAction(
                    result
                )
            )
        })
    }

    fun intendToUpdateFilter(filter: CharSequence) {
        stateSubject.onNext(
            AuthorizedBrandsFeedAction.FilterAction(
                filter
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels outstanding service calls, then stops folding actions into state.
        serviceProvider.cancelAll()

        disposables.dispose()
    }

    /**
     * Delegates to the state's own reduce, so the transition rules stay with the state.
     */
    private object StateReducer : BiFunction<AuthorizedBrandsFeedViewState, AuthorizedBrandsFeedAction, AuthorizedBrandsFeedViewState> {
        override fun apply(
            current: AuthorizedBrandsFeedViewState,
            partial: AuthorizedBrandsFeedAction
        ): AuthorizedBrandsFeedViewState {
            return current.reduce(partial)
        }
    }
}
