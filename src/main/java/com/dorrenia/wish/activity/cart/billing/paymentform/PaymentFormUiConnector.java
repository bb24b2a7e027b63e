/*
 * Surface through which a payment form reaches its host screen: the form reads the cart context
 * here and reports lifecycle steps, field updates, errors and requested activities back. Only the
 * five default methods may be left unimplemented. CreditCardPaymentFormView reads the shipping
 * address through getCartContext and copes with no connector being set.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform;

import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.cart.CartContext;

/**
 * The screen a payment form is shown in: it gives the form the cart context and hears what the
 * user does in the form.
 */
public interface PaymentFormUiConnector {
    CartContext getCartContext();

    void setFormListener(PaymentFormListener listener);

    void setCustomButtonListenerIfNeeded(PaymentFormView paymentFormView);

    void onBillingEvent(PaymentMode.CartBillingEvent eventName, boolean withWaitingTitleText);

    void hideProgress();

    void resetCartSession();

    void showErrorPopup(String errorMessage);

    void onActivityRequested(Class<?> activityClass);

    void onFormReady();

    void onFormFocused();

    void onFormCleared();

    void onFormChanged();

    void onFormSubmitted();

    void onFormError();

    void onFieldUpdated(String fieldName, boolean isOptional, boolean isOptionalField);

    void onFormHidden();

    void onFormShown();

    // Screen steps a connector may hear of; a screen without them keeps these no-ops.
    default void onBillingBack() {
    }

    default void onReloadCart() {
    }

    default void onFormReset() {
    }

    default void onSubmit() {
    }

    default void onCreditCardSelected() {
    }
}
