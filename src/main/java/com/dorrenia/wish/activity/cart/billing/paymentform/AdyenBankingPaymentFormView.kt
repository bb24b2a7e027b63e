/*
 * Shows a bank-issuer picker for a Molpay or Dotpay payment method and saves the chosen issuer for
 * the cart. Once a CartFragment is set, populate registers this view with the CartServiceFragment.
 * onPaymentMethodLoaded builds the Adyen component that matches the method type, attaches it to
 * one of two spinners and observes it, recording the issuer details and display name on each valid
 * state. The continue button runs submitPayment, which stores the issuer JSON and the profile
 * country code in PreferenceStore, sets the cart payment mode, and then either places the order or
 * hides the form, depending on shouldCheckout. setCartFragment has to run before populate and
 * setupPaymentComponent, because both skip their main work while cartFragment is null.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.PaymentComponentState
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.request.DotpayPaymentMethod
import com.adyen.checkout.components.model.payments.request.MolpayPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.dotpay.DotpayComponent
import com.adyen.checkout.dotpay.DotpayConfiguration
import com.adyen.checkout.molpay.MolpayComponent
import com.adyen.checkout.molpay.MolpayConfiguration
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartActivity
import com.dorrenia.wish.activity.cart.CartFragment
import com.dorrenia.wish.activity.cart.CartServiceFragment
import com.dorrenia.wish.activity.cart.billing.PaymentMode
import com.dorrenia.wish.api.service.commerce.PaymentDetailsService
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.data.datacenter.ProfileDataCenter
import com.dorrenia.wish.databinding.CartFragmentPaymentFormAdyenBankingBinding
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.getStringRes
import com.dorrenia.wish.util.show
import com.dorrenia.wish.util2.PreferenceStore
import java.util.Locale

/**
 * Acts as the PaymentDetailsCallback for the service fragment it attaches to, so the payment
 * method reaches it through onPaymentMethodLoaded.
 */
