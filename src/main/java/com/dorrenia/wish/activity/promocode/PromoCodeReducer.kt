/*
 * Folds one PromoCodeState into the current ApplyPromoCodeViewState. It copies the state, changing
 * only the fields that this partial state touches, and logs the state before and after through
 * ErrorLogger. The when is an expression over a sealed class, so adding a new PromoCodeState fails
 * compilation until it is handled here.
 */
package com.dorrenia.wish.activity.promocode

import com.dorrenia.wish.logging.ErrorLogger

class PromoCodeReducer(
    private val defaultError: String,
    private val logger: ErrorLogger) {

    fun reduce(originalState: ApplyPromoCodeViewState, partialState: PromoCodeState): ApplyPromoCodeViewState {
        logger.reportMessage("Original State: " + originalState)

        val newState = when (partialState) {
            is PromoCodeState.IdleState -> {
                originalState.copy(
                    subscriptionDialogSpec = null
                )
            }
            is PromoCodeState.ClearedState -> {
                // Clearing drops the code and text and sets loading to true. Only AppliedCodeState
                // and SubscriptionErrorState set loading back to false.
                originalState.copy(
                    promoCode = null,
                    message = "",
                    subtitle = "",
                    errored = false,
                    loading = true
                    )
            }
            is PromoCodeState.SubscriptionErrorState -> {
                // A null message falls back to defaultError. For example,
                // SubscriptionErrorState(null, spec) shows defaultError with errored true and
                // stores spec for the dialog.
                originalState.copy(
                    message = partialState.message ?: defaultError,
                    subtitle = "",
                    errored = true,
                    loading = false,
                    deeplinkToProcess = null,
                    shouldShowAppliedCommerceCashCodePopup = false,
                    subscriptionDialogSpec = partialState.subscription)
            }
            is PromoCodeState.AppliedCodeState -> {
                val cart = partialState.cart
                val message = cart.appliedCodeMessage ?: ""
                val subtitle = cart.appliedCodeSubtitle ?: ""
                // A null message or subtitle becomes an empty string. A deeplink made only of
                // spaces trims to an empty string, not to null.
                val deeplink = cart.appliedCodeDeeplink?.trim()
                originalState.copy(
                    promoCode = partialState.promoCode,
                    message = message,
                    subtitle = subtitle,
                    errored = false,
                    loading = false,
                    deeplinkToProcess = deeplink,
                    shouldShowAppliedCommerceCashCodePopup = cart.shouldShowAppliedCommerceCashCodePopup
                )
            }
            is PromoCodeState.ErrorState -> {
                // ErrorState clears the text and the popup flag but leaves errored and loading
                // unchanged.
                originalState.copy(
                    message = "",
                    subtitle = "",
                    shouldShowAppliedCommerceCashCodePopup = false
                )
            }
            is PromoCodeState.HiddenState -> {
                originalState.copy(deeplinkToProcess = null)
            }
        }

        logger.reportMessage("New State: " + newState)
        return newState
    }
}
