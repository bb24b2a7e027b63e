/*
 * Carries a checkout-abandonment response: the abandoned products, title, subtitle and message
 * texts, an optional abandon modal, whether the user is temporary, and an optional create-account
 * dialog spec. parseFields fills these from JSON, taking the modal and the dialog spec only when
 * their keys have values, and rethrows JSONException unchecked. writeToParcel and the Parcel
 * constructor share one field order, so CREATOR restores an instance with the same state,
 * including what hasAbandonModal reports.
 */
package com.dorrenia.wish.model;

import com.dorrenia.wish.data.model.Product;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.tempuserconversion.spec.TempUserCreateAccountDialogSpec;
import com.dorrenia.wish.util.ApiResponseParser;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutAbandonment extends ApiModel implements Parcelable {
    private ArrayList<Product> items;
    private String message;
    private String subtitle;
    private String title;
    private AbandonModal abandonModal;
    private boolean tempUser;
    private TempUserCreateAccountDialogSpec createAccountDialog;

    public CheckoutAbandonment(JSONObject data) {
        super(data);
    }


    @Override
    protected void parseFields(JSONObject data) {
        try {
            // Items are parsed without a hasValue check, and each element goes straight into a new
            // Product with no null guard.
            this.items = JsonUtils.parseArray(data, "items", new JsonUtils.JsonItemParser<Product, JSONObject>() {
                @Override
                public Product parse(JSONObject data) {
                    return new Product(data);
                }
            });

            this.title = JsonUtils.optString(data, "title");
            this.subtitle = JsonUtils.optString(data, "subtitle");
            this.message = JsonUtils.optString(data, "message");
            if (JsonUtils.hasValue(data, "abandon_modal")) {
                // Left null when abandon_modal is absent, which is exactly what hasAbandonModal
                // reports.
                this.abandonModal = new AbandonModal(data.getJSONObject("abandon_modal"));
            }

            // optBoolean gives false when is_temp_user is missing or cannot be read as a boolean.
            this.tempUser = data.optBoolean("is_temp_user");

            if (JsonUtils.hasValue(data, "create_account_dialog_spec")) {
                // getJSONObject throws when the value is not an object; the catch below rethrows
                // that JSONException unchecked.
                this.createAccountDialog = ApiResponseParser.parseTempUserCreateAccountDialogSpec(data.getJSONObject("create_account_dialog_spec"));
            }
        } catch (JSONException jsonException) {
            throw rethrowUnchecked(jsonException);
        }
    }

    public AbandonModal getAbandonModal() {
        return abandonModal;
    }

    public boolean isTempUser() {
        return tempUser;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Product> getItems() {
        return items;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public TempUserCreateAccountDialogSpec getCreateAccountDialog() {
        return createAccountDialog;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasAbandonModal() {
        return this.abandonModal != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // abandonModal is written as well, so a restored instance keeps hasAbandonModal.
        dest.writeTypedList(this.items);
        dest.writeString(this.message);
        dest.writeString(this.subtitle);
        dest.writeString(this.title);
        dest.writeParcelable(this.abandonModal, flags);
        // Stored as 1 or 0 and read back by comparing with 1.
        dest.writeInt(this.tempUser ? 1 : 0);
        dest.writeParcelable(this.createAccountDialog, flags);
    }

    /**
     * Must read in writeToParcel's order: items, message, subtitle, title, modal, temp flag,
     * dialog spec.
     */
    protected CheckoutAbandonment(Parcel in) {
        this.items = in.createTypedArrayList(Product.CREATOR);
        this.message = in.readString();
        this.subtitle = in.readString();
        this.title = in.readString();
        this.abandonModal = in.readParcelable(AbandonModal.class.getClassLoader());
        this.tempUser = in.readInt() == 1;
        this.createAccountDialog = in.readParcelable(TempUserCreateAccountDialogSpec.class.getClassLoader());
    }

    public static final Creator<CheckoutAbandonment> CREATOR = new Creator<CheckoutAbandonment>() {
        @Override
        public CheckoutAbandonment createFromParcel(Parcel source) {
            return new CheckoutAbandonment(source);
        }

        @Override
        public CheckoutAbandonment[] newArray(int size) {
            return new CheckoutAbandonment[size];
        }
    };

    // Passes a checked exception through parseFields unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException, and the erased cast lets the original JSONException
        // propagate; the declared return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
