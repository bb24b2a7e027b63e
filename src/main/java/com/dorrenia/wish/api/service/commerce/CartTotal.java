/*
 * Creates a commerce-cash cart at commerce-cash/create-cart from the amount, note type, product
 * code and gift-card details, then builds a CartNote from the answer's commerce_cash_cart and
 * reads billing details and address with CartLoadService's helpers. All three go to the callback
 * in one post; errors post only the message to the ValueListener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.activity.giftcard.GiftCardRecipientType;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.CartNote;

import org.json.JSONObject;

/**
 * Creates the cart that buys store cash or a gift card (commerce cash): the amount, what it is,
 * and for a gift card the recipient, message and theme. The answer is that cart with the user's
 * billing details and address.
 */
public class CartTotal extends SingleRequestService {

    public interface Callback {
        void onResult(CartNote commerceCash, AchBillingInfo achBillingInfo, ShippingAddress shippingAddress);
    }

    public void createCommerceCashCart(double amount, CartNote.NoteType type, String productCode, String message,
                                       GiftCardRecipientType recipientType, String recipientName, String recipientEmail,
                                       String giftCardTheme, final Callback callback,
                                       final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("commerce-cash/create-cart");
        request.addParameter("amount", amount);
        // The note type is sent by its enum name, and a null type sends a null parameter instead
        // of throwing.
        request.addParameter("type", type != null ? type.name() : null);
        request.addParameter("product_code", productCode);
        request.addParameter("message", message);
        // The recipient type sends its getValue result rather than its enum name, with the same
        // null guard.
        request.addParameter("recipient_type", recipientType != null ? recipientType.getValue() : null);
        request.addParameter("recipient_name", recipientName);
        request.addParameter("recipient_email", recipientEmail);
        request.addParameter("gift_card_theme", giftCardTheme);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                JSONObject cart = data.optJSONObject("commerce_cash_cart");
                // A missing commerce_cash_cart falls back to an empty JSONObject, so CartNote
                // never receives null.
                final CartNote commerceCash = new CartNote(cart != null ? cart : new JSONObject());
                // Billing details and address may each be null when the answer lacks them, since
                // the CartLoadService helpers return null for a missing object.
                final AchBillingInfo billingInfo = CartLoadService.billingInfo(data);
                final ShippingAddress address = CartLoadService.shippingAddress(data);
                post(() -> callback.onResult(commerceCash, billingInfo, address));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
