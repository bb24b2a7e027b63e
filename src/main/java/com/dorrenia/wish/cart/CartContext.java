/*
 * Holds the mutable state of one checkout. That is the cart, address and billing info from the
 * server, side data the screens set (discounts, shipping, rewards, banners, spec lists), and the
 * user's choices of payment mode, method, processor, installments and pay-in-four. Most getters
 * read through to the cart and give null, 0, false or an empty list while no cart is set. Only
 * updateData notifies the listener; every other setter changes state silently. The readiness
 * checks combine the total, the billing info and the payment mode, and getCheckoutOptions turns
 * the choices into fields sent with the order.
 */
package com.dorrenia.wish.cart;

import android.text.TextUtils;

import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.google.android.gms.wallet.PaymentData;
import com.dorrenia.wish.cart.checkout.CartCheckoutController;
import com.dorrenia.wish.cart.checkout.PaymentModeButton;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.activity.subscription.SubscriptionCartBannerSpec;
import com.dorrenia.wish.data.model.CartRewardInfo;
import com.dorrenia.wish.data.model.CartShippingInfo;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.BuyerGuaranteeBannerSpec;
import com.dorrenia.wish.model.SpecList;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartDiscountInfo;
import com.dorrenia.wish.model.CartLineItem;
import com.dorrenia.wish.model.CommerceLoanCartItem;
import com.dorrenia.wish.model.CartNote;
import com.dorrenia.wish.model.CartPaymentInfo;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.ExpressCheckoutInfo;
import com.dorrenia.wish.model.InstallmentsDropdownEntry;
import com.dorrenia.wish.model.PayInFourScheduleEntry;
import com.dorrenia.wish.model.PromoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What a checkout is about: the cart (or the order, loan or subscription of the subclasses), the
 * shipping address, the saved billing info and the chosen payment mode. The screens read it and
 * the place-order handlers send its ids to the server; every change reaches the listener.
 */
public class CartContext {

    /**
     * Each type carries a fixed number starting at 1, apart from its ordinal, so reordering the
     * constants does not change what is sent.
     */
    public enum CartType {
        COMMERCE_GOODS(1),
        COMMERCE_CASH(2),
        COMMERCE_LOAN(3),
        COMMERCE_EXPRESS_CHECKOUT(4),
        COMMERCE_SUBSCRIPTION(5);

        private final int value;

        CartType(int value) {
            this.value = value;
        }

        /**
         * The cart_type the place-order endpoints take.
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * The way to pay the user chose: external ones (PayPal, Google Pay and the other redirects)
     * need no saved billing info.
     */
    public static class PaymentMethod {
        private final String paymentMode;

        /**
         * Built by getPaymentMethod from the raw paymentMode field, without getPaymentMode's
         * fallback to the saved preference, so an unset mode gives isSelected false.
         */
        PaymentMethod(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public boolean isSelected() {
            return paymentMode != null;
        }

        public boolean isExternal() {
            // Exact string matches; any other mode, including "PaymentModeCC" and null, counts as
            // not external.
            return "PaymentModePayPal".equals(paymentMode) || "PaymentModeGoogle".equals(paymentMode)
                    || "PaymentModeBoleto".equals(paymentMode) || "PaymentModeOxxo".equals(paymentMode)
                    || "PaymentModeIdeal".equals(paymentMode) || "PaymentModeKlarna".equals(paymentMode);
        }
    }

    public interface Listener {
        void onCartContextUpdated(CartContext cartContext);
    }

    private Cart cart;
    private ShippingAddress shippingAddress;
    private AchBillingInfo billingInfo;
    private CartDiscountInfo discountInfo;
    private CartPaymentInfo paymentInfo;
    private CartShippingInfo shippingInfo;
    private CartRewardInfo rewardInfo;
    private SubscriptionCartBannerSpec subscriptionBannerSpec;
    private BuyerGuaranteeBannerSpec buyerGuaranteeBannerSpec;
    private List<SpecList> specLists;
    /**
     * Null until the cart, the billing info's default or setPaymentMode supplies one;
     * getPaymentMode falls back to the saved preference meanwhile.
     */
    private String paymentMode;
    private String previousPaymentMode;
    /**
     * When set, it overrides the billing info's id; see getPaymentMethodId.
     */
    private String paymentMethodId;
    private PaymentData googlePaymentData;
    /**
     * Null means the cart's own processor is used.
     */
    private Cart.CreditCardProcessor creditCardProcessor;
    /**
     * -1 means no installment plan is chosen; setSelectedInstallmentIndex, updateData and
     * resetInstallmentState keep installmentCount in step with it.
     */
    private int selectedInstallmentIndex = -1;
    private int installmentCount;
    private boolean reloadOnReenter;
    private boolean payInFourSelected;
    private boolean paymentUpdated;
    /**
     * While set, isReadyToPlaceOrder reports false until the flag is cleared.
     */
    private boolean placingOrder;
    private Listener listener;
    private CartServiceFragment serviceFragment;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The service fragment also becomes the listener, replacing any listener set before; a later
     * setListener replaces it again while serviceFragment stays.
     */
    public void setServiceFragment(CartServiceFragment serviceFragment) {
        this.serviceFragment = serviceFragment;
        setListener(serviceFragment);
    }

