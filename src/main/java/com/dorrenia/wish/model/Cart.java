/*
 * Wraps the server's cart JSON and reads every field on demand, building new lists and wrapper
 * objects on each call instead of caching them. List getters return an empty list, never null,
 * when their array is missing, while nested-object getters return null. Several getters choose
 * among variants: line items by view mode, summary rows by payment mode with a default list, and
 * processors and switchable payment modes by matching numbers or names against enums. Parcelling
 * goes through super(in) and CREATOR.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import com.dorrenia.wish.util.ApiResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's cart as the server computes it: its lines, the line just added, and the totals.
 */
public class Cart extends JsonModel {

    /**
     * The payment methods a cart can be paid with; the names are the cart's payment mode names.
     */
    public enum PaymentMode {
        /**
         * SwitchPaymentMode repeats these names without Default, so a supported-modes list can
         * never yield Default.
         */
        Default, CreditCard, Klarna, GoogleWallet, Boleto, Oxxo, PayPal, Ideal, Paytm, XenditInvoice,
        KlarnaPayInFour, AdyenBanking, Venmo, OfflineCash, AchBankTransfer, CommerceLoan
    }

    /**
     * A payment method that a coupon asks the user to switch to.
     */
    public enum SwitchPaymentMode {
        /**
         * paymentModes matches these names exactly and case-sensitively, so renaming a constant
         * drops that method from every supported list.
         */
        CreditCard, Klarna, GoogleWallet, Boleto, Oxxo, PayPal, Ideal, Paytm, XenditInvoice,
        KlarnaPayInFour, AdyenBanking, Venmo, OfflineCash, AchBankTransfer, CommerceLoan
    }

    /**
     * Who processes the card payments, by the server's payment_type number.
     */
    public enum CreditCardProcessor implements android.os.Parcelable {
        /**
         * Each constant carries the server's number, and Unknown is both value 0 and the fallback.
         */
        Unknown(0), Stripe(1), Adyen(2);

        private final int value;

        CreditCardProcessor(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static CreditCardProcessor fromValue(int value) {
            for (CreditCardProcessor processor : values()) {
                if (processor.value == value) {
                    return processor;
                }
            }
            // Any number without a constant, such as 3, ends here, as does a missing key read as
            // 0.
            return Unknown;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcels by constant name and reads back with valueOf, so after a rename an older
            // parcel holding the old name throws IllegalArgumentException.
            dest.writeString(name());
        }

        public static final Creator<CreditCardProcessor> CREATOR = new Creator<CreditCardProcessor>() {
            @Override
            public CreditCardProcessor createFromParcel(Parcel in) {
                return CreditCardProcessor.valueOf(in.readString());
            }

            @Override
            public CreditCardProcessor[] newArray(int size) {
                return new CreditCardProcessor[size];
            }
        };
    }

    public Cart(JSONObject json) {
        super(json);
    }

    protected Cart(Parcel in) {
        super(in);
    }

    public String getCartId() {
        return string("cart_id");
    }

    /** The express checkout's session, sent back with its order. */
    public String getCheckoutSessionId() {
        return string("checkout_session_id");
    }

    /** What the cart says about the promo code just applied, and where it leads. */
    public String getAppliedCodeMessage() {
        return string("applied_code_message");
    }

    public String getAppliedCodeSubtitle() {
        return string("applied_code_subtitle");
    }

    public String getAppliedCodeDeeplink() {
        return string("applied_code_deeplink");
    }

    /** Whether the applied code was a commerce cash code whose popup is to be shown. */
    public boolean getShouldShowAppliedCommerceCashCodePopup() {
        return json.optBoolean("show_applied_commerce_cash_code_popup");
    }

    /** The payment mode key the server picked for the cart, e.g. "PaymentModeCC". */
    public String getPaymentMode() {
        return string("payment_mode");
    }

    public boolean isCreditCardOnly() {
        // optBoolean gives false for a missing key, so each of these flags stays off unless the
        // server sets it.
        return json.optBoolean("credit_card_only");
    }

    public boolean isLoanAllowed() {
        return json.optBoolean("loan_allowed");
    }

    public boolean isCashPaymentOnly() {
        return json.optBoolean("cash_payment_only");
    }

    public boolean isBankingEligible() {
        return json.optBoolean("banking_eligible");
    }

    public CreditCardProcessor getCreditCardProcessor() {
        // Read from payment_type, not the payment_processor key that AuctionShippingBilling uses;
        // a missing key reads as 0, which is Unknown.
        return CreditCardProcessor.fromValue(json.optInt("payment_type"));
    }

