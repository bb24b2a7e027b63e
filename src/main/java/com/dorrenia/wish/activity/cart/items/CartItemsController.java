/*
 * Runs the cart's item section: initialize inflates the list, adds the promo-code and summary
 * footers when hasFooter allows, and appends the checkout buttons. Every refresh re-reads the cart
 * fragment's current cart context and redraws the header, the installments dropdown, the summary
 * rows and the checkout buttons from it. The context is never cached here, so each refresh
 * reflects whatever the fragment holds now. Subclasses can change the adapter, the header's
 * visibility and whether the footers exist.
 */
package com.dorrenia.wish.activity.cart.items;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.activity.cart.CartSectionView;
import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.dorrenia.wish.activity.cart.billing.CartBillingInstallmentsDropdownView;
import com.dorrenia.wish.databinding.CartPromoCodeBinding;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.cart.checkout.CartCheckoutController;
import com.dorrenia.wish.data.model.CartSummaryItem;
import com.dorrenia.wish.model.CartItem;

/**
 * The cart's items section: the list of items with the checkout buttons below it.
 */
public class CartItemsController extends CartSectionView implements CartFooter {
    private ListView listView;
    private View headerView;
    private CartItemsAdapter adapter;
    private CartCheckoutButtonsView checkoutButtonsView;
    private LinearLayout summaryView;
    private CartBillingInstallmentsDropdownView installmentsView;

    public CartItemsController(CartFragment cartFragment, CartActivity activity, Bundle savedInstanceState) {
        super(cartFragment, activity, savedInstanceState);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // The layout is inflated into this view, so the findViewById calls below find its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.cart_fragment_cart_items, this);
        listView = findViewById(R.id.cart_fragment_cart_items_listview);
        headerView = findViewById(R.id.cart_fragment_cart_items_header);
        // This protected hook lets subclasses supply their own adapter. It is built from the
        // context the fragment holds at initialize time.
        adapter = createCartAdapter();
        // The footers are added before setAdapter and are not selectable, the third argument being
        // false. The promo-code field comes first and the summary container below it.
        if (hasFooter()) {
            listView.addFooterView(createPromoCodeView(), null, false);
            summaryView = new LinearLayout(getContext());
            summaryView.setOrientation(VERTICAL);
            listView.addFooterView(summaryView, null, false);
        }
        listView.setAdapter(adapter);
        // The buttons are added after the inflated layout, so they sit below the list within this
        // view.
        checkoutButtonsView = new CartCheckoutButtonsView(getContext(), this);
        addView(checkoutButtonsView);
    }

    /**
     * The promo-code field below the items: its code goes to the cart service, which shows the
     * cart with the code applied or the server's message.
     */
    private View createPromoCodeView() {
        CartPromoCodeBinding promoCode = CartPromoCodeBinding.inflate(LayoutInflater.from(getContext()), listView, false);
        promoCode.applyButton.setOnClickListener(v -> {
            // The entered code is trimmed and defaults to an empty string, so an empty code is
            // still sent to the service.
            String code = promoCode.promoCodeInput.getText() != null ? promoCode.promoCodeInput.getText().toString().trim() : "";
            getCartFragment().withMainFragment((CartActivity activity, CartServiceFragment service) -> service.applyPromoCode(code));
        });
        return promoCode.getRoot();
    }

    protected CartItemsAdapter createCartAdapter() {
        return new CartItemsAdapter(getContext(), this, getCartFragment().getCartContext());
    }

    protected boolean shouldShowHeader() {
        return true;
    }

    /**
     * Whether the list ends with its footers: the promo-code field and the price summary.
     */
    public boolean hasFooter() {
        return true;
    }

    /**
     * A cart with items can go to checkout; a checkout without a cart (a loan to repay, store
     * cash) when it is valid.
     */
    public boolean canCheckout() {
        CartContext cartContext = getCartFragment().getCartContext();
        // A context without a cart, such as a loan checkout, may proceed exactly when it reports
        // itself valid.
        if (cartContext != null && cartContext.getCart() == null) {
            return cartContext.isValid();
        }
        // Otherwise checkout needs a context, a cart, an item list and at least one item; a null
        // context gives false.
        return cartContext != null && cartContext.getCart() != null
                && cartContext.getCart().getItems() != null && !cartContext.getCart().getItems().isEmpty();
    }

