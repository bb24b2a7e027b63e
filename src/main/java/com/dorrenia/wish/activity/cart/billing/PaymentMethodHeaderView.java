/*
 * The row of payment-method tabs at the top of the cart billing area. setCartFragment builds one
 * PaymentButtonView per payment mode, in an order led by the cart context's supported modes, plus
 * a separate commerce-loan button appended last, and records each mode button in buttonsByMethod.
 * Billing sections are mapped to those buttons by findSectionView, and selection and visibility
 * work by toggling the buttons' selected state and visibility. Clicks are reported through
 * onButtonClicked, and the whole row is hidden unless getNumActivePaymentMethods reports more than
 * one. setCartFragment must run before setSectionSelected is asked to select, since that path
 * reads cartFragment.
 */
package com.dorrenia.wish.activity.cart.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.ui.image.ImageLifecycle;

import java.util.LinkedHashMap;
import java.util.List;

public class PaymentMethodHeaderView extends PaymentMode
        implements ImageLifecycle {
    private LinearLayout buttonsContainer;

    /**
     * Keys are seeded in initButtons so iteration follows that fixed order; a value stays null
     * until its button is built, and stays null for a skipped Venmo.
     */
    private LinkedHashMap<Cart.SwitchPaymentMode, PaymentButtonView> buttonsByMethod;
    /**
     * Kept outside buttonsByMethod, so it is reached only through findSectionView's COMMERCE_LOAN
     * case and the separate checks in the pause and resume methods.
     */
    private PaymentButtonView commerceLoanButton;
    private CartFragment cartFragment;
    private LinearLayout.LayoutParams buttonLayoutParams;

    public PaymentMethodHeaderView(Context context) {
        super(context);

        initButtons();
    }

    /**
     * Returns null for a null section, for a section with no case here, and for a mode whose
     * button was never built.
     */
    private View findSectionView(CartBillingEvent section) {
        if (section != null) {
            switch (section) {
                case CREDIT_CARD:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.CreditCard);
                case KLARNA:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.Klarna);
                case GOOGLE_PAY:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.GoogleWallet);
                case BOLETO:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.Boleto);
                case OXXO:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.Oxxo);
                case PAYPAL:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.PayPal);
                case IDEAL:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.Ideal);
                case PAYTM:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.Paytm);
                case XENDIT_INVOICE:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.XenditInvoice);
                case COMMERCE_LOAN:
                    return commerceLoanButton;
                case KLARNA_PAY_IN_FOUR:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.KlarnaPayInFour);
                case ADYEN_BANKING:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.AdyenBanking);
                case VENMO:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.Venmo);
                case OFFLINE_CASH:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.OfflineCash);
                case ACH_BANK_TRANSFER:
                    return buttonsByMethod.get(Cart.SwitchPaymentMode.AchBankTransfer);
                default:
                    break;
            }
        }
        return null;
    }

    private void onPaymentButtonClicked(Cart.SwitchPaymentMode paymentMode, View buttonView) {
        onButtonClicked(PaymentMode.fromSwitchPaymentMode(paymentMode));
    }

    /**
     * Venmo is skipped entirely while the fragment reports it disabled, leaving no button and a
     * null map value.
     */
    private void setupAndAddPaymentModeButton(Cart.SwitchPaymentMode paymentMode) {
        if (paymentMode == Cart.SwitchPaymentMode.Venmo && !cartFragment.isVenmoEnabled()) {
            return;
        }

        PaymentButtonView buttonView = new PaymentButtonView(this.getContext());

        // Only CreditCard with known billing info gets the saved card's image; every other case
        // uses the default icon via setup.
        if (paymentMode == Cart.SwitchPaymentMode.CreditCard && cartFragment.getCartContext() != null && cartFragment.getCartContext().getUserBillingInfo() != null) {
            buttonView.setPaymentMethod(paymentMode, cartFragment.getCartContext().getUserBillingInfo().getCardImage());
        } else {
            buttonView.setup(paymentMode);
        }

        buttonView.setOnClickListener(v -> onPaymentButtonClicked(paymentMode, v));
        buttonView.setLayoutParams(buttonLayoutParams);

        buttonsContainer.addView(buttonView);
        // A put on a key already seeded only replaces its value, so the map's order stays as
        // initButtons set it. A mode listed twice would get two buttons, with the map keeping the
        // later one.
        buttonsByMethod.put(paymentMode, buttonView);
    }

    @Override
    public void pauseLoading() {
        // Null values belong to modes with no button yet and are skipped.
        for (PaymentButtonView view : buttonsByMethod.values()) {
            if (view != null) {
                view.pauseLoading();
            }
        }
        if (commerceLoanButton != null) {
            commerceLoanButton.pauseLoading();
        }
    }

    @Override
    public boolean isSelected(final CartBillingEvent section) {
        View sectionView = findSectionView(section);
        return sectionView != null && sectionView.isSelected();
    }

    @Override
    public boolean isVisible(final CartBillingEvent section) {
        View sectionView = findSectionView(section);
        return sectionView != null && sectionView.getVisibility() == VISIBLE;
    }

    /**
     * A hidden or unmapped section is ignored. Deselecting goes through selectSection with
     * notification off; selecting passes the section and cart type to updatePaymentType and then
     * asks the CartServiceFragment, once it is ready, to select the billing section.
     */
    @Override
    public void setSectionSelected(final CartBillingEvent section, boolean select) {
        if (!isVisible(section)) {
            return;
        }

        if (!select) {
            selectSection(section, false);
        } else {
            updatePaymentType(section, cartFragment.getCartContext().getCartType());
            cartFragment.withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, CartServiceFragment>() {
                @Override
                public void onMainFragmentReady(BaseActivity activity, CartServiceFragment fragment) {
                    fragment.selectBillingSection(section);
                }
            });
        }
    }

    public void selectSection(final CartBillingEvent section, boolean notify) {
        // Read before clearSelection runs, so the report below gets the section from before this
        // call changed anything.
        CartBillingEvent oldSection = getSelectedSection();

        // All buttons are cleared first, so at most one section stays selected; an unmapped
        // section leaves none selected.
        clearSelection();
        View sectionView = findSectionView(section);
        if (sectionView != null) {
            sectionView.setSelected(true);
        }

        if (notify) {
            notifySectionChanged(section, oldSection);
        }
    }

    public void clearSelection() {
        // Walks every CartBillingEvent so the commerce-loan button is cleared too.
        for (CartBillingEvent event : CartBillingEvent.values()) {
            View sectionView = findSectionView(event);
            if (sectionView != null) {
                sectionView.setSelected(false);
            }
        }
    }

    @Override
    public void resumeLoading() {
        for (PaymentButtonView buttonView : buttonsByMethod.values()) {
            if (buttonView != null) {
                buttonView.resumeLoading();
            }
        }
        if (commerceLoanButton != null) {
            commerceLoanButton.resumeLoading();
        }
    }

    protected void initButtons() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.cart_billing_header, this);

        setOrientation(VERTICAL);

        // Zero width with weight 1 makes the buttons split the container's width evenly when the
        // container is a horizontal LinearLayout; one params object is shared by every button.
        buttonLayoutParams = new LinearLayout.LayoutParams(0, (int) (getResources().getDimension(R.dimen.cart_fragment_cart_billing_header_payment_tab_height)), 1);

        buttonsContainer = rootView.findViewById(R.id.cart_billing_header_buttons_container);
        buttonsByMethod = new LinkedHashMap<>();

        // Seeding keys with null fixes the order in which setCartFragment adds the remaining
        // modes.
        buttonsByMethod.put(Cart.SwitchPaymentMode.CreditCard, null);
        buttonsByMethod.put(Cart.SwitchPaymentMode.Klarna, null);
        buttonsByMethod.put(Cart.SwitchPaymentMode.GoogleWallet, null);
        buttonsByMethod.put(Cart.SwitchPaymentMode.AdyenBanking, null);
        buttonsByMethod.put(Cart.SwitchPaymentMode.PayPal, null);
        buttonsByMethod.put(Cart.SwitchPaymentMode.Boleto, null);
        buttonsByMethod.put(Cart.SwitchPaymentMode.Oxxo, null);
        buttonsByMethod.put(Cart.SwitchPaymentMode.Ideal, null);
        buttonsByMethod.put(Cart.SwitchPaymentMode.Paytm, null);
        buttonsByMethod.put(Cart.SwitchPaymentMode.XenditInvoice, null);
        buttonsByMethod.put(Cart.SwitchPaymentMode.Venmo, null);
        buttonsByMethod.put(Cart.SwitchPaymentMode.KlarnaPayInFour, null);
        buttonsByMethod.put(Cart.SwitchPaymentMode.OfflineCash, null);
        buttonsByMethod.put(Cart.SwitchPaymentMode.AchBankTransfer, null);
    }

    /**
     * The container's visibility is recomputed even when the section has no button.
     */
    public void setSectionVisible(final CartBillingEvent section, boolean visible) {
        View sectionView = findSectionView(section);
        if (sectionView != null) {
            sectionView.setVisibility(visible ? VISIBLE : GONE);
        }

        updateContainerVisibility();
    }

    protected void updateContainerVisibility() {
        // With one active method or none, the whole row is GONE.
        buttonsContainer.setVisibility(getNumActivePaymentMethods() > 1 ? View.VISIBLE : View.GONE);
    }

    public void setCartFragment(final CartFragment fragment) {
        this.cartFragment = fragment;

        // Credit-card-only carts get a single CreditCard button before the commerce-loan one.
        if (fragment.isCreditCardOnly()) {
            setupAndAddPaymentModeButton(Cart.SwitchPaymentMode.CreditCard);
        } else if (cartFragment.getCartContext() != null && cartFragment.getCartContext().getSupportedPaymentModes() != null) {
            // Listed payment modes first, then the remaining known ones
            List<Cart.SwitchPaymentMode> paymentModes = cartFragment.getCartContext().getSupportedPaymentModes();
            for (Cart.SwitchPaymentMode paymentMode : paymentModes) {
                setupAndAddPaymentModeButton(paymentMode);
            }
            // Iterating keySet while setupAndAddPaymentModeButton calls put is allowed here
            // because every key already exists, so no entry is added or removed. For example, with
            // supported modes PayPal then CreditCard, the order is PayPal, CreditCard, then
            // Klarna, GoogleWallet and the rest in seeded order.
            for (Cart.SwitchPaymentMode paymentMode : buttonsByMethod.keySet()) {
                if (!cartFragment.getCartContext().getSupportedPaymentModes().contains(paymentMode)) {
                    setupAndAddPaymentModeButton(paymentMode);
                }
            }
        } else {
            // Without supported modes, every seeded mode gets a button in seeded order, with Venmo
            // still subject to its check.
            for (Cart.SwitchPaymentMode paymentMode : buttonsByMethod.keySet()) {
                setupAndAddPaymentModeButton(paymentMode);
            }
        }

        // The commerce-loan button is built on every path and added last; its click reports
        // COMMERCE_LOAN directly rather than going through fromSwitchPaymentMode.
        commerceLoanButton = new PaymentButtonView(getContext());
        commerceLoanButton.setup(Cart.SwitchPaymentMode.CommerceLoan);
        commerceLoanButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(CartBillingEvent.COMMERCE_LOAN);
            }
        });
        commerceLoanButton.setLayoutParams(buttonLayoutParams);
        buttonsContainer.addView(commerceLoanButton);

        updateContainerVisibility();
    }
}