    /** The payment methods the cart can switch to, by their names; unknown names are skipped. */
    public List<SwitchPaymentMode> getSupportedPaymentModes() {
        return paymentModes(json.optJSONArray("supported_payment_modes"));
    }

    /** The payment methods of a list of their names; unknown names are skipped. */
    static ArrayList<SwitchPaymentMode> paymentModes(JSONArray array) {
        ArrayList<SwitchPaymentMode> modes = new ArrayList<>();
        // The array null check sits in the loop condition, so a missing array gives an empty list.
        // Each element is compared with every constant: a name listed twice is added twice, and
        // "creditcard" matches nothing.
        for (int i = 0; array != null && i < array.length(); i++) {
            for (SwitchPaymentMode mode : SwitchPaymentMode.values()) {
                if (mode.name().equals(array.optString(i))) {
                    modes.add(mode);
                }
            }
        }
        return modes;
    }

    public String getCartKey() {
        return string("cart_key");
    }

    public String getCartSource() {
        return string("cart_source");
    }

    /** Where an express checkout of this cart started, sent back with its order. */
    public String getCheckoutSource() {
        return string("checkout_source");
    }

    public int getHoursRemaining() {
        return json.optInt("hours_remaining");
    }

    public AuctionPrice getPayInFourTotal() {
        JSONObject total = object("pay_in_four_total");
        // value defaults to 0 when absent, while a missing localized_value is passed on as null.
        return total == null ? null : new AuctionPrice(total.optDouble("value", 0), total.optJSONObject("localized_value"));
    }

    public List<PayInFourScheduleEntry> getPayInFourSchedule() {
        List<PayInFourScheduleEntry> entries = new ArrayList<>();
        // A missing pay_in_four_schedule gives an empty list.
        JSONArray array = json.optJSONArray("pay_in_four_schedule");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            // optString gives an empty string for a missing due_date or amount.
            entries.add(new PayInFourScheduleEntry(entry.optString("due_date"), entry.optString("amount")));
        }
        return entries;
    }

    public double getMinCartAmountForPayInFour() {
        // -1 marks the key as absent or not a number.
        return json.optDouble("min_cart_amount_for_pay_in_four", -1);
    }

    public String getMinCartAmountForPayInFourFormatted() {
        return string("min_cart_amount_for_pay_in_four_formatted");
    }

    public List<InstallmentsDropdownEntry> getInstallmentsDropdownEntries() {
        List<InstallmentsDropdownEntry> entries = new ArrayList<>();
        JSONArray array = json.optJSONArray("installments_dropdown_entries");
        // Each element is passed to InstallmentsDropdownEntry as given, in array order.
        for (int i = 0; array != null && i < array.length(); i++) {
            entries.add(new InstallmentsDropdownEntry(array.optJSONObject(i)));
        }
        return entries;
    }

    public String getMinCartAmountForInstallmentsFormatted() {
        return string("min_cart_amount_for_installments_formatted");
    }

    /** The cart's lines as the given view mode lists them (line_items holds one list per mode). */
    public ArrayList<CartLineItem> getLineItems(String viewMode) {
        // A view mode with no list, or a cart with no line_items object, yields an empty list.
        return lineItems(object("line_items"), viewMode);
    }

