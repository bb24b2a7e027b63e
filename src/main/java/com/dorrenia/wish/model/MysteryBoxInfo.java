/*
 * Extends the checkout-abandonment offer with mystery-box settings. parseFields reads the extra
 * JSON keys after the parent's keys, and several getters expose the inherited title, subtitle,
 * message and items under box-specific names. The object is also Parcelable: writeToParcel and the
 * parcel constructor handle the parent's data first, then this class's fields in one fixed order.
 * JSON_PARSER builds an instance from JSON and CREATOR builds one from a parcel.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MysteryBoxInfo extends CheckoutAbandonment {
    private String shipping;
    private String fadingHeaderText;
    private int chances;
    private MessageBanner mysteryBoxPopupSpec;
    private boolean allowPreview;
    private boolean returningUser;

    /**
     * JsonUtils uses this adapter to build instances from JSON objects, each through the JSON
     * constructor.
     */
    public static final JsonUtils.JsonItemParser<MysteryBoxInfo, JSONObject> JSON_PARSER = new JsonUtils.JsonItemParser<MysteryBoxInfo, JSONObject>() {
        @Override
        public MysteryBoxInfo parse(JSONObject json) {
            return new MysteryBoxInfo(json);
        }
    };

    public MysteryBoxInfo(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    protected void parseFields(JSONObject jsonObject) {
        // Any failure leaves this method unchecked through sneakyThrow, so the override need not
        // declare it. This includes the checked JSONException that getJSONObject throws when a key
        // holds something other than an object.
        try {
            super.parseFields(jsonObject);
            this.shipping = JsonUtils.optString(jsonObject, "shipping");
            this.fadingHeaderText = JsonUtils.optString(jsonObject, "fading_header_text");
            // When keys are absent, chances falls back to 0 and the two booleans below fall back
            // to false.
            this.chances = jsonObject.optInt("chances", 0);
            // The popup spec and the confirm-close spec stay null unless their keys carry a value.
            // A null confirm-close spec is what turns the close prompt off.
            if (JsonUtils.hasValue(jsonObject, "mystery_box_unavailable_popup_spec")) {
                this.mysteryBoxPopupSpec = new MessageBanner(jsonObject.getJSONObject("mystery_box_unavailable_popup_spec"));
            }
            this.allowPreview = jsonObject.optBoolean("allow_preview");
            this.returningUser = jsonObject.optBoolean("is_returning_user");
            if (JsonUtils.hasValue(jsonObject, "confirm_close_spec")) {
                this.confirmCloseSpec = new com.dorrenia.wish.data.model.GiftAddedToCartSpec(jsonObject.getJSONObject("confirm_close_spec"));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private com.dorrenia.wish.data.model.GiftAddedToCartSpec confirmCloseSpec;

    /**
     * Whether leaving the mystery box asks first (stay or leave), with that dialog's texts.
     */
    public boolean shouldShowConfirmCloseModal() {
        return confirmCloseSpec != null;
    }

    public com.dorrenia.wish.data.model.GiftAddedToCartSpec getConfirmCloseSpec() {
        return confirmCloseSpec;
    }

    public boolean getAllowPreview() {
        return this.allowPreview;
    }

    public boolean isReturningUser() {
        return this.returningUser;
    }

    public String getShippingTitle() {
        return this.shipping;
    }

    public String getFadingHeaderText() {
        return this.fadingHeaderText;
    }

    /**
     * The box's header shows the offer's title and subtitle, its feed the message over the items.
     */
    public String getHeaderTitle() {
        return getTitle();
    }

    public String getHeaderSubtitle() {
        return getSubtitle();
    }

    public String getFeedTitle() {
        return getMessage();
    }

    public ArrayList<Product> getProducts() {
        return getItems();
    }

    public MessageBanner getMysteryBoxPopupSpec() {
        return this.mysteryBoxPopupSpec;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);

        parcel.writeString(this.shipping);
        parcel.writeString(this.fadingHeaderText);
        parcel.writeInt(this.chances);
        parcel.writeParcelable(this.mysteryBoxPopupSpec, flags);
        // Each boolean is written as one byte, 1 or 0, and read back as true for any nonzero byte.
        parcel.writeByte((byte) (this.allowPreview ? 1 : 0));
        parcel.writeByte((byte) (this.returningUser ? 1 : 0));
        parcel.writeValue(this.confirmCloseSpec);
    }

    /**
     * Must read in the same sequence writeToParcel writes: parent data, shipping, header text,
     * chances, popup spec, the two flags, then the confirm-close spec. Any mismatch shifts every
     * later value.
     */
    protected MysteryBoxInfo(Parcel in) {
        super(in);
        this.shipping = in.readString();
        this.fadingHeaderText = in.readString();
        this.chances = in.readInt();
        this.mysteryBoxPopupSpec = in.readParcelable(MessageBanner.class.getClassLoader());
        this.allowPreview = in.readByte() != 0;
        this.returningUser = in.readByte() != 0;
        this.confirmCloseSpec = (com.dorrenia.wish.data.model.GiftAddedToCartSpec) in.readValue(com.dorrenia.wish.data.model.GiftAddedToCartSpec.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MysteryBoxInfo> CREATOR = new Parcelable.Creator<MysteryBoxInfo>() {
        public MysteryBoxInfo createFromParcel(Parcel source) {
            return new MysteryBoxInfo(source);
        }

        public MysteryBoxInfo[] newArray(int size) {
            return new MysteryBoxInfo[size];
        }
    };

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is not checked at runtime, so the original Throwable is thrown as is. T is
        // inferred as RuntimeException at the call site, and the RuntimeException return type lets
        // callers write throw sneakyThrow(...) so the compiler sees that branch end.
        throw (T) thrown;
    }
}
