/*
 * Presenter of the cart screen and the only part of it that calls the cart, address, wishlist,
 * promo and payment services. Calls that change the cart answer through cartUpdateListener. It
 * hides progress and writes the new cart, address and billing info into the shared CartContext. As
 * the context's listener, onCartContextUpdated hands the context to CartFragment.showCart.
 * Checkout ends in placeOrder, which picks a PlaceOrderHandler from the payment mode and uses the
 * context's placing-order flag to refuse a second order while one is in flight. Payment entry may
 * first run a PaymentFlow, and pendingAction lets the checkout resume once a way to pay is chosen.
 */
package com.dorrenia.wish.activity.cart;

import android.content.Intent;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormView;
import com.dorrenia.wish.activity.cart.items.AvailablePromosBottomSheet;
import com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedActivity;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.InstallmentsLearnMoreService;
import com.dorrenia.wish.api.service.commerce.KlarnaLearnMoreService;
import com.dorrenia.wish.dialog.bottomsheet.BrazilInstallmentsLearnMoreDialog;
import com.dorrenia.wish.dialog.bottomsheet.KlarnaPayInFourLearnMoreDialog;
import com.dorrenia.wish.api.service.commerce.ApplyPromoCodeService;
import com.dorrenia.wish.api.service.commerce.CartLoadService;
import com.dorrenia.wish.api.service.commerce.PickupLocationService;
import com.dorrenia.wish.api.service.commerce.UpdateCartService;
import com.dorrenia.wish.api.service.commerce.UpdateShippingOptionService;
import com.dorrenia.wish.api.service.commerce.AddressListService;
import com.dorrenia.wish.api.service.commerce.AddressSaveService;
import com.dorrenia.wish.api.service.commerce.SavedItemsService;
import com.dorrenia.wish.api.service.commerce.WishlistService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.cart.action.PaymentFlow;
import com.dorrenia.wish.cart.action.PaymentFlowFactory;
import com.dorrenia.wish.cart.action.PaymentFlowListener;
import com.dorrenia.wish.checkout.braintree.BraintreeCallback;
import com.dorrenia.wish.activity.cart.billing.paymentform.KlarnaPayInFourPaymentFormActivity;
import com.dorrenia.wish.cart.placeorder.AchCheckoutService;
import com.dorrenia.wish.cart.placeorder.AdyenBankingPayment;
import com.dorrenia.wish.cart.placeorder.AdyenPlaceOrderHandler;
import com.dorrenia.wish.cart.placeorder.OfflineCashPaymentContext;
import com.dorrenia.wish.cart.placeorder.PayInFourPaymentContext;
import com.dorrenia.wish.api.service.commerce.KlarnaPayInFour;
import com.dorrenia.wish.cart.placeorder.VenmoCheckoutService;
import com.dorrenia.wish.cart.placeorder.BoletoPlaceOrderHandler;
import com.dorrenia.wish.cart.placeorder.BraintreePlaceOrderHandler;
import com.dorrenia.wish.cart.placeorder.FreeOrderHandler;
import com.dorrenia.wish.cart.placeorder.PayPalCheckoutHandler;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHandler;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHost;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.data.model.PurchaseResult;
import com.dorrenia.wish.data.model.SavedCartItem;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.model.RedeemableReward;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.activity.profile.wishlist.CreateWishlistDialogFragment;
import com.dorrenia.wish.activity.profile.wishlist.SelectWishlistDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.FlatDiscountSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart screen's presenter: it loads the cart, sends every change of the cart (quantities,
 * shipping, promo codes, saved items, payment mode) to the server and places the order through
 * the handler of the chosen payment mode. Each new cart goes to the cart fragment's showCart.
 */
