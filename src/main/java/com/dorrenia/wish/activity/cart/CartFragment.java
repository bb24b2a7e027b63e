/*
 * Shows one cart section at a time inside cartContainer: the items controller, the shipping
 * address list or a payment form. showCartView swaps them. The service fragment calls showCart
 * with every cart it receives. The first cart builds the items section; later carts only refresh
 * the section on screen. Checkout runs through startCheckout, which checks the address, then the
 * payment, and only then asks the service fragment to place the order. While the user picks a way
 * to pay, startCheckout leaves a pending action on the service fragment. itemsView keeps the items
 * section so that back can reattach it without building a new one.
 */
package com.dorrenia.wish.activity.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.BasePaymentForm;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.activity.cart.billing.commerceloanform.CommerceLoanPaymentForm;
import com.dorrenia.wish.activity.cart.items.CartItemsController;
import com.dorrenia.wish.activity.cart.shipping.CartShippingAddressesFragment;
import com.dorrenia.wish.activity.cart.shipping.StandaloneShippingInfoActivity;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.ui.loading.LoadingPageView;

/**
 * The cart screen's content: one section at a time (the items, the shipping addresses or the
 * payment form) in the cart container. The cart service fragment loads the cart and hands each new
 * cart context to showCart.
 */
public class CartFragment extends BaseMainFragment<CartActivity> {

    /**
     * The three sections the container can hold. handleBack uses the current one to decide whether
     * back is consumed.
     */
    public enum CartViewType {
        ITEMS,
        SHIPPING,
        BILLING
    }

    /**
     * The single parent of whichever section is on screen. showLoadingError hides it, and showCart
     * shows it again.
     */
    protected FrameLayout cartContainer;
    /**
     * The loading page of layouts that have one (the commerce cash and one-click-buy carts), else null.
     */
    protected LoadingPageView loadingPageView;
    /**
     * The latest items section, kept so that back from shipping or payment reattaches the same
     * view. Null until the first cart has been shown, and showCart treats null as "first cart".
     */
    protected CartSectionView itemsView;
    protected CartItemsController cartItemsController;
    /**
     * The section attached to cartContainer; null before the first showCartView.
     */
    private CartSectionView currentView;
    /**
     * Set together with currentView; null until a section has been shown.
     */
    private CartViewType currentViewType;
    /**
     * The latest cart from the service fragment; null until showCart first runs. startCheckout and
     * isCreditCardOnly check it for null.
     */
    private CartContext cartContext;

    @Override
    protected int getLayoutId() {
        return R.layout.cart_fragment;
    }

    @Override
    protected void initializeLayout() {
        cartContainer = findMainView(R.id.cart_fragment_container);
        loadingPageView = findMainView(R.id.cart_fragment_loading_page_view);
    }

    @Override
    protected void onActivate() {
        setupLayout();
    }

    /**
     * Asks the service fragment for the cart; showCart follows once it is loaded.
     */
    public void setupLayout() {
        // The load goes through the service fragment. On success its cart context reaches
        // showCart; on failure it calls showLoadingError here.
        withMainFragment(new BaseWishFragment.MainFragmentCallback<CartActivity, CartServiceFragment>() {
            @Override
            public void onMainFragmentReady(CartActivity activity, CartServiceFragment serviceFragment) {
                serviceFragment.refreshCart();
            }
        });
    }

    public CartContext getCartContext() {
        return cartContext;
    }

    /**
     * Takes a newly loaded cart: the first one opens the items (or the section the screen was
     * started for), later ones refresh the section on screen.
     */
    public void showCart(CartContext cartContext) {
        this.cartContext = cartContext;
        cartContainer.setVisibility(View.VISIBLE);
        // Items are requested before the section the intent asks for, so that section replaces the
        // items and itemsView is still there for back.
        if (itemsView == null) {
            loadCartItems(true);
            CartActivity activity = getWishActivity();
            // Manage-addresses mode wins when both it and the billing extra are set.
            if (activity != null && activity.isManageAddressesMode()) {
                showShippingView();
            } else if (activity != null && activity.shouldShowBilling()) {
                showBillingView(false, activity.getStartBillingSection());
            }
        } else if (currentView != null) {
            // Later carts keep the user on the current section and only refresh it.
            currentView.refresh();
        }
    }

