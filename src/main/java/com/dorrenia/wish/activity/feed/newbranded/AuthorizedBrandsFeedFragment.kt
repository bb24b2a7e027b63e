/*
 * Shows the authorized brands list with a search bar by rendering each state from its view model
 * and sending user input back to it. When the binding is created, it observes the state, connects
 * the retry tap and the search streams to the view model, logs an impression and asks for the
 * first load. Each rendered state sets the search bar, error layout, recycler and progress, then
 * passes the visible brands to an adapter that is created on first use. Rx subscriptions are held
 * in one composite that is cleared when the view is destroyed.
 */
package com.dorrenia.wish.activity.feed.newbranded

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.databinding.SearchResultsBinding
import com.dorrenia.wish.util.setVisible
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class AuthorizedBrandsFeedFragment :
    BaseBindingFragment<BaseActivity, SearchResultsBinding>() {
    private val disposables = CompositeDisposable()

    /**
     * Scoped to this fragment, so the same view model and its current state are returned when the
     * view is bound again; it is created on first access.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(this).get(AuthorizedBrandsFeedViewModel::class.java)
    }
    private val viewModel: AuthorizedBrandsFeedViewModel
        get() = viewModelLazy.value

    private var cache: HashMap<Any, Any>? = null

    override fun getLayoutId(): Int = R.layout.brands_feed_fragment

    override fun onBindingCreated(binding: SearchResultsBinding) {
        viewModel.state.observe(this, Observer<AuthorizedBrandsFeedViewState> { state ->
            renderState(state)
        })

        // Tapping the empty text starts a new load, which emits a loading state before the new
        // result.
        binding.emptyText.setOnClickListener { viewModel.loadBrands() }

        with(binding.searchBar) {
            // Trimmed text is compared with the last value sent, so typing a trailing space after
            // "acme" sends nothing new; only a changed filter reaches the view model.
            disposables.add(RxTextView.textChanges(this)
                .map(SearchTextTrimmer)
                .distinctUntilChanged()
                .subscribe(Consumer<CharSequence> {
                    viewModel.intendToUpdateFilter(it)
                }, ErrorLogger))
            // Clicks and focus gains are both logged as a search interaction, and focus-loss
            // events are dropped by the filter.
            disposables.add(Observable.merge(
                RxView.clicks(this),
                RxView.focusChanges(this).filter(
                    BooleanIdentity
                ))
                .subscribe(
                    SearchClickTracker, Consumer<Throwable> {
                        CrashReporter.logException(it)
                    })
            )
        }
        EventTracker.EventName.IMPRESSION_NEW_BRANDS_HEADER_BRANDS_FEED.log()
        // Called after the state observer is attached, so the loading state and the result that
        // follows are both rendered.
        viewModel.loadBrands()
    }

    /**
     * A null state is ignored; any other state sets visibility and progress from its flags and
     * passes its brand list to the adapter on every call.
     */
    fun renderState(state: AuthorizedBrandsFeedViewState?) {
        if (state == null) {
            return
        }

        with(binding) {
            searchBar.setVisible(state.searchAvailable)

            errorLayout.setVisible(state.isErrored)
            recycler.setVisible(!state.isErrored)

            if (state.isErrored) {
                // Falls back to a generic error text when the failed result carried no message.
                errorMessage.text = state.errorMessage ?: wishActivity.getString(R.string.general_error)
            }

            if (state.isLoading) {
                wishActivity?.mainPresenter?.showProgress()
            } else {
                wishActivity?.mainPresenter?.hideProgress()
            }
        }

        // The adapter and layout manager are created only on the first render; later states reuse
        // them and only replace the brands.
        var brandListAdapter = binding.recycler.adapter as? BrandListAdapter
        if (brandListAdapter == null) {
            brandListAdapter = BrandListAdapter()
            // A brand tap logs a click and opens that brand's product screen with its name and
            // collection id, and is skipped when the fragment has no context.
            brandListAdapter.brandClickListener = {
                EventTracker.EventName.CLICK_NEW_BRANDS_HEADER_BRANDS_FEED_ITEM.log()
                context?.let { ctx ->
                    val intent =
                        AuthorizedBrandProductsActivity.createIntent(
                            ctx,
                            it.name,
                            AuthorizedBrandProductsActivity.Source.BRAND_TAB,
                            it.collectionId
                        )
                    startActivity(intent)
                }
            }

            binding.recycler.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.recycler.adapter = brandListAdapter
        }
        brandListAdapter.setBrands(state.displayedBrands)
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, rather than dispose, keeps the composite usable, so subscriptions added when the
        // view is bound again still run.
        disposables.clear()
        clearCache()
    }

    private object BooleanIdentity : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean = it
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            CrashReporter.logException(e)
        }
    }

    private object SearchTextTrimmer : Function<CharSequence, CharSequence> {
        override fun apply(it: CharSequence): CharSequence {
            return it.trim()
        }
    }

    private object SearchClickTracker : Consumer<Any> {
        override fun accept(o: Any) {
            EventTracker.EventName.CLICK_NEW_BRANDS_HEADER_BRANDS_FEED_SEARCH.log()
        }
    }
}