    /**
     * Without a context the plain BUTTON style is used; otherwise the style comes from the
     * context's checkout controller.
     */
    public CartCheckoutController.ButtonInfo.ButtonStyle getButtonMode() {
        CartContext cartContext = getCartFragment().getCartContext();
        if (cartContext == null) {
            return CartCheckoutController.ButtonInfo.ButtonStyle.BUTTON;
        }
        return cartContext.getCheckoutController().getButton().getStyle();
    }

    @Override
    public void refresh() {
        // The adapter is created in initialize, so a refresh before that does nothing.
        if (adapter == null) {
            return;
        }
        // The adapter is re-pointed every time, so it follows whichever context the fragment holds
        // now.
        adapter.setCartContext(getCartFragment().getCartContext());
        if (headerView != null) {
            headerView.setVisibility(shouldShowHeader() ? View.VISIBLE : View.GONE);
            // Installments are refreshed only when the header exists, because their dropdown is
            // added into the header, which is cast to LinearLayout.
            refreshInstallments();
        }
        if (summaryView != null) {
            refreshSummary();
        }
        // The buttons are emptied and rebuilt on every refresh, even while hidden, so they always
        // match the current button mode.
        checkoutButtonsView.setVisibility(canCheckout() ? View.VISIBLE : View.GONE);
        checkoutButtonsView.removeAllViews();
        checkoutButtonsView.setupViews();
    }

    /**
     * The installments the cart offers, in the items' header: their dropdown and learn-more link.
     */
    private void refreshInstallments() {
        CartContext cartContext = getCartFragment().getCartContext();
        // A cart is required, so cart-less checkouts never show installments; an empty entry list
        // also hides them.
        boolean offered = cartContext != null && cartContext.getCart() != null && !cartContext.getInstallmentsDropdownEntries().isEmpty();
        // The dropdown is created only once, the first time installments are offered. After that
        // it is reused, and only its visibility and binding change.
        if (offered && installmentsView == null) {
            installmentsView = new CartBillingInstallmentsDropdownView(getContext());
            ((LinearLayout) headerView).addView(installmentsView);
        }
        if (installmentsView != null) {
            installmentsView.setVisibility(offered ? View.VISIBLE : View.GONE);
            if (offered) {
                // It is bound with the cart's subtotal value.
                installmentsView.bind(cartContext, getCartFragment(), cartContext.getCart().getSubtotal().getValue(), this);
            }
        }
    }

    /**
     * The price summary below the items: a row for each of the cart's summary items.
     */
    private void refreshSummary() {
        // The container is emptied first so rows don't pile up across refreshes; with no cart it
        // stays empty.
        summaryView.removeAllViews();
        CartContext cartContext = getCartFragment().getCartContext();
        if (cartContext == null || cartContext.getCart() == null) {
            return;
        }
        // The rows depend on the context's payment mode, so a change of mode followed by a refresh
        // changes the summary.
        for (CartSummaryItem row : cartContext.getCart().getSummaryItems(cartContext.getPaymentMode())) {
            CartSummaryItemView rowView = new CartSummaryItemView(getContext());
            rowView.bind(cartContext, row, false);
            summaryView.addView(rowView);
        }
    }

    /**
     * The list takes no taps while an item's change is on its way.
     */
    public void setItemLoading(CartItem item, boolean loading) {
        if (listView != null) {
            // The whole list is disabled and dimmed to half opacity, not just the item's row;
            // passing false restores full opacity and taps.
            listView.setEnabled(!loading);
            listView.setAlpha(loading ? 0.5f : 1f);
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int getActionBarTitleId() {
        return R.string.cart;
    }

    @Override
    public void pauseLoading() {
    }

    @Override
    public void resumeLoading() {
        // Resuming redraws every row from the adapter's current data.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
