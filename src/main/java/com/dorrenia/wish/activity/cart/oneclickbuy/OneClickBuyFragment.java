/*
 * Runs the dialogs and network calls of the one-click-buy checkout for a CartActivity host. Screen
 * changes such as the loading spinner, item reload, checkout start and the final close are handed
 * to the OneClickBuyCartFragment, reached through withMainContent or withMainContentTag. Requests
 * go out through serviceClient services and the one-time cart update service. Their callbacks
 * either update a cart context and notify listeners, or open a dialog whose outcome leads back to
 * closing the flow. initializeServices has to run before addToCart or cleanup, because it creates
 * the update service and the session those methods use.
 */
package com.dorrenia.wish.activity.cart.oneclickbuy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.activity.subscription.SubscriptionCartBannerSpec;
import com.dorrenia.wish.activity.webview.WebViewActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.OneTimeCartUpdateRequest;
import com.dorrenia.wish.api.service.commerce.CartLoadService;
import com.dorrenia.wish.api.service.commerce.PayPalService;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.cart.CartSession;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHandler;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.BuyerGuaranteeBannerSpec;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartDiscountInfo;
import com.dorrenia.wish.model.CartPaymentInfo;
import com.dorrenia.wish.data.model.CartRewardInfo;
import com.dorrenia.wish.data.model.CartShippingInfo;
import com.dorrenia.wish.model.PickupV3HeaderSpec;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.SpecList;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.dialog.cvv.CvvDialogFragment;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Service fragment behind the one-click-buy cart screen. It keeps its own CartSession, separate
 * from the inherited cartContext, and sends every exit path through dismissOneClickBuy.
 */
public class OneClickBuyFragment extends CartServiceFragment {
    /**
     * Filled by addToCart results and returned by getCartContext. refreshCart and the billing
     * redirect update the inherited cartContext, not this field.
     */
    private CartSession cartContext;
    /**
     * Created in initializeServices and used by addToCart. cleanup cancels its pending requests,
     * so it must be set by the time either runs.
     */
    private OneTimeCartUpdateRequest addToCartService;

    /**
     * Closes without a reason, so the cancel event is logged with no extra info.
     */
    public void dismissOneClickBuy() {
        dismissOneClickBuyWithReason(null);
    }

    /**
     * A non-empty reason is attached to the cancel event, such as the product ID from the exit
     * dialog's add-to-cart path; null or an empty string logs the bare event. The close itself is
     * done by the main content fragment once it is ready.
     */
    public void dismissOneClickBuyWithReason(final String reason) {
        if (!TextUtils.isEmpty(reason)) {
            EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_ONE_CLICK_BUY_CANCEL, reason);
        } else {
            EventTracker.logEvent(EventTracker.EventName.CLICK_ONE_CLICK_BUY_CANCEL);
        }

        withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, OneClickBuyCartFragment>() {
            @Override
            public void onMainContentReady(BaseActivity baseActivity, OneClickBuyCartFragment fragment) {
                fragment.dismissOneClickBuy();
            }
        });
    }

    /**
     * Warns that selections will be lost and offers two choices: continue checkout, or add the
     * product to the regular cart. product must be non-null, because its ID is read for the
     * impression event before anything else runs.
     */
    public void showExitDialog(final Product product, final String selectedVariationId,
            final String quantity, final int requestCode) {
        EventTracker.logEventWithInfo(EventTracker.EventName.IMPRESSION_ONE_CLICK_BUY_EXIT_OR_ADD_TO_CART_DIALOG_SHOWN, product.getProductId());

        runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                ArrayList<ButtonSpec> buttons = new ArrayList<>();
                buttons.add(ButtonSpec.createBackgroundButton(activity.getString(R.string.continue_checkout), R.drawable.secondary_button_selector));
                buttons.add(ButtonSpec.createTextButton(activity.getString(R.string.add_to_cart)));

                activity.showDialog(DialogFactory.createImageDialog(activity.getString(R.string.selections_not_saved), null,
                        0, 0, false, true, buttons,
                        DialogFactory.ButtonSize.SMALL, product.getImage(), false, R.drawable.cart_fragment_remove_item_background),
                        true, new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int buttonIndex, Bundle resultParams) {
                        // Continuing checkout registers a pending callback instead of acting at
                        // once. The cancel event and requireActivity().finish() run only when that later dialog is
                        // dismissed.
                        if (buttonIndex == 1) {
                            EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_ONE_CLICK_BUY_EXIT_OR_ADD_TO_CART_DIALOG_CONTINUE, product.getProductId());
                            
                            setPendingDialogListener(new BaseDialogFragment.DialogListener() {
                                @Override
                                public void onResult(BaseDialogFragment dialog, int buttonIndex, Bundle resultParams) { }

                                @Override
                                public void onDismissed(BaseDialogFragment dialog) {
                                    EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_ONE_CLICK_BUY_CANCEL, product.getProductId());
                                    requireActivity().finish();
                                }
                            });
                        } else if (buttonIndex == 2) {
                            EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_ONE_CLICK_BUY_ADD_TO_CART_CHOSEN, product.getProductId());
                            addToCartWithBundle(product, selectedVariationId, quantity, requestCode, product.getAddToCartParameters(),
                                    product.getClickTrackingInfo(), null, new DismissCallback() {
                                        @Override
                                        public void onDismissRequested() {
                                            dismissOneClickBuyWithReason(product.getProductId());
                                        }
                                    }, null);
                        }
                    }

                    // Dismissing the exit dialog ends the flow with no reason logged.
                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                        dismissOneClickBuy();
                    }
                });
            }
        });
    }

    /**
     * Offers the given payment modes as dialog buttons; picking one reloads the cart and opens
     * CartActivity at the matching billing section. buttonLabels is read at every payment-mode
     * index, so it needs at least as many entries as paymentModes.
     */
    @Override
    public void redirectToBilling(final String title, final String detailsMessage,
            final ArrayList<Cart.PaymentMode> paymentModes, final ArrayList<String> buttonLabels) {

        runSafely(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(final CartActivity activity) {
                final ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
                final ArrayList<Cart.PaymentMode> finalPaymentModes = new ArrayList<>();

                // Each button's index is finalPaymentModes.size() before the mode is added, which
                // equals i, so button index n maps to finalPaymentModes.get(n). Only the first
                // mode gets the filled primary style; the rest are text-only.
                for (int i = 0; i < paymentModes.size(); i++) {
                    Cart.PaymentMode paymentMode = paymentModes.get(i);
                    
                    if (i == 0) {
                        buttonSpecs.add(new ButtonSpec(finalPaymentModes.size(), buttonLabels.get(i), R.color.white,
                                R.drawable.main_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));
                    } else {
                        buttonSpecs.add(new ButtonSpec(finalPaymentModes.size(), buttonLabels.get(i), R.color.main_primary,
                                0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY));
                    }
                    
                    finalPaymentModes.add(paymentMode);
                }

                DialogFactory builtDialogFragment;
                // With one mode, a Cancel button is appended at index paymentModes.size() and the
                // buttons are stacked vertically: modes [A] give buttons 0 = A and 1 = Cancel.
                // With two or more modes there is no Cancel button, and the dialog can only be
                // left by dismissing it.
                if (paymentModes.size() == 1) {
                    buttonSpecs.add(new ButtonSpec(paymentModes.size(), activity.getString(R.string.cancel),
                            R.color.main_primary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY));

                    DialogFactory.Builder dialogBuilder = new DialogFactory.Builder<>();
                    dialogBuilder.setButtons(buttonSpecs);
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.useVerticalButtons();
                    dialogBuilder.setMessage(detailsMessage);
                    builtDialogFragment = dialogBuilder.build();
                } else {
                    DialogFactory.Builder dialogBuilder = new DialogFactory.Builder<>();
                    dialogBuilder.setButtons(buttonSpecs);
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.setMessage(detailsMessage);
                    builtDialogFragment = dialogBuilder.build();
                }

                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_CART_REDIRECT_BILLING_DIALOG);
                activity.showDialog(builtDialogFragment, true, new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int buttonIndex, Bundle resultParams) {
                        // The button after the payment options closes the dialog
                        if (buttonIndex == finalPaymentModes.size()) {
                            EventTracker.logEvent(EventTracker.EventName.CLICK_CART_BILLING_REDIRECT_CLOSE);
                            dismissOneClickBuy();
                            return;
                        }

                        // Any other index is a payment mode. The progress shown here is hidden in
                        // both load callbacks, and the mode's ordinal is logged as text.
                        showProgress();
                        EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_CART_BILLING_REDIRECT_OPTION,
                                Integer.toString(finalPaymentModes.get(buttonIndex).ordinal()));

                        loadCart(new CartLoadService.CartLoadListener() {
                            @Override
                            public void onCartLoaded(Cart cart, ShippingAddress shippingAddress, AchBillingInfo bankAccountSummary, CartDiscountInfo discountInfo, CartShippingInfo shippingInfo, CartPaymentInfo paymentInfo, CartRewardInfo rewardInfo, PickupV3HeaderSpec pickupV3HeaderSpec, SubscriptionCartBannerSpec subscriptionCartBannerSpec, BuyerGuaranteeBannerSpec buyerGuaranteeBannerSpec, List<SpecList> specLists) {
                                hideProgress();

                                OneClickBuyFragment.super.cartContext.updateData(cart, shippingAddress, bankAccountSummary);

                                // The intent is built with the application instance as context.
                                // The billing-section extra is added only when PaymentMode maps
                                // this mode to a billing event; otherwise CartActivity gets just
                                // the show-billing flag.
                                Intent intent = new Intent();
                                intent.setClass(WishApplication.getInstance(), CartActivity.class);
                                intent.putExtra(CartActivity.EXTRA_SHOW_BILLING, true);
                                PaymentMode.CartBillingEvent billingEvent = PaymentMode.fromCartPaymentMode(finalPaymentModes.get(buttonIndex));
                                if (billingEvent != null) {
                                    intent.putExtra(CartActivity.EXTRA_BILLING_SECTION, billingEvent);
                                }

                                startActivity(intent);

                                // The flow closes after CartActivity is started, on the success
                                // path.
                                dismissOneClickBuy();
                            }
                        }, new BaseApiService.FailureListener() {
                            @Override
                            public void onFailure(String result) {
                                // A failed reload also ends the flow, with no error dialog shown
                                // from here.
                                hideProgress();
                                dismissOneClickBuy();
                            }
                        });
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                        // Dismissal logs the same close event as the Cancel button before ending
                        // the flow.
                        EventTracker.logEvent(EventTracker.EventName.CLICK_CART_BILLING_REDIRECT_CLOSE);
                        dismissOneClickBuy();
                    }
                });
            }
        });
    }

    /**
     * Copies every part of the response into the inherited cartContext before updateData, then refreshes
     * cart state. On failure the error is shown on the fragment tagged "FragmentTagMainContent".
     */
    public void refreshCart(String secretShippingId) {
        serviceClient.getService(CartLoadService.class).requestCart(secretShippingId, new CartLoadService.CartLoadListener() {
            @Override
            public void onCartLoaded(Cart cart, ShippingAddress shippingAddress, AchBillingInfo bankAccountSummary, CartDiscountInfo discountInfo, CartShippingInfo shippingInfo, CartPaymentInfo paymentInfo, CartRewardInfo rewardInfo, PickupV3HeaderSpec pickupV3HeaderSpec, SubscriptionCartBannerSpec subscriptionCartBannerSpec, BuyerGuaranteeBannerSpec buyerGuaranteeBannerSpec, List<SpecList> specLists) {
                OneClickBuyFragment.super.cartContext.setDiscountInfo(discountInfo);
                OneClickBuyFragment.super.cartContext.setShippingInfo(shippingInfo);
                OneClickBuyFragment.super.cartContext.setPaymentInfo(paymentInfo);
                OneClickBuyFragment.super.cartContext.setRewardInfo(rewardInfo);
                OneClickBuyFragment.super.cartContext.setSubscriptionBannerSpec(subscriptionCartBannerSpec);
                OneClickBuyFragment.super.cartContext.setBuyerGuaranteeBannerSpec(buyerGuaranteeBannerSpec);
                OneClickBuyFragment.super.cartContext.setSpecLists(specLists);
                OneClickBuyFragment.super.cartContext.updateData(cart, shippingAddress, bankAccountSummary);

                // onCartContextUpdated runs only after all seven setters and updateData, so it
                // sees every part of this response.
                onCartContextUpdated(OneClickBuyFragment.super.cartContext);
            }
        }, new BaseApiService.FailureListener() {
            @Override
            public void onFailure(String error) {
                // Failure looks up the tagged main content as a CartFragment, not a
                // OneClickBuyCartFragment, and shows its loading error; the flow is not closed
                // here.
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, CartFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, CartFragment fragment) {
                        fragment.showLoadingError();
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    public void payWithPayPal(final CartContext cartContext) {
        // Works on the context passed in, not on a field. A null cart or a cart with no items
        // stops at the error popup, which then closes the flow.
        if (cartContext.getCart() == null || cartContext.getCart().getItems().isEmpty()) {
            showErrorPopup(getString(R.string.your_cart_is_empty));
            return;
        }

        // The payment mode is set on the passed context before checkout starts, and it stays set
        // even if checkout fails.
        cartContext.setPaymentMode("PaymentModePayPal");

        // Only the product ID of the first cart item is sent.
        serviceClient.getService(PayPalService.class).startCheckout(cartContext.getCart().getItems().get(0).getProductId(), true, null,
            new PayPalService.PayPalCheckoutListener() {
                @Override
                public void onCheckoutReady(final Product product, PayPalService.PayPalCheckoutResult result) {
                    // On success, the main content fragment starts one-click buy with the same
                    // context and the product from the response.
                    withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, OneClickBuyCartFragment>() {
                        @Override
                        public void onMainContentReady(BaseActivity baseActivity, OneClickBuyCartFragment fragment) {
                            fragment.startOneClickBuy(cartContext, product);
                        }
                    }, "FragmentTagMainContent");
                }
            }, new BaseApiService.CodeErrorListener() {
                @Override
                public void onCodeError(String error, int code) {
                    // Code errors go to the error popup; the numeric code is not used.
                    showErrorPopup(error);
                }
            });
    }

    /**
     * Results go into this fragment's CartSession, and listener is notified only after the session
     * is updated. listener is called without a null check, so it must be non-null. Errors show the
     * error popup, which closes the flow.
     */
    public void addToCart(String productId, String selectedVariationId, String pickupOptionId, int quantity, String parameters, String clickTrackingInfo, final AddToCartListener listener) {
        addToCartService.updateOneTimeCart(productId, selectedVariationId, pickupOptionId, quantity, parameters, clickTrackingInfo, AddToCartSource.DEFAULT,
            new OneTimeCartUpdateRequest.OneTimeCartUpdateCallback() {
                @Override
                public void onOneTimeCartUpdated(Cart cart, ShippingAddress shippingAddress, AchBillingInfo bankAccountSummary, CartDiscountInfo discountInfo, CartPaymentInfo paymentInfo) {
                    // updateData runs before the discount and payment setters, so the listener
                    // receives the same values that were just stored.
                    cartContext.updateData(cart, shippingAddress, bankAccountSummary);
                    cartContext.setDiscountInfo(discountInfo);
                    cartContext.setPaymentInfo(paymentInfo);

                    listener.onSuccess(cart, shippingAddress, bankAccountSummary, discountInfo, paymentInfo);
                }
            }, new BaseApiService.ValueListener() {
                @Override
                public void onValue(String error) {
                    showErrorPopup(error);
                }
            });
    }

    /**
     * Adds the product with its shipping option; on success the listener and callback hear of it
     * and one-click buy is asked to close.
     */
    public void addToCartWithBundle(Product product, String variationId, String shippingOptionId, int quantity, String parameters, String clickTrackingInfo,
            final AddToCartListener listener, final DismissCallback dismissCallback, final CartServiceFragment.AddToCartCallback callback) {
        // Callbacks run in a fixed order: listener first, then callback with the variation ID, two
        // nulls and the quantity, then dismissCallback last. This lets the first two react before
        // the flow is asked to close. Any of the three may be null.
        addToCart(product.getProductId(), variationId, shippingOptionId, quantity, parameters, clickTrackingInfo,
                (cart, shippingAddress, billingInfo, discountInfo, paymentInfo) -> {
                    if (listener != null) {
                        listener.onSuccess(cart, shippingAddress, billingInfo, discountInfo, paymentInfo);
                    }
                    if (callback != null) {
                        callback.onResult(variationId, null, null, quantity);
                    }
                    if (dismissCallback != null) {
                        dismissCallback.onDismissRequested();
                    }
                });
    }

    @Override
    public void hideProgress() {
        // Hides the loading state on the main content fragment; redirectToBilling pairs it with
        // showProgress around its cart reload.
        withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, OneClickBuyCartFragment>() {
            @Override
            public void onMainContentReady(BaseActivity baseActivity, OneClickBuyCartFragment fragment) {
                fragment.hideLoading();
            }
        });
    }

    @Override
    protected void initializeServices() {
        // The base setup runs first. Both fields stay null until this method runs, and addToCart
        // and cleanup both use addToCartService.
        super.initializeServices();
        this.cartContext = new CartSession();
        this.addToCartService = new OneTimeCartUpdateRequest();
    }

    @Override
    public void showProgress() {
        // Shows the loading state on the main content fragment once that fragment is ready.
        withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, OneClickBuyCartFragment>() {
            @Override
            public void onMainContentReady(BaseActivity baseActivity, OneClickBuyCartFragment fragment) {
                fragment.showLoading();
            }
        });
    }

    @Override
    public void reloadCartItems() {
        // Reloads the items on the tagged main content fragment, passing false to loadCartItems.
        withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, OneClickBuyCartFragment>() {
            @Override
            public void onMainContentReady(BaseActivity baseActivity, OneClickBuyCartFragment fragment) {
                fragment.loadCartItems(false);
            }
        }, "FragmentTagMainContent");
    }

    @Override
    public CartContext getCartContext() {
        return cartContext;
    }

    @Override
    public void showErrorPopup(final String error) {
        runSafely(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(final CartActivity activity) {
                // A null or empty error falls back to the general error string.
                String message = TextUtils.isEmpty(error) ? activity.getString(R.string.general_error) : error;

                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_ONE_CLICK_BUY_ERROR_DIALOG_SHOWN);

                // Both a button press and a dismissal close the flow, so a shown error ends
                // one-click buy.
                activity.showDialog(DialogFactory.createErrorDialog(message), true, new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int buttonIndex, Bundle resultParams) {
                        dismissOneClickBuy();
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                        dismissOneClickBuy();
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showBlockedUserDialog() {
        // Only a contact-support button at index 0 is offered. Pressing it opens the support URL
        // in a web view without closing the flow; only dismissal closes it.
        runSafely(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(final CartActivity activity) {
                ArrayList<ButtonSpec> buttonSpecList = new ArrayList<>();
                buttonSpecList.add(new ButtonSpec(0, getString(R.string.contact_support), R.color.white,
                        R.drawable.secondary_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));

                DialogFactory.Builder dialogBuilder = new DialogFactory.Builder<>();
                dialogBuilder.setTitle(getString(R.string.please_contact_support));
                dialogBuilder.setMessage(getString(R.string.error_blocked_user, WebViewActivity.getSupportUrl()));
                dialogBuilder.setButtons(buttonSpecList);

                activity.showDialog(dialogBuilder.build(), true, new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int buttonIndex, Bundle resultParams) {
                        if (buttonIndex == 0) {
                            openWebView(WebViewActivity.getSupportUrl(), false, false);
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                        dismissOneClickBuy();
                    }
                });
            }
        });

    }

    @Override
    public void showCvvDialog(final PlaceOrderHandler.PlaceOrderSuccessListener successListener, final PlaceOrderHandler.PlaceOrderListener placeOrderListener, final PlaceOrderHandler handler) {
        runSafely(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                // The CVV dialog gets the inherited cartContext. Non-null result params carry the
                // CVV under "ResultCVV", which is passed with both listeners to
                // placeOrderWithCard. Null params close the flow.
                activity.showDialog(CvvDialogFragment.newInstance(OneClickBuyFragment.super.cartContext), true, new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int buttonIndex, Bundle resultParams) {
                        if (resultParams != null) {
                            String cvvEntered = resultParams.getString("ResultCVV");
                            handler.placeOrderWithCard(successListener, placeOrderListener, cvvEntered);
                        } else {
                            dismissOneClickBuy();
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                        dismissOneClickBuy();
                    }
                });
            }
        });
    }

    @Override
    protected void cleanup() {
        super.cleanup();

        // After the base cleanup, any requests still pending on the one-time cart service are
        // cancelled.
        addToCartService.cancelAllRequests();
    }

    /**
     * Receives the cart data that addToCart has just stored after a successful one-time cart
     * update.
     */
    public interface AddToCartListener {
        void onSuccess(Cart cart, ShippingAddress shippingAddress, AchBillingInfo achBillingInfo, CartDiscountInfo discountInfo, CartPaymentInfo paymentInfo);
    }

    /**
     * Called by addToCartWithBundle after a successful add, as the last of its callbacks.
     * showExitDialog answers it by closing with the product ID as the reason.
     */
    public interface DismissCallback {
        void onDismissRequested();
    }
}