public class CartServiceFragment extends MainPresenter<CartActivity>
        implements PlaceOrderHost<CartActivity>, PaymentFlowListener<CartActivity>, CartContext.Listener {

    /**
     * The buttons of the moved-to-wishlist dialog, by their ordinal as button id.
     */
    public enum CartDialogOption {
        /**
         * Button ids follow the ordinal, so reordering these constants changes what each button
         * does.
         */
        CONTINUE,
        VIEW_WISHLIST
    }

    /**
     * Hears the cart line an add-to-cart produced (item id, the source that added it, its tag and
     * the quantity).
     */
    public interface ResultCallback {
        void onResult(String cartItemId, String sourceName, String sourceTag, int quantity);
    }

    /**
     * The add-to-cart callers' name for the same callback.
     */
    public interface AddToCartCallback extends ResultCallback {
    }

    /**
     * Receives the address list after a fetch or a delete. Callers here always get a wrapper from
     * showingErrors, which handles failures itself.
     */
    public interface AddressListListener {
        void onAddressesUpdated(List<ShippingAddress> addresses, String selectedAddressId);

        default void onFailure(String errorMessage) {
        }
    }

    /**
     * Made in initializeServices and shared with the fragment through getCartContext. Every loaded
     * or updated cart is written into it.
     */
    protected CartContext cartContext;
    /**
     * The flow whose prepare or save is in flight. It is reset to null on success and on error
     * alike.
     */
    private PaymentFlow pendingPaymentFlow;
    /**
     * The checkout step to resume after a payment is chosen. It is set by
     * CartFragment.startCheckout and cleared only on setPaymentMode's checkout path.
     */
    private Runnable pendingAction;
    /**
     * Set by the form through attachPaymentView and only handed back by getAttachedPaymentView.
     */
    private PaymentFormView attachedPaymentView;
    /**
     * Mirrors showProgress and hideProgress; only isLoading reads it.
     */
    private boolean loading;

    @Override
    protected void initializeServices() {
        super.initializeServices();
        // The context is made after the base services are set up and linked to this fragment
        // before any cart is requested.
        cartContext = new CartContext();
        cartContext.setServiceFragment(this);
    }

    @Override
    public CartContext getCartContext() {
        return cartContext;
    }

    // Loading

    public void refreshCart() {
        refreshCart(null);
    }

    /**
     * secretShippingId goes to the cart request as given; the no-argument overload passes null.
     * Progress shows until the answer or the failure hides it.
     */
    public void refreshCart(String secretShippingId) {
        showProgress();
        serviceClient.getService(CartLoadService.class).requestCart(secretShippingId, new CartLoadService.CartLoadListener() {
            @Override
            public void onCartLoaded(Cart cart, ShippingAddress shippingAddress, AchBillingInfo billingInfo, com.dorrenia.wish.model.CartDiscountInfo discountInfo,
                                     com.dorrenia.wish.data.model.CartShippingInfo shippingInfo, com.dorrenia.wish.model.CartPaymentInfo paymentInfo,
                                     com.dorrenia.wish.data.model.CartRewardInfo rewardInfo, com.dorrenia.wish.model.PickupV3HeaderSpec pickupV3HeaderSpec,
                                     com.dorrenia.wish.activity.subscription.SubscriptionCartBannerSpec subscriptionCartBannerSpec,
                                     com.dorrenia.wish.model.BuyerGuaranteeBannerSpec buyerGuaranteeBannerSpec, List<com.dorrenia.wish.model.SpecList> specLists) {
                // Every extra info is stored before updateData takes the cart, address and billing
                // info, and progress is hidden only after all of them are in.
                cartContext.setDiscountInfo(discountInfo);
                cartContext.setShippingInfo(shippingInfo);
                cartContext.setPaymentInfo(paymentInfo);
                cartContext.setRewardInfo(rewardInfo);
                cartContext.setSubscriptionBannerSpec(subscriptionCartBannerSpec);
                cartContext.setBuyerGuaranteeBannerSpec(buyerGuaranteeBannerSpec);
                cartContext.setSpecLists(specLists);
                cartContext.updateData(cart, shippingAddress, billingInfo);
                hideProgress();
            }
        }, new BaseApiService.FailureListener() {
            @Override
            public void onFailure(String errorMessage) {
                // A failed load hides the cart and shows an error whose dismissal closes the
                // screen.
                hideProgress();
                withCartFragment(new BaseWishFragment.MainContentCallback<CartActivity, CartFragment>() {
                    @Override
                    public void onMainContentReady(CartActivity activity, CartFragment fragment) {
                        fragment.showLoadingError();
                    }
                });
            }
        });
    }

    /**
     * Requests the cart and hands the answer to the listener instead of the cart context.
     */
    public void loadCart(CartLoadService.CartLoadListener listener, BaseApiService.FailureListener failureListener) {
        serviceClient.getService(CartLoadService.class).requestCart(null, listener, failureListener);
    }

    /**
     * Loads the cart into the cart context: a cart already held is shown again when useCache is
     * set, otherwise it is refreshed, behind the progress view when showProgress is set.
     */
    public void loadCart(String secretShippingId, boolean useCache, boolean showProgress) {
        // With useCache set and a cart held, nothing is requested: the held context is sent to the
        // fragment again. With useCache set but no cart yet, the cart still loads.
        if (useCache && cartContext.getCart() != null) {
            onCartContextUpdated(cartContext);
            return;
        }
        if (showProgress) {
            showProgress();
        }
        refreshCart(secretShippingId);
    }

    public void reloadCartItems() {
        withCartFragment(new BaseWishFragment.MainContentCallback<CartActivity, CartFragment>() {
            @Override
            public void onMainContentReady(CartActivity activity, CartFragment fragment) {
                // false marks a rebuild. Because itemsView already exists, the new controller
                // starts without saved state.
                fragment.loadCartItems(false);
            }
        });
    }

    /**
     * Every change of the cart context reaches the cart fragment.
     */
    @Override
    public void onCartContextUpdated(final CartContext cartContext) {
        withCartFragment(new BaseWishFragment.MainContentCallback<CartActivity, CartFragment>() {
            @Override
            public void onMainContentReady(CartActivity activity, CartFragment fragment) {
                // showCart decides between building the first section and refreshing the current
                // one.
                fragment.showCart(cartContext);
            }
        });
    }

    protected void withCartFragment(BaseWishFragment.MainContentCallback<CartActivity, CartFragment> callback) {
        // Reaches the fragment under the main-content tag, the same tag
        // CartActivity.getCartFragment looks up.
        withMainContentTag(callback, BaseActivity.FRAGMENT_TAG_MAIN_CONTENT);
    }

    /**
     * Shared success path of every call that changes the cart. Progress is hidden first, then the
     * new cart, address and billing info go into the context.
     */
    private final CartLoadService.CartUpdateListener cartUpdateListener = new CartLoadService.CartUpdateListener() {
        @Override
        public void onCartUpdated(Cart cart, ShippingAddress shippingAddress, AchBillingInfo billingInfo) {
            hideProgress();
            cartContext.updateData(cart, shippingAddress, billingInfo);
        }
    };

    /**
     * Shared failure path. An empty or null message falls back to the general error in showError.
     */
    private final BaseApiService.FailureListener errorListener = new BaseApiService.FailureListener() {
        @Override
        public void onFailure(String errorMessage) {
            hideProgress();
            showError(errorMessage);
        }
    };

    // Items

    /**
     * Sets an item's quantity; 0 takes it out of the cart.
     */
    public void changeItemQuantity(String productId, String variationId, String storeId, int quantity) {
        // Progress stays on until cartUpdateListener or errorListener hides it.
        showProgress();
        serviceClient.getService(UpdateCartService.class).updateCart(productId, variationId, storeId, quantity, cartUpdateListener, errorListener);
    }

    /**
     * The prompts name the cart line by its id (and options id): that line's quantity is set.
     */
    public void removeFromCart(String itemId, String optionsId, String storeId, int quantity) {
        // With no cart or no item list there is nothing to match, so no request is sent.
        if (cartContext.getCart() == null || cartContext.getCart().getItems() == null) {
            return;
        }
        // The first line whose id equals itemId is changed by its product and variation ids. If no
        // line matches, no request is made.
        for (CartItem item : cartContext.getCart().getItems()) {
            if (item.getId() != null && item.getId().equals(itemId)) {
                changeItemQuantity(item.getProductId(), item.getVariationId(), storeId, quantity);
                return;
            }
        }
    }

    /**
     * Taking an item out of the cart first offers to save it for later (or remove it).
     */
    public void removeFromCart(CartItem item) {
        withMainContentTag(new SaveForLaterPromptCallback(this, item), BaseActivity.FRAGMENT_TAG_MAIN_CONTENT);
    }

    public void removeFreeGiftStoreItem(CartItem item) {
        // Quantity 0 takes the line out, with no store id.
        changeItemQuantity(item.getProductId(), item.getVariationId(), null, 0);
    }

    public void removeUnavailableItem(CartItem item) {
        changeItemQuantity(item.getProductId(), item.getVariationId(), null, 0);
    }

    public void updateWishSaverItem(String productId, String variationId, int quantity, int interval, boolean wishCashChecked) {
        showProgress();
        // Same progress and answer path as changeItemQuantity, with the interval and cash choice
        // sent along.
        serviceClient.getService(UpdateCartService.class).updateWishSaver(productId, variationId, quantity, interval, wishCashChecked, cartUpdateListener, errorListener);
    }

    public void changeShippingOption(CartItem item, String shippingOptionId, String pickupLocationId, String storeId) {
        showProgress();
        // The item is named by product and variation; the cart's answer replaces the context.
        serviceClient.getService(UpdateShippingOptionService.class).updateShippingOption(item.getProductId(), item.getVariationId(),
                shippingOptionId, pickupLocationId, storeId, cartUpdateListener, errorListener);
    }

    /**
     * Resends a pickup option with the curbside choice the user toggled.
     */
    public void changeShippingOption(CartItem item, String shippingOptionId, String pickupLocationId, boolean curbsideSelected) {
        showProgress();
        serviceClient.getService(UpdateShippingOptionService.class).updateShippingOption(item.getProductId(), item.getVariationId(),
                shippingOptionId, pickupLocationId, null, curbsideSelected, cartUpdateListener, errorListener);
    }

    public void setItemLoading(final CartItem item, final boolean loading) {
        withCartFragment(new BaseWishFragment.MainContentCallback<CartActivity, CartFragment>() {
            @Override
            public void onMainContentReady(CartActivity activity, CartFragment fragment) {
                // The controller is null until the items section has been built; until then,
                // marking a row does nothing.
                if (fragment.cartItemsController != null) {
                    fragment.cartItemsController.setItemLoading(item, loading);
                }
            }
        });
    }

    // Saved for later and wishlists

    public void moveSavedItemToCart(SavedCartItem item, boolean removeFromSaved) {
        showProgress();
        // removeFromSaved is passed on as given; the answer updates the context like any cart
        // change.
        serviceClient.getService(SavedItemsService.class).moveToCart(item.getId(), removeFromSaved, cartUpdateListener, errorListener);
    }

    public void confirmRemoveSavedItem(SavedCartItem item) {
        withMainContentTag(new SaveToWishlistPromptCallback(this, item), BaseActivity.FRAGMENT_TAG_MAIN_CONTENT);
    }

    public void removeSavedItem(SavedCartItem item, boolean refresh) {
        // No progress is shown for this call. The cart reloads on success only when refresh is
        // set; failures go to the shared errorListener.
        serviceClient.getService(SavedItemsService.class).remove(item.getId(), new BaseApiService.CompletionListener() {
            @Override
            public void onComplete() {
                if (refresh) {
                    refreshCart();
                }
            }
        }, errorListener);
    }

    /**
     * The prompt's save choice: the item leaves the cart for the saved-for-later list.
     */
    public void saveForLater(CartItem item) {
        showProgress();
        serviceClient.getService(SavedItemsService.class).saveForLater(item.getProductId(), item.getVariationId(),
                cartUpdateListener, errorListener);
    }

    public void saveForLaterToWishlist(CartItem item, Wishlist wishlist) {
        // Moves the line by its id to the wishlist's getId, showing the row as loading as
        // moveItemToWishlist does.
        moveItemToWishlist(item, wishlist.getId());
    }

    /**
     * A saved-for-later item goes to a wishlist and leaves the saved list.
     */
    public void moveItemToWishlist(SavedCartItem item, Wishlist wishlist) {
        // The cart reloads after the move so the saved list no longer shows the item.
        serviceClient.getService(WishlistService.class).moveCartItem(item.getId(), wishlist.getId(), new BaseApiService.CompletionListener() {
            @Override
            public void onComplete() {
                refreshCart();
            }
        }, errorListener);
    }

    public void moveItemToWishlist(final CartItem item, String wishlistId) {
        // The row stays in loading state until the reload's new cart replaces it or the failure
        // clears it.
        setItemLoading(item, true);
        serviceClient.getService(WishlistService.class).moveCartItem(item.getId(), wishlistId, new BaseApiService.CompletionListener() {
            @Override
            public void onComplete() {
                refreshCart();
            }
        }, new BaseApiService.FailureListener() {
            @Override
            public void onFailure(String errorMessage) {
                setItemLoading(item, false);
                showError(errorMessage);
            }
        });
    }

    /**
     * The full-screen removal prompt, which also offers saving the item to a wishlist.
     */
    public void removeFromCartV2(CartItem item) {
        confirmMoveToWishlist(item);
    }

    /**
     * The prompt's save choice: the user picks a wishlist and the item moves there from the cart.
     */
    public void removeAfterConfirm(CartItem item) {
        selectWishlist(item);
    }

    /**
     * The item moves to the wishlist made for it; a prompt tells of the move and offers the
     * wishlist's screen.
     */
    public void saveCartItemToWishlist(CartItem item, Wishlist wishlist) {
        setItemLoading(item, true);
        // On success the cart reloads and the moved-to-wishlist prompt opens for this wishlist. On
        // failure the row stops loading and the error shows.
        serviceClient.getService(WishlistService.class).moveCartItem(item.getId(), wishlist.getWishlistId(), () -> {
            refreshCart();
            withMainContentTag(new MoveItemToWishlistCallback(this, wishlist, item), BaseActivity.FRAGMENT_TAG_MAIN_CONTENT);
        }, errorMessage -> {
            setItemLoading(item, false);
            showError(errorMessage);
        });
    }

    /**
     * Lets the user pick a wishlist for a saved-for-later item.
     */
    public void saveToWishlist(SavedCartItem item) {
        // A new selection dialog is made for every call.
        runWhenReady(new WishlistSelectCallback(this, new SelectWishlistDialogFragment(), item));
    }

    /**
     * A saved-for-later item goes to the user's default wishlist (no wishlist id).
     */
    public void saveToDefaultWishlist(SavedCartItem item) {
        saveToWishlistById(item, null);
    }

    public void saveToWishlistById(SavedCartItem item, String wishlistId) {
        // A null wishlistId is sent as is; saveToDefaultWishlist relies on that. The cart reloads
        // once the move succeeds.
        serviceClient.getService(WishlistService.class).moveCartItem(item.getId(), wishlistId, new BaseApiService.CompletionListener() {
            @Override
            public void onComplete() {
                refreshCart();
            }
        }, errorListener);
    }

    /**
     * The saved-for-later prompt's remove choice: the item leaves the saved list.
     */
    public void saveToWishlistAndRemove(SavedCartItem item, boolean refresh) {
        removeSavedItem(item, refresh);
    }

    public void confirmMoveToWishlist(CartItem item) {
        withMainContentTag(new RemoveFromCartPromptCallback(this, item), BaseActivity.FRAGMENT_TAG_MAIN_CONTENT);
    }

    public void confirmRemoveItem(CartItem item) {
        runWhenReady(new RemoveItemPromptCallback(this, item));
    }

    /**
     * Lets the user pick a wishlist for a cart item.
     */
    public void selectWishlist(CartItem item) {
        runWhenReady(new WishlistSelectCallback2(this, new SelectWishlistDialogFragment(), item));
    }

    /**
     * A page of the user's wishlists for the wishlist dialog on screen.
     */
    public void loadWishlists(int offset) {
        // offset pages through the wishlists. The dialog receives the next offset and whether this
        // page is the last, so it can ask for more.
        serviceClient.getService(WishlistService.class).requestWishlists(offset, new WishlistService.WishlistsCallback() {
            @Override
            public void onWishlistsLoaded(final ArrayList<Wishlist> wishlists, final int nextOffset, final boolean isLastPage) {
                withContent(new BaseWishFragment.ContentCallback<CartActivity, SelectWishlistDialogFragment>() {
                    @Override
                    public void onContentReady(CartActivity activity, SelectWishlistDialogFragment dialog) {
                        dialog.showWishlists(wishlists, nextOffset, isLastPage);
                    }
                });
            }
        }, errorListener);
    }

    public void openCreateWishlist(CartItem item) {
        runWhenReady(new CreateWishlistCallback(this, new CreateWishlistDialogFragment(), item));
    }

    /**
     * Items the server moved out of the cart (out of stock, saved for later) are announced.
     */
    public void handleMovedItems(CartItem item, ArrayList movedItems) {
        // The cart reloads on every call. The notice shows only for a non-empty list: for example,
        // two moved items format items_moved_from_cart with 2.
        refreshCart();
        if (movedItems != null && !movedItems.isEmpty()) {
            showError(getString(R.string.items_moved_from_cart, movedItems.size()));
        }
    }

    // Shipping

    public void fetchShippingAddresses(final AddressListListener listener) {
        // The listener receives the list; failures show as an error dialog instead.
        serviceClient.getService(AddressListService.class).requestAddresses(showingErrors(listener));
    }

    public void deleteAddress(ShippingAddress address, AddressListListener listener) {
        serviceClient.getService(AddressListService.class).deleteAddress(address.getId(), showingErrors(listener));
    }

    /**
     * The listener's list answers, with a failed call shown as an error.
     */
    private AddressListListener showingErrors(final AddressListListener listener) {
        // Successes pass straight through, and failures become an error dialog, so the wrapped
        // listener's onFailure is never called.
        return new AddressListListener() {
            @Override
            public void onAddressesUpdated(List<ShippingAddress> addresses, String selectedAddressId) {
                listener.onAddressesUpdated(addresses, selectedAddressId);
            }

            @Override
            public void onFailure(String errorMessage) {
                showError(errorMessage);
            }
        };
    }

    /**
     * The chosen address becomes the cart's; the checkout goes on with the payment.
     */
    public void updateShippingAddress(ShippingAddress address) {
        showProgress();
        // Shows progress and answers through cartUpdateListener like any cart change.
        serviceClient.getService(AddressSaveService.class).saveAddress(address, cartUpdateListener, errorListener);
    }

    public void requestInstallmentsOverdue(String countryCode, String postalCode, boolean includeLockers, boolean includeStores,
                                           boolean sortByDistance, int count, PickupLocationService.LocationsCallback callback,
                                           BaseApiService.ValueListener failureListener) {
        // The failure message is passed on to the caller's value listener.
        serviceClient.getService(PickupLocationService.class).requestLocations(countryCode, postalCode, includeLockers, includeStores,
                sortByDistance, count, callback, failureListener::onValue);
    }

    // Promo codes and discounts

    public void applyPromoCode(String code) {
        applyCoupon(code, null);
    }

    /**
     * Applies a code typed or picked in the cart; the promo sheet closes once the cart took it.
     */
    public void applyCoupon(String code, final AvailablePromosBottomSheet couponsBottomSheet) {
        showProgress();
        // On success the sheet, if any, is dismissed and the whole cart is requested again rather
        // than using the cart in the answer.
        serviceClient.getService(ApplyPromoCodeService.class).applyPromoCode(cart -> {
            hideProgress();
            if (couponsBottomSheet != null) {
                couponsBottomSheet.dismiss();
            }
            refreshCart();
        }, (error, subscriptionDialogSpec) -> {
            // A failure hides progress and shows the message.
            hideProgress();
            showError(error);
        }, code, ApplyPromoCodeService.ApplyCodeSource.CART);
    }

    public void redeemAndApply(RedeemableReward reward, AvailablePromosBottomSheet couponsBottomSheet) {
        applyCoupon(reward.getCode(), couponsBottomSheet);
    }

    public void applyFlatDiscount(FlatDiscountSpec flatDiscount) {
        // A flat discount is applied as the promo code it carries, through the same path as a
        // typed code.
        applyPromoCode(flatDiscount.getPromoCode());
    }

    public void applyGooglePayDiscount(FlatDiscountSpec flatDiscount) {
        withMainContentTag(new GooglePaySwitchDialogCallback(this, flatDiscount), BaseActivity.FRAGMENT_TAG_MAIN_CONTENT);
    }

    public void switchToGooglePay(FlatDiscountSpec flatDiscount) {
        runWhenReady(new GooglePayCallback(this, flatDiscount));
    }

    public void onGooglePayCanceled(FlatDiscountSpec flatDiscount) {
        // The mode saved by setPaymentMode before the switch is restored, and the discount is
        // still applied.
        cartContext.setPaymentMode(cartContext.getPreviousPaymentMode());
        applyFlatDiscount(flatDiscount);
    }

    public void applyPayPalDiscount(FlatDiscountSpec promo) {
        withMainContentTag(new PayPalSwitchDialogCallback(this, promo), BaseActivity.FRAGMENT_TAG_MAIN_CONTENT);
    }

    // Billing

    public boolean isCreditCardOnly() {
        return cartContext.getCart() != null && cartContext.getCart().isCreditCardOnly();
    }

    /**
     * Picking a way to pay loads what its form needs; the form then saves it through proceedWithBilling.
     */
    public void selectBillingSection(final PaymentMode.CartBillingEvent section) {
        // A null flow from the factory means the section needs no preparation, so its form opens
        // at once.
        PaymentFlow flow = PaymentFlowFactory.create(section, cartContext, this);
        if (flow == null) {
            showPaymentForm(section);
            return;
        }
        // Held while prepare runs and cleared in both outcomes.
        pendingPaymentFlow = flow;
        flow.prepare(new PaymentFlow.PrepareListener() {
            @Override
            public void onPrepared(PaymentFlow flow) {
                pendingPaymentFlow = null;
                showPaymentForm(section);
            }

            @Override
            public void onError(PaymentFlow flow, String errorMessage) {
                pendingPaymentFlow = null;
                showError(errorMessage);
            }
        });
    }

    private void showPaymentForm(final PaymentMode.CartBillingEvent section) {
        withCartFragment(new BaseWishFragment.MainContentCallback<CartActivity, CartFragment>() {
            @Override
            public void onMainContentReady(CartActivity activity, CartFragment fragment) {
                fragment.showPaymentForm(section);
            }
        });
    }

    /**
     * Saves the payment the user entered in a section's form and returns to the items.
     */
    public void proceedWithBilling(final PaymentMode.CartBillingEvent section, Bundle parameters, PaymentFormView formView,
                                   final boolean placeOrderAfter, final String source) {
        // The same factory decides whether saving needs a flow. Without one, the mode is set at
        // once.
        PaymentFlow flow = PaymentFlowFactory.create(section, cartContext, this);
        if (flow == null) {
            setPaymentMode(placeOrderAfter, section);
            return;
        }
        pendingPaymentFlow = flow;
        flow.save(new PaymentFlow.SaveListener() {
            @Override
            public void onSuccess(PaymentFlow flow) {
                pendingPaymentFlow = null;
                setPaymentMode(placeOrderAfter, section);
            }

            @Override
            public void onError(PaymentFlow flow, String errorMessage) {
                pendingPaymentFlow = null;
                showError(errorMessage);
            }
        }, parameters != null ? parameters : new Bundle());
    }

    /**
     * The user gave up entering a payment for a section: with reopenSheet its form opens again,
     * otherwise the cart shows its items.
     */
    public void cancelPaymentEntry(PaymentMode.CartBillingEvent event, boolean reopenSheet) {
        // reopenSheet runs the section's preparation again; otherwise the items section is
        // rebuilt.
        if (reopenSheet) {
            selectBillingSection(event);
        } else {
            reloadCartItems();
        }
    }

    /**
     * Back from the cart's payment page (CartWebViewLauncher): the page settled the payment with
     * the server, so the cart is loaded again to show where it stands.
     */
    public void handleWebResult(String payload, String token) {
        refreshCart();
    }

    /**
     * Makes a section's way to pay the cart's; with checkout set the order is placed next.
     */
    public void setPaymentMode(final boolean checkout, PaymentMode.CartBillingEvent section) {
        // The old mode is kept first, so onGooglePayCanceled can restore it.
        cartContext.setPreviousPaymentMode(cartContext.getPaymentMode());
        cartContext.setPaymentMode(section.getPaymentModeKey());
        withCartFragment(new BaseWishFragment.MainContentCallback<CartActivity, CartFragment>() {
            @Override
            public void onMainContentReady(CartActivity activity, CartFragment fragment) {
                // The fragment shows the updated context before the checkout continues or the form
                // closes.
                fragment.showCart(cartContext);
                if (checkout) {
                    // The pending action is cleared before startCheckout(true) so it cannot run a
                    // second time. fromBilling=true skips the payment check.
                    pendingAction = null;
                    fragment.startCheckout(true, "billing");
                } else {
                    // Without checkout, the payment form closes and the items come back.
                    fragment.handleBack();
                }
            }
        });
    }

    /**
     * Uses a saved payment method, after the CVV when the card needs it.
     */
    public void proceedWithPayment(String paymentMethodId, boolean saveAsDefault, boolean skipConfirm) {
        // The id is stored first, so both the order and the re-shown cart use it.
        cartContext.setPaymentMethodId(paymentMethodId);
        // skipConfirm places the order at once; otherwise the cart is shown again for the user to
        // confirm.
        if (skipConfirm) {
            placeOrder();
        } else {
            withCartFragment(new BaseWishFragment.MainContentCallback<CartActivity, CartFragment>() {
                @Override
                public void onMainContentReady(CartActivity activity, CartFragment fragment) {
                    fragment.showCart(cartContext);
                }
            });
        }
    }

    public void attachPaymentView(PaymentFormView paymentView) {
        this.attachedPaymentView = paymentView;
    }

    public PaymentFormView getAttachedPaymentView() {
        return attachedPaymentView;
    }

    /**
     * A step the checkout waits on while the user picks a way to pay; the payment form runs it
     * once the choice is made. Running it keeps it, so a form left without paying (pay-in-4's
     * back) runs it again on the next tap.
     */
    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    public boolean hasPendingAction() {
        return pendingAction != null;
    }

    public void performPendingAction() {
        // Only setPaymentMode's checkout path or a new setPendingAction replaces the stored
        // action.
        if (pendingAction != null) {
            pendingAction.run();
        }
    }

    public void startBillingRedirect(BillingRedirectSuccessListener successListener, BillingRedirectErrorListener errorListener) {
        // A fresh cart is requested, and the redirect listeners receive the answer.
        serviceClient.getService(CartLoadService.class).requestCart(null, successListener, errorListener);
    }

    public void showBillingRedirectDialog(String title, String message, ArrayList<Cart.PaymentMode> paymentModes, ArrayList<String> labels) {
        runWhenReady(new BillingRedirectDialogCallback(this, paymentModes, labels, title, message));
    }

    public void showInstallmentsLearnMore(boolean fromBanner) {
        showInstallmentsLearnMoreDialog(fromBanner);
    }

    /**
     * The installments explanation (cart/get-installments-learn-more) in its bottom sheet.
     */
    public void showInstallmentsLearnMoreDialog(boolean installmentsEnabled) {
        // The sheet is made only after the info has arrived and the activity is ready. A failed
        // fetch shows the error instead.
        serviceClient.getService(InstallmentsLearnMoreService.class).getInstallmentsLearnMore(info -> runWhenReady(activity -> {
            BrazilInstallmentsLearnMoreDialog dialog = BrazilInstallmentsLearnMoreDialog.Companion.create(activity);
            dialog.bindInfo(info);
            dialog.show();
        }), this::showError);
    }

    /**
     * The pay-in-four explanation (cart/get-klarna-pay-in-four-learn-more) in its bottom sheet.
     */
    public void showPayInFourLearnMoreDialog(boolean fromCart) {
        // Same order of steps as the installments sheet: the fetch first, then the dialog once the
        // activity is ready.
        serviceClient.getService(KlarnaLearnMoreService.class).fetchKlarnaLearnMore(info -> runWhenReady(activity -> {
            KlarnaPayInFourLearnMoreDialog dialog = KlarnaPayInFourLearnMoreDialog.Companion.create(activity);
            dialog.bindDetails(info);
            dialog.show();
        }), this::showError);
    }

    public void resetInstallmentState() {
        cartContext.resetInstallmentState();
    }

    /**
     * Opens the url in the in-app web page, in a new task and over a cleared earlier web page as
     * asked.
     */
    public void openWebView(String url, boolean openInNewTask, boolean clearWebViewHistory) {
        runWhenReady(activity -> {
            Intent intent = new Intent(activity, com.dorrenia.wish.activity.webview.WebViewActivity.class);
            intent.putExtra(com.dorrenia.wish.activity.webview.WebViewActivity.EXTRA_URL, url);
            // FLAG_ACTIVITY_NEW_TASK starts the page as the start of a new task.
            if (openInNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (clearWebViewHistory) {
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an earlier WebViewActivity
                // in the task and delivers the intent to it, instead of stacking another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            activity.startActivity(intent);
        });
    }

    // Placing the order

    protected PlaceOrderHandler createPlaceOrderHandler() {
        // A free order needs no payment, so it wins over any mode.
        if (cartContext.isFreeOrder()) {
            return new FreeOrderHandler(this);
        }
        String paymentMode = cartContext.getPaymentMode();
        // Modes are matched by their key strings. A mode that matches none of these is paid by
        // card.
        if ("PaymentModePayPal".equals(paymentMode)) {
            return new PayPalCheckoutHandler(this);
        }
        if ("PaymentModeBoleto".equals(paymentMode)) {
            return new BoletoPlaceOrderHandler(this);
        }
        if ("PaymentModeKlarnaPayInFour".equals(paymentMode)) {
            return new PayInFourPaymentContext(this);
        }
        if ("PaymentModeOfflineCash".equals(paymentMode)) {
            return new OfflineCashPaymentContext(this);
        }
        if ("PaymentModeAdyenBanking".equals(paymentMode)) {
            return new AdyenBankingPayment(this);
        }
        if ("PaymentModeVenmo".equals(paymentMode)) {
            return new VenmoCheckoutService(this);
        }
        if ("PaymentModeAchBankTransfer".equals(paymentMode)) {
            return new AchCheckoutService(this);
        }
        // Cards go to the processor the cart names; any other processor value gets the default
        // card handler.
        if (cartContext.getCreditCardProcessor() == Cart.CreditCardProcessor.Adyen) {
            return new AdyenPlaceOrderHandler(this);
        }
        return new BraintreePlaceOrderHandler(this);
    }

    /**
     * Places the order; a cart that still needs an address or a way to pay goes back to that step.
     */
    public void placeOrder() {
        // A second call while an order is in flight does nothing. The flag is cleared on success,
        // failure and cancel.
        if (cartContext.isPlacingOrder()) {
            return;
        }
        // A missing address or a payment that needs an update goes back through startCheckout,
        // which opens the right section. fromBilling=false keeps the payment check on.
        if ((!cartContext.hasValidShippingAddress() && cartContext.getCart() != null) || cartContext.needsPaymentUpdate()) {
            withCartFragment(new BaseWishFragment.MainContentCallback<CartActivity, CartFragment>() {
                @Override
                public void onMainContentReady(CartActivity activity, CartFragment fragment) {
                    fragment.startCheckout(false, "place_order");
                }
            });
            return;
        }
        if (!cartContext.isReadyToPlaceOrder()) {
            // A null message shows the general error.
            showError(null);
            return;
        }
        // The flag is set before the handler runs, so any call to placeOrder made meanwhile
        // returns at once.
        cartContext.setPlacingOrder(true);
        showProgress();
        createPlaceOrderHandler().placeOrderWithInstallments(new PlaceOrderHandler.PlaceOrderSuccessListener() {
            @Override
            public void onSuccess(PlaceOrderHandler handler, PlaceOrderHandler.PlaceOrderResult result) {
                cartContext.setPlacingOrder(false);
                hideProgress();
                // The mode is read from the context again when the order succeeds.
                onPaymentComplete(result.orderId, cartContext.getPaymentMode());
            }
        }, new PlaceOrderHandler.PlaceOrderListener() {
            @Override
            public void onFailure(PlaceOrderHandler handler, PlaceOrderHandler.PlaceOrderResult result) {
                cartContext.setPlacingOrder(false);
                hideProgress();
                // A null result shows the general error.
                showError(result != null ? result.errorMessage : null);
            }

            @Override
            public void onCancel(PlaceOrderHandler handler) {
                cartContext.setPlacingOrder(false);
                hideProgress();
            }
        }, cartContext.getInstallmentCount());
    }

    /**
     * Opens the pay-in-four form; its authorization token places the order, while leaving it or
     * an error hands the message (null when the user just left) back to the payment.
     */
    public void startPayInFour(final PayInFourPaymentContext payment) {
        // The pay-in-four session's client token (payment/klarna-pay-in-four/initiate) goes to the form.
        serviceClient.getService(KlarnaPayInFour.class).initiate(session -> runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                Intent intent = new Intent(activity, KlarnaPayInFourPaymentFormActivity.class);
                intent.putExtra("KlarnaPayInFourClientToken", session.getClientToken());
                activity.startActivityForResult(intent, activity.addActivityResultListener(new BaseActivity.ActivityResultListener() {
                    @Override
                    public void onActivityResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
                        // OK with data carries the authorization token for startPayment. Anything
                        // else reports the form's error message, or null when the form sent none.
                        if (resultCode == BaseActivity.RESULT_OK && data != null) {
                            payment.startPayment(data.getStringExtra("KlarnaPayInFourAuthToken"));
                        } else {
                            payment.handlePaymentError(data != null ? data.getStringExtra("KlarnaPayInFourErrorMessage") : null, 0, null);
                        }
                    }
                }));
            }
        }), message -> payment.handlePaymentError(message != null ? message : getString(R.string.general_payment_error), 0, null));
    }

    public void showCvvDialog(PlaceOrderHandler.PlaceOrderSuccessListener successListener,
                              PlaceOrderHandler.PlaceOrderListener listener, PlaceOrderHandler handler) {
        // The CVV dialog receives the handler and both listeners, so the order can continue once
        // the CVV is entered.
        runWhenReady(new CvvDialogCallback(this, handler, successListener, listener));
    }

    /**
     * The order cannot be paid with the chosen mode: the payment form opens so that another one is
     * picked. One-click buy offers the modes in a dialog instead.
     */
    public void redirectToBilling(String title, String detailsMessage, ArrayList<Cart.PaymentMode> paymentModes,
                                  ArrayList<String> buttonLabels) {
        withCartFragment(new BaseWishFragment.MainContentCallback<CartActivity, CartFragment>() {
            @Override
            public void onMainContentReady(CartActivity activity, CartFragment fragment) {
                // fromCheckout=true with no section, so the form opens on the cart's current mode.
                fragment.showBillingView(true, null);
            }
        });
    }

    /**
     * The order went through: the confirmation screen takes over from the cart.
     */
    public void onPaymentComplete(final String orderId, final String paymentMode) {
        runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                ArrayList<String> productIds = new ArrayList<>();
                // The product ids of the cart lines, in cart order. The list is empty when the
                // cart or its items are missing.
                if (cartContext.getCart() != null && cartContext.getCart().getItems() != null) {
                    for (CartItem item : cartContext.getCart().getItems()) {
                        productIds.add(item.getProductId());
                    }
                }
                // The amount is 0 when the context has no total.
                double amount = cartContext.getTotal() != null ? cartContext.getTotal().getValue() : 0;
                activity.startActivity(OrderConfirmedActivity.createIntent(activity, orderId, amount,
                        cartContext.getCurrencyCode(), paymentMode, productIds));
                // Finishing reports RESULT_OK with the cart-updated flag to the screen that opened
                // the cart, after the confirmation screen has been started.
                activity.finishCheckout();
            }
        });
    }

    public void onPurchaseResult(Cart cart, ShippingAddress shippingAddress, AchBillingInfo achBillingInfo, PurchaseResult result) {
        // The same context update as cartUpdateListener, without touching progress.
        cartContext.updateData(cart, shippingAddress, achBillingInfo);
    }

    @Override
    public void resetCartSession() {
        PlaceOrderHandler.clearPaymentState();
    }

    /**
     * Hands over the Braintree client, set up with a client token the first time.
     */
    @Override
    public void requestClientToken(BraintreeCallback callback) {
        getBraintreeClient(callback);
    }

    @Override
    public void withBraintreeFragment(BraintreeCallback listener) {
        getBraintreeClient(listener);
    }

    // Progress and errors

    public void setLoading(boolean loading) {
        // Lets callers drive the same flag and spinner as showProgress and hideProgress.
        if (loading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void showProgress() {
        // The flag changes at once, while the spinner waits until the activity is ready.
        loading = true;
        showLoadingSpinner();
    }

    @Override
    public void hideProgress() {
        loading = false;
        hideLoadingSpinner();
    }

    @Override
    public void showLoadingSpinner() {
        runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                activity.showLoadingSpinner();
            }
        });
    }

    @Override
    public void hideLoadingSpinner() {
        runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                activity.hideLoadingSpinner();
            }
        });
    }

    public void showError(final String errorMessage) {
        runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                // A null or empty message falls back to the general error string.
                String message = TextUtils.isEmpty(errorMessage) ? activity.getString(R.string.general_error) : errorMessage;
                activity.showDialog(DialogFactory.createErrorDialog(message));
            }
        });
    }

    public void showErrorPopup(String errorMessage) {
        showError(errorMessage);
    }

    public void showBlockedUserDialog() {
        // Shown through the same error dialog as any other error.
        showError(getString(R.string.blocked_user_message));
    }
}
