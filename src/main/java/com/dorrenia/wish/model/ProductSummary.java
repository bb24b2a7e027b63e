/*
 * Builds a product record from a JSON object and carries it across processes as a Parcelable.
 * parseFields reads three keys that must be present and some that are optional, and it rethrows
 * any parsing failure unchanged. It also wraps the two image URLs in ImageSource objects.
 * writeToParcel and the Parcel constructor handle the seven fields in the same order.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import com.dorrenia.wish.util2.JsonUtils;

public class ProductSummary extends ApiModel {
    private String productId;
    private String availability;
    private String instructions;
    private String instructionsLink;
    private String storeName;
    private ImageSource productImage;
    /**
     * Stays null unless the JSON carries a qr_code_url value.
     */
    private ImageSource qrCodeImage;

    public ProductSummary(JSONObject productSummaryJson) {
        super(productSummaryJson);
    }

    @Override
    protected void parseFields(JSONObject productSummaryJson) {
        try {
            // getString throws when the key is missing, so product_id, availability and
            // product_image are required; the catch below passes that failure on.
            this.productId = productSummaryJson.getString("product_id");
            this.availability = productSummaryJson.getString("availability");
            // A null fallback leaves these fields null when the key is absent, whereas store_name
            // below falls back to the empty string.
            this.instructions = productSummaryJson.optString("instructions", null);
            this.instructionsLink = productSummaryJson.optString("instructions_link", null);
            this.productImage = new ImageSource(productSummaryJson.getString("product_image"));
            this.storeName = productSummaryJson.optString("store_name");

            // JsonUtils.hasValue decides whether the QR image is built, so an absent key leaves
            // qrCodeImage null and does not fail.
            if (JsonUtils.hasValue(productSummaryJson, "qr_code_url")) {
                this.qrCodeImage = new ImageSource(productSummaryJson.getString("qr_code_url"));
            }
        } catch (Throwable t) {
            // Catches every Throwable, including a checked JSONException, and rethrows it
            // unwrapped; the throw keyword is only there for the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(t);
        }
    }

    public String getInstructions() {
        return instructions;
    }

    public String getInstructionsLink() {
        return instructionsLink;
    }

    public String getProductId() {
        return productId;
    }

    public ImageSource getProductImage() {
        return productImage;
    }

    public ImageSource getQrCodeImage() {
        return qrCodeImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAvailability() {
        return availability;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read strings and images in exactly this order.
        dest.writeString(this.productId);
        dest.writeString(this.availability);
        dest.writeString(this.instructions);
        dest.writeString(this.instructionsLink);
        dest.writeString(this.storeName);
        dest.writeParcelable(this.productImage, flags);
        // Both image fields may be null; writeParcelable records a null, which readParcelable
        // turns back into null.
        dest.writeParcelable(this.qrCodeImage, flags);
    }

    protected ProductSummary(Parcel in) {
        this.productId = in.readString();
        this.availability = in.readString();
        this.instructions = in.readString();
        this.instructionsLink = in.readString();
        this.storeName = in.readString();
        this.productImage = in.readParcelable(ImageSource.class.getClassLoader());
        this.qrCodeImage = in.readParcelable(ImageSource.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProductSummary> CREATOR = new Parcelable.Creator<ProductSummary>() {
        @Override
        public ProductSummary createFromParcel(Parcel source) {
            return new ProductSummary(source);
        }

        @Override
        public ProductSummary[] newArray(int size) {
            return new ProductSummary[size];
        }
    };

    // Rethrows the original throwable unchanged, even if it is a checked exception
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
