/*
 * Lists the partial results that PromoCodeReducer folds into the view state: four stateless
 * objects, an applied code with its cart, and a subscription error with an optional message and
 * dialog spec.
 */
package com.dorrenia.wish.activity.promocode

import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec
import com.dorrenia.wish.model.Cart

sealed class PromoCodeState {
    object IdleState: PromoCodeState()
    object ClearedState: PromoCodeState()
    object ErrorState: PromoCodeState()
    object HiddenState: PromoCodeState()

    class AppliedCodeState(
        val promoCode: CharSequence,
        val cart: Cart
    ) : PromoCodeState()

    class SubscriptionErrorState(
        val message: String?,
        val subscription: SubscriptionActionLockDialogSpec?
    ) : PromoCodeState()
}
