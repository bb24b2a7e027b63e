package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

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

    public String getTitle() {
        return string("title");
    }

    public String getCommerceCashText() {
        return string("commerce_cash_text");
    }

    public NoteType getType() {
        int index = json.optInt("type");
        return index >= 0 && index < NoteType.values().length ? NoteType.values()[index] : NoteType.STANDARD;
    }

    public NoteType getOrderType() {
        return getType();
    }

    public AuctionPrice getAmount() {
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
