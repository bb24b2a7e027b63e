/*
 * Hosts the picker and result views and connects them to a SizingSuggestionsViewModel taken from
 * the given provider. bind routes country and size choices into view model updates for the
 * product's commerce id and sends a chosen result into the cart actions flow. It also redraws both
 * child views on every view state change. Each LiveData has its observers for the lifecycle owner
 * removed before a new one is added, and the initial spec goes to the view model last, once all
 * observers are in place.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorrenia.wish.activity.cart.CartActionHelper
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.SizingSuggestionsViewBinding
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.util.ViewUtils

class SizingSuggestionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = SizingSuggestionsViewBinding.inflate(ViewUtils.inflater(this), this, true)

    init {
        orientation = VERTICAL
    }

    private fun applyState(state: SizingSuggestionsViewState?) {
        // Hidden while the state is missing, the picker is not initialized, or the state is
        // errored; the child views are not redrawn in those cases.
        if (state == null || !state.pickerState.isInitialized || state.isErrored) {
            ViewUtils.hide(this)
            return
        }
        ViewUtils.show(this)

        binding.pickerView.bindOptions(state.pickerState)

        binding.resultView.bindState(state.resultState)
    }

    /**
     * The productId given here is the string chosen in the result list, not the bound product's
     * commerce id.
     */
    private fun addSelectedToCart(
        productId: String,
        baseActivity: BaseActivity,
        product: Product,
        source: AddToCartSource
    ) {
        CartActionHelper.showCartActionsFromSource(
            baseActivity,
            product,
            source,
            productId
        )
    }

    fun bind(product: Product, viewModelProvider: ViewModelProvider, lifecycleOwner: LifecycleOwner, baseActivity: BaseActivity, source: AddToCartSource) {
        val productId = product.commerceProductId

        val viewModel = viewModelProvider.get(SizingSuggestionsViewModel::class.java)

        binding.pickerView.countryObservable.apply {
            // Removing every observer for this owner first keeps repeated bind calls from stacking
            // duplicate observers.
            removeObservers(lifecycleOwner)
            observe(lifecycleOwner, SizingSuggestionsCountryObserver(
                viewModel,
                productId
            )
            )
        }

        binding.pickerView.sizeObservable.apply {
            removeObservers(lifecycleOwner)
            observe(lifecycleOwner, SizingSuggestionsSizeObserver(
                viewModel,
                productId
            )
            )
        }

        binding.resultView.selectionObservable.apply {
            removeObservers(lifecycleOwner)
            observe(lifecycleOwner) {
                // Ignores a null selection, so only a real pick opens the cart actions.
                it ?: return@observe
                addSelectedToCart(it, baseActivity, product, source)
            }
        }

        viewModel.viewState.apply {
            removeObservers(lifecycleOwner)
            observe(lifecycleOwner) { state -> applyState(state) }
        }

        EventTracker.EventName.IMPRESSION_SIZING_SUGGESTION_DETAIL.log()

        // Called after the observers are set up so that states caused by the initial spec reach
        // applyState.
        viewModel.setInitialSpec(product.sizingSuggestionsSpec)
    }

    /**
     * Null specs are skipped, and the product id is fixed when bind creates the observer.
     */
    class SizingSuggestionsCountryObserver(
        private val viewModel: SizingSuggestionsViewModel,
        private val productId: String
    ) : Observer<SizingSuggestionsCountrySpec> {
        override fun onChanged(it: SizingSuggestionsCountrySpec?) {
            it ?: return
            viewModel.updateSelectedCountry(it, productId)
        }
    }

    /**
     * Works like the country observer but forwards the size choice instead.
     */
    class SizingSuggestionsSizeObserver(
        private val viewModel: SizingSuggestionsViewModel,
        private val productId: String
    ) : Observer<SizingSuggestionsSizeSpec> {
        override fun onChanged(it: SizingSuggestionsSizeSpec?) {
            it ?: return
            viewModel.updateSelectedSize(it, productId)
        }
    }

}
