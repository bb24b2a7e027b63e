/*
 * Runs the bulk shipping-option screen: it shows the affected cart items, an optional pickup-store
 * section, and a confirm button. The fragment and its activity share one activity-scoped view
 * model. onBindingCreated subscribes to its state, passes in the name and id from the intent, and
 * starts the load. Every state change redraws the whole screen through renderViewState. Confirming
 * calls changeShippingOption, and a state marked complete sets RESULT_OK with a reload flag and
 * finishes the activity.
 */
package com.dorrenia.wish.activity.cart.shipping.bulkshipping

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.shipping.WishBluePickupLocationMapActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.databinding.BulkChangeShippingOptionBinding
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.dorrenia.wish.ui.recyclerview.decoration.ListDividerDecoration
import com.dorrenia.wish.util.getDimensionPixelSize2
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.show
import com.dorrenia.wish.util2.IntentUtils

class BulkChangeShippingOptionFragment : BaseBindingFragment<BulkChangeShippingOptionActivity, BulkChangeShippingOptionBinding>() {

    private var adapter: BulkChangeShippingOptionAdapter? = null
    /**
     * Scoped to the activity, so the same instance outlives fragment recreation. The lazy delays
     * the lookup until after the fragment is attached.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(requireActivity()).get(BulkChangeShippingOptionViewModel::class.java)
    }

    override fun releaseImages() = ImageViewUtil.releaseImages(binding.root as ViewGroup)
    override fun restoreImages() = ImageViewUtil.restoreImages(binding.root as ViewGroup)
    override fun getLayoutId(): Int {
        return R.layout.bulk_change_shipping_option
    }

    override fun onBindingCreated(binding: BulkChangeShippingOptionBinding) {
        // Subscribes before the calls below change the state, so their updates reach
        // renderViewState.
        viewModel.state.observe(this, Observer { viewState ->
            viewState?.let { renderViewState(it) }
        })
        val shippingOptionName = wishActivity.shippingOptionName
        shippingOptionName?.let(viewModel::setShippingOptionName)
        val shippingOptionId = wishActivity.shippingOptionId
        // The adapter and the load both depend on the id. When it is absent neither happens, the
        // list stays empty and the state keeps its initial values.
        shippingOptionId?.let {
            viewModel.loadPickupLocations(it)
            adapter = BulkChangeShippingOptionAdapter(it)
        }
        binding.recycler.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                RecyclerView.VERTICAL,
                false
            )
            val divider = ListDividerDecoration(recyclerView.context, RecyclerView.VERTICAL)
            recyclerView.getDrawable(R.drawable.default_listview_divider)
            // The divider after the last row is suppressed.
            divider.setHideLastDivider(true)
            recyclerView.addItemDecoration(divider)
        }
    }

    fun renderViewState(viewState: BulkChangeShippingOptionViewState) {
        val binding = this.binding
        binding.apply {
            // Completion wins over every other field. The RESULT_OK intent carries
            // ExtraRequiresReload=true, and the return skips the rest of the redraw because the
            // activity is finishing.
            if (viewState.isComplete) {
                val activity = baseActivity
                activity?.let {
                    val resultIntent = Intent().apply {
                        putExtra("ExtraRequiresReload", true)
                    }
                    it.setResult(android.app.Activity.RESULT_OK, resultIntent)
                    it.finish()
                }
                return
            }
            // copy keeps errorMessage in later states, so each later render shows it again while
            // it remains set.
            viewState.errorMessage?.let {
                baseActivity.showErrorMessage(it)
            }
            if (viewState.isLoading) {
                baseActivity.showLoadingSpinner()
            } else {
                baseActivity.hideLoadingSpinner()
            }
            // Re-enabled on every render. Only the pickup branch below turns it off, when no store
            // is chosen.
            actionButton.isEnabled = true
            // The pickup-store section appears only for these two ids. Any other id hides it and
            // drops the header's minimum height back to zero.
            if (viewState.shippingOptionId in setOf("wish_blue", "wish_blue_fusion")) {
                pickupStoreContainer.show()
                context?.let {
                    val minHeight = getDimensionPixelSize2(it, R.dimen.bulk_change_shipping_option_min_header_height)
                    headerBackground.minimumHeight = minHeight
                }
                // With a store, the text shows its name and distance and the button offers to
                // change it. Without one, the text prompts a selection and confirming stays
                // disabled.
                viewState.store?.let { store ->
                    storeInfo.text = getString(R.string.store_and_distance, store.storeName, store.storeDistance)
                    changeStore.text = getString(R.string.change_store)

                } ?: run {
                    storeInfo.text = getString(R.string.no_store_selected)
                    changeStore.text = getString(R.string.select_store)
                    actionButton.isEnabled = false
                }
                // Replaced on each render, so the click uses the shippingOptionId of the latest
                // rendered state.
                changeStore.setOnClickListener {
                    // The two booleans come from the option id: the fusion flag for
                    // wish_blue_fusion and the express flag for wish_blue_fusion_express.
                    val intent = WishBluePickupLocationMapActivity.createIntentForCartItem(
                        requireContext(),
                        null,
                        viewState.shippingOptionId,
                        viewState.shippingOptionId == "wish_blue_fusion",
                        viewState.shippingOptionId == "wish_blue_fusion_express",
                        false
                    )
                    // The request code comes from registering the listener, so the map activity's
                    // result comes back to this callback.
                    val requestCode = this@BulkChangeShippingOptionFragment.baseActivity.addActivityResultListener(object : BaseActivity.ActivityResultListener {
                        override fun onActivityResult(
                            activity: BaseActivity,
                            requestCode: Int,
                            resultCode: Int,
                            data: Intent?
                        ) {
                            if (resultCode == android.app.Activity.RESULT_OK) {
                                data?.let {
                                    // A returned location is passed to selectStore, which produces
                                    // a new state and another render with the store filled in.
                                    val updatedStore = IntentUtils.getParcelableExtra(it, "ExtraSelectedPickupLocationId") as WishBluePickupLocation?
                                    updatedStore?.let(viewModel::selectStore)
                                }
                            }
                        }
                    })
                    this@BulkChangeShippingOptionFragment.baseActivity.startActivityForResult(intent, requestCode)
                }
            } else {
                pickupStoreContainer.hide()
                headerBackground.minimumHeight = 0
            }
            title.text = getString(R.string.changing_bulk_shipping, viewState.shippingOptionName)
            // The count shown is the size of the list in this state, so it reads 0 until the load
            // delivers items.
            itemCount.text = getString(R.string.number_in_parentheses, viewState.cartItems.size)
            actionButton.text = getString(R.string.choose_shipping_option, viewState.shippingOptionName)
            val shippingOptionId = viewState.shippingOptionId
            val store = viewState.store
            // The confirm listener is set only when an option id is present. Without one, an
            // earlier listener, if any, stays attached.
            if (shippingOptionId != null) {
                actionButton.setOnClickListener(ConfirmClickListener(
                    shippingOptionId = shippingOptionId,
                    store = store,
                    fragment = this@BulkChangeShippingOptionFragment,
                    viewState = viewState
                ))
            }
            // Attaches the adapter on every render and then diffs in the new items. When no id was
            // given the adapter is null and nothing is attached.
            adapter?.also { recycler.adapter = it }?.setItems(viewState.cartItems)
        }
    }

    /**
     * Delegates to the lazy above, so the first access performs the ViewModelProviders lookup.
     */
    private val viewModel: BulkChangeShippingOptionViewModel by viewModelLazy

    /**
     * Holds the state as it was rendered when the listener was set. A later render replaces the
     * listener with a newer state.
     */
    private class ConfirmClickListener(
        private val shippingOptionId: String,
        private val store: WishBluePickupLocation?,
        private val fragment: BulkChangeShippingOptionFragment,
        private val viewState: BulkChangeShippingOptionViewState
        ) : View.OnClickListener {
        override fun onClick(v: View) {
            val viewModel = fragment.viewModel
            // The product and variation id lists are built from the same cartItems, so position i
            // in both refers to the same item. The store's id is sent only when a store is set.
            viewModel.changeShippingOption(
                productIds = viewState.cartItems.map { it.productId },
                variationIds = viewState.cartItems.map { it.variationId },
                shippingOptionId = shippingOptionId,
                pickupLocationId = store?.storeId,
                shouldUpdateCart = null
            )

            // Logged as soon as the request is issued, without waiting for success or failure.
            EventTracker.EventName.CLICK_BULK_CHANGE_SHIPPING_OPTION_CONFIRM.log()
        }
    }
}