    public void loadCartItems(final boolean isInitialCartLoad) {
        runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                // Saved instance state only restores the first items section. Once itemsView
                // exists, a rebuilt controller starts with no state.
                Bundle savedState = itemsView == null ? getSavedState() : null;
                // A new controller is made on every call. The field lets the service fragment mark
                // item rows as loading.
                cartItemsController = new CartItemsController(CartFragment.this, activity, savedState);
                showCartView(cartItemsController, CartViewType.ITEMS, savedState);
            }
        });
    }

    /**
     * Puts a section in the cart container in place of the one shown.
     */
    public void showCartView(CartSectionView view, CartViewType viewType, Bundle savedState) {
        // The outgoing section is deactivated and its image loading paused before it is detached.
        if (currentView != null) {
            currentView.setActive(false);
            currentView.pauseLoading();
        }
        // Clearing first keeps at most one section in the container.
        cartContainer.removeAllViews();
        cartContainer.addView(view);
        // A section shown again (the items, back from shipping or billing) keeps its views.
        if (view.getChildCount() == 0) {
            view.initialize(savedState);
        }
        // Restored state is applied even to a section that already had views.
        if (savedState != null) {
            view.onBundleRestored(savedState);
        }
        currentView = view;
        currentViewType = viewType;
        // Only an items section updates itemsView, so back always returns to the most recent
        // items.
        if (viewType == CartViewType.ITEMS) {
            itemsView = view;
        }
        // The new section is activated only after currentView and currentViewType name it. Its
        // action bar and content are then brought up to date.
        view.setActive(true);
        view.updateActionBar();
        view.refresh();
    }

    public CartViewType getCurrentViewType() {
        return currentViewType;
    }

    /**
     * Back from the shipping or payment section returns to the items.
     */
    public boolean handleBack() {
        // Back is not consumed on the items section, before any section was shown, or when there
        // is no items view to return to. In those cases the activity decides.
        if (currentViewType != null && currentViewType != CartViewType.ITEMS && itemsView != null) {
            // Reattaches the kept items section instead of building a new controller.
            showCartView(itemsView, CartViewType.ITEMS, null);
            return true;
        }
        return false;
    }

    public void hideCartViews() {
        cartContainer.setVisibility(View.GONE);
    }

    /**
     * The cart could not be loaded: the error closes the screen.
     */
    public void showLoadingError() {
        // The container is hidden first, so no stale section shows behind the dialog.
        hideCartViews();
        runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(final CartActivity activity) {
                // Confirming and dismissing the error both close the screen, so the user never
                // stays on a cart that failed to load.
                activity.showDialog(DialogFactory.createErrorDialog(activity.getString(R.string.general_error)), new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int resultCode, Bundle data) {
                        activity.closeScreen();
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                        activity.closeScreen();
                    }
                });
            }
        });
    }

    public void reloadCart() {
        // Same request as the first load. Because itemsView already exists, showCart then
        // refreshes the section on screen.
        setupLayout();
    }

    // Checkout

    /**
     * Goes to the first step the order still needs: a shipping address (for a cart of goods; a
     * checkout without a cart ships nothing), then a way to pay, then the order itself.
     */
    public void startCheckout(final boolean fromBilling, final String source) {
        // No cart has arrived yet, so there is nothing to check out.
        if (cartContext == null) {
            return;
        }
        // A cart with items but no valid address opens shipping first. When getCart is null, the
        // address check is skipped.
        if (!cartContext.hasValidShippingAddress() && cartContext.getCart() != null) {
            showShippingView();
        } else if (cartContext.needsPaymentUpdate() && !fromBilling) {
            withMainFragment(new BaseWishFragment.MainFragmentCallback<CartActivity, CartServiceFragment>() {
                @Override
                public void onMainFragmentReady(CartActivity activity, CartServiceFragment serviceFragment) {
                    // The pending action re-enters startCheckout with fromBilling=true once the
                    // user has picked a way to pay. setPaymentMode clears it and makes that same
                    // call itself.
                    serviceFragment.setPendingAction(() -> startCheckout(true, source));
                }
            });
            // The form opens on the section mapped from the cart's current payment-mode key.
            showBillingView(true, PaymentMode.fromPaymentModeKey(cartContext.getPaymentMode()));
        } else {
            withMainFragment(new BaseWishFragment.MainFragmentCallback<CartActivity, CartServiceFragment>() {
                @Override
                public void onMainFragmentReady(CartActivity activity, CartServiceFragment serviceFragment) {
                    // placeOrder runs the address and payment checks again and ignores calls while
                    // an order is already being placed.
                    serviceFragment.placeOrder();
                }
            });
        }
    }

    /**
     * A cart that is held for a limited time says how long before the checkout goes on.
     */
    public void startCheckoutWithHoursRemaining(final boolean fromBilling, final int hoursRemaining) {
        runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                // The count is the format argument of cart_hours_remaining; for example, 5 fills
                // the string's placeholder with 5.
                String message = activity.getString(R.string.cart_hours_remaining, hoursRemaining);
                activity.showDialog(DialogFactory.createDialog(activity.getString(R.string.checkout), message), new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int resultCode, Bundle data) {
                        // Only confirming continues the checkout, with source "hours_remaining".
                        // Dismissing leaves the cart as it is.
                        startCheckout(fromBilling, "hours_remaining");
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                    }
                });
            }
        });
    }

    public void showShippingView() {
        runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                // A new address list is built each time, including when openAddressForm reopens it
                // after a save.
                showCartView(new CartShippingAddressesFragment(CartFragment.this, activity, null), CartViewType.SHIPPING, null);
            }
        });
    }

    /**
     * Opens the payment section on the given way to pay, or on the cart's own mode.
     */
    public void showBillingView(final boolean fromCheckout, final PaymentMode.CartBillingEvent section) {
        runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                // With no section given, the cart's mode is used. With no cart, fromPaymentModeKey
                // receives null.
                PaymentMode.CartBillingEvent billingSection = section != null ? section
                        : PaymentMode.fromPaymentModeKey(cartContext != null ? cartContext.getPaymentMode() : null);
                // The commerce-loan section has its own form class; every other section uses
                // BasePaymentForm told which section to show.
                BasePaymentForm paymentForm = billingSection == PaymentMode.CartBillingEvent.COMMERCE_LOAN
                        ? new CommerceLoanPaymentForm(CartFragment.this, activity, null, false)
                        : new BasePaymentForm(CartFragment.this, activity, null, false, billingSection);
                showCartView(paymentForm, CartViewType.BILLING, null);
            }
        });
    }

    /**
     * The payment section on screen shows the form of the way to pay the user picked.
     */
    public void showPaymentForm(PaymentMode.CartBillingEvent section) {
        // Does nothing unless a payment form is the section on screen.
        if (currentView instanceof BasePaymentForm) {
            ((BasePaymentForm) currentView).showPaymentForm(section);
        }
    }

    public void openAddressForm() {
        openAddressForm(null);
    }

    /**
     * The address form, for a new address (null) or to edit the one given.
     */
    public void openAddressForm(final ShippingAddress address) {
        runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                Intent intent = StandaloneShippingInfoActivity.createIntent(activity, address);
                // addActivityResultListener supplies the request code that routes this form's
                // result back to the listener.
                activity.startActivityForResult(intent, activity.addActivityResultListener(new BaseActivity.ActivityResultListener() {
                    @Override
                    public void onActivityResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
                        // Only an OK result carrying ExtraRequiresReload=true reloads. A cancelled
                        // form, or one without that flag, changes nothing.
                        if (resultCode == BaseActivity.RESULT_OK && data != null && data.getBooleanExtra("ExtraRequiresReload", false)) {
                            reloadCart();
                            // the address book on screen lists the saved address too
                            if (currentViewType == CartViewType.SHIPPING) {
                                showShippingView();
                            }
                        }
                    }
                }));
            }
        });
    }

    /**
     * An address picked for editing opens in the address form.
     */
    public void onAddressSelected(final ShippingAddress address) {
        openAddressForm(address);
    }

    public boolean isVenmoEnabled() {
        return AppConfig2.getInstance().isVenmoEnabled();
    }

    public boolean isCreditCardOnly() {
        // False until a cart has arrived.
        return cartContext != null && cartContext.getCart() != null && cartContext.getCart().isCreditCardOnly();
    }

    @Override
    public void restoreImages() {
        // Only the section on screen loads images; the others were paused when they were swapped
        // out.
        if (currentView != null) {
            currentView.resumeLoading();
        }
    }

    @Override
    public void releaseImages() {
        if (currentView != null) {
            currentView.pauseLoading();
        }
    }
}