    public CartServiceFragment getServiceFragment() {
        return serviceFragment;
    }

    /**
     * Always notifies the listener.
     */
    public void updateData(Cart cart, ShippingAddress shippingAddress, AchBillingInfo billingInfo) {
        updateData(cart, shippingAddress, billingInfo, true);
    }

    /**
     * Replaces the cart, address and billing info; the payment mode falls back to the one the
     * server chose for the cart or the saved billing info. The listener hears it when notify is set.
     */
    public void updateData(Cart cart, ShippingAddress shippingAddress, AchBillingInfo billingInfo, boolean notify) {
        this.cart = cart;
        this.shippingAddress = shippingAddress;
        this.billingInfo = billingInfo;
        // The cart's mode wins whenever it has one. The billing default is used only when no mode
        // is chosen yet, so a user's pick survives a refresh whose cart has no mode: with
        // "PaymentModePayPal" chosen, a cart mode of null and a billing default of
        // "PaymentModeCC", PayPal stays.
        if (cart != null && cart.getPaymentMode() != null) {
            paymentMode = cart.getPaymentMode();
        } else if (paymentMode == null && billingInfo != null) {
            paymentMode = billingInfo.getDefaultPaymentMode();
        }
        // A new cart may offer fewer entries, so an index past the end is dropped together with
        // its count. For example, index 3 with only 2 entries resets to -1 and 0, while index -1
        // always passes.
        if (selectedInstallmentIndex >= getInstallmentsDropdownEntries().size()) {
            selectedInstallmentIndex = -1;
            installmentCount = 0;
        }
        // Notified last, after every field and the installment reset, so the listener sees the
        // final state.
        if (notify && listener != null) {
            listener.onCartContextUpdated(this);
        }
    }

    public void setDiscountInfo(CartDiscountInfo discountInfo) {
        this.discountInfo = discountInfo;
    }

    public CartDiscountInfo getDiscountInfo() {
        return discountInfo;
    }

    public void setShippingInfo(CartShippingInfo shippingInfo) {
        this.shippingInfo = shippingInfo;
    }

    public CartShippingInfo getCartShippingInfo() {
        return shippingInfo;
    }

