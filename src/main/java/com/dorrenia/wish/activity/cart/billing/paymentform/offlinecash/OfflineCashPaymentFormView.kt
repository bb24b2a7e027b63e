/*
 * Payment form for paying in cash at a pickup store. It lists nearby pickup locations, shows an
 * optional cash payment description, and submits the chosen store id. It reports ready to
 * uiConnector only after both the location list and the description step have finished, in either
 * order and whether or not they succeeded. Locations are requested through the cart's service
 * fragment, so cartFragment must be set before loadLocations or refresh does anything. The
 * selected store is kept in OfflineCashLocationAdapter, and storeId reads and writes it there.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform.offlinecash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartActivity
import com.dorrenia.wish.activity.cart.CartFragment
import com.dorrenia.wish.activity.cart.CartServiceFragment
import com.dorrenia.wish.activity.cart.billing.PaymentMode
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormView
import com.dorrenia.wish.activity.cart.shipping.WishBluePickupLocationMapActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.PickupLocationService
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.model.SubstringsBoldedString
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.databinding.OfflineCashPaymentFormBinding
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.SpanUtils

class OfflineCashPaymentFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentFormView(context, attrs, defStyleAttr) {
    private val binding: OfflineCashPaymentFormBinding
    private val locationAdapter: OfflineCashLocationAdapter
    var cartFragment: CartFragment? = null
    /**
     * Invoked with the map screen intent when the label is tapped; when it is null the tap is only
     * logged.
     */
    var mapCallback: ((Intent) -> Unit)? = null
    var storeId: String?
        get() = locationAdapter.selectedStoreId
        set(id) {
            locationAdapter.selectedStoreId = id
        }

    /**
     * Neither flag is ever set back to false, so once both are true, every later load or
     * description call fires onFormReady again.
     */
    private var descriptionLoaded = false
    private var locationsLoaded = false
    private fun setDescriptionLoaded(loaded: Boolean) {
        descriptionLoaded = loaded
        updateLoadedState()
    }

    private fun setLocationsLoaded(loaded: Boolean) {
        locationsLoaded = loaded
        updateLoadedState()
    }

    /**
     * Example: if locations finish first, nothing happens yet; when setFooterLoaded or
     * setCashPaymentDescription follows, both flags are true and onFormReady fires.
     */
    private fun updateLoadedState() {
        if (descriptionLoaded && locationsLoaded) {
            if (uiConnector != null) {
                uiConnector!!.onFormReady()
            }
        }
    }

    override fun getFloatingNextButtonTopPadding(): Int = ViewUtils.getDimensionPixelSize(this, R.dimen.twenty_four_padding)
    override fun getPaymentModeName(): String = PaymentMode.CartBillingEvent.OFFLINE_CASH.name

    override fun setupListeners() {
        binding.labelText.setOnClickListener {
            EventTracker.EventName.CLICK_PAYMENT_FORM_OFFLINE_CASH_VIEW_MAP.log()
            if (mapCallback != null) {
                val intent = WishBluePickupLocationMapActivity.createIntent(
                    context
                )
                mapCallback!!.invoke(intent)
            }
        }
    }

    /**
     * Submission is never blocked here; the store check happens in validateParameters.
     */
    override fun isSubmittable(): Boolean {
        return true
    }

    /**
     * The store id is copied into the bundle under paramStoreId when one is selected. Validity
     * only checks that the key exists, so a paramStoreId already in the bundle also passes;
     * otherwise an error popup is shown and false is returned.
     */
    override fun validateParameters(parameters: Bundle): Boolean {
        storeId?.let { parameters.putString("paramStoreId", it) }
        val valid = parameters.containsKey("paramStoreId")
        if (!valid) {
            if (uiConnector != null) {
                uiConnector!!.showErrorPopup(ViewUtils.getString(this, R.string.no_store_selected_error))
            }
        }
        return valid
    }

    /**
     * The state argument is not used, and nothing is requested while cartFragment is null.
     */
    override fun loadLocations(state: PaymentFormView.PaymentFormState?) {
        if (cartFragment != null) {
            cartFragment!!.withMainFragment(object : BaseWishFragment.MainFragmentCallback<CartActivity, CartServiceFragment> {
                override fun onMainFragmentReady(baseActivity: CartActivity, serviceFragment: CartServiceFragment) {
                    serviceFragment.requestInstallmentsOverdue(
                        null,
                        null,
                        false,
                        true,
                        true,
                        10,
                        object : PickupLocationService.LocationsCallback {
                            override fun onSuccess(
                                pickupLocations: List<WishBluePickupLocation>,
                                detailsText: String?
                            ) {
                                ViewUtils.show(binding.detailsGroup)
                                binding.chooseStoresNearYou.text = detailsText
                                // setLocations replaces all rows and resets the selected store to
                                // the one the server marks as selected, if there is one.
                                locationAdapter.setLocations(pickupLocations)
                                setLocationsLoaded(true)
                            }
                        },
                        object : BaseApiService.ValueListener {
                            // On error the details group is hidden, but locations still count as
                            // loaded so that the form can still become ready.
                            override fun onValue(seMessage: String?) {
                                ViewUtils.hide(binding.detailsGroup)
                                setLocationsLoaded(true)
                            }
                        })
                }
            })
        }
    }

    override fun refresh() {
        loadLocations(null)
    }

    /**
     * Used when there is no description: the footer is hidden and the description step still
     * counts as done.
     */
    fun setFooterLoaded() {
        ViewUtils.hide(binding.footerGroup)
        setDescriptionLoaded(true)
    }

    fun setCashPaymentDescription(cashPaymentDescription: SubstringsBoldedString) {
        ViewUtils.show(binding.footerGroup)
        binding.descriptionBody.text = SpanUtils.buildDescription(cashPaymentDescription)
        setDescriptionLoaded(true)
    }

    init {
        binding = OfflineCashPaymentFormBinding.inflate(ViewUtils.inflater(this), this, true)
        // The adapter builds its rows inside chooseBody, so it is created only after the binding
        // is inflated.
        locationAdapter = OfflineCashLocationAdapter(context, binding.chooseBody)
    }
}
