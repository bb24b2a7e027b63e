/*
 * Performs the network saves behind the auction shipping and billing screen.
 * AuctionShippingBillingFragment reaches it through withMainFragment and calls updateBilling or
 * updateShippingAddress. Each of these shows the activity's loading spinner through
 * resetCartSession, hands off to a PaymentFlow or to the AddressService, and then hides the
 * spinner. After that it shows either an error popup or a success sheet whose dismissal finishes
 * the activity. The one exception is a shipping save with saveWithBillingNext: it tells the main
 * content fragment to move on to the billing form instead.
 */
package com.dorrenia.wish.activity.feed.auction;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.api.service.commerce.AddressService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.cart.action.PaymentFlow;
import com.dorrenia.wish.cart.action.PaymentFlowFactory;
import com.dorrenia.wish.cart.action.PaymentFlowListener;
import com.dorrenia.wish.checkout.braintree.BraintreeCallback;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse;
import com.dorrenia.wish.dialog.bottomsheet.SuccessBottomSheet;

public class AuctionInfoUpdateFragment<A extends BaseActivity> extends MainPresenter<A>
        implements PaymentFlowListener<A> {

    /**
     * Created in initServices; its pending requests are cancelled in onDestroyCleanup.
     */
    private AddressService addressService;
    /**
     * Null until updateBilling stores it; the payment flow reads it back through getCartContext.
     */
    private CartContext cartContext;

    @Override
    protected void initServices() {
        super.initServices();
        addressService = new AddressService();
    }

    public void updateBilling(Bundle paymentBundle, CartContext cartContext) {
        this.cartContext = cartContext;
        // Always asks for a credit-card flow, whatever the cart's processor. This presenter is
        // passed as the PaymentFlowListener, so the flow reaches the cart, spinner and Braintree
        // client through the overrides below.
        PaymentFlow paymentFlow =
                PaymentFlowFactory.create(
                        PaymentMode.CartBillingEvent.CREDIT_CARD, cartContext, this);

        // Shows the spinner before the save starts; both callbacks below hide it again.
        resetCartSession();
        // If the factory returns no flow, nothing is saved and neither callback runs.
        if (paymentFlow != null) {
            paymentFlow.save(new PaymentFlow.SaveListener() {
                @Override
                public void onError(PaymentFlow paymentFlow, String message) {
                    // A null message from the flow is replaced by a generic billing-update error
                    // string.
                    if (message == null) {
                        message = getString(R.string.we_were_unable_to_update_your_billing_information);
                    }
                    hideProgress();
                    showErrorPopup(message);
                }

                @Override
                public void onSuccess(PaymentFlow paymentFlow) {
                    hideProgress();
                    // Success sheet with a title and no subtitle; the activity finishes only once
                    // the sheet is dismissed.
                    showInfoDialog(getString(R.string.auction_billing_information_updated), null, new SuccessBottomSheet.DismissListener() {

                        @Override
                        public void onDismiss() {
                            withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, BaseMainFragment>() {
                                @Override
                                public void onMainContentReady(BaseActivity baseActivity, BaseMainFragment main) {
                                    baseActivity.finish();
                                }
                            });
                        }
                    });
                }
            }, paymentBundle);
        }
    }

    /**
     * saveWithBillingNext is true when the sheet was opened in BOTH mode, as passed by
     * ShippingInfoDialogView.
     */
    public void updateShippingAddress(final ShippingAddress address, boolean saveWithBillingNext) {
        resetCartSession();
        addressService.saveAddress(
                address,
                null,
                false,
                false,
                new AddressService.SaveCallback() {
                    @Override
                    public void onSuccess(ShippingAddress savedAddress, Cart optionalUpdatedCart, AddressVerificationInfoResponse addressVerificationInfoResponse) {
                        hideProgress();

                        // In BOTH mode no success dialog is shown. The fragment tagged
                        // "FragmentTagMainContent" receives the saved address and swaps in the
                        // billing form, and the activity stays open.
                        if (saveWithBillingNext) {
                            withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, AuctionShippingBillingFragment>() {
                                @Override
                                public void onMainContentReady(BaseActivity baseActivity, AuctionShippingBillingFragment main) {
                                    main.onShippingAddressSaved(savedAddress);
                                }
                            }, "FragmentTagMainContent");
                        } else {
                            showInfoDialog(getString(R.string.shipping_address_successfully_changed), null, new SuccessBottomSheet.DismissListener() {

                                @Override
                                public void onDismiss() {
                                    withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, AuctionShippingBillingFragment>() {
                                        @Override
                                        public void onMainContentReady(BaseActivity baseActivity, AuctionShippingBillingFragment main) {
                                            baseActivity.finish();
                                        }
                                    }, "FragmentTagMainContent");
                                }
                            });
                        }
                    }
                },
                (message, code) -> onUpdateError(message, code));
    }

    private void onUpdateError(String message, int code) {
        hideProgress();
        showErrorPopup(message);
    }

    @Override
    public CartContext getCartContext() {
        return cartContext;
    }

    @Override
    public void hideProgress() {
       runSafely(new BaseWishFragment.WishCallback<A>() {
           @Override
           public void onReady(A activity) {
               activity.hideLoadingSpinner();
           }
       });
    }

    /**
     * Here this only shows the activity's loading spinner. Both update methods call it first, and
     * it pairs with hideProgress in their callbacks.
     */
    @Override
    public void resetCartSession() {
        runSafely(new BaseWishFragment.WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                activity.showLoadingSpinner();
            }
        });
    }

    /**
     * A card save tokenizes through the Braintree client.
     */
    @Override
    public void withBraintreeFragment(BraintreeCallback listener) {
        getBraintreeClient(listener);
    }

    /**
     * The sheet closes itself after the default delay. So the dismiss listener, and the activity
     * finish that the update methods attach to it, run even if the user does nothing.
     */
    public void showInfoDialog(final String title, final String message, final SuccessBottomSheet.DismissListener dismissListener) {
        runWhenReady(new BaseWishFragment.WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                SuccessBottomSheet successBottomSheet = SuccessBottomSheet.create(activity);
                successBottomSheet.setTitleText(title);
                successBottomSheet.setSubtitleText(message);
                successBottomSheet.dismissAfterDefaultDelay();
                successBottomSheet.setDismissListener(dismissListener);
                successBottomSheet.show();
            }
        });
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();

        // Stops any address save still in flight once this presenter is torn down.
        addressService.cancelAllRequests();
    }
}
