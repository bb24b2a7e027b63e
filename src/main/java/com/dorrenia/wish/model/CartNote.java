/*
 * Reads a cart note from the server's JSON each time a getter is called, turning its fields into
 * strings, prices, an image and enum values. Line items, payment modes and the payment processor
 * are parsed by static helpers on Cart. Several getters are alternate names that return the same
 * value as another getter.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A note shown in the cart: the commerce cash or gift card order being bought, its amount and who
 * gets it.
 */
public class CartNote extends JsonModel {

    /**
     * What the order buys; the server sends its index as "type".
     */
    public enum NoteType {
        STANDARD, GIFT_CARD
    }

    public CartNote(JSONObject json) {
        super(json);
    }

    protected CartNote(Parcel in) {
        super(in);
    }

    public String text() {
        return string("text");
    }

    public String getTitle() {
        return string("title");
    }

    public String getCommerceCashText() {
        return string("commerce_cash_text");
    }

    public NoteType getType() {
        // optInt gives 0 for a missing type, and any index outside the enum falls back to
        // STANDARD. For example, 1 gives GIFT_CARD, while 5 or -1 gives STANDARD. Reordering
        // NoteType would change which server value maps to which constant.
        int index = json.optInt("type");
        return index >= 0 && index < NoteType.values().length ? NoteType.values()[index] : NoteType.STANDARD;
    }

    public NoteType getOrderType() {
        return getType();
    }

    public AuctionPrice getAmount() {
        // The amount defaults to 0 when absent. The localized object is read straight from json
        // and is null when missing or not an object.
        return new AuctionPrice(json.optDouble("amount", 0), json.optJSONObject("localized_amount"));
    }

    public ImageSource getImage() {
        String url = string("image_url");
        return url != null ? new ImageSource(url) : null;
    }

    public String getRecipientEmail() {
        return string("recipient_email");
    }

    public String getBoletoMessage() {
        return string("boleto_message");
    }

    public String getConfirmationMessage() {
        return string("confirmation_message");
    }

    public boolean isValid() {
        return json.optBoolean("valid");
    }

    /** The order's lines in the given view mode, as the cart lists them. */
    public ArrayList<CartLineItem> getLineItems(String viewMode) {
        // Only the raw "line_items" object and viewMode are passed on; Cart.lineItems decides how
        // the mode selects the lines.
        return Cart.lineItems(object("line_items"), viewMode);
    }

    /** The payment methods the order can be paid with, by their names; unknown names are skipped. */
    public ArrayList<Cart.SwitchPaymentMode> getOrderItemTypes() {
        return Cart.paymentModes(json.optJSONArray("supported_payment_modes"));
    }

    /** What the order costs, in the user's currency (its amount). */
    public AuctionPrice getPaymentDetails() {
        return getAmount();
    }

    public Cart.CreditCardProcessor getPaymentProcessor() {
        // A missing or non-numeric processor reaches fromValue as 0.
        return Cart.CreditCardProcessor.fromValue(json.optInt("payment_processor"));
    }

    public static final Creator<CartNote> CREATOR = new Creator<CartNote>() {
        @Override
        public CartNote createFromParcel(Parcel in) {
            return new CartNote(in);
        }

        @Override
        public CartNote[] newArray(int size) {
            return new CartNote[size];
        }
    };
}
