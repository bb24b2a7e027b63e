/*
 * Finishes a billing redirect once the cart reloads. The new cart, shipping address and ACH
 * billing info are pushed into the fragment's cart context, the payment mode chosen in the dialog
 * is applied, and progress is hidden. Only those three loaded values are used; the discount,
 * shipping, payment, reward, pickup, banner and spec data are ignored.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.activity.subscription.SubscriptionCartBannerSpec;
import com.dorrenia.wish.api.service.commerce.CartLoadService;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.BuyerGuaranteeBannerSpec;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartDiscountInfo;
import com.dorrenia.wish.model.CartPaymentInfo;
import com.dorrenia.wish.data.model.CartRewardInfo;
import com.dorrenia.wish.data.model.CartShippingInfo;
import com.dorrenia.wish.model.PickupV3HeaderSpec;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.SpecList;

import java.util.List;

class BillingRedirectSuccessListener implements CartLoadService.CartLoadListener {
    final BillingRedirectResultListener listener;
    /**
     * Position of the chosen mode in the result listener's paymentModes list, equal to the dialog
     * button id that was pressed.
     */
    final int index;

    BillingRedirectSuccessListener(BillingRedirectResultListener billingRedirectResultListener, int i) {
        this.listener = billingRedirectResultListener;
        this.index = i;
    }

    @Override
    public void onCartLoaded(Cart cart, ShippingAddress shippingAddress, AchBillingInfo achBillingInfo, CartDiscountInfo cartDiscountInfo, CartShippingInfo cartShippingInfo, CartPaymentInfo cartPaymentInfo, CartRewardInfo cartRewardInfo, PickupV3HeaderSpec pickupHeaderSpec, SubscriptionCartBannerSpec subscriptionBannerSpec, BuyerGuaranteeBannerSpec buyerGuaranteeBannerSpec, List<SpecList> specLists) {
        this.listener.callback.fragment.cartContext.updateData(cart, shippingAddress, achBillingInfo);
        // Looks up the picked mode by index and converts it from the cart enum to the billing
        // PaymentMode type before applying it.
        this.listener.callback.fragment.setPaymentMode(false, PaymentMode.fromCartPaymentMode((Cart.PaymentMode) this.listener.paymentModes.get(this.index)));
        this.listener.callback.fragment.hideProgress();
    }
}