    public void setRewardInfo(CartRewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public CartRewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public void setSubscriptionBannerSpec(SubscriptionCartBannerSpec subscriptionBannerSpec) {
        this.subscriptionBannerSpec = subscriptionBannerSpec;
    }

    public SubscriptionCartBannerSpec getSubscriptionBannerSpec() {
        return subscriptionBannerSpec;
    }

    public void setBuyerGuaranteeBannerSpec(BuyerGuaranteeBannerSpec buyerGuaranteeBannerSpec) {
        this.buyerGuaranteeBannerSpec = buyerGuaranteeBannerSpec;
    }

    public BuyerGuaranteeBannerSpec getBuyerGuaranteeBannerSpec() {
        return buyerGuaranteeBannerSpec;
    }

    public void setSpecLists(List<SpecList> specLists) {
        this.specLists = specLists;
    }

    public List<SpecList> getSpecLists() {
        return specLists;
    }

    public void setPaymentInfo(CartPaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public CartPaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public Cart getCart() {
        return cart;
    }

    /**
     * This and the next few methods give fixed answers in this class: no note, no loan item, goods
     * type, not a gift card. Each is an ordinary method that a subclass can override.
     */
    public CartNote getCartNote() {
        return null;
    }

    public CommerceLoanCartItem getCommerceLoanCartItem() {
        return null;
    }

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public AchBillingInfo getUserBillingInfo() {
        return billingInfo;
    }

    public CartType getCartType() {
        return CartType.COMMERCE_GOODS;
    }

    /**
     * Valid means only that a cart is set; its contents are not checked.
     */
    public boolean isValid() {
        return cart != null;
    }

    public boolean isGiftCard() {
        return false;
    }

    public boolean canUseLoan() {
        return cart != null && cart.isLoanAllowed();
    }

    public boolean hasCashPaymentOnly() {
        return cart != null && cart.isCashPaymentOnly();
    }

    public boolean isBankingEligible() {
        return cart != null && cart.isBankingEligible();
    }

    public String getCurrencyCode() {
        // USD when the config forces it or no total exists yet, such as before the first cart
        // arrives; otherwise the total's own currency.
        if (AppConfig2.getInstance().shouldForceUsdCurrency() || getTotal() == null) {
            return "USD";
        }
        return getTotal().getCurrencyCode();
    }

    public AuctionPrice getTotal() {
        return cart != null ? cart.getTotal() : null;
    }

    public AuctionPrice getPayInFourTotal() {
        return cart != null ? cart.getPayInFourTotal() : null;
    }

    public List<PayInFourScheduleEntry> getPayInFourSchedule() {
        List<PayInFourScheduleEntry> schedule = cart != null ? cart.getPayInFourSchedule() : null;
        // Never null: a missing cart or schedule becomes a new empty list, so callers can iterate
        // without a check, but changes to that list are not kept.
        return schedule != null ? schedule : new ArrayList<PayInFourScheduleEntry>();
    }

    public double getMinCartAmountForPayInFour() {
        // 0 without a cart.
        return cart != null ? cart.getMinCartAmountForPayInFour() : 0;
    }

    public String getMinCartAmountForPayInFourFormatted() {
        return cart != null ? cart.getMinCartAmountForPayInFourFormatted() : null;
    }

    public void setPayInFourSelected(boolean payInFourSelected) {
        this.payInFourSelected = payInFourSelected;
    }

    public boolean isPayInFourSelected() {
        return payInFourSelected;
    }

    /**
     * Set once the user saved a new payment method, so the cart loads the billing info again.
     */
    public void setPaymentUpdated(boolean paymentUpdated) {
        this.paymentUpdated = paymentUpdated;
    }

    public boolean isPaymentUpdated() {
        return paymentUpdated;
    }

    public ArrayList<CartLineItem> getLineItems(String viewMode) {
        return cart != null ? cart.getLineItems(viewMode) : null;
    }

    public List<Cart.SwitchPaymentMode> getSupportedPaymentModes() {
        return cart != null ? cart.getSupportedPaymentModes() : null;
    }

    public Cart.CreditCardProcessor getCreditCardProcessor() {
        // The processor given to updatePaymentProcessor comes first, then the cart's; without
        // either, Unknown is returned instead of null.
        if (creditCardProcessor != null) {
            return creditCardProcessor;
        }
        return cart != null ? cart.getCreditCardProcessor() : Cart.CreditCardProcessor.Unknown;
    }

    /**
     * Keeps the processor the billing info was saved with, over the one the cart names.
     */
    public void updatePaymentProcessor(Cart.CreditCardProcessor creditCardProcessor) {
        this.creditCardProcessor = creditCardProcessor;
    }

    public String getCartId() {
        return cart != null ? cart.getCartId() : null;
    }

    public String getCartKey() {
        return cart != null ? cart.getCartKey() : null;
    }

    public String getCartSource() {
        return cart != null ? cart.getCartSource() : null;
    }

    public ExpressCheckoutInfo getExpressCheckoutInfo() {
        return cart != null ? cart.getExpressCheckoutInfo() : null;
    }

    public PromoInfo getPromoInfo() {
        return cart != null ? cart.getPromoInfo() : null;
    }

    public boolean hasHoursRemaining() {
        // False for zero or negative hours and when there is no cart.
        return cart != null && cart.getHoursRemaining() > 0;
    }

    public int getHoursRemaining() {
        return cart != null ? cart.getHoursRemaining() : 0;
    }

    public boolean isFreeOrder() {
        // A total of 0 or less counts as free, so 0.0 is free and 0.01 is not; without a total the
        // order is not free.
        return getTotal() != null && getTotal().getValue() <= 0;
    }

    // Payment mode

    /**
     * The payment mode the user picked, such as "PaymentModeCC" or "PaymentModePayPal".
     */
    public String getPaymentMode() {
        // Without a chosen mode this returns getPaymentModeName's preference value instead.
        return paymentMode != null ? paymentMode : getPaymentModeName(false);
    }

    public void setPaymentMode(String paymentMode) {
        // Does not notify; setting null makes getPaymentMode fall back to the preference again.
        this.paymentMode = paymentMode;
    }

    /**
     * The payment data Google Pay answered with, sent along when the order is placed.
     */
    public void setGooglePaymentData(PaymentData googlePaymentData) {
        this.googlePaymentData = googlePaymentData;
    }

    public PaymentData getGooglePaymentData() {
        return googlePaymentData;
    }

    /**
     * The way to pay the user last chose on a billing screen (kept as "payment_mode"), the card by
     * default.
     */
    public String getPaymentModeName(boolean isShort) {
        return com.dorrenia.wish.util2.PreferenceStore.getString("payment_mode", "PaymentModeCC");
    }

    public String getPreviousPaymentMode() {
        return previousPaymentMode;
    }

    public void setPreviousPaymentMode(String previousPaymentMode) {
        this.previousPaymentMode = previousPaymentMode;
    }

    public PaymentMethod getPaymentMethod() {
        // Wraps the raw field rather than getPaymentMode, so a mode that comes only from the
        // preference counts as not selected.
        return new PaymentMethod(paymentMode);
    }

    public String getPaymentMethodId() {
        // A method id picked for this order wins over the billing info's saved one.
        if (paymentMethodId != null) {
            return paymentMethodId;
        }
        return billingInfo != null ? billingInfo.getPaymentMethodId() : null;
    }

    /**
     * The saved payment method the user picked for this order.
     */
    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getPaymentDescriptionText(boolean isShort) {
        return billingInfo != null ? billingInfo.getDescription() : null;
    }

    public boolean hasBillingInfo() {
        // Needs billing info that itself has a payment mode; a billing record without one does not
        // count.
        return billingInfo != null && billingInfo.hasPaymentMode();
    }

    public boolean hasBankingDetails() {
        return billingInfo != null && billingInfo.getSelectedId() != null;
    }

    public boolean isPaymentPending() {
        return billingInfo != null && billingInfo.isPaymentPending();
    }

    public boolean needsPaymentUpdate() {
        // Free orders never need a payment update; otherwise only a card mode without saved
        // billing info does. For example, a total of 10 with "PaymentModeCC" and no billing info
        // gives true, and the same with "PaymentModePayPal" gives false.
        return !isFreeOrder() && !hasPaymentChoice();
    }

    /**
     * A card needs saved billing info; the other ways to pay (PayPal, Boleto, cash, pay-in-four...)
     * are settled by their handler when the order is placed.
     */
    private boolean hasPaymentChoice() {
        // getPaymentMode includes the preference fallback, so with nothing chosen the preference's
        // mode decides this.
        return hasBillingInfo() || !"PaymentModeCC".equals(getPaymentMode());
    }

    public boolean hasValidShippingAddress() {
        // Both the first street line and the country code must be non-empty; no other address
        // field is checked.
        return shippingAddress != null && !TextUtils.isEmpty(shippingAddress.getStreetAddressLineOne())
                && !TextUtils.isEmpty(shippingAddress.getCountryCode());
    }

    public boolean shouldProceedToBilling() {
        // The user is sent to billing only once the address is complete and payment is still
        // missing.
        return hasValidShippingAddress() && needsPaymentUpdate();
    }

    public boolean isReadyToPlaceOrder() {
        // Also false while placingOrder is set, so a second place-order request is refused until
        // the flag is cleared.
        return isValid() && (isFreeOrder() || hasPaymentChoice()) && !placingOrder;
    }

    public boolean isPlacingOrder() {
        return placingOrder;
    }

    public void setPlacingOrder(boolean placingOrder) {
        this.placingOrder = placingOrder;
    }

    /**
     * Starts paying for the cart from one-click buy.
     */
    public interface CheckoutHandler {
        void startCheckout(CartServiceFragment fragment, boolean expressCheckout);
    }

    /**
     * Checkout goes through the service fragment that places the order, once the context holds its
     * cart.
     */
    public CheckoutHandler getCheckoutHandler() {
        // No handler without a cart. With one, the returned handler ignores expressCheckout and
        // calls placeOrder on the fragment it is given.
        if (cart == null) {
            return null;
        }
        return (fragment, expressCheckout) -> fragment.placeOrder();
    }

    /**
     * Whether installment plans are offered, as the app config says.
     */
    public static boolean shouldShowInstallments() {
        // Static: it reads only the app config and does not depend on any cart.
        return com.dorrenia.wish.data.config.AppConfig.getInstance().isInstallmentsEnabled();
    }

    public CartCheckoutController getCheckoutController() {
        // Returns a new controller bound to this context on every call.
        return new PaymentModeButton(this);
    }

    /**
     * The fields every place-order call sends besides the payment data.
     */
    public HashMap<String, String> getCheckoutOptions() {
        HashMap<String, String> options = new HashMap<>();
        // payment_mode uses getPaymentMode, so the preference's value is sent when nothing was
        // chosen.
        options.put("payment_mode", getPaymentMode());
        // installments is sent only for a positive count: a chosen plan of 3 adds "installments" =
        // "3", and with no plan the key is absent.
        if (installmentCount > 0) {
            options.put("installments", String.valueOf(installmentCount));
        }
        return options;
    }

    public HashMap<String, String> getLoggingInfo() {
        HashMap<String, String> info = new HashMap<>();
        // cart_type here is the enum name, such as "COMMERCE_GOODS", not the number getValue
        // gives.
        info.put("cart_type", getCartType().toString());
        info.put("payment_mode", getPaymentMode());
        // cart_id is left out when there is no cart.
        if (getCartId() != null) {
            info.put("cart_id", getCartId());
        }
        return info;
    }

    public void setReloadOnReenter(boolean reloadOnReenter) {
        this.reloadOnReenter = reloadOnReenter;
    }

    public boolean shouldReloadOnReenter() {
        return reloadOnReenter;
    }

    // Installments

    public int getInstallmentCount() {
        return installmentCount;
    }

    public void setInstallmentCount(int installmentCount) {
        // Sets the count alone; unlike setSelectedInstallmentIndex it leaves the index unchanged.
        this.installmentCount = installmentCount;
    }

    public List<InstallmentsDropdownEntry> getInstallmentsDropdownEntries() {
        List<InstallmentsDropdownEntry> entries = cart != null ? cart.getInstallmentsDropdownEntries() : null;
        // Never null: an empty list when there is no cart or the cart has no entries.
        return entries != null ? entries : new ArrayList<InstallmentsDropdownEntry>();
    }

    public int getSelectedInstallmentIndex() {
        return selectedInstallmentIndex;
    }

    public void setSelectedInstallmentIndex(int selectedInstallmentIndex) {
        this.selectedInstallmentIndex = selectedInstallmentIndex;
        // The count follows the entry at the new index, or becomes 0 when the index is out of
        // range, so -1 clears the plan.
        InstallmentsDropdownEntry entry = getSelectedInstallment();
        installmentCount = entry != null ? entry.getNumInstallments() : 0;
    }

    public InstallmentsDropdownEntry getSelectedInstallment() {
        List<InstallmentsDropdownEntry> entries = getInstallmentsDropdownEntries();
        // Checked against the current entries, so an index left over from an older cart yields
        // null instead of an exception.
        if (selectedInstallmentIndex < 0 || selectedInstallmentIndex >= entries.size()) {
            return null;
        }
        return entries.get(selectedInstallmentIndex);
    }

    /**
     * The entry with the most installments that the cart's total already reaches.
     */
    public InstallmentsDropdownEntry getCurrentEligibleEntry() {
        InstallmentsDropdownEntry current = null;
        // Takes the last eligible entry in list order; for example, eligibilities true, true,
        // false give the second entry, and null comes back when none is eligible.
        for (InstallmentsDropdownEntry entry : getInstallmentsDropdownEntries()) {
            if (entry.isEligible()) {
                current = entry;
            }
        }
        return current;
    }

    /**
     * The first entry the cart's total does not reach yet.
     */
    public InstallmentsDropdownEntry getNextUnlockEntry() {
        // The first ineligible entry in list order; null when every entry is eligible or there are
        // none.
        for (InstallmentsDropdownEntry entry : getInstallmentsDropdownEntries()) {
            if (!entry.isEligible()) {
                return entry;
            }
        }
        return null;
    }

    public InstallmentsDropdownEntry getMaxEligibleEntry() {
        List<InstallmentsDropdownEntry> entries = getInstallmentsDropdownEntries();
        // The last entry whether or not it is eligible, or null for an empty list.
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }

    public String getMinCartAmountForInstallmentsFormatted() {
        return cart != null ? cart.getMinCartAmountForInstallmentsFormatted() : null;
    }

    /**
     * Clears the choice and the count together, with the same result as selecting index -1.
     */
    public void resetInstallmentState() {
        selectedInstallmentIndex = -1;
        installmentCount = 0;
    }
}
