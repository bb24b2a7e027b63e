/*
 * Presenter for the commerce cash screen that asks the server for the cart and reacts to payment
 * completion. The fragment's setupLayout calls submitPurchase. On success the returned note,
 * billing info and address start the CashCheckout cart context, and onCartContextUpdated passes it
 * on. On failure the cart views hide and an error dialog closes the screen whichever way it ends.
 * onPaymentComplete then picks either the gift card confirmation or the standard popup, based on
 * the cart context.
 */
package com.dorrenia.wish.activity.cart.commercecash;

import android.os.Bundle;

import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.dorrenia.wish.activity.giftcard.GiftCardRecipientType;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.CartTotal;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.cart.CashCheckout;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartNote;
import com.dorrenia.wish.data.model.PurchaseResult;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

public class CommerceCashCartBody extends CartServiceFragment {

    /**
     * Created in initializeServices, so it exists only after that runs; submitPurchase and cleanup
     * both rely on it.
     */
    private CartTotal commerceCashService;

    @Override
    protected void initializeServices() {
        super.initializeServices();

        commerceCashService = new CartTotal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each creation replaces the cart context with a fresh CashCheckout bound to this
        // fragment.
        cartContext = new CashCheckout();
        cartContext.setServiceFragment(this);
    }

    @Override
    protected void cleanup() {
        super.cleanup();
        // Outstanding commerce cash requests are cancelled together with the inherited services.
        commerceCashService.cancelAllRequests();
    }

    /**
     * The parameters match the activity's getters one for one, as passed by the fragment's
     * setupLayout.
     */
    public void submitPurchase(double amount, final CartNote.NoteType type, String productCode, String message, GiftCardRecipientType recipientType, String recipientName, String recipientEmail, String giftCardTheme) {
        commerceCashService.createCommerceCashCart(amount, type, productCode, message, recipientType, recipientName, recipientEmail, giftCardTheme, new CartTotal.Callback() {
            @Override
            public void onResult(final CartNote commerceCash, final AchBillingInfo achBillingInfo, final ShippingAddress shippingAddress) {
                // The result is applied only once the main content fragment under the tag
                // "FragmentTagMainContent" is available.
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, CartFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, CartFragment cartFragment) {
                        // The cast holds because onCreate always installs a CashCheckout.
                        ((CashCheckout) cartContext).start(commerceCash, achBillingInfo, shippingAddress);

                        // Reports the now-started cart context so the screen can show the cart.
                        onCartContextUpdated(cartContext);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(final String message) {
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, CartFragment>() {
                    @Override
                    public void onMainContentReady(final BaseActivity baseActivity, CartFragment cartFragment) {
                        // The cart views are hidden first, so an error leaves no half-built cart
                        // behind the dialog.
                        cartFragment.hideCartViews();

                        // Both pressing a dialog button and dismissing the dialog close the
                        // screen.
                        baseActivity.showDialog(DialogFactory.createErrorDialog(message), new BaseDialogFragment.DialogListener() {
                            @Override
                            public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle result) {
                                baseActivity.closeScreen();
                            }

                            @Override
                            public void onDismissed(BaseDialogFragment dialogFragment) {
                                baseActivity.closeScreen();
                            }
                        });
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    @Override
    public void onPurchaseResult(Cart cart, ShippingAddress shippingAddress, AchBillingInfo achBillingInfo, PurchaseResult result) {
    }

    @Override
    public void onPaymentComplete(final String orderId, String paymentMode) {
        // Gift card purchases get the gift card confirmation; every other note type gets the plain
        // message popup.
        if (cartContext.isGiftCard()) {
            withMainContentTag(new BaseWishFragment.MainContentCallback<CommerceCashCartActivity, CommerceCashCartFragment>() {
                @Override
                public void onMainContentReady(CommerceCashCartActivity baseActivity, CommerceCashCartFragment fragment) {
                    EventTracker.EventName.IMPRESSION_MOBILE_GIFT_CARD_PURCHASE_COMPLETE.log();
                    String currentUserEmail = ProfileDataCenter.getInstance().getEmail();
                    // Falls back to the buyer's own email when the note names no recipient email.
                    // For example, with no recipient email and a buyer email of b, both strings
                    // passed on are b, which the fragment uses when building its dialog flag.
                    String recipient = (cartContext.getCartNote().getRecipientEmail() != null) ? cartContext.getCartNote().getRecipientEmail() : currentUserEmail;
                    fragment.showGiftCardPurchase(currentUserEmail, recipient, baseActivity.getRecipient());
                }
            }, "FragmentTagMainContent");
        } else {
            // Boleto payments show the note's boleto message; every other payment mode shows its
            // confirmation message, and that text goes to showPopup.
            final String email = paymentMode.equals("PaymentModeBoleto") ? cartContext.getCartNote().getBoletoMessage() : cartContext.getCartNote().getConfirmationMessage();
            withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, CommerceCashCartFragment>() {
                @Override
                public void onMainContentReady(BaseActivity baseActivity, CommerceCashCartFragment fragment) {
                    EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_PURCHASE_COMPLETE_PAGE);
                    fragment.showPopup(email);
                }
            }, "FragmentTagMainContent");
        }
    }

}