    /** The lines of a "line_items" object (one list per view mode) in the given view mode. */
    static ArrayList<CartLineItem> lineItems(JSONObject lineItems, String viewMode) {
        // Static like paymentModes; it takes the line_items object itself, so it can be used on
        // any such object.
        ArrayList<CartLineItem> items = new ArrayList<>();
        JSONArray array = lineItems != null ? lineItems.optJSONArray(viewMode) : null;
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new CartLineItem(array.optJSONObject(i)));
        }
        return items;
    }

    public KlarnaPayInFourLearnMoreInfo getKlarnaInfo() {
        JSONObject info = object("klarna_info");
        // ApiResponseParser does the parsing; a missing klarna_info returns null before it is
        // called.
        return info == null ? null : ApiResponseParser.parseKlarnaLearnMore(info);
    }

    public InstallmentsLearnMoreInfo getInstallmentsInfo() {
        JSONObject info = object("installments_info");
        return info == null ? null : ApiResponseParser.toInstallmentsLearnMoreInfo(info);
    }

    /** The server's text for the slide-to-pay checkout button, if it sets one. */
    public String getCheckoutButtonText() {
        return string("checkout_button_text");
    }

    public ArrayList<CartItem> getItems() {
        ArrayList<CartItem> items = new ArrayList<>();
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            // A missing items array gives an empty list; getFirstItem and getFallbackItem build on
            // this.
            items.add(new CartItem(array.optJSONObject(i)));
        }
        return items;
    }

    /** The items the user saved for later, listed below the cart's items. */
    public ArrayList<com.dorrenia.wish.data.model.SavedCartItem> getSavedItems() {
        ArrayList<com.dorrenia.wish.data.model.SavedCartItem> items = new ArrayList<>();
        JSONArray array = json.optJSONArray("saved_items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new com.dorrenia.wish.data.model.SavedCartItem(array.optJSONObject(i)));
        }
        return items;
    }

    /**
     * The line that the add-to-cart call this cart answers added, if the server names it.
     */
    public CartItem getAddedItem() {
        // Looks the object up twice and wraps the second result; null when added_item holds no
        // object.
        return object("added_item") != null ? new CartItem(object("added_item")) : null;
    }

    public CartItem getFirstItem() {
        ArrayList<CartItem> items = getItems();
        // null for an empty or missing items array; otherwise the first entry of a freshly built
        // list.
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * The line a claim put in the cart (the added item); null when the server names none.
     */
    public CartItem getPrimaryItem() {
        // Only an alias of getAddedItem: it does not fall back to the first line, which callers
        // get from getFallbackItem.
        return getAddedItem();
    }

    /**
     * The line to fall back on when there is no primary one: the cart's first.
     */
    public CartItem getFallbackItem() {
        return getFirstItem();
    }

    /**
     * The price summary rows for a payment mode (its key, e.g. "PaymentModeCC"); the cart's
     * default rows when the mode has none of its own.
     */
    public ArrayList<com.dorrenia.wish.data.model.CartSummaryItem> getSummaryItems(String paymentMode) {
        JSONObject byMode = object("summary_items_by_payment_mode");
        // A null mode, or a mode missing from the map, falls back to summary_items;
        // "PaymentModePayPal" with no entry gives the default rows. A mode mapped to an empty
        // array is used as it is and gives no rows.
        JSONArray array = byMode != null && paymentMode != null ? byMode.optJSONArray(paymentMode) : null;
        if (array == null) {
            array = json.optJSONArray("summary_items");
        }
        ArrayList<com.dorrenia.wish.data.model.CartSummaryItem> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new com.dorrenia.wish.data.model.CartSummaryItem(array.optJSONObject(i)));
        }
        return items;
    }

    /**
     * The discount the last add-to-cart earned, shown in the offer dialog; null when none.
     */
    public Offer getDiscountInfo() {
        JSONObject discount = object("discount_info");
        // A new Offer is built per call, so two calls return distinct objects.
        return discount != null ? new Offer(discount) : null;
    }

    /**
     * The add-to-cart offer running on the cart, if any.
     */
    public Offer getOffer() {
        // getAddToCartOffer reads the same add_to_cart_offer object and parses it into a
        // WishAddToCartOffer instead.
        JSONObject offer = object("add_to_cart_offer");
        return offer != null ? new Offer(offer) : null;
    }

    private ExpiringNotice expiringNotice;

    /**
     * The time-limited checkout offer that came with the cart answer.
     */
    public void setExpiringNotice(ExpiringNotice expiringNotice) {
        // The field is kept apart from the wrapped JSON and starts null.
        this.expiringNotice = expiringNotice;
    }

    /**
     * The least cart total that instalments need, as the server words it.
     */
    public String getInstallmentPlanCondition() {
        return string("installment_plan_condition");
    }

    public ExpressCheckoutInfo getExpressCheckoutInfo() {
        JSONObject info = object("express_checkout_info");
        return info != null ? new ExpressCheckoutInfo(info) : null;
    }

    /** The add-to-cart offer the cart was opened with, or null. */
    public WishAddToCartOffer getAddToCartOffer() {
        JSONObject offer = object("add_to_cart_offer");
        return offer != null ? ProductSpecParser.addToCartOffer(offer) : null;
    }

    public com.dorrenia.wish.brandfreegift.BrandFreeGiftCartItemSpec getBrandFreeGiftSpec() {
        JSONObject spec = object("brand_free_gift_spec");
        // CartSpecParser converts the nested spec; an absent key gives null without calling it.
        return spec != null ? CartSpecParser.brandFreeGift(spec) : null;
    }

    public BuyerGuaranteeBannerSpec getGuaranteeBannerSpec() {
        JSONObject spec = object("buyer_guarantee_banner_spec");
        return spec != null ? CartSpecParser.buyerGuaranteeBanner(spec) : null;
    }

    public UrgentInfoBannerSpec getUrgentInfoBannerSpec() {
        JSONObject spec = object("urgent_info_banner_spec");
        return spec != null ? CartSpecParser.urgentInfoBanner(spec) : null;
    }

    /**
     * The confirmation shown when the recommended cart swaps the item for a substitute.
     */
    public com.dorrenia.wish.cart.specs.SubstituteConfirmationSpec getSubstituteSpec() {
        JSONObject spec = object("substitute_confirmation_spec");
        // Missing event numbers read as -1, and a missing title as an empty string.
        return spec == null ? null : new com.dorrenia.wish.cart.specs.SubstituteConfirmationSpec(
                spec.optString("title"), spec.optInt("impression_event", -1), spec.optInt("click_event", -1));
    }

    /**
     * The upsell sheet shown after an add to cart.
     */
    public AddToCartUpsellSpec getUpsellSpec() {
        JSONObject spec = object("add_to_cart_upsell_spec");
        // Returns null before any defaults apply when the spec object is absent.
        if (spec == null) {
            return null;
        }
        // view_cart_appearance defaults to 1 when absent.
        AddToCartUpsellSpec.ViewCartAppearance appearance = com.dorrenia.wish.util2.EnumUtils.fromValue(
                AddToCartUpsellSpec.ViewCartAppearance.class, spec.optInt("view_cart_appearance", 1),
                AddToCartUpsellSpec.ViewCartAppearance.WITH_PLAIN_TEXT);
        // max_show_count defaults to 99 and view_cart_after_load to false. action is null for a
        // missing key or a JSON null, where optString alone would give the text "null".
        return new AddToCartUpsellSpec(spec.optString("add_to_cart_string"), spec.optString("view_cart_string"),
                spec.optString("title_string"), spec.optString("label"), spec.optString("model"),
                spec.isNull("action") ? null : spec.optString("action", null), spec.optInt("max_show_count", 99),
                spec.optBoolean("view_cart_after_load"), appearance);
    }

    /**
     * Whether (and how) adding from the product page goes straight to the cart.
     */
    public DirectToCartFromPdpSpec getDirectToCartSpec() {
        JSONObject spec = object("direct_to_cart_spec");
        // action is null when absent or a JSON null, and event_id defaults to -1.
        return spec == null ? null : new DirectToCartFromPdpSpec(
                spec.isNull("action") ? null : spec.optString("action", null), spec.optInt("event_id", -1));
    }

    public PromoInfo getPromoInfo() {
        JSONObject info = object("promo_info");
        return info != null ? new PromoInfo(info) : null;
    }

    public int getItemCount() {
        return json.optInt("item_count");
    }

    public AuctionPrice getSubtotal() {
        // Each amount reads as 0 when its key is missing and is paired with its localized object
        // or null; with no shipping key, getShipping gives an AuctionPrice of 0.
        return new AuctionPrice(json.optDouble("subtotal", 0), object("localized_subtotal"));
    }

    public AuctionPrice getShipping() {
        return new AuctionPrice(json.optDouble("shipping", 0), object("localized_shipping"));
    }

    public AuctionPrice getTotal() {
        return new AuctionPrice(json.optDouble("total", 0), object("localized_total"));
    }

    public String getFormattedTotal() {
        // Builds a fresh total first, so it follows the same defaults as getTotal.
        return getTotal().toFormattedString();
    }

    /** The VAT and customs line shown under the cart's legal footer, if the cart has one. */
    public VatCustomsLegal getVatCustomsLegal() {
        return vatCustomsLegal("vat_customs_legal");
    }

    /** The VAT and customs explanation the subtotal label opens, if the cart has one. */
    public VatCustomsLegal vatCustomsLegalModal() {
        return vatCustomsLegal("vat_customs_legal_modal");
    }

    private VatCustomsLegal vatCustomsLegal(String key) {
        JSONObject legal = object(key);
        // Shared by the two VAT getters: null without the object, and empty strings for a missing
        // title or description.
        return legal == null ? null : new VatCustomsLegal(legal.optString("title"), legal.optString("description"));
    }

    /** The note under the summary's subtotal row. */
    public String summaryNote() {
        return string("summary_note");
    }

    /**
     * Rebuilds through the protected Parcel constructor, which leaves all reading to super(in).
     */
    public static final Creator<Cart> CREATOR = new Creator<Cart>() {
        @Override
        public Cart createFromParcel(Parcel in) {
            return new Cart(in);
        }

        @Override
        public Cart[] newArray(int size) {
            return new Cart[size];
        }
    };
}