class AdyenBankingPaymentFormView: PaymentFormView,
    PaymentDetailsService.PaymentDetailsCallback {
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
        super(context, attrs, defStyleAttr)

    /**
     * Inflating with attachToParent true makes the layout's children children of this view as soon
     * as it is constructed.
     */
    private val binding: CartFragmentPaymentFormAdyenBankingBinding = CartFragmentPaymentFormAdyenBankingBinding.inflate(
        LayoutInflater.from(context), this, true)
    /**
     * Only the component that matches the payment method type is assigned, in
     * setupPaymentComponent, and neither component is read elsewhere in this class.
     */
    private lateinit var molpayComponent: MolpayComponent
    private lateinit var dotpayComponent: DotpayComponent
    private var cartFragment: CartFragment? = null
    /**
     * Set together with selectedIssuerName by the state observer, and submitPayment does nothing
     * past notifying the connector unless both are non-null.
     */
    private var selectedIssuerDetails: PaymentMethodDetails? = null
    private var selectedIssuerName: String? = null
    /**
     * Read by initialize to choose the button label and by submitPayment to choose between placing
     * the order and hiding the form, so it should be set before initialize.
     */
    var shouldCheckout = false
    var loaded = false

    fun setCartFragment(fragment: CartFragment) {
        cartFragment = fragment
    }

    override fun initialize() {
        // The label is picked once, when this runs, so changing shouldCheckout later does not
        // relabel the button.
        binding.cartFragmentPaymentFormAdyenBankingContinueButton.apply {
            text = this@AdyenBankingPaymentFormView.getStringRes(
                if (shouldCheckout) {
                    R.string.continue_text
                } else {
                    R.string.select
                }
            )
            setOnClickListener { submitPayment() }
        }

        val padding = getDimensionPixelSize(R.dimen.screen_padding)
        setPadding(padding, padding, padding, padding)
    }

    override fun populate(state: PaymentFormView.PaymentFormState) {
        // populate may be called repeatedly; the loaded flag makes the view register with the
        // service fragment only once. With no cart fragment set yet it returns without setting
        // loaded, so a later call can still attach.
        if (loaded) return
        val fragment = cartFragment ?: return
        fragment.withMainFragment(object : BaseWishFragment.MainFragmentCallback<CartActivity, CartServiceFragment> {
            override fun onMainFragmentReady(baseActivity: CartActivity, mainFragment: CartServiceFragment) {
                mainFragment.attachPaymentView(this@AdyenBankingPaymentFormView)
            }
        })
        loaded = true
    }

    override fun onPaymentMethodLoaded(
        result: PaymentMethod,
        environment: Environment
    ) {
        setupPaymentComponent(result, environment)
    }

    override fun getPaymentModeName(): String {
        return PaymentMode.CartBillingEvent.ADYEN_BANKING.name
    }

    fun setupPaymentComponent(paymentMethod: PaymentMethod, environment: Environment) {
        // Maps each issuer id to its name across all detail rows, skipping items with no id or no
        // name; a duplicate id keeps the last name seen, so ids "a"→"X" then "a"→"Y" leave
        // "a"→"Y".
        val issuerMap = hashMapOf<String, String>()
        paymentMethod.details?.forEach { paymentMethodRow ->
            paymentMethodRow.items?.forEach { issuer ->
                issuer.id?.let { id ->
                    issuer.name?.let { name ->
                        issuerMap[id] = name
                    }
                }
            }
        }
        // Remembers the issuer picked in the component and its display name
        val token = object : Observer<PaymentComponentState<out PaymentMethodDetails>> {
            override fun onChanged(paymentDetailsResult: PaymentComponentState<out PaymentMethodDetails>) {
                // Invalid states are ignored, so the last valid selection stays in place while the
                // user edits.
                if (paymentDetailsResult.isValid) {
                    paymentDetailsResult.data.paymentMethod?.let { selectedIssuer ->
                        selectedIssuerDetails = selectedIssuer
                        // Other detail subtypes still update selectedIssuerDetails but leave
                        // selectedIssuerName as it was.
                        when (selectedIssuer) {
                            is MolpayPaymentMethod -> {
                                // An issuer id missing from issuerMap yields a null name, which
                                // later makes submitPayment return before saving anything.
                                selectedIssuerName = issuerMap[selectedIssuer.issuer]
                            }
                            is DotpayPaymentMethod -> {
                                selectedIssuerName = issuerMap[selectedIssuer.issuer]
                            }
                        }
                    }
                }
            }
        }
        cartFragment?.apply {
            val type = paymentMethod.type
            when {
                // Any type that starts with molpay matches, while dotpay must match exactly; a
                // null or other type creates no component and shows no spinner.
                type?.startsWith("molpay") == true -> {
                    molpayComponent = MolpayComponent.PROVIDER.get(
                        this,
                        paymentMethod,
                        MolpayConfiguration.Builder(
                            Locale.getDefault(), environment, AppConfig2.getInstance().adyenClientKey
                        ).build())
                    // Inside apply, this is the CartFragment, so the spinner and the observer are
                    // tied to the fragment's lifecycle.
                    binding.molpaySpinner.attach(molpayComponent, this)
                    show(binding.molpaySpinner)
                    // One observer serves both components, so it is cast to each component's own
                    // state observer type.
                    @Suppress("UNCHECKED_CAST")
                    molpayComponent.observe(this, token as Observer<GenericComponentState<MolpayPaymentMethod>>)
                }
                type == "dotpay" -> {
                    dotpayComponent = DotpayComponent.PROVIDER.get(
                        this,
                        paymentMethod,
                        DotpayConfiguration.Builder(
                            Locale.getDefault(), environment, AppConfig2.getInstance().adyenClientKey
                        ).build()
                    )
                    binding.dotpaySpinner.attach(dotpayComponent, this)
                    show(binding.dotpaySpinner)
                    @Suppress("UNCHECKED_CAST")
                    dotpayComponent.observe(this, token as Observer<GenericComponentState<DotpayPaymentMethod>>)
                }
                else -> {}
            }
        }
        // The connector is told the form changed even when no component was created.
        uiConnector?.onFormChanged()
    }

    fun submitPayment() {
        // This runs before the selection checks, so the connector hears of a submit even when
        // nothing is saved.
        uiConnector?.onFormSubmitted()
        val selectedIssuer = selectedIssuerDetails ?: return
        val selectedIssuerName = selectedIssuerName ?: return
        // The serialized issuer details get an extra name key so that the display name is stored
        // with them.
        val selectedIssuerJson = PaymentMethodDetails.SERIALIZER.serialize(selectedIssuer)
        selectedIssuerJson.put("name", selectedIssuerName)
        val location = ProfileDataCenter.getInstance()
        PreferenceStore.putString(
            "AdyenBankingCountryCode",
            location.countryCode
        )
        PreferenceStore.putJsonObject(
            "AdyenBankingIssuer",
            selectedIssuerJson
        )
        cartFragment?.apply {
            // Sets the mode only when the fragment has a cart context, but the checkout or hide
            // step below runs either way.
            cartContext?.paymentMode = "PaymentModeAdyenBanking"
            if (shouldCheckout) {
                withMainFragment(CheckoutStarter)
            } else {
                uiConnector?.onFormChanged()
                uiConnector?.onFormHidden()
            }
        }
    }

    /**
     * Stateless, so one shared instance is enough for every checkout started from this view.
     */
    private object CheckoutStarter : BaseWishFragment.MainFragmentCallback<BaseActivity, CartServiceFragment> {
        override fun onMainFragmentReady(baseActivity: BaseActivity, mainFragment: CartServiceFragment) {
            // Places the order with the bank payment just chosen.
            mainFragment.placeOrder()
        }
    }
}
