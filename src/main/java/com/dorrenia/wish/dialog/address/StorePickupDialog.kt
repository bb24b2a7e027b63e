/*
 * Extends the postal-code dialog into a pickup sheet for one product variation that switches
 * between store pickup locations and address search. In STORE mode the list shows pickup
 * locations, and an action button either passes the selected store or asks for shipping. Focusing
 * the field moves to STORE_TO_ADDRESS, where the inherited address list and postal-code lookup
 * take over until an address is saved or the description text is tapped. The presenter feeds
 * locations through setPickupLocations and the store label through setStoreText. Two flags, one
 * for the address lookup and one for the locations, together drive the shared spinner, and chosen
 * options go to the pickup callback.
 */
package com.dorrenia.wish.dialog.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CallbackDelegates
import com.dorrenia.wish.activity.cart.shipping.WishBluePickupLocationMapActivity
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.data.model.ShippingAddress
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.databinding.EnterPostalCodeViewBinding
import com.dorrenia.wish.dialog.bottomsheet.PickupLocationAdapter
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.AssertUtil

/**
 * This Dialog drastically changes depending on the mode it is in (address, pickup by store, pickup by address)
 */
class StorePickupDialog<A : BaseActivity>(
    private val initialMode: Mode,
    val productId: String,
    val variationId: String
) :
    AddressDialog<A>() {
    private var viewCache: HashMap<Any, Any>? = null

    /**
     * Starts null so the first setMode call, made from createContentView, always applies.
     */
    private var mode: Mode? = null
    private var pickupAdapter: PickupLocationAdapter? = null

    /**
     * Address-side loading flag. It replaces the base flag through the overridden setLoading and
     * isLoading, so base code such as resetSearch and the editor handler reads it.
     */
    private var pendingLoad = false
    /**
     * Pickup-location loading, raised while locations are awaited and cleared by
     * setPickupLocations; the spinner shows while either flag is true.
     */
    private var storeLoading = false
    /**
     * Kept so STORE mode can restore the store label into the field after an address search has
     * cleared it.
     */
    private var storeText: String? = null
    private var action: BuyAction? = BuyAction.PICKUP_NOW

    /**
     * Records the action that the action-button click handler reads and sets the matching label; a
     * null action leaves the label unchanged.
     */
    private fun updateBuyButton(nextAction: BuyAction?) {
        action = nextAction
        binding?.let {
            when (action) {
                BuyAction.PICKUP_NOW -> {
                    it.actionButton.text = ViewUtils.getString(
                        it.actionButton,
                        R.string.pick_up_here
                    )
                }
                BuyAction.SHIP -> {
                    it.actionButton.text = ViewUtils.getString(
                        it.actionButton,
                        R.string.get_it_shipped
                    )
                }
                else -> {
                }
            }
        }
    }

    private fun setStoreLoading(isLoading: Boolean) {
        storeLoading = isLoading
        showLoading(isLoading || this.isLoading)
    }

    override val isLoading: Boolean
        get() = pendingLoad

    /**
     * super may request the current location; the flag is raised afterwards and lowered again by
     * the dismiss callback through the overridden setLoading.
     */
    override fun resetSearch() {
        super.resetSearch()
        setLoading(true)
    }

    /**
     * Only this path logs the sheet dismiss event; dismissAllowingStateLoss, used after a saved
     * address, reports only to the presenter.
     */
    override fun dismiss() {
        super.dismiss()
        EventName.CLICK_DETAILS_PICKUP_NOW_SHEET_DISMISS.log()
    }

    override fun setLoading(isLoading: Boolean) {
        pendingLoad = isLoading
        showLoading(isLoading || storeLoading)
    }

    /**
     * The base call lowers the flag through onError(null), so it is raised again afterwards to
     * mark the postal-code lookup as running.
     */
    override fun submitAddress(textToSubmit: CharSequence?, anyPostalCode: Boolean) {
        super.submitAddress(textToSubmit, anyPostalCode)

        setLoading(true)
    }

    /**
     * Acts only during address search: it switches back to the store list and waits for a fresh
     * set of locations.
     */
    fun resetToStore() {
        if (mode === Mode.STORE_TO_ADDRESS) {
            setMode(Mode.STORE)
            setStoreLoading(true)
        }
    }

    /**
     * Returns early for the current mode. Otherwise it clears the focus and description listeners
     * first, so only the new mode's listeners stay. STORE_TO_ADDRESS shows the address list with
     * an empty field and a description that returns to STORE. STORE shows pickup locations,
     * restores the store text and switches to address search as soon as the field gains focus.
     * ADDRESS only swaps the adapter and leaves visibilities alone.
     */
    fun setMode(mode: Mode?) {
        if (this.mode === mode) {
            return
        }
        this.mode = mode

        this.binding?.let {
            it.textField?.onFocusChangeListener = null
            it.descriptionText?.setOnClickListener(null)
            var nextAdapter: BaseAdapter? = null
            when (this.mode) {
                Mode.ADDRESS -> nextAdapter = adapter
                Mode.STORE_TO_ADDRESS -> {
                    nextAdapter = adapter
                    it.descriptionText?.setOnClickListener(StoreClearClickListener(it, this, nextAdapter))
                    it.textField?.text?.clear()

                    ViewUtils.hide(it.footerText)
                    ViewUtils.hide(it.buyButtonGroup)
                    ViewUtils.show(it.descriptionText)
                    ViewUtils.hide(it.closeIcon)
                }
                Mode.STORE -> {
                    nextAdapter = pickupAdapter
                    it.textField?.onFocusChangeListener =
                        View.OnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                setMode(Mode.STORE_TO_ADDRESS)
                            }
                        }
                    it.textField?.setText(storeText)
                    onError(null)

                    ViewUtils.show(it.footerText)
                    ViewUtils.hide(it.buyButtonGroup)
                    ViewUtils.hide(it.descriptionText)
                    ViewUtils.show(it.closeIcon)
                }
                null -> {
                }
            }
            // Empty-state and buy-button visibility depend on the new mode, so they are refreshed
            // after the adapter swap.
            it.list.adapter = nextAdapter
            updateEmptyState()
            nextAdapter?.let { adapter -> adapter.notifyDataSetChanged() }
        }
    }

    /**
     * Null entries are dropped before the adapter sees them, but the impression event checks the
     * unfiltered list, so a list holding only nulls logs as with results. Ends the store-loading
     * wait.
     */
    fun setPickupLocations(pickupLocations: List<WishBluePickupLocation?>) {
        pickupAdapter?.let { adapter ->
            adapter.setItems(pickupLocations.filterNotNull())
        }
        if (pickupLocations.isEmpty()) {
            EventName.IMPRESSION_DETAILS_PICKUP_NOW_SHEET_NO_RESULTS.log()
        } else {
            EventName.IMPRESSION_DETAILS_PICKUP_NOW_SHEET_WITH_RESULTS.log()
        }
        updateEmptyState()
        setStoreLoading(false)
    }

    fun setStoreText(storeText: String?) {
        this.storeText = storeText
        if (mode === Mode.STORE) {
            binding?.let {
                it.textField?.setText(storeText)
            }
        }
    }

    /**
     * Example: in STORE with zero locations, the buy group and empty state appear, the list hides
     * and the button reads get it shipped. Outside STORE, the same empty list keeps the list
     * visible and the buy group hidden. Any non-empty list shows the list with pick up here.
     */
    fun updateEmptyState() {
        this.binding?.let { binding ->
            pickupAdapter?.let { adapter ->
                adapter.getItems()?.let { list ->
                    if (list.isEmpty()) {
                        ViewUtils.setVisible(binding.buyButtonGroup, mode === Mode.STORE)
                        updateBuyButton(BuyAction.SHIP)
                        ViewUtils.setVisible(binding.emptyState, mode === Mode.STORE)
                        ViewUtils.setVisible(
                            binding.list,
                            mode !== Mode.STORE
                        )
                    } else {
                        binding.emptyState.visibility = View.GONE
                        binding.list.visibility = View.VISIBLE
                        updateBuyButton(BuyAction.PICKUP_NOW)
                    }
                    return
                }
            }
            // Without an adapter or an item list, falls back to the non-empty layout.
            binding.emptyState.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
            updateBuyButton(BuyAction.PICKUP_NOW)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // super inflates the binding, builds the address adapter and starts the address fetch
        // before any pickup part exists.
        val content = super.createContentView(inflater, container, savedInstanceState)
        val dialogContext = context!!

        // Opening a location's details lets the user choose it there; the chosen target is passed
        // up with the product and variation ids.
        val onLocationClicked: (storeId: String) -> Unit = { storeId ->
            listener?.openLocationDetails(storeId) { forTarget ->
                EventName.CLICK_DETAILS_PICKUP_NOW_SHEET_DETAILS_PICK_UP_HERE.log()
                pickupListenerValue?.onOptionChosen(productId, variationId, forTarget)
            }
        }
        // Shows the buy buttons once the adapter signals that the end of the list was reached.
        val onListEnd: () -> Unit = {
            this.binding?.let { binding ->
                binding.buyButtonGroup?.let { buyButtonGroup ->
                    ViewUtils.show(buyButtonGroup)
                }
            }
        }
        pickupAdapter = PickupLocationAdapter(dialogContext, onLocationClicked, onListEnd)
        // The sheet waits for pickup locations until setPickupLocations delivers them.
        setStoreLoading(true)

        this.binding?.let {
            it.actionButton.setOnClickListener {
                // Clicks are ignored until the pickup locations have loaded.
                if (storeLoading) return@setOnClickListener
                when (action) {
                    BuyAction.SHIP -> {
                        // Shipping passes a null location.
                        pickupListenerValue?.onOptionChosen(productId, variationId, null)
                        EventName.CLICK_DETAILS_PICKUP_NOW_SHEET_GET_IT_SHIPPED.log()
                    }
                    // Nothing is sent when no location is selected.
                    BuyAction.PICKUP_NOW -> {
                        // Bubble up the user selected location
                        pickupAdapter?.getSelectedItem()?.let { wishBluePickupLocation ->
                            pickupListenerValue?.onOptionChosen(
                                productId,
                                variationId,
                                wishBluePickupLocation.storeId
                            )
                            EventName.CLICK_DETAILS_PICKUP_NOW_SHEET_PICK_UP_HERE.log()
                        }
                    }
                    else -> {}
                }
            }

            // Picks made on the map skip the details step and go through CallbackDelegates with
            // the returned location.
            it.footerText.setOnClickListener {
                context?.let { context ->
                    EventName.CLICK_DETAILS_PICKUP_NOW_SHEET_MAP_LINK.log()
                    listener?.startMapForResult(
                        WishBluePickupLocationMapActivity.createIntentForProduct(
                            context,
                            productId,
                            variationId,
                            "wish_blue",
                            false,
                            false,
                            false
                        )
                    ) { pickupLocation ->
                        // Return selected store details from the map
                        EventName.CLICK_DETAILS_PICKUP_NOW_SHEET_MAP_PICK_UP_HERE.log()
                        pickupListenerValue?.let { listener ->
                            CallbackDelegates.invokeItemChosen(
                                listener,
                                productId,
                                variationId,
                                pickupLocation
                            )
                        }
                    }
                }
            }

            // Applied last, once pickupAdapter exists, since STORE mode installs it as the list
            // adapter.
            setMode(initialMode)
        }
        return content
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    /**
     * A saved address during address search drops the old pickup locations, ends address loading
     * and waits for locations for the new address. Focus is cleared before re-entering STORE, so
     * the next tap on the field gains focus again and fires the switch to address search. In other
     * modes the base dismisses the dialog.
     */
    override fun onAddressSaved(address: ShippingAddress?) {
        if (mode === Mode.STORE_TO_ADDRESS) {
            binding?.let { binding ->
                pickupAdapter?.setItems(null)
                AssertUtil.hideKeyboard(binding.textField)
            }
            setLoading(false)
            setStoreLoading(true)
            binding?.let { binding ->
                binding.textField?.let { textField ->
                    textField.clearFocus()
                    textField.setText(null)
                }
            }
            setMode(Mode.STORE)
        } else {
            super.onAddressSaved(address)
        }
    }

    enum class Mode {
        ADDRESS, STORE, STORE_TO_ADDRESS
    }

    enum class BuyAction {
        PICKUP_NOW, SHIP
    }

    /**
     * Leaves address search through the description text, clearing focus and hiding the keyboard
     * first so the next tap on the field switches modes again.
     */
    class StoreClearClickListener(
        private val binding: EnterPostalCodeViewBinding,
        private val storePickup: StorePickupDialog<*>,
        adapter: BaseAdapter?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            binding.textField?.let { textField ->
                textField.clearFocus()
                AssertUtil.hideKeyboard(textField)
            }
            storePickup.setMode(Mode.STORE)
        }
    }
}
