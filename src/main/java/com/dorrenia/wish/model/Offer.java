/*
 * Holds an offer parsed from JSON: an id, title, message, product image, completion flag and an
 * optional expiry date. isEmpty and isExpired derive display checks from the message and the
 * expiry. writeToParcel and the Parcel constructor carry all six fields in matching order, with a
 * presence byte guarding the nullable expiry.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.DateUtil;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.Date;

import org.json.JSONObject;

public class Offer extends ApiModel
        implements Parcelable {
    private Date expiry;
    private String id;
    private String message;
    private ImageSource productImage;
    private String title;
    private boolean completed;

    public Offer(JSONObject data) {
        super(data);
    }

    protected void parseFields(JSONObject data) {
        try {
            // expiry is parsed only when JsonUtils.hasValue reports a value. Otherwise it stays
            // null, which isExpired treats as not expired.
            if (JsonUtils.hasValue(data, "expiry")) {
                expiry = DateUtil.parseDate(data.getString("expiry"));
            }
            id = data.getString("id");
            message = data.getString("message");
            title = data.getString("title");
            // "product_image_url" is required, and its string is wrapped in an ImageSource.
            productImage = new ImageSource(data.getString("product_image_url"));
            // optBoolean yields false when "is_completed" is absent.
            completed = data.optBoolean("is_completed");
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public Date getExpiry() {
        return expiry;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public ImageSource getProductImage() {
        return productImage;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Whether the user has already met the offer (added what it asked for).
     */
    public boolean isCompleted() {
        return completed;
    }

    /**
     * An offer with no message has nothing to show.
     */
    public boolean isEmpty() {
        return message == null || message.isEmpty();
    }

    public boolean isExpired() {
        // True only when an expiry exists and lies strictly before the current time.
        return expiry != null && expiry.before(new Date());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // A 1 byte precedes the expiry millis and a 0 byte means no expiry, so the reader knows
        // whether to read the long.
        dest.writeByte((byte) (expiry != null ? 1 : 0));
        if (expiry != null) {
            dest.writeLong(expiry.getTime());
        }
        dest.writeString(id);
        dest.writeString(message);
        dest.writeString(title);
        dest.writeParcelable(productImage, 0);
        dest.writeByte((byte) (completed ? 1 : 0));
    }

    protected Offer(Parcel in) {
        if (in.readByte() != 0) {
            expiry = new Date(in.readLong());
        }
        id = in.readString();
        message = in.readString();
        title = in.readString();
        // The ImageSource class loader is passed so the nested parcelable's class can be found
        // when unmarshalling.
        productImage = in.readParcelable(ImageSource.class.getClassLoader());
        completed = in.readByte() != 0;
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    // Rethrows a checked exception (e.g. JSONException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
