package com.dorrenia.wish.activity.cart.billing.paymentform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.adyen.checkout.base.model.payments.request.DotpayPaymentMethod
import com.adyen.checkout.base.model.payments.request.MolpayPaymentMethod
import com.adyen.checkout.base.model.payments.request.PaymentMethodDetails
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
import com.dorrenia.wish.data.datacenter.ProfileDataCenter
import com.dorrenia.wish.databinding.CartFragmentPaymentFormAdyenBankingBinding
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.getStringRes
import com.dorrenia.wish.util.show
import com.dorrenia.wish.util2.PreferenceStore
import f.a.a.a.e_2
import java.util.Locale

class AdyenBankingPaymentFormView: PaymentFormView,
    PaymentDetailsService.PaymentDetailsCallback {
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
        super(context, attrs, defStyleAttr)

    private val binding: CartFragmentPaymentFormAdyenBankingBinding = CartFragmentPaymentFormAdyenBankingBinding.inflate(
        LayoutInflater.from(context), this, true)
    private lateinit var molpayComponent: MolpayComponent
    private lateinit var dotpayComponent: DotpayComponent
    private var cartFragment: CartFragment? = null
    private var selectedIssuerDetails: PaymentMethodDetails? = null
    private var selectedIssuerName: String? = null
    var shouldCheckout = false
    var loaded = false

    fun setCartFragment(fragment: CartFragment) {
        cartFragment = fragment
    }

    override fun initialize() {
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
        result: f.a.a.a.h.a.d_2,
        environment: f.a.a.b.a.d_2
    ) {
        setupPaymentComponent(result, environment)
    }

    override fun getPaymentModeName(): String {
        return PaymentMode.CartBillingEvent.ADYEN_BANKING.name
    }

    fun setupPaymentComponent(paymentMethod: f.a.a.a.h.a.d_2, environment: f.a.a.b.a.d_2) {
        // Maps issuer id to display name so the observer can recover the name for the issuer the
        // component reports. A later issuer with the same id overwrites the earlier name; entries
        // missing an id or a name are skipped.
        val issuerMap = hashMapOf<String, String>()
        paymentMethod.c()?.forEach { paymentMethodRow ->
            paymentMethodRow.d()?.forEach { issuer ->
                issuer.getId()?.let { id ->
                    issuer.a()?.let { name ->
                        issuerMap[id] = name
                    }
                }
            }
        }
        // Remembers the issuer picked in the component and its display name
        val token = object : Observer<e_2<PaymentMethodDetails>> {
            override fun onChanged(paymentDetailsResult: e_2<PaymentMethodDetails>) {
                // Only valid results are kept; an invalid one leaves the previous selection in
                // place rather than clearing it.
                if (paymentDetailsResult.b()) {
                    paymentDetailsResult.data.e()?.let { selectedIssuer ->
                        selectedIssuerDetails = selectedIssuer
                        // Other detail types still update selectedIssuerDetails but leave
                        // selectedIssuerName unchanged, so a stale name could pair with new
                        // details.
                        when (selectedIssuer) {
                            is MolpayPaymentMethod -> {
                                selectedIssuerName = issuerMap[selectedIssuer.d()]
                            }
                            is DotpayPaymentMethod -> {
                                selectedIssuerName = issuerMap[selectedIssuer.d()]
                            }
                        }
                    }
                }
            }
        }
        cartFragment?.apply {
            val type = paymentMethod.i()
            // Any type with the molpay prefix goes to the Molpay component, while Dotpay needs an
            // exact match; other or null types set up no component and show no spinner.
            when {
                type?.startsWith("molpay") == true -> {
                    molpayComponent = MolpayComponent.PROVIDER.a(
                        this,
                        paymentMethod,
                        MolpayConfiguration.Builder(
                            Locale.getDefault(), environment
                        ).build())
                    // The spinner is bound to the component before observing, so selections made
                    // in the spinner reach the observer.
                    binding.molpaySpinner.c(molpayComponent, this)
                    show(binding.molpaySpinner)
                    molpayComponent.observe(this, token)
                }
                type == "dotpay" -> {
                    dotpayComponent = DotpayComponent.PROVIDER.a(
                        this,
                        paymentMethod,
                        DotpayConfiguration.Builder(
                            Locale.getDefault(), environment
                        ).build()
                    )
                    binding.dotpaySpinner.c(dotpayComponent, this)
                    show(binding.dotpaySpinner)
                    dotpayComponent.observe(this, token)
                }
                else -> {}
            }
        }
        // Runs even when no component was created for the type.
        uiConnector?.onFormChanged()
    }

    fun submitPayment() {
        uiConnector?.onFormSubmitted()
        // Loading is shown before these checks, so returning here with no issuer or no name leaves
        // the loading state on.
        val selectedIssuer = selectedIssuerDetails ?: return
        val selectedIssuerName = selectedIssuerName ?: return
        val selectedIssuerJson = PaymentMethodDetails.SERIALIZER.serialize(selectedIssuer)
        // The display name is stored alongside the serialized issuer details under the "name" key.
        selectedIssuerJson.put("name", selectedIssuerName)
        val location = ProfileDataCenter.getInstance()
        // Country code and issuer are persisted before the payment mode is set, so checkout or the
        // summary refresh can read them back.
        PreferenceStore.putString(
            "AdyenBankingCountryCode",
            location.countryCode
        )
        PreferenceStore.putJsonObject(
            "AdyenBankingIssuer",
            selectedIssuerJson
        )
        cartFragment?.apply {
            cartContext?.paymentMode = "PaymentModeAdyenBanking"
            // In checkout mode checkout starts straight away; otherwise the summary is refreshed
            // and the form closed so the user returns to the cart.
            if (shouldCheckout) {
                withMainFragment(CheckoutStarter)
            } else {
                uiConnector?.onFormChanged()
                uiConnector?.onFormHidden()
            }
        }
    }

    /**
     * Stateless, so a single object instance is shared across all submissions.
     */
    private object CheckoutStarter : BaseWishFragment.MainFragmentCallback<BaseActivity, CartServiceFragment> {
        override fun onMainFragmentReady(baseActivity: BaseActivity, mainFragment: CartServiceFragment) {
            // The false argument is passed through unchanged to the checkout controller.
            mainFragment.cartContext?.checkoutController?.checkout(mainFragment, false)
        }
    }
}
