/*
 * Wires CreditCardPaymentFormViewRedesign into the add/edit card screen and acts as its
 * PaymentFormUiConnector. The form's progress, cart-session and error requests go to the activity
 * or to AddEditPaymentsPresenter, and its form events are ignored. The save button validates the
 * form into a Bundle and passes the bundle to the presenter's saveCard.
 */
package com.dorrenia.wish.activity.managepayments

import android.os.Bundle
import android.view.View
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.billing.PaymentMode
import com.dorrenia.wish.activity.cart.billing.paymentform.CreditCardPaymentFormViewRedesign
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormListener
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormUiConnector
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormView
import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.cart.CartContext

/**
 * The card form of the add/edit card screen; its save button hands the entered card to the
 * AddEditPaymentsPresenter.
 */
class AddEditPaymentsFragment : BaseMainFragment<AddEditPaymentsActivity>(), PaymentFormUiConnector {

    private val presenter: AddEditPaymentsPresenter?
        get() = wishActivity?.mainPresenter as? AddEditPaymentsPresenter

    override fun getLayoutId(): Int = R.layout.add_edit_payments_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val form = view.findViewById<CreditCardPaymentFormViewRedesign>(R.id.add_edit_payments_form)
        // The order is connector, then initialize, then an empty state, so the form starts blank
        // each time the view is created.
        form.setUiConnector(this)
        form.initialize()
        form.state = PaymentFormView.PaymentFormState()
        view.findViewById<View>(R.id.add_edit_payments_save).setOnClickListener {
            val parameters = Bundle()
            // saveCard is called only when validateAndCollect returns true; a rejected form sends
            // nothing.
            if (form.validateAndCollect(parameters)) {
                presenter?.saveCard(parameters)
            }
        }
    }

    /**
     * Neither method does anything on this screen.
     */
    override fun restoreImages() {}

    override fun releaseImages() {}

    /**
     * Without a presenter the form gets a new CartContext instead of null.
     */
    override fun getCartContext(): CartContext = presenter?.getCartContext() ?: CartContext()

    override fun hideProgress() {
        // Does nothing once the fragment has no activity.
        wishActivity?.hideLoadingSpinner()
    }

    override fun resetCartSession() {
        presenter?.resetCartSession()
    }

    override fun showErrorPopup(errorMessage: String?) {
        presenter?.showErrorPopup(errorMessage)
    }

    /**
     * The form's listener and all the events below are ignored, so the screen reacts only to its
     * own save button.
     */
    override fun setFormListener(listener: PaymentFormListener?) = Unit

    override fun setCustomButtonListenerIfNeeded(paymentFormView: PaymentFormView) = Unit

    override fun onBillingEvent(eventName: PaymentMode.CartBillingEvent?, withWaitingTitleText: Boolean) = Unit

    override fun onActivityRequested(activityClass: Class<*>?) = Unit

    override fun onFormReady() = Unit

    override fun onFormFocused() = Unit

    override fun onFormCleared() = Unit

    override fun onFormChanged() = Unit

    override fun onFormSubmitted() = Unit

    override fun onFormError() = Unit

    override fun onFieldUpdated(fieldName: String?, isOptional: Boolean, isOptionalField: Boolean) = Unit

    override fun onFormHidden() = Unit

    override fun onFormShown() = Unit
}
